/*
 * Builds LoginViewModel2 objects, not LoginViewModel. get() obtains a LoginUseCase and a
 * LoginSessionUseCase from the two held providers and passes them to newInstance, which holds this
 * class's only call to the LoginViewModel2 constructor.
 */
package com.evnemex.app.login.presentation.viewModel;

import com.evnemex.app.login.domain.usecases.LoginSessionUseCase;
import com.evnemex.app.login.domain.usecases.LoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginViewModel2> {
  private final Provider<LoginUseCase> firstUseCaseProvider;

  private final Provider<LoginSessionUseCase> secondUseCaseProvider;

  public LoginViewModelFactory(Provider<LoginUseCase> firstUseCaseProvider,
      Provider<LoginSessionUseCase> secondUseCaseProvider) {
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
  }

  @Override
  public LoginViewModel2 get() {
    // Java evaluates the arguments left to right, so the LoginUseCase provider is called before
    // the session one on every get().
    return newInstance(firstUseCaseProvider.get(), secondUseCaseProvider.get());
  }

  public static LoginViewModelFactory create(Provider<LoginUseCase> firstUseCaseProvider,
      Provider<LoginSessionUseCase> secondUseCaseProvider) {
    return new LoginViewModelFactory(firstUseCaseProvider, secondUseCaseProvider);
  }

  /**
   * Lets code that already holds both use cases build the view model without providers.
   */
  public static LoginViewModel2 newInstance(LoginUseCase firstUseCase,
      LoginSessionUseCase secondUseCase) {
    return new LoginViewModel2(firstUseCase, secondUseCase);
  }
}

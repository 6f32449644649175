/*
 * Builds LoginViewModel instances for Dagger; this class, not LoginViewModelFactory, builds
 * LoginViewModel. get() pulls a CredentialValidator, a SignUpUseCase and a LoginSessionUseCase
 * from three held providers and passes them to newInstance. newInstance holds the only call to the
 * view model constructor in this class, so a change to that constructor's parameters must be
 * matched in the constructor, create and newInstance.
 */
package com.evnemex.app.login.presentation.viewModel;

import com.evnemex.app.login.domain.usecases.CredentialValidator;
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase;
import com.evnemex.app.login.domain.usecases.SignUpUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginFlowViewModelFactory implements Factory<LoginViewModel> {
  /**
   * The first, second and third names follow each value's position in the LoginViewModel
   * constructor, not what it holds.
   */
  private final Provider<CredentialValidator> firstUseCaseProvider;

  private final Provider<SignUpUseCase> secondUseCaseProvider;

  private final Provider<LoginSessionUseCase> thirdUseCaseProvider;

  public LoginFlowViewModelFactory(Provider<CredentialValidator> firstUseCaseProvider,
      Provider<SignUpUseCase> secondUseCaseProvider,
      Provider<LoginSessionUseCase> thirdUseCaseProvider) {
    this.firstUseCaseProvider = firstUseCaseProvider;
    this.secondUseCaseProvider = secondUseCaseProvider;
    this.thirdUseCaseProvider = thirdUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Java evaluates the arguments left to right, so the three providers are called in field order
    // on every get().
    return newInstance(firstUseCaseProvider.get(), secondUseCaseProvider.get(), thirdUseCaseProvider.get());
  }

  public static LoginFlowViewModelFactory create(Provider<CredentialValidator> firstUseCaseProvider,
      Provider<SignUpUseCase> secondUseCaseProvider,
      Provider<LoginSessionUseCase> thirdUseCaseProvider) {
    return new LoginFlowViewModelFactory(firstUseCaseProvider, secondUseCaseProvider, thirdUseCaseProvider);
  }

  public static LoginViewModel newInstance(CredentialValidator firstUseCase,
      SignUpUseCase secondUseCase, LoginSessionUseCase thirdUseCase) {
    return new LoginViewModel(firstUseCase, secondUseCase, thirdUseCase);
  }
}

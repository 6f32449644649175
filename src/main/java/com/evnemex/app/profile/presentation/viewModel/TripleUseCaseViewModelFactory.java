/*
 * Builds ProfileSettingsViewModel instances for injection. create wraps the password, settings and
 * account providers in a new factory, and get resolves them and passes the results to the static
 * newInstance. The three final provider fields are the factory's only state, and the argument
 * order password, settings, account is the same across the constructor, create, newInstance and
 * the view model constructor.
 */
package com.evnemex.app.profile.presentation.viewModel;

import com.evnemex.app.profile.domain.usecases.AccountUseCases;
import com.evnemex.app.profile.domain.usecases.PasswordUseCase;
import com.evnemex.app.profile.domain.usecases.ProfileSettingsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies ProfileSettingsViewModel from the password, settings and account use cases.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripleUseCaseViewModelFactory implements Factory<ProfileSettingsViewModel> {
  private final Provider<PasswordUseCase> passwordUseCase;

  private final Provider<ProfileSettingsUseCase> settingsUseCase;

  private final Provider<AccountUseCases> accountUseCase;

  /**
   * Stores the three providers without resolving them.
   */
  public TripleUseCaseViewModelFactory(Provider<PasswordUseCase> passwordUseCase,
      Provider<ProfileSettingsUseCase> settingsUseCase,
      Provider<AccountUseCases> accountUseCase) {
    this.passwordUseCase = passwordUseCase;
    this.settingsUseCase = settingsUseCase;
    this.accountUseCase = accountUseCase;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // Providers are resolved password first, then settings, then account, on every call, and a new
    // view model is constructed each time. The distinct parameter types make any reordering a
    // compile error.
    return newInstance(passwordUseCase.get(), settingsUseCase.get(), accountUseCase.get());
  }

  public static TripleUseCaseViewModelFactory create(
      Provider<PasswordUseCase> passwordUseCase,
      Provider<ProfileSettingsUseCase> settingsUseCase,
      Provider<AccountUseCases> accountUseCase) {
    return new TripleUseCaseViewModelFactory(passwordUseCase, settingsUseCase, accountUseCase);
  }

  /**
   * Accepts already resolved use cases, so this path involves no provider lookup.
   */
  public static ProfileSettingsViewModel newInstance(PasswordUseCase passwordUseCase,
      ProfileSettingsUseCase settingsUseCase, AccountUseCases accountUseCase) {
    return new ProfileSettingsViewModel(passwordUseCase, settingsUseCase, accountUseCase);
  }
}

/*
 * Builds ProfileViewModel instances for injection. create wraps two providers in a new factory,
 * and get resolves both providers and hands the results to the static newInstance. The two final
 * provider fields are its only state.
 */
package com.evnemex.app.profile.presentation.viewModel;

import com.evnemex.app.profile.domain.usecases.AccountUseCases;
import com.evnemex.app.profile.domain.usecases.ProfileUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies ProfileViewModel from the account and profile use cases.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualUseCaseViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<AccountUseCases> accountUseCase;

  private final Provider<ProfileUseCase> profileUseCase;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public DualUseCaseViewModelFactory(Provider<AccountUseCases> accountUseCase,
      Provider<ProfileUseCase> profileUseCase) {
    this.accountUseCase = accountUseCase;
    this.profileUseCase = profileUseCase;
  }

  @Override
  public ProfileViewModel get() {
    // Each call asks the account provider first, then the profile provider, and constructs a new
    // view model with new. Whether the use cases themselves are shared depends on the providers
    // passed in.
    return newInstance(accountUseCase.get(), profileUseCase.get());
  }

  public static DualUseCaseViewModelFactory create(Provider<AccountUseCases> accountUseCase,
      Provider<ProfileUseCase> profileUseCase) {
    return new DualUseCaseViewModelFactory(accountUseCase, profileUseCase);
  }

  /**
   * Takes resolved use cases rather than providers, so a caller that already holds both can build
   * the view model with no factory at all.
   */
  public static ProfileViewModel newInstance(AccountUseCases accountUseCase,
      ProfileUseCase profileUseCase) {
    return new ProfileViewModel(accountUseCase, profileUseCase);
  }
}

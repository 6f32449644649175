package com.evnemex.app.profile.presentation.viewModel;

import com.evnemex.app.profile.domain.usecases.AccountUseCases;
import com.evnemex.app.profile.domain.usecases.ProfileUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies ProfileViewModel; the field addressListUseCase holds the ProfileUseCase provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DualUseCaseViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<AccountUseCases> accountUseCase;

  private final Provider<ProfileUseCase> addressListUseCase;

  public DualUseCaseViewModelFactory(Provider<AccountUseCases> accountUseCase,
      Provider<ProfileUseCase> addressListUseCase) {
    this.accountUseCase = accountUseCase;
    this.addressListUseCase = addressListUseCase;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are asked on each call, so every get() makes a new ProfileViewModel with
    // arguments in constructor order.
    return newInstance(accountUseCase.get(), addressListUseCase.get());
  }

  public static DualUseCaseViewModelFactory create(Provider<AccountUseCases> accountUseCase,
      Provider<ProfileUseCase> addressListUseCase) {
    return new DualUseCaseViewModelFactory(accountUseCase, addressListUseCase);
  }

  public static ProfileViewModel newInstance(AccountUseCases accountUseCase,
      ProfileUseCase addressListUseCase) {
    return new ProfileViewModel(accountUseCase, addressListUseCase);
  }
}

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
 * Supplies ProfileSettingsViewModel; the field orderHistoryUseCase holds the PasswordUseCase
 * provider and orderDetailUseCase holds the ProfileSettingsUseCase provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripleUseCaseViewModelFactory implements Factory<ProfileSettingsViewModel> {
  private final Provider<PasswordUseCase> orderHistoryUseCase;

  private final Provider<ProfileSettingsUseCase> orderDetailUseCase;

  private final Provider<AccountUseCases> accountUseCase;

  public TripleUseCaseViewModelFactory(Provider<PasswordUseCase> orderHistoryUseCase,
      Provider<ProfileSettingsUseCase> orderDetailUseCase,
      Provider<AccountUseCases> accountUseCase) {
    this.orderHistoryUseCase = orderHistoryUseCase;
    this.orderDetailUseCase = orderDetailUseCase;
    this.accountUseCase = accountUseCase;
  }

  @Override
  public ProfileSettingsViewModel get() {
    // Each call asks all three providers and builds a new view model, passing arguments in
    // constructor order: password, settings, account.
    return newInstance(orderHistoryUseCase.get(), orderDetailUseCase.get(), accountUseCase.get());
  }

  public static TripleUseCaseViewModelFactory create(
      Provider<PasswordUseCase> orderHistoryUseCase,
      Provider<ProfileSettingsUseCase> orderDetailUseCase,
      Provider<AccountUseCases> accountUseCase) {
    return new TripleUseCaseViewModelFactory(orderHistoryUseCase, orderDetailUseCase, accountUseCase);
  }

  public static ProfileSettingsViewModel newInstance(PasswordUseCase orderHistoryUseCase,
      ProfileSettingsUseCase orderDetailUseCase, AccountUseCases accountUseCase) {
    return new ProfileSettingsViewModel(orderHistoryUseCase, orderDetailUseCase, accountUseCase);
  }
}

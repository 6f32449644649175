/*
 * Builds OrderHistoryViewModel instances for injection from one provider of RecentOrderUseCase.
 * get resolves the provider and passes the result to the static newInstance, and create wraps a
 * provider in a new factory.
 */
package com.evnemex.app.profile.presentation.viewModel;

import com.evnemex.app.profile.domain.usecases.RecentOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Its only state is the single final provider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingleUseCaseViewModelFactory implements Factory<OrderHistoryViewModel> {
  private final Provider<RecentOrderUseCase> useCase;

  public SingleUseCaseViewModelFactory(Provider<RecentOrderUseCase> useCase) {
    this.useCase = useCase;
  }

  @Override
  public OrderHistoryViewModel get() {
    // Each call resolves the provider once and constructs a new view model.
    return newInstance(useCase.get());
  }

  public static SingleUseCaseViewModelFactory create(Provider<RecentOrderUseCase> useCase) {
    return new SingleUseCaseViewModelFactory(useCase);
  }

  public static OrderHistoryViewModel newInstance(RecentOrderUseCase useCase) {
    return new OrderHistoryViewModel(useCase);
  }
}

package com.evnemex.app.store.presentation.viewModel;

import com.evnemex.app.order.domain.usecase.OrderApiUseCase;
import com.evnemex.app.profile.domain.usecases.AddressUseCase;
import com.evnemex.app.profile.domain.usecases.AddressUseCases;
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase;
import com.evnemex.app.store.domain.usecases.StoreUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreViewModelFactory implements Factory<StoreViewModel> {
  /**
   * All five providers stay unresolved until get(), so this factory creates nothing on its own.
   */
  private final Provider<StoreUseCase> storeUseCaseProvider;

  private final Provider<StoreStatusUseCase> storeFilterUseCaseProvider;

  private final Provider<AddressUseCase> profileUseCaseProvider;

  private final Provider<AddressUseCases> profileDetailsUseCaseProvider;

  private final Provider<OrderApiUseCase> orderSummaryUseCaseProvider;

  public StoreViewModelFactory(Provider<StoreUseCase> storeUseCaseProvider,
      Provider<StoreStatusUseCase> storeFilterUseCaseProvider,
      Provider<AddressUseCase> profileUseCaseProvider,
      Provider<AddressUseCases> profileDetailsUseCaseProvider,
      Provider<OrderApiUseCase> orderSummaryUseCaseProvider) {
    this.storeUseCaseProvider = storeUseCaseProvider;
    this.storeFilterUseCaseProvider = storeFilterUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.profileDetailsUseCaseProvider = profileDetailsUseCaseProvider;
    this.orderSummaryUseCaseProvider = orderSummaryUseCaseProvider;
  }

  @Override
  public StoreViewModel get() {
    // The arguments resolve left to right, from the store use case to the order use case. If one
    // provider throws, the later ones are never called and no view model is returned.
    return newInstance(storeUseCaseProvider.get(), storeFilterUseCaseProvider.get(), profileUseCaseProvider.get(), profileDetailsUseCaseProvider.get(), orderSummaryUseCaseProvider.get());
  }

  public static StoreViewModelFactory create(Provider<StoreUseCase> storeUseCaseProvider,
      Provider<StoreStatusUseCase> storeFilterUseCaseProvider,
      Provider<AddressUseCase> profileUseCaseProvider,
      Provider<AddressUseCases> profileDetailsUseCaseProvider,
      Provider<OrderApiUseCase> orderSummaryUseCaseProvider) {
    return new StoreViewModelFactory(storeUseCaseProvider, storeFilterUseCaseProvider, profileUseCaseProvider, profileDetailsUseCaseProvider, orderSummaryUseCaseProvider);
  }

  /**
   * The parameters go by position to the StoreViewModel constructor. AddressUseCase and
   * AddressUseCases are separate types, so mixing them up is a compile error.
   */
  public static StoreViewModel newInstance(StoreUseCase storeUseCase,
      StoreStatusUseCase storeFilterUseCase, AddressUseCase profileUseCase,
      AddressUseCases profileDetailsUseCase, OrderApiUseCase orderSummaryUseCase) {
    return new StoreViewModel(storeUseCase, storeFilterUseCase, profileUseCase, profileDetailsUseCase, orderSummaryUseCase);
  }
}

/*
 * Supplies StoreViewModel instances to Dagger from five use cases spanning the store, profile and
 * order packages. The constructor and create() only store the five providers. Each get() resolves
 * them as storeUseCase, storeStatusUseCase, addressUseCase, addressUseCases, orderApiUseCase, and
 * newInstance forwards them by position to the StoreViewModel constructor. newInstance can also be
 * called directly with use cases already in hand, which skips the providers entirely.
 */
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
  private final Provider<StoreUseCase> storeUseCaseProvider;

  private final Provider<StoreStatusUseCase> storeStatusUseCaseProvider;

  /**
   * AddressUseCase and AddressUseCases are separate types from the profile package. This provider
   * yields the singular AddressUseCase, which becomes the third constructor argument.
   */
  private final Provider<AddressUseCase> addressUseCaseProvider;

  /**
   * Yields the plural AddressUseCases, which is passed fourth. Keeping the two address providers
   * apart matters because both feed the same constructor call.
   */
  private final Provider<AddressUseCases> addressUseCasesProvider;

  private final Provider<OrderApiUseCase> orderApiUseCaseProvider;

  public StoreViewModelFactory(Provider<StoreUseCase> storeUseCaseProvider,
      Provider<StoreStatusUseCase> storeStatusUseCaseProvider,
      Provider<AddressUseCase> addressUseCaseProvider,
      Provider<AddressUseCases> addressUseCasesProvider,
      Provider<OrderApiUseCase> orderApiUseCaseProvider) {
    this.storeUseCaseProvider = storeUseCaseProvider;
    this.storeStatusUseCaseProvider = storeStatusUseCaseProvider;
    this.addressUseCaseProvider = addressUseCaseProvider;
    this.addressUseCasesProvider = addressUseCasesProvider;
    this.orderApiUseCaseProvider = orderApiUseCaseProvider;
  }

  @Override
  public StoreViewModel get() {
    // Left-to-right evaluation fixes the order in which the providers are resolved. If any
    // provider throws, the view model is not built and the later providers are never asked.
    return newInstance(storeUseCaseProvider.get(), storeStatusUseCaseProvider.get(), addressUseCaseProvider.get(), addressUseCasesProvider.get(), orderApiUseCaseProvider.get());
  }

  public static StoreViewModelFactory create(Provider<StoreUseCase> storeUseCaseProvider,
      Provider<StoreStatusUseCase> storeStatusUseCaseProvider,
      Provider<AddressUseCase> addressUseCaseProvider,
      Provider<AddressUseCases> addressUseCasesProvider,
      Provider<OrderApiUseCase> orderApiUseCaseProvider) {
    return new StoreViewModelFactory(storeUseCaseProvider, storeStatusUseCaseProvider, addressUseCaseProvider, addressUseCasesProvider, orderApiUseCaseProvider);
  }

  public static StoreViewModel newInstance(StoreUseCase storeUseCase,
      StoreStatusUseCase storeStatusUseCase, AddressUseCase addressUseCase,
      AddressUseCases addressUseCases, OrderApiUseCase orderApiUseCase) {
    return new StoreViewModel(storeUseCase, storeStatusUseCase, addressUseCase, addressUseCases, orderApiUseCase);
  }
}

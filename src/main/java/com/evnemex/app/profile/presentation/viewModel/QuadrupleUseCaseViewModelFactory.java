/*
 * Builds AddressViewModel instances for injection from four use cases, two from the profile
 * package and two from the order package. create wraps four providers in a new factory, and get
 * resolves all of them and forwards them to the static newInstance. The four final provider fields
 * are its only state, and argument order stays the same throughout: addressLocalUseCase,
 * addressRemoteUseCase, menuLocalUseCase, menuRemoteUseCase.
 */
package com.evnemex.app.profile.presentation.viewModel;

import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;
import com.evnemex.app.profile.domain.usecases.AddressUseCase;
import com.evnemex.app.profile.domain.usecases.AddressUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Supplies AddressViewModel from the local and remote address use cases and two use cases from
 * the order package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuadrupleUseCaseViewModelFactory implements Factory<AddressViewModel> {
  private final Provider<AddressUseCases> addressLocalUseCase;

  private final Provider<AddressUseCase> addressRemoteUseCase;

  private final Provider<MenuCartUseCase> menuLocalUseCase;

  private final Provider<OrderApiUseCase> menuRemoteUseCase;

  /**
   * The constructor only keeps the providers; no use case is fetched until get is called.
   */
  public QuadrupleUseCaseViewModelFactory(Provider<AddressUseCases> addressLocalUseCase,
      Provider<AddressUseCase> addressRemoteUseCase, Provider<MenuCartUseCase> menuLocalUseCase,
      Provider<OrderApiUseCase> menuRemoteUseCase) {
    this.addressLocalUseCase = addressLocalUseCase;
    this.addressRemoteUseCase = addressRemoteUseCase;
    this.menuLocalUseCase = menuLocalUseCase;
    this.menuRemoteUseCase = menuRemoteUseCase;
  }

  @Override
  public AddressViewModel get() {
    // Each call resolves the four providers left to right in the order listed and constructs a new
    // view model. All four parameter types differ, so a reordered argument list fails to compile
    // instead of silently swapping use cases.
    return newInstance(addressLocalUseCase.get(), addressRemoteUseCase.get(), menuLocalUseCase.get(), menuRemoteUseCase.get());
  }

  public static QuadrupleUseCaseViewModelFactory create(
      Provider<AddressUseCases> addressLocalUseCase, Provider<AddressUseCase> addressRemoteUseCase,
      Provider<MenuCartUseCase> menuLocalUseCase, Provider<OrderApiUseCase> menuRemoteUseCase) {
    return new QuadrupleUseCaseViewModelFactory(addressLocalUseCase, addressRemoteUseCase, menuLocalUseCase, menuRemoteUseCase);
  }

  /**
   * Takes resolved use cases, letting a caller that already holds all four build the view model
   * without providers.
   */
  public static AddressViewModel newInstance(AddressUseCases addressLocalUseCase,
      AddressUseCase addressRemoteUseCase, MenuCartUseCase menuLocalUseCase,
      OrderApiUseCase menuRemoteUseCase) {
    return new AddressViewModel(addressLocalUseCase, addressRemoteUseCase, menuLocalUseCase, menuRemoteUseCase);
  }
}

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
 * Supplies AddressViewModel; contactUseCase holds the AddressUseCases provider,
 * profileUpdateUseCase the AddressUseCase one, and the two order use cases come from the order
 * package.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuadrupleUseCaseViewModelFactory implements Factory<AddressViewModel> {
  private final Provider<AddressUseCases> contactUseCase;

  private final Provider<AddressUseCase> profileUpdateUseCase;

  private final Provider<MenuCartUseCase> orderUseCase;

  private final Provider<OrderApiUseCase> orderStatusUseCase;

  public QuadrupleUseCaseViewModelFactory(Provider<AddressUseCases> contactUseCase,
      Provider<AddressUseCase> profileUpdateUseCase, Provider<MenuCartUseCase> orderUseCase,
      Provider<OrderApiUseCase> orderStatusUseCase) {
    this.contactUseCase = contactUseCase;
    this.profileUpdateUseCase = profileUpdateUseCase;
    this.orderUseCase = orderUseCase;
    this.orderStatusUseCase = orderStatusUseCase;
  }

  @Override
  public AddressViewModel get() {
    // All four providers are asked on every call, giving a new view model each time; argument
    // order must match AddressViewModel's constructor.
    return newInstance(contactUseCase.get(), profileUpdateUseCase.get(), orderUseCase.get(), orderStatusUseCase.get());
  }

  public static QuadrupleUseCaseViewModelFactory create(
      Provider<AddressUseCases> contactUseCase, Provider<AddressUseCase> profileUpdateUseCase,
      Provider<MenuCartUseCase> orderUseCase, Provider<OrderApiUseCase> orderStatusUseCase) {
    return new QuadrupleUseCaseViewModelFactory(contactUseCase, profileUpdateUseCase, orderUseCase, orderStatusUseCase);
  }

  public static AddressViewModel newInstance(AddressUseCases contactUseCase,
      AddressUseCase profileUpdateUseCase, MenuCartUseCase orderUseCase,
      OrderApiUseCase orderStatusUseCase) {
    return new AddressViewModel(contactUseCase, profileUpdateUseCase, orderUseCase, orderStatusUseCase);
  }
}

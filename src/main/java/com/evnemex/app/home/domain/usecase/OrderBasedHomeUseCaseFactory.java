/*
 * Builds HomeDataUseCase objects whose only dependency is a MenuCartUseCase, held here under the
 * name orderHistoryUseCase. get() takes the current value from that provider and passes it to
 * newInstance(), which calls the HomeDataUseCase constructor.
 */
package com.evnemex.app.home.domain.usecase;

import com.evnemex.app.order.domain.usecase.MenuCartUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderBasedHomeUseCaseFactory implements Factory<HomeDataUseCase> {
  private final Provider<MenuCartUseCase> orderHistoryUseCase;

  public OrderBasedHomeUseCaseFactory(Provider<MenuCartUseCase> orderHistoryUseCase) {
    this.orderHistoryUseCase = orderHistoryUseCase;
  }

  @Override
  public HomeDataUseCase get() {
    // Returns a new HomeDataUseCase per call. The cart use case inside may or may not be shared,
    // depending on how its provider is bound.
    return newInstance(orderHistoryUseCase.get());
  }

  public static OrderBasedHomeUseCaseFactory create(Provider<MenuCartUseCase> orderHistoryUseCase) {
    return new OrderBasedHomeUseCaseFactory(orderHistoryUseCase);
  }

  public static HomeDataUseCase newInstance(MenuCartUseCase orderHistoryUseCase) {
    return new HomeDataUseCase(orderHistoryUseCase);
  }
}

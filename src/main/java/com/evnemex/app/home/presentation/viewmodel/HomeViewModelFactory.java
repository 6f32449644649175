package com.evnemex.app.home.presentation.viewmodel;

import com.evnemex.app.events.domain.usecase.EventUseCase;
import com.evnemex.app.home.domain.usecase.HomeDataUseCase;
import com.evnemex.app.home.domain.usecase.HomeUseCase;
import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;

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
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<HomeDataUseCase> homeOrderUseCase;

  private final Provider<HomeUseCase> homeUseCase;

  private final Provider<MenuCartUseCase> orderHistoryUseCase;

  private final Provider<OrderApiUseCase> orderUseCase;

  private final Provider<EventUseCase> eventRewardUseCase;

  public HomeViewModelFactory(Provider<HomeDataUseCase> homeOrderUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<MenuCartUseCase> orderHistoryUseCase,
      Provider<OrderApiUseCase> orderUseCase, Provider<EventUseCase> eventRewardUseCase) {
    this.homeOrderUseCase = homeOrderUseCase;
    this.homeUseCase = homeUseCase;
    this.orderHistoryUseCase = orderHistoryUseCase;
    this.orderUseCase = orderUseCase;
    this.eventRewardUseCase = eventRewardUseCase;
  }

  @Override
  public HomeViewModel get() {
    // Providers are called left to right, in constructor order. If one throws, the later ones are
    // not asked and no view model is built.
    return newInstance(homeOrderUseCase.get(), homeUseCase.get(), orderHistoryUseCase.get(), orderUseCase.get(), eventRewardUseCase.get());
  }

  public static HomeViewModelFactory create(Provider<HomeDataUseCase> homeOrderUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<MenuCartUseCase> orderHistoryUseCase,
      Provider<OrderApiUseCase> orderUseCase, Provider<EventUseCase> eventRewardUseCase) {
    return new HomeViewModelFactory(homeOrderUseCase, homeUseCase, orderHistoryUseCase, orderUseCase, eventRewardUseCase);
  }

  // Argument order must match the HomeViewModel constructor. Adding a dependency means changing
  // the fields, both constructors, get(), create and this method together.
  public static HomeViewModel newInstance(HomeDataUseCase homeOrderUseCase, HomeUseCase homeUseCase,
      MenuCartUseCase orderHistoryUseCase, OrderApiUseCase orderUseCase,
      EventUseCase eventRewardUseCase) {
    return new HomeViewModel(homeOrderUseCase, homeUseCase, orderHistoryUseCase, orderUseCase, eventRewardUseCase);
  }
}

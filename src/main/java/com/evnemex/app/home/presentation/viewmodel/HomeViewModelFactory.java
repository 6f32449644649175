/*
 * Assembles HomeViewModel instances from five providers: home data, home, menu cart, order API and
 * event use cases. The constructor and create() store the providers in that fixed order. get()
 * reads each provider once and forwards the values by position to newInstance(), which calls the
 * HomeViewModel constructor. Adding or reordering a view-model dependency means changing the
 * fields, both constructors, get() and newInstance() together.
 */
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
  private final Provider<HomeDataUseCase> homeDataUseCase;

  private final Provider<HomeUseCase> homeUseCase;

  private final Provider<MenuCartUseCase> menuCartUseCase;

  private final Provider<OrderApiUseCase> orderUseCase;

  private final Provider<EventUseCase> eventUseCase;

  public HomeViewModelFactory(Provider<HomeDataUseCase> homeDataUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<MenuCartUseCase> menuCartUseCase,
      Provider<OrderApiUseCase> orderUseCase, Provider<EventUseCase> eventUseCase) {
    this.homeDataUseCase = homeDataUseCase;
    this.homeUseCase = homeUseCase;
    this.menuCartUseCase = menuCartUseCase;
    this.orderUseCase = orderUseCase;
    this.eventUseCase = eventUseCase;
  }

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so homeDataUseCase is asked first and eventUseCase
    // last. Each call returns a separate HomeViewModel, and an exception from any provider stops
    // the call before construction.
    return newInstance(homeDataUseCase.get(), homeUseCase.get(), menuCartUseCase.get(), orderUseCase.get(), eventUseCase.get());
  }

  public static HomeViewModelFactory create(Provider<HomeDataUseCase> homeDataUseCase,
      Provider<HomeUseCase> homeUseCase, Provider<MenuCartUseCase> menuCartUseCase,
      Provider<OrderApiUseCase> orderUseCase, Provider<EventUseCase> eventUseCase) {
    return new HomeViewModelFactory(homeDataUseCase, homeUseCase, menuCartUseCase, orderUseCase, eventUseCase);
  }

  public static HomeViewModel newInstance(HomeDataUseCase homeDataUseCase, HomeUseCase homeUseCase,
      MenuCartUseCase menuCartUseCase, OrderApiUseCase orderUseCase,
      EventUseCase eventUseCase) {
    // This is a positional call. All five parameter types differ, so a swapped argument fails to
    // compile instead of wiring the wrong object.
    return new HomeViewModel(homeDataUseCase, homeUseCase, menuCartUseCase, orderUseCase, eventUseCase);
  }
}

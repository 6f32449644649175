/*
 * Builds EventViewModel instances from three providers: an event finder, an event use case and an
 * order use case. The constructor or create() stores the providers. get() takes one value from
 * each provider and passes them to newInstance(), which calls the EventViewModel constructor
 * directly. newInstance() can also be called without providers when the three dependencies are
 * already at hand.
 */
package com.evnemex.app.events.presentation.viewmodel;

import com.evnemex.app.events.domain.usecase.EventFinder;
import com.evnemex.app.events.domain.usecase.EventUseCase;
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
public final class EventViewModelFactory implements Factory<EventViewModel> {
  private final Provider<EventFinder> eventFinder;

  private final Provider<EventUseCase> eventUseCase;

  private final Provider<OrderApiUseCase> orderUseCase;

  public EventViewModelFactory(Provider<EventFinder> eventFinder,
      Provider<EventUseCase> eventUseCase, Provider<OrderApiUseCase> orderUseCase) {
    this.eventFinder = eventFinder;
    this.eventUseCase = eventUseCase;
    this.orderUseCase = orderUseCase;
  }

  @Override
  public EventViewModel get() {
    // Each call builds a new EventViewModel. Whether the three dependencies are shared between
    // calls depends on how their providers are bound, not on this class.
    return newInstance(eventFinder.get(), eventUseCase.get(), orderUseCase.get());
  }

  public static EventViewModelFactory create(Provider<EventFinder> eventFinder,
      Provider<EventUseCase> eventUseCase, Provider<OrderApiUseCase> orderUseCase) {
    return new EventViewModelFactory(eventFinder, eventUseCase, orderUseCase);
  }

  public static EventViewModel newInstance(EventFinder eventFinder,
      EventUseCase eventUseCase, OrderApiUseCase orderUseCase) {
    return new EventViewModel(eventFinder, eventUseCase, orderUseCase);
  }
}

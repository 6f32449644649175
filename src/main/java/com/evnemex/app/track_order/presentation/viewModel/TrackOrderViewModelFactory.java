/*
 * Creates TrackOrderViewModel instances from two providers. get() resolves a TrackOrderUseCase and
 * a MenuCartUseCase and passes them to newInstance, which calls the view model constructor with
 * them in that order.
 */
package com.evnemex.app.track_order.presentation.viewModel;

import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.track_order.domain.usecases.TrackOrderUseCase;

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
public final class TrackOrderViewModelFactory implements Factory<TrackOrderViewModel> {
  private final Provider<TrackOrderUseCase> useCase;

  private final Provider<MenuCartUseCase> orderUseCase;

  public TrackOrderViewModelFactory(Provider<TrackOrderUseCase> useCase,
      Provider<MenuCartUseCase> orderUseCase) {
    this.useCase = useCase;
    this.orderUseCase = orderUseCase;
  }

  @Override
  public TrackOrderViewModel get() {
    // Both providers are queried on every call, useCase first, so each get() builds a new view
    // model with freshly resolved use cases.
    return newInstance(useCase.get(), orderUseCase.get());
  }

  // Only wraps the providers; nothing is resolved until get() runs.
  public static TrackOrderViewModelFactory create(Provider<TrackOrderUseCase> useCase,
      Provider<MenuCartUseCase> orderUseCase) {
    return new TrackOrderViewModelFactory(useCase, orderUseCase);
  }

  // The two parameters have different types, so passing them in the wrong order fails to compile
  // rather than mixing them up at run time.
  public static TrackOrderViewModel newInstance(TrackOrderUseCase useCase,
      MenuCartUseCase orderUseCase) {
    return new TrackOrderViewModel(useCase, orderUseCase);
  }
}

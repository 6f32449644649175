/*
 * Builds TrackOrderUseCase objects for Dagger. get() takes an OrderDetailRepo from the held
 * provider and passes it to newInstance, which calls the use case constructor.
 */
package com.evnemex.app.track_order.domain.usecases;

import com.evnemex.app.track_order.domain.repositories.OrderDetailRepo;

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
public final class GetOrderDetailUseCaseFactory implements Factory<TrackOrderUseCase> {
  private final Provider<OrderDetailRepo> orderDetailRepo;

  public GetOrderDetailUseCaseFactory(Provider<OrderDetailRepo> orderDetailRepo) {
    this.orderDetailRepo = orderDetailRepo;
  }

  @Override
  public TrackOrderUseCase get() {
    // A repository is requested from the provider on every call and nothing is cached here, so
    // each get() returns a new use case.
    return newInstance(orderDetailRepo.get());
  }

  public static GetOrderDetailUseCaseFactory create(Provider<OrderDetailRepo> orderDetailRepo) {
    return new GetOrderDetailUseCaseFactory(orderDetailRepo);
  }

  // Lets callers that already hold a repository build the use case directly, without going through
  // a provider.
  public static TrackOrderUseCase newInstance(OrderDetailRepo orderDetailRepo) {
    return new TrackOrderUseCase(orderDetailRepo);
  }
}

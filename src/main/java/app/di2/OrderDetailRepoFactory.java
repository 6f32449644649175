/*
 * Supplies OrderDetailRepo to Dagger by passing an OrderDetailRemoteApi from the injected provider
 * to OrderDetailModule. The constructor and create() only store the two collaborators. The work
 * happens in get(), which resolves the API on each call and then calls the static provide method.
 */
package app.di2;

import com.evnemex.app.track_order.data.remote.OrderDetailRemoteApi;
import com.evnemex.app.track_order.domain.repositories.OrderDetailRepo;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OrderDetailRepoFactory implements Factory<OrderDetailRepo> {
  private final OrderDetailModule module;

  private final Provider<OrderDetailRemoteApi> provider;

  public OrderDetailRepoFactory(OrderDetailModule module,
      Provider<OrderDetailRemoteApi> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public OrderDetailRepo get() {
    // If the provider throws, the module is never called and the exception passes through
    // unchanged.
    return provideOrderDetailRepo(module, provider.get());
  }

  public static OrderDetailRepoFactory create(OrderDetailModule module,
      Provider<OrderDetailRemoteApi> provider) {
    return new OrderDetailRepoFactory(module, provider);
  }

  public static OrderDetailRepo provideOrderDetailRepo(OrderDetailModule instance,
      OrderDetailRemoteApi orderDetailRemoteApi) {
    // A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOrderDetailRepo(orderDetailRemoteApi));
  }
}

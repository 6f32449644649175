/*
 * Produces OrderDetailRemoteApi by giving a Retrofit from its provider to
 * OrderDetailModule.provideOrderDetailRemoteApi. get() goes through the provider, while the static
 * method skips it for callers that already hold a Retrofit.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.track_order.data.remote.OrderDetailRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrderDetailRemoteApiFactory implements Factory<OrderDetailRemoteApi> {
  private final OrderDetailModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrderDetailRemoteApiFactory(OrderDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderDetailRemoteApi get() {
    // The provider is asked on every call, so no Retrofit or API is kept by this factory.
    return provideOrderDetailRemoteApi(module, retrofitProvider.get());
  }

  public static OrderDetailRemoteApi provideOrderDetailRemoteApi(OrderDetailModule module,
      Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideOrderDetailRemoteApi(retrofit));
  }

  public static OrderDetailRemoteApiFactory create(OrderDetailModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderDetailRemoteApiFactory(module, retrofitProvider);
  }
}

/*
 * Turns a Retrofit into an ECardRemoteApi by passing it to ECardModule.provideECardRemoteApi.
 * get() takes the Retrofit from its provider and then calls the static provide method, so get()
 * and direct callers share one call and one null check.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.gift.data.remote.ECardRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for ECardRemoteApi from ECardModule. There is no caching; each get() reruns the
 * module method.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ECardRemoteApiFactory implements Factory<ECardRemoteApi> {
  private final ECardModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ECardRemoteApiFactory(ECardModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ECardRemoteApi get() {
    // The Retrofit provider is asked on every call, so whatever that provider returns decides
    // whether API objects share one Retrofit.
    return provideECardRemoteApi(module, retrofitProvider.get());
  }

  public static ECardRemoteApi provideECardRemoteApi(ECardModule module, Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(module.provideECardRemoteApi(retrofit));
  }

  public static ECardRemoteApiFactory create(ECardModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ECardRemoteApiFactory(module, retrofitProvider);
  }
}

/*
 * Makes an EventRemoteApi from a Retrofit through EventModule.provideEventRemoteApi. It fetches
 * the Retrofit from its provider each time get() runs and caches nothing.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.events.data.remote.EventRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EventRemoteApiFactory implements Factory<EventRemoteApi> {
  private final EventModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The module is kept for the life of the factory and used on every get(); the provider is not
   * queried until get() runs.
   */
  public EventRemoteApiFactory(EventModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventRemoteApi get() {
    return provideEventRemoteApi(module, retrofitProvider.get());
  }

  public static EventRemoteApiFactory create(EventModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EventRemoteApiFactory(module, retrofitProvider);
  }

  public static EventRemoteApi provideEventRemoteApi(EventModule module, Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null, so a null API never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideEventRemoteApi(retrofit));
  }
}

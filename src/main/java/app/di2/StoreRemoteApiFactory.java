/*
 * Supplies StoreRemoteApi to Dagger by passing a Retrofit from the injected provider to
 * StoreModule. get() resolves the Retrofit at call time, not at construction, and forwards to the
 * static provide method. create() is a static form of the constructor.
 */
package app.di2;

import com.evnemex.app.store.data.remote.StoreRemoteApi;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import retrofit2.Retrofit;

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
public final class StoreRemoteApiFactory implements Factory<StoreRemoteApi> {
  private final StoreModule module;

  private final Provider<Retrofit> provider;

  public StoreRemoteApiFactory(StoreModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StoreRemoteApi get() {
    return provideStoreRemoteApi(module, provider.get());
  }

  public static StoreRemoteApiFactory create(StoreModule module,
      Provider<Retrofit> provider) {
    return new StoreRemoteApiFactory(module, provider);
  }

  public static StoreRemoteApi provideStoreRemoteApi(StoreModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when StoreModule returns null, keeping
    // null out of the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreRemoteApi(retrofit));
  }
}

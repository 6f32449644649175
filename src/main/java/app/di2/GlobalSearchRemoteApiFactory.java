/*
 * Creates a GlobalSearchRemoteApi by passing a Retrofit from its provider to
 * GlobalSearchModule.provideGlobalSearchRemoteApi. A caller that already holds a Retrofit can call
 * the static provide method directly and skip the provider.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.search.data.remote.GlobalSearchRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GlobalSearchRemoteApiFactory implements Factory<GlobalSearchRemoteApi> {
  private final GlobalSearchModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GlobalSearchRemoteApiFactory(GlobalSearchModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GlobalSearchRemoteApi get() {
    // The Retrofit is requested before the module runs, so if the Retrofit provider throws, the
    // module is never called.
    return provideGlobalSearchRemoteApi(module, retrofitProvider.get());
  }

  public static GlobalSearchRemoteApiFactory create(GlobalSearchModule module,
      Provider<Retrofit> retrofitProvider) {
    return new GlobalSearchRemoteApiFactory(module, retrofitProvider);
  }

  public static GlobalSearchRemoteApi provideGlobalSearchRemoteApi(GlobalSearchModule module,
      Retrofit retrofit) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(module.provideGlobalSearchRemoteApi(retrofit));
  }
}

/*
 * Makes RecentOrderRemoteApi from a Retrofit through
 * RecentOrderModule.provideRecentOrderRemoteApi. RecentOrderRepoFactory takes a provider of this
 * type, and each get() here fetches a Retrofit and calls the module without caching.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.profile.data.remote.RecentOrderRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentOrderRemoteApiFactory implements Factory<RecentOrderRemoteApi> {
  private final RecentOrderModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Both fields are stored as given, and a null one fails only when get() uses it.
   */
  public RecentOrderRemoteApiFactory(RecentOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecentOrderRemoteApi get() {
    // The Retrofit provider runs first, and its result, null or not, goes straight to the module.
    return provideRecentOrderRemoteApi(module, retrofitProvider.get());
  }

  public static RecentOrderRemoteApiFactory create(RecentOrderModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RecentOrderRemoteApiFactory(module, retrofitProvider);
  }

  public static RecentOrderRemoteApi provideRecentOrderRemoteApi(RecentOrderModule module,
      Retrofit retrofit) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRecentOrderRemoteApi(retrofit));
  }
}

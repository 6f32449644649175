/*
 * Makes NewsRemoteApi objects from a Retrofit through NewsModule.provideNewsRemoteApi. get()
 * fetches the Retrofit and then calls the static provide method; NewsRepoFactory consumes this
 * type through a provider.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.home.data.remote.NewsRemoteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsRemoteApiFactory implements Factory<NewsRemoteApi> {
  private final NewsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NewsRemoteApiFactory(NewsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsRemoteApi get() {
    // The Retrofit is looked up on every call, and if that provider throws, no API is made.
    return provideNewsRemoteApi(module, retrofitProvider.get());
  }

  public static NewsRemoteApiFactory create(NewsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NewsRemoteApiFactory(module, retrofitProvider);
  }

  public static NewsRemoteApi provideNewsRemoteApi(NewsModule module, Retrofit retrofit) {
    // A null from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideNewsRemoteApi(retrofit));
  }
}

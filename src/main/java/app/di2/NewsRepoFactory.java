/*
 * Supplies NewsRepo by asking the NewsRemoteApi provider for an API and passing it to
 * NewsModule.provideNewsRepo. Neither the API nor the repo is kept, so repeated get() calls run
 * the whole chain again.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.home.data.remote.NewsRemoteApi;
import com.evnemex.app.home.domain.repositories.NewsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsRepoFactory implements Factory<NewsRepo> {
  private final NewsModule module;

  private final Provider<NewsRemoteApi> remoteApiProvider;

  /**
   * Arguments are stored without checks, so a null module or provider fails only at get().
   */
  public NewsRepoFactory(NewsModule module, Provider<NewsRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public NewsRepo get() {
    return provideNewsRepo(module, remoteApiProvider.get());
  }

  public static NewsRepoFactory create(NewsModule module,
      Provider<NewsRemoteApi> remoteApiProvider) {
    return new NewsRepoFactory(module, remoteApiProvider);
  }

  public static NewsRepo provideNewsRepo(NewsModule module, NewsRemoteApi remoteApi) {
    // Only the returned repo is checked for null; a null makes this method throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideNewsRepo(remoteApi));
  }
}

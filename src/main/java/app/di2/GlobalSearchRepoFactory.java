/*
 * Builds GlobalSearchRepo in two hops: the GlobalSearchRemoteApi provider supplies the API, then
 * GlobalSearchModule.provideGlobalSearchRepo wraps it. Nothing is stored between calls, so each
 * get() repeats both hops and returns whatever the module makes.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.search.data.remote.GlobalSearchRemoteApi;
import com.evnemex.app.search.domain.repositories.GlobalSearchRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GlobalSearchRepoFactory implements Factory<GlobalSearchRepo> {
  private final GlobalSearchModule module;

  private final Provider<GlobalSearchRemoteApi> remoteApiProvider;

  /**
   * No argument is checked here, so a null provider fails only when get() calls it.
   */
  public GlobalSearchRepoFactory(GlobalSearchModule module,
      Provider<GlobalSearchRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public GlobalSearchRepo get() {
    return provideGlobalSearchRepo(module, remoteApiProvider.get());
  }

  public static GlobalSearchRepoFactory create(GlobalSearchModule module,
      Provider<GlobalSearchRemoteApi> remoteApiProvider) {
    return new GlobalSearchRepoFactory(module, remoteApiProvider);
  }

  public static GlobalSearchRepo provideGlobalSearchRepo(GlobalSearchModule module,
      GlobalSearchRemoteApi remoteApi) {
    // The module result must be non-null, or checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGlobalSearchRepo(remoteApi));
  }
}

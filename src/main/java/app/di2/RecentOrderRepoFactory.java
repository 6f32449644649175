/*
 * Supplies RecentOrderRepo by passing a RecentOrderRemoteApi from its provider to
 * RecentOrderModule.provideRecentOrderRepo. Every get() repeats the lookup and the module call, so
 * sharing depends only on what the provider and module return.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.profile.data.remote.RecentOrderRemoteApi;
import com.evnemex.app.profile.domain.repositories.RecentOrderRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecentOrderRepoFactory implements Factory<RecentOrderRepo> {
  private final RecentOrderModule module;

  private final Provider<RecentOrderRemoteApi> remoteApiProvider;

  /**
   * Arguments are kept unchecked, so a null provider fails on its first get() call.
   */
  public RecentOrderRepoFactory(RecentOrderModule module,
      Provider<RecentOrderRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public RecentOrderRepo get() {
    // The remote API lookup comes before the module call, so an exception from the provider stops
    // the repo from being built.
    return provideRecentOrderRepo(module, remoteApiProvider.get());
  }

  public static RecentOrderRepoFactory create(RecentOrderModule module,
      Provider<RecentOrderRemoteApi> remoteApiProvider) {
    return new RecentOrderRepoFactory(module, remoteApiProvider);
  }

  public static RecentOrderRepo provideRecentOrderRepo(RecentOrderModule module,
      RecentOrderRemoteApi remoteApi) {
    // Only the module's result is null-checked, and null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRecentOrderRepo(remoteApi));
  }
}

/*
 * Builds RewardRepo by taking a RewardRemoteApi from its provider and passing it to
 * RewardModule.provideRewardRepo. Nothing is stored between calls, so each get() runs both steps
 * again.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.rewards.data.remote.RewardRemoteApi;
import com.evnemex.app.rewards.domain.repositories.RewardRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RewardRepoFactory implements Factory<RewardRepo> {
  private final RewardModule module;

  private final Provider<RewardRemoteApi> remoteApiProvider;

  /**
   * Fields are set without checks, so a null provider only fails once get() runs.
   */
  public RewardRepoFactory(RewardModule module, Provider<RewardRemoteApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public RewardRepo get() {
    // The API is looked up before the module is called, and if the lookup throws, no repo is made.
    return provideRewardRepo(module, remoteApiProvider.get());
  }

  public static RewardRepoFactory create(RewardModule module,
      Provider<RewardRemoteApi> remoteApiProvider) {
    return new RewardRepoFactory(module, remoteApiProvider);
  }

  public static RewardRepo provideRewardRepo(RewardModule module, RewardRemoteApi remoteApi) {
    // A null repo from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRewardRepo(remoteApi));
  }
}

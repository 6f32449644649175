/*
 * Builds RewardsUseCase objects for Dagger: get() pulls a RewardRepo from the stored provider and
 * passes it to the RewardsUseCase constructor through the static newInstance. create() is only a
 * static route to the constructor.
 */
package com.evnemex.app.rewards.domain.usecase;

import com.evnemex.app.rewards.domain.repositories.RewardRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardUseCaseFactory implements Factory<RewardsUseCase> {
  private final Provider<RewardRepo> repoProvider;

  public RewardUseCaseFactory(Provider<RewardRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public RewardsUseCase get() {
    // The repo is requested anew on every call, so whether separate use cases share one repo
    // depends on how the provider is scoped.
    return newInstance(repoProvider.get());
  }

  public static RewardUseCaseFactory create(Provider<RewardRepo> repoProvider) {
    return new RewardUseCaseFactory(repoProvider);
  }

  public static RewardsUseCase newInstance(RewardRepo repo) {
    return new RewardsUseCase(repo);
  }
}

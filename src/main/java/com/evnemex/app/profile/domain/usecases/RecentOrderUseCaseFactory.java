/*
 * Creates RecentOrderUseCase objects from a RecentOrderRepo provider. get() asks the provider for
 * a repo at call time and passes it to newInstance, which calls the use case constructor. create
 * offers the same construction as the public constructor.
 */
package com.evnemex.app.profile.domain.usecases;

import com.evnemex.app.profile.domain.repositories.RecentOrderRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentOrderUseCaseFactory implements Factory<RecentOrderUseCase> {
  /**
   * The provider is stored without being called, so no repo exists until the first get().
   */
  private final Provider<RecentOrderRepo> recentOrderRepoProvider;

  public RecentOrderUseCaseFactory(Provider<RecentOrderRepo> recentOrderRepoProvider) {
    this.recentOrderRepoProvider = recentOrderRepoProvider;
  }

  @Override
  public RecentOrderUseCase get() {
    // Each get() constructs a separate use case. If the provider returns one shared repo, every
    // such use case wraps that same repo.
    return newInstance(recentOrderRepoProvider.get());
  }

  public static RecentOrderUseCaseFactory create(Provider<RecentOrderRepo> recentOrderRepoProvider) {
    return new RecentOrderUseCaseFactory(recentOrderRepoProvider);
  }

  public static RecentOrderUseCase newInstance(RecentOrderRepo recentOrderRepo) {
    return new RecentOrderUseCase(recentOrderRepo);
  }
}

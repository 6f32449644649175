/*
 * Creates StoreUseCase objects for Dagger: get() fetches a StoreRepo from the stored provider and
 * passes it to the StoreUseCase constructor through newInstance. create() is a static alias for
 * the constructor.
 */
package com.evnemex.app.store.domain.usecases;

import com.evnemex.app.store.domain.repositories.StoreRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreUseCaseFactory implements Factory<StoreUseCase> {
  private final Provider<StoreRepo> repoProvider;

  public StoreUseCaseFactory(Provider<StoreRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public StoreUseCase get() {
    // The repo is resolved on each call rather than cached in this factory.
    return newInstance(repoProvider.get());
  }

  public static StoreUseCaseFactory create(Provider<StoreRepo> repoProvider) {
    return new StoreUseCaseFactory(repoProvider);
  }

  public static StoreUseCase newInstance(StoreRepo repo) {
    return new StoreUseCase(repo);
  }
}

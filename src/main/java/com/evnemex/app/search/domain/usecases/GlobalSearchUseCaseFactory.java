/*
 * Creates GlobalSearchUseCase2 objects for Dagger from a GlobalSearchRepo provider. get() resolves
 * the repo and routes it through the static newInstance, which can also be called directly with a
 * repo the caller already holds.
 */
package com.evnemex.app.search.domain.usecases;

import com.evnemex.app.search.domain.repositories.GlobalSearchRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalSearchUseCaseFactory implements Factory<GlobalSearchUseCase2> {
  private final Provider<GlobalSearchRepo> repoProvider;

  public GlobalSearchUseCaseFactory(Provider<GlobalSearchRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GlobalSearchUseCase2 get() {
    // A new GlobalSearchUseCase2 is constructed per call. Only the repo provider's own scoping can
    // make two calls share a repo.
    return newInstance(repoProvider.get());
  }

  public static GlobalSearchUseCaseFactory create(Provider<GlobalSearchRepo> repoProvider) {
    return new GlobalSearchUseCaseFactory(repoProvider);
  }

  public static GlobalSearchUseCase2 newInstance(GlobalSearchRepo repo) {
    return new GlobalSearchUseCase2(repo);
  }
}

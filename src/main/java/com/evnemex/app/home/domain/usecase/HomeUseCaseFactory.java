/*
 * Creates HomeUseCase objects around a HomeRepo taken from the stored provider, with one new use
 * case per get() call. create() and newInstance() are static shortcuts for building the factory
 * and the use case.
 */
package com.evnemex.app.home.domain.usecase;

import com.evnemex.app.home.domain.repositories.HomeRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeUseCaseFactory implements Factory<HomeUseCase> {
  private final Provider<HomeRepo> homeRepo;

  public HomeUseCaseFactory(Provider<HomeRepo> homeRepo) {
    this.homeRepo = homeRepo;
  }

  @Override
  public HomeUseCase get() {
    // The repository is fetched on every call, not kept in this class.
    return newInstance(homeRepo.get());
  }

  public static HomeUseCaseFactory create(Provider<HomeRepo> homeRepo) {
    return new HomeUseCaseFactory(homeRepo);
  }

  public static HomeUseCase newInstance(HomeRepo homeRepo) {
    return new HomeUseCase(homeRepo);
  }
}

/*
 * Supplies ProfileUseCase objects built around a ProfileRepo taken from a provider. get() resolves
 * the provider on each call and passes the repo to newInstance, which invokes the use case
 * constructor. create mirrors the constructor.
 */
package com.evnemex.app.profile.domain.usecases;

import com.evnemex.app.profile.domain.repositories.ProfileRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileUseCaseFactory implements Factory<ProfileUseCase> {
  private final Provider<ProfileRepo> profileRepoProvider;

  public ProfileUseCaseFactory(Provider<ProfileRepo> profileRepoProvider) {
    this.profileRepoProvider = profileRepoProvider;
  }

  @Override
  public ProfileUseCase get() {
    // A new use case is made per call, while the provider controls whether repos repeat.
    return newInstance(profileRepoProvider.get());
  }

  public static ProfileUseCaseFactory create(Provider<ProfileRepo> profileRepoProvider) {
    return new ProfileUseCaseFactory(profileRepoProvider);
  }

  /**
   * This skips the provider and wraps a repo the caller already holds.
   */
  public static ProfileUseCase newInstance(ProfileRepo profileRepo) {
    return new ProfileUseCase(profileRepo);
  }
}

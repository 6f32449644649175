/*
 * Builds ProfileSettingsUseCase objects from a ProfileSettingsRepo provider. get() fetches the
 * repo when it is called and hands it to newInstance, which runs the use case constructor. create
 * gives the same result as calling the constructor directly.
 */
package com.evnemex.app.profile.domain.usecases;

import com.evnemex.app.profile.domain.repositories.ProfileSettingsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileSettingsUseCaseFactory implements Factory<ProfileSettingsUseCase> {
  /**
   * The provider is kept as given and stays unresolved until get() is called, so constructing this
   * factory fetches no repo.
   */
  private final Provider<ProfileSettingsRepo> profileSettingsRepoProvider;

  public ProfileSettingsUseCaseFactory(Provider<ProfileSettingsRepo> profileSettingsRepoProvider) {
    this.profileSettingsRepoProvider = profileSettingsRepoProvider;
  }

  @Override
  public ProfileSettingsUseCase get() {
    // Every call returns a new use case object, and the provider alone decides whether the repo is
    // shared between them.
    return newInstance(profileSettingsRepoProvider.get());
  }

  public static ProfileSettingsUseCaseFactory create(
      Provider<ProfileSettingsRepo> profileSettingsRepoProvider) {
    return new ProfileSettingsUseCaseFactory(profileSettingsRepoProvider);
  }

  /**
   * Callers holding a repo can use this directly, with no provider involved.
   */
  public static ProfileSettingsUseCase newInstance(ProfileSettingsRepo profileSettingsRepo) {
    return new ProfileSettingsUseCase(profileSettingsRepo);
  }
}

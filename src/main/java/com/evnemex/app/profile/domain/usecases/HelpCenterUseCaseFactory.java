/*
 * Creates ProfileHelpCenterUseCase objects, even though the class is named
 * HelpCenterUseCaseFactory, using a HelpCenterRepo provider. get() resolves the provider when
 * called and passes the repo to newInstance, which calls the use case constructor. create wraps
 * the public constructor.
 */
package com.evnemex.app.profile.domain.usecases;

import com.evnemex.app.profile.domain.repositories.HelpCenterRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HelpCenterUseCaseFactory implements Factory<ProfileHelpCenterUseCase> {
  /**
   * The provider is only stored here and is not queried until get() runs.
   */
  private final Provider<HelpCenterRepo> helpCenterRepoProvider;

  public HelpCenterUseCaseFactory(Provider<HelpCenterRepo> helpCenterRepoProvider) {
    this.helpCenterRepoProvider = helpCenterRepoProvider;
  }

  @Override
  public ProfileHelpCenterUseCase get() {
    // Each call builds a fresh use case, and the provider decides whether the repo inside is new
    // or shared.
    return newInstance(helpCenterRepoProvider.get());
  }

  public static HelpCenterUseCaseFactory create(Provider<HelpCenterRepo> helpCenterRepoProvider) {
    return new HelpCenterUseCaseFactory(helpCenterRepoProvider);
  }

  public static ProfileHelpCenterUseCase newInstance(HelpCenterRepo helpCenterRepo) {
    return new ProfileHelpCenterUseCase(helpCenterRepo);
  }
}

/*
 * Builds HelpCenterViewModel instances for injection from a help-center use case and a rewards use
 * case. create wraps the two providers in a new factory, and get resolves them and passes the
 * results to the static newInstance. The final provider fields are its only state.
 */
package com.evnemex.app.profile.presentation.viewModel;

import com.evnemex.app.profile.domain.usecases.ProfileHelpCenterUseCase;
import com.evnemex.app.rewards.domain.usecase.RewardUseCases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PairUseCaseViewModelFactory implements Factory<HelpCenterViewModel> {
  private final Provider<ProfileHelpCenterUseCase> profileUseCase;

  private final Provider<RewardUseCases> rewardsUseCase;

  public PairUseCaseViewModelFactory(Provider<ProfileHelpCenterUseCase> profileUseCase,
      Provider<RewardUseCases> rewardsUseCase) {
    this.profileUseCase = profileUseCase;
    this.rewardsUseCase = rewardsUseCase;
  }

  @Override
  public HelpCenterViewModel get() {
    // Resolves the help-center provider before the rewards provider on every call and returns a
    // newly constructed view model each time.
    return newInstance(profileUseCase.get(), rewardsUseCase.get());
  }

  public static PairUseCaseViewModelFactory create(
      Provider<ProfileHelpCenterUseCase> profileUseCase,
      Provider<RewardUseCases> rewardsUseCase) {
    return new PairUseCaseViewModelFactory(profileUseCase, rewardsUseCase);
  }

  /**
   * Works from resolved use cases, so no provider lookup happens here.
   */
  public static HelpCenterViewModel newInstance(ProfileHelpCenterUseCase profileUseCase,
      RewardUseCases rewardsUseCase) {
    return new HelpCenterViewModel(profileUseCase, rewardsUseCase);
  }
}

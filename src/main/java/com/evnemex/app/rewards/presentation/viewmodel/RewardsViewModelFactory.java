/*
 * Supplies RewardsViewModel instances to Dagger. The constructor and create() only store the two
 * providers, and nothing is resolved until get(). get() then draws a MobileNumberValidator and a
 * RewardsUseCase and hands them, in that order, to the RewardsViewModel constructor through
 * newInstance.
 */
package com.evnemex.app.rewards.presentation.viewmodel;

import com.evnemex.app.rewards.domain.usecase.MobileNumberValidator;
import com.evnemex.app.rewards.domain.usecase.RewardsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardsViewModelFactory implements Factory<RewardsViewModel> {
  /**
   * Supplies the MobileNumberValidator that becomes the view model's first constructor argument.
   */
  private final Provider<MobileNumberValidator> rewardListUseCaseProvider;

  private final Provider<RewardsUseCase> rewardUseCaseProvider;

  public RewardsViewModelFactory(Provider<MobileNumberValidator> rewardListUseCaseProvider,
      Provider<RewardsUseCase> rewardUseCaseProvider) {
    this.rewardListUseCaseProvider = rewardListUseCaseProvider;
    this.rewardUseCaseProvider = rewardUseCaseProvider;
  }

  @Override
  public RewardsViewModel get() {
    // Arguments are evaluated left to right, so the validator is fetched before the use case. If
    // the first provider throws, the second is never called.
    return newInstance(rewardListUseCaseProvider.get(), rewardUseCaseProvider.get());
  }

  public static RewardsViewModelFactory create(
      Provider<MobileNumberValidator> rewardListUseCaseProvider,
      Provider<RewardsUseCase> rewardUseCaseProvider) {
    return new RewardsViewModelFactory(rewardListUseCaseProvider, rewardUseCaseProvider);
  }

  public static RewardsViewModel newInstance(MobileNumberValidator rewardListUseCase,
      RewardsUseCase rewardUseCase) {
    return new RewardsViewModel(rewardListUseCase, rewardUseCase);
  }
}

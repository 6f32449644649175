/*
 * Returns a MobileNumberValidator from RewardModule.provideRewardUseCase. That module method takes
 * no inputs, so the factory keeps only the module and calls it on every get().
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.rewards.domain.usecase.MobileNumberValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RewardUseCaseFactory implements Factory<MobileNumberValidator> {
  private final RewardModule module;

  public RewardUseCaseFactory(RewardModule module) {
    this.module = module;
  }

  @Override
  public MobileNumberValidator get() {
    return provideRewardUseCase(module);
  }

  public static RewardUseCaseFactory create(RewardModule module) {
    return new RewardUseCaseFactory(module);
  }

  public static MobileNumberValidator provideRewardUseCase(RewardModule module) {
    // The returned type and the method name differ, and a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRewardUseCase());
  }
}

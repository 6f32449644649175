/*
 * Supplies RewardUseCases to Dagger from HelpCenterModule with no other inputs. The factory stores
 * only the module, and get() forwards to the static provide method.
 */
package app.di2;

import com.evnemex.app.rewards.domain.usecase.RewardUseCases;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RewardsUseCaseFactory implements Factory<RewardUseCases> {
  private final HelpCenterModule module;

  public RewardsUseCaseFactory(HelpCenterModule module) {
    this.module = module;
  }

  @Override
  public RewardUseCases get() {
    return provideRewardsUseCase(module);
  }

  public static RewardsUseCaseFactory create(HelpCenterModule module) {
    return new RewardsUseCaseFactory(module);
  }

  public static RewardUseCases provideRewardsUseCase(HelpCenterModule instance) {
    // The module is asked anew on every get(), and a null answer becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRewardsUseCase());
  }
}

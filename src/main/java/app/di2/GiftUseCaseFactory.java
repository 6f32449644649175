/*
 * Serves GiftCardValidator from ECardModule.provideECardUseCase. The module method's name differs
 * from this factory's provideGiftUseCase, so search for both names when tracing it.
 */
package app.di2;

import dagger.internal.Preconditions;

import com.evnemex.app.gift.domain.usecases.GiftCardValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GiftCardValidator with only ECardModule as input. No instance is kept.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GiftUseCaseFactory implements Factory<GiftCardValidator> {
  private final ECardModule module;

  public GiftUseCaseFactory(ECardModule module) {
    this.module = module;
  }

  @Override
  public GiftCardValidator get() {
    // Delegates to the static method so the null check lives in one place.
    return provideGiftUseCase(module);
  }

  public static GiftUseCaseFactory create(ECardModule module) {
    return new GiftUseCaseFactory(module);
  }

  public static GiftCardValidator provideGiftUseCase(ECardModule module) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideECardUseCase());
  }
}

/*
 * Produces ECardViewModel instances from a GiftCardUseCase provider and a GiftCardValidator
 * provider. get() reads both providers and delegates to newInstance(), which can also be used
 * directly with dependencies that already exist. create() is a static equivalent of the
 * constructor.
 */
package com.evnemex.app.gift.presentation.viewModel;

import com.evnemex.app.gift.domain.usecases.GiftCardUseCase;
import com.evnemex.app.gift.domain.usecases.GiftCardValidator;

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
public final class GiftViewModelFactory implements Factory<ECardViewModel> {
  private final Provider<GiftCardUseCase> eCardUseCase;

  private final Provider<GiftCardValidator> giftCardValidator;

  public GiftViewModelFactory(Provider<GiftCardUseCase> eCardUseCase,
      Provider<GiftCardValidator> giftCardValidator) {
    this.eCardUseCase = eCardUseCase;
    this.giftCardValidator = giftCardValidator;
  }

  @Override
  public ECardViewModel get() {
    // Java evaluates arguments left to right, so the use-case provider is always asked before the
    // validator provider. Every call yields a new view model.
    return newInstance(eCardUseCase.get(), giftCardValidator.get());
  }

  public static GiftViewModelFactory create(Provider<GiftCardUseCase> eCardUseCase,
      Provider<GiftCardValidator> giftCardValidator) {
    return new GiftViewModelFactory(eCardUseCase, giftCardValidator);
  }

  // Parameter order follows the ECardViewModel constructor: eCardUseCase first, then
  // giftCardValidator.
  public static ECardViewModel newInstance(GiftCardUseCase eCardUseCase,
      GiftCardValidator giftCardValidator) {
    return new ECardViewModel(eCardUseCase, giftCardValidator);
  }
}

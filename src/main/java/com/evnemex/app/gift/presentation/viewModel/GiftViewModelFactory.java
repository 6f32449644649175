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

  private final Provider<GiftCardValidator> giftUseCase;

  public GiftViewModelFactory(Provider<GiftCardUseCase> eCardUseCase,
      Provider<GiftCardValidator> giftUseCase) {
    this.eCardUseCase = eCardUseCase;
    this.giftUseCase = giftUseCase;
  }

  @Override
  public ECardViewModel get() {
    return newInstance(eCardUseCase.get(), giftUseCase.get());
  }

  public static GiftViewModelFactory create(Provider<GiftCardUseCase> eCardUseCase,
      Provider<GiftCardValidator> giftUseCase) {
    return new GiftViewModelFactory(eCardUseCase, giftUseCase);
  }

  // Parameter order follows the ECardViewModel constructor: eCardUseCase first, then giftUseCase,
  // which holds the GiftCardValidator.
  public static ECardViewModel newInstance(GiftCardUseCase eCardUseCase,
      GiftCardValidator giftUseCase) {
    return new ECardViewModel(eCardUseCase, giftUseCase);
  }
}

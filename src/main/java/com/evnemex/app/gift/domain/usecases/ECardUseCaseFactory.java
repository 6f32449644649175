/*
 * Supplies GiftCardUseCase objects, each built around the ECardRepo that the stored provider
 * returns when get() runs. newInstance() does the same construction without a provider.
 */
package com.evnemex.app.gift.domain.usecases;

import com.evnemex.app.gift.domain.repositories.ECardRepo;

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
public final class ECardUseCaseFactory implements Factory<GiftCardUseCase> {
  private final Provider<ECardRepo> eCardRepo;

  public ECardUseCaseFactory(Provider<ECardRepo> eCardRepo) {
    this.eCardRepo = eCardRepo;
  }

  @Override
  public GiftCardUseCase get() {
    // Builds a fresh use case on every call, and nothing is cached here. The repository it wraps
    // is whatever the provider returns at that moment.
    return newInstance(eCardRepo.get());
  }

  public static ECardUseCaseFactory create(Provider<ECardRepo> eCardRepo) {
    return new ECardUseCaseFactory(eCardRepo);
  }

  public static GiftCardUseCase newInstance(ECardRepo eCardRepo) {
    return new GiftCardUseCase(eCardRepo);
  }
}

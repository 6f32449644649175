/*
 * Produces AddressUseCase objects from a provider of AddressRepo. get() asks the provider for a
 * repo at call time and passes it to newInstance, which calls the use case's constructor. create
 * is a static equivalent of the constructor.
 */
package com.evnemex.app.profile.domain.usecases;

import com.evnemex.app.profile.domain.repositories.AddressRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressUseCaseFactory implements Factory<AddressUseCase> {
  private final Provider<AddressRepo> addressRepoProvider;

  public AddressUseCaseFactory(Provider<AddressRepo> addressRepoProvider) {
    this.addressRepoProvider = addressRepoProvider;
  }

  @Override
  public AddressUseCase get() {
    // The repo is requested on every call, so whether use cases share one repo depends only on
    // what the provider returns.
    return newInstance(addressRepoProvider.get());
  }

  public static AddressUseCaseFactory create(Provider<AddressRepo> addressRepoProvider) {
    return new AddressUseCaseFactory(addressRepoProvider);
  }

  /**
   * This bypasses the provider, letting a caller build the use case from a repo it already has.
   */
  public static AddressUseCase newInstance(AddressRepo addressRepo) {
    return new AddressUseCase(addressRepo);
  }
}

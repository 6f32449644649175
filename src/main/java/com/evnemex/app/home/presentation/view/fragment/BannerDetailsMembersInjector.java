/*
 * Fills the daggerViewModelFactory field of a BannerDetails instance. injectMembers() resolves a
 * DaggerViewModelFactory from the provider and passes it to the static injectBannerDetails(),
 * which stores it. The static method also works on its own when a factory is already available.
 */
package com.evnemex.app.home.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BannerDetailsMembersInjector implements MembersInjector<BannerDetails> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public BannerDetailsMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(BannerDetails instance) {
    // If the provider throws, nothing is assigned and the field stays as it was.
    injectBannerDetails(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.BannerDetails.daggerViewModelFactory")
  public static void injectBannerDetails(BannerDetails instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Sets the daggerViewModelFactory field of a GiftMerchandiseFragment. injectMembers() resolves one
 * DaggerViewModelFactory from the provider and passes it to the static
 * injectGiftMerchandiseFragment(), which performs the assignment. Callers that already hold a
 * factory can call the static method on its own.
 */
package com.evnemex.app.gift.presentation.view.fragment;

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
public final class GiftMerchandiseFragmentMembersInjector implements MembersInjector<GiftMerchandiseFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public GiftMerchandiseFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(GiftMerchandiseFragment instance) {
    // The provider is asked before the assignment, so if it throws, the field keeps its previous
    // value.
    injectGiftMerchandiseFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.gift.presentation.view.fragment.GiftMerchandiseFragment.daggerViewModelFactory")
  public static void injectGiftMerchandiseFragment(GiftMerchandiseFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

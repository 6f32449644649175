/*
 * Fills the daggerViewModelFactory field of a GiftFragment. injectMembers() takes one
 * DaggerViewModelFactory from the stored provider and hands it to the static injectGiftFragment(),
 * which only assigns the field. The fragment should not read that field before injection has run.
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
public final class GiftFragmentMembersInjector implements MembersInjector<GiftFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public GiftFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(GiftFragment instance) {
    injectGiftFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.gift.presentation.view.fragment.GiftFragment.daggerViewModelFactory")
  public static void injectGiftFragment(GiftFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // This is a plain assignment, so the field must be visible from this package, and a second
    // injection overwrites the first value.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

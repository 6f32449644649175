/*
 * Writes a given DaggerViewModelFactory into an OfferListFragment's daggerViewModelFactory field.
 * The class keeps no state, and the static method assigns the field directly with no null check,
 * so the fragment holds exactly the object passed.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class OfferListFragmentMembersInjector {
  public OfferListFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.OfferListFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(OfferListFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Writes a given DaggerViewModelFactory into a CartFragment's viewModelFactory field. The class
 * keeps no state, and the static method sets the field directly with no null check; until it runs,
 * the field keeps whatever value it had.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class CartFragmentMembersInjector {
  public CartFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.CartFragment.viewModelFactory")
  public static void injectViewModelFactory(CartFragment instance, DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

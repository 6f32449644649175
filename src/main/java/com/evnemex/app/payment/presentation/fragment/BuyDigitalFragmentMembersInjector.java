/*
 * Fills the viewModelFactory field of a BuyDigitalFragment through one static method, so the
 * fragment never has to look the factory up itself.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BuyDigitalFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.BuyDigitalFragment.viewModelFactory")
  public static void injectViewModelFactory(BuyDigitalFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    // The field must be visible from this package for this assignment to compile, and any earlier
    // value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }
}

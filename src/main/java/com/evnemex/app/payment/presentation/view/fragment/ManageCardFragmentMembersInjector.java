/*
 * Assigns the given DaggerViewModelFactory to a ManageCardFragment's viewModelFactory field
 * through one static call.
 */
package com.evnemex.app.payment.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManageCardFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.view.fragment.ManageCardFragment.viewModelFactory")
  public static void injectViewModelFactory(ManageCardFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    // The reference is stored unchanged, with no null check, and replaces any previous value on
    // that instance.
    instance.viewModelFactory = viewModelFactory;
  }
}

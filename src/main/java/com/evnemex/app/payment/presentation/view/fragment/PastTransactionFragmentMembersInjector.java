/*
 * Sets a PastTransactionFragment's daggerViewModelFactory field from the viewModelFactory
 * argument, so the fragment gets its factory without creating one.
 */
package com.evnemex.app.payment.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PastTransactionFragmentMembersInjector {
  /**
   * The method name and parameter say viewModelFactory, but the field actually written is
   * daggerViewModelFactory, as this annotation records.
   */
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.view.fragment.PastTransactionFragment.daggerViewModelFactory")
  public static void injectViewModelFactory(PastTransactionFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.daggerViewModelFactory = viewModelFactory;
  }
}

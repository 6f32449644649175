/*
 * Supplies a PastTransactionListFragment with its view-model factory by writing the argument into
 * the fragment's daggerViewModelFactory field.
 */
package com.evnemex.app.payment.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PastTransactionListFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.view.fragment.PastTransactionListFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(PastTransactionListFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // This is a plain assignment: a null factory is kept, and a null fragment throws
    // NullPointerException.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

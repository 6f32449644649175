/*
 * Assigns a DaggerViewModelFactory to a TransferBalanceFragment's field through a static call, so
 * code outside the fragment can fill that field.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseFragmentMembersInjector {
  /**
   * The annotation records the fully qualified field this method writes, which is
   * TransferBalanceFragment.daggerViewModelFactory.
   */
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.TransferBalanceFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(TransferBalanceFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // This is a direct write with no null check, so a null argument is stored as is.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

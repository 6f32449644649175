/*
 * Puts a DaggerViewModelFactory into the daggerViewModelFactory field of a
 * RemoveCardConfirmationFragment, so the confirmation screen gets its factory from the caller.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RemoveCardConfirmationFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.RemoveCardConfirmationFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(RemoveCardConfirmationFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The assignment depends on the field being accessible from this package. A null instance
    // raises NullPointerException here.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

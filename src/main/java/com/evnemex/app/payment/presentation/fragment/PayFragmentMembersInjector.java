/*
 * Supplies a PayFragment with its view-model factory through one static assignment to the
 * fragment's daggerViewModelFactory field.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PayFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.PayFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(PayFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The value is stored by reference, so the fragment shares the caller's factory object. A null
    // factory is accepted without complaint.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

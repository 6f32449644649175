/*
 * Hands a PaymentFlowFragment its DaggerViewModelFactory by writing the argument straight into the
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
public final class PaymentFlowFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.PaymentFlowFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(PaymentFlowFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The method returns nothing and does no validation, and a second call with another factory
    // overwrites the first.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Injects the view-model factory into a PayWithFragment by assigning it to the fragment's
 * daggerViewModelFactory field from this helper class.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PayWithFragmentMembersInjector {
  /**
   * The annotation names the exact field written below, so the method and the field it targets can
   * be matched without reading the body.
   */
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.PayWithFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(PayWithFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

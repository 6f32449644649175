/*
 * Gives a DigitalCardDetailFragment its view-model factory by writing the passed object into the
 * fragment's viewModelFactory field.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DigitalCardDetailFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.DigitalCardDetailFragment.viewModelFactory")
  public static void injectViewModelFactory(DigitalCardDetailFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    // There is no check on either argument: a null instance throws NullPointerException, and a
    // null factory is stored unchanged.
    instance.viewModelFactory = viewModelFactory;
  }
}

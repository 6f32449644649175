/*
 * Writes a DaggerViewModelFactory into a DigitalCardSearchFragment's daggerViewModelFactory field,
 * so the fragment receives the factory from outside instead of building it.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DigitalCardSearchFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(DigitalCardSearchFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Calling the method again replaces the stored factory, and the last call wins.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

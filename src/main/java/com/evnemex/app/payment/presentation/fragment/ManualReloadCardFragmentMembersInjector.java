/*
 * Sets the daggerViewModelFactory field on a ManualReloadCardFragment, letting an injector supply
 * the factory the fragment later uses for its view models.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ManualReloadCardFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(ManualReloadCardFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The fragment reads whatever this line stored, so the field stays unset until this method has
    // run on that instance.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Sets a WriteToUsHelpCentreFragment's daggerViewModelFactory field to the given factory, so the
 * help-centre fragment is supplied rather than self-configured.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WriteToUsHelpCentreFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.WriteToUsHelpCentreFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(WriteToUsHelpCentreFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // A null factory passes through silently. Until this runs, the fragment's field holds its
    // default value.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

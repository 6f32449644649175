/*
 * Writes a DaggerViewModelFactory into an AddPhysicalCardFragment's daggerViewModelFactory field,
 * supplying the fragment with its view-model factory from this helper.
 */
package com.evnemex.app.payment.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AddPhysicalCardFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.view.fragment.AddPhysicalCardFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(AddPhysicalCardFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The field must be visible from this package, and calling the method again overwrites the
    // earlier factory.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

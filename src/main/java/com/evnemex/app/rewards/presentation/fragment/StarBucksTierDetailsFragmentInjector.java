/*
 * Fills the daggerViewModelFactory field of a StarBucksTierDetailsFragment from outside the
 * fragment. The annotation identifies the exact field that this static method assigns.
 */
package com.evnemex.app.rewards.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StarBucksTierDetailsFragmentInjector {
  @InjectedFieldSignature("com.evnemex.app.rewards.presentation.fragment.StarBucksTierDetailsFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(StarBucksTierDetailsFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Assigns without any check, so the fragment ends up holding whatever reference is passed,
    // including null.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

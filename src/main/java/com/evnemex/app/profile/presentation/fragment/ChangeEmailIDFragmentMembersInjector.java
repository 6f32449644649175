/*
 * Gives a ChangeEmailIDFragment its DaggerViewModelFactory by writing the daggerViewModelFactory
 * field from one static method.
 */
package com.evnemex.app.profile.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class ChangeEmailIDFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.profile.presentation.fragment.ChangeEmailIDFragment.daggerViewModelFactory")
  public static void injectViewModelFactory(ChangeEmailIDFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    // The argument is stored without a null check. Writing the field directly works only because
    // this class shares the fragment's package.
    instance.daggerViewModelFactory = viewModelFactory;
  }
}

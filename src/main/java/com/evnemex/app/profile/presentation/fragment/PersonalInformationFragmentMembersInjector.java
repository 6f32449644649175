/*
 * Gives a PersonalInformationFragment its DaggerViewModelFactory by writing the field directly
 * from one static method.
 */
package com.evnemex.app.profile.presentation.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class PersonalInformationFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.profile.presentation.fragment.PersonalInformationFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(PersonalInformationFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // No null check: whatever is passed, null included, replaces the field. Direct access needs
    // the shared package and a non-private field.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

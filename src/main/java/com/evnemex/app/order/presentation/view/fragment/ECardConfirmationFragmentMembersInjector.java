/*
 * Writes a given DaggerViewModelFactory into an ECardConfirmationFragment's daggerViewModelFactory
 * field. The static method has no state and no null check, so passing null leaves that field null,
 * and until it runs the field keeps its prior value.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class ECardConfirmationFragmentMembersInjector {
  public ECardConfirmationFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.ECardConfirmationFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(ECardConfirmationFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

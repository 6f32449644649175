/*
 * Writes the supplied view-model factory into a RemoveCardFragment's daggerViewModelFactory field
 * through a single static method.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RemoveCardFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.RemoveCardFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(RemoveCardFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Whatever reference is passed is kept, null included, and it replaces any factory set before.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Writes a DaggerViewModelFactory into the daggerViewModelFactory field of a
 * RecentActivityListFragment. The annotation records the exact field that this static method
 * targets.
 */
package com.evnemex.app.rewards.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentActivityListFragmentInjector {
  @InjectedFieldSignature("com.evnemex.app.rewards.presentation.fragment.RecentActivityListFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(RecentActivityListFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The instance is assigned as passed, with no null check. It replaces whatever the fragment
    // held before.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

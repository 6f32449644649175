/*
 * Sets the daggerViewModelFactory field on a StarBucksRewardsFragment through a static method. The
 * annotation names the fully qualified field that the method writes.
 */
package com.evnemex.app.rewards.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StarBucksRewardsFragmentInjector {
  @InjectedFieldSignature("com.evnemex.app.rewards.presentation.fragment.StarBucksRewardsFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(StarBucksRewardsFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Repeated calls overwrite the previous factory. A null value is stored without complaint.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

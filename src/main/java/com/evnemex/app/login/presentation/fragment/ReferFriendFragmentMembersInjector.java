/*
 * Assigns a ReferFriendFragment's daggerViewModelFactory from the held provider. injectMembers
 * fetches the value, and injectField stores it with a plain field write and no checks.
 */
package com.evnemex.app.login.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReferFriendFragmentMembersInjector implements MembersInjector<ReferFriendFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public ReferFriendFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ReferFriendFragment instance) {
    // Calling this twice overwrites the field with the second fetched value.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * Renaming the fragment's field breaks the assignment at compile time, but this string must be
   * edited by hand to match.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.ReferFriendFragment.daggerViewModelFactory")
  public static void injectField(ReferFriendFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Supplies a WelcomeScreenFragment with a DaggerViewModelFactory. injectMembers asks the stored
 * provider, and injectField writes the answer into the fragment's daggerViewModelFactory field.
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
public final class WelcomeScreenFragmentMembersInjector implements MembersInjector<WelcomeScreenFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public WelcomeScreenFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WelcomeScreenFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * Only the assignment below is checked by the compiler, so this string must be kept in step with
   * the field name by hand.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment.daggerViewModelFactory")
  public static void injectField(WelcomeScreenFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // A later call replaces any value stored earlier.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

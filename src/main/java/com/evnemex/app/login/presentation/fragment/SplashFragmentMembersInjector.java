/*
 * Writes a DaggerViewModelFactory into a SplashFragment's daggerViewModelFactory field.
 * injectMembers fetches it from the held provider, and injectField stores it.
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
public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public SplashFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * injectField lets a caller set the field directly with a factory it already holds, skipping the
   * provider.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.SplashFragment.daggerViewModelFactory")
  public static void injectField(SplashFragment instance, DaggerViewModelFactory daggerViewModelFactory) {
    // Stores the argument as is, with no null check.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Fills a WarmLoginFragment's daggerViewModelFactory field. injectMembers draws a factory from the
 * held provider and hands it to injectField, which assigns it with no checks.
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
public final class WarmLoginFragmentMembersInjector implements MembersInjector<WarmLoginFragment> {
  /**
   * Held for the injector's whole life and read once per injection.
   */
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public WarmLoginFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WarmLoginFragment instance) {
    // The fragment must not be null, or the field write in injectField throws
    // NullPointerException.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.WarmLoginFragment.daggerViewModelFactory")
  public static void injectField(WarmLoginFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

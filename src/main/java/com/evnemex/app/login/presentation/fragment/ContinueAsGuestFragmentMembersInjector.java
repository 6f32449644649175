/*
 * Gives a ContinueAsGuestFragment its DaggerViewModelFactory. injectMembers fetches one from the
 * stored provider, and injectField writes it into the fragment's daggerViewModelFactory field.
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
public final class ContinueAsGuestFragmentMembersInjector implements MembersInjector<ContinueAsGuestFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public ContinueAsGuestFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ContinueAsGuestFragment instance) {
    // The provider is asked anew on each call, so injecting the same fragment twice leaves the
    // field holding the second result.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.ContinueAsGuestFragment.daggerViewModelFactory")
  public static void injectField(ContinueAsGuestFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The value is stored as given, with no null check; a null instance throws
    // NullPointerException here.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Injects a TermsListFragment's daggerViewModelFactory field. injectMembers gets a factory from
 * the provider passed at construction, and injectField assigns it.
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
public final class TermsListFragmentMembersInjector implements MembersInjector<TermsListFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public TermsListFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TermsListFragment instance) {
    // The provider is consulted on every call, so a second injection of the same fragment replaces
    // the field.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.TermsListFragment.daggerViewModelFactory")
  public static void injectField(TermsListFragment instance, DaggerViewModelFactory daggerViewModelFactory) {
    // This needs the field to be visible outside the fragment class, that is, not private.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

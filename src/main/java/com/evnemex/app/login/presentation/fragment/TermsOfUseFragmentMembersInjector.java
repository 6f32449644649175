/*
 * Sets the daggerViewModelFactory field of a TermsOfUseFragment from the held provider. The
 * provider field and parameter here are named viewModelFactory, but the fragment field written is
 * daggerViewModelFactory.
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
public final class TermsOfUseFragmentMembersInjector implements MembersInjector<TermsOfUseFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public TermsOfUseFragmentMembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TermsOfUseFragment instance) {
    injectField(instance, viewModelFactoryProvider.get());
  }

  /**
   * The string names the fragment's field, not the parameter name used in this class, so keep it
   * matching the assignment below.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.TermsOfUseFragment.daggerViewModelFactory")
  public static void injectField(TermsOfUseFragment instance, DaggerViewModelFactory viewModelFactory) {
    instance.daggerViewModelFactory = viewModelFactory;
  }
}

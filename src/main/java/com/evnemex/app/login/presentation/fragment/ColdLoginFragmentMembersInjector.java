/*
 * Fills a ColdLoginFragment's daggerViewModelFactory field. injectMembers pulls a factory from the
 * held provider and passes it to injectField, which assigns it directly.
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
public final class ColdLoginFragmentMembersInjector implements MembersInjector<ColdLoginFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public ColdLoginFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ColdLoginFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * This string names the field written below. Renaming that field breaks the assignment at
   * compile time but leaves the string unchanged, so both must change together.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.ColdLoginFragment.daggerViewModelFactory")
  public static void injectField(ColdLoginFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

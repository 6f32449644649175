/*
 * Injects a GetHelpFragment's daggerViewModelFactory field with a value from the held provider,
 * through injectField, which does a plain assignment.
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
public final class GetHelpFragmentMembersInjector implements MembersInjector<GetHelpFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public GetHelpFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GetHelpFragment instance) {
    // Each injection reaches the provider again, so a second call on the same fragment replaces
    // the earlier factory.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.GetHelpFragment.daggerViewModelFactory")
  public static void injectField(GetHelpFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // There is no null check, so a null factory is stored as is.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Sets the daggerViewModelFactory field of a ResetPasswordFragment. injectMembers pulls a factory
 * from the stored provider and passes it to injectField for a direct assignment.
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
public final class ResetPasswordFragmentMembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  /**
   * The provider is stored here but not called; the factory is only fetched when injectMembers
   * runs.
   */
  public ResetPasswordFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.ResetPasswordFragment.daggerViewModelFactory")
  public static void injectField(ResetPasswordFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The value goes in unchanged, null included, and injecting again replaces it.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

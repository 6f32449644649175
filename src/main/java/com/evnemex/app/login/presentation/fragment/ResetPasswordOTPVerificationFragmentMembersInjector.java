/*
 * Gives a ResetPasswordOTPVerificationFragment its DaggerViewModelFactory. injectMembers obtains
 * one from the held provider, and injectField assigns it to the fragment's daggerViewModelFactory
 * field.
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
public final class ResetPasswordOTPVerificationFragmentMembersInjector implements MembersInjector<ResetPasswordOTPVerificationFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public ResetPasswordOTPVerificationFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ResetPasswordOTPVerificationFragment instance) {
    // The provider is called again on every injection, so repeat injections overwrite the field.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * This string must name the same field as the assignment below, and only the assignment is
   * checked by the compiler.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.ResetPasswordOTPVerificationFragment.daggerViewModelFactory")
  public static void injectField(ResetPasswordOTPVerificationFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

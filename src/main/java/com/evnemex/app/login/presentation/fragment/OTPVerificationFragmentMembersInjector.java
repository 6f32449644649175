/*
 * Fills the daggerViewModelFactory field of an OTPVerificationFragment. injectMembers takes a
 * factory from the provider given at construction and forwards it to injectField.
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
public final class OTPVerificationFragmentMembersInjector implements MembersInjector<OTPVerificationFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public OTPVerificationFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(OTPVerificationFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * The field path in this string must match the field assigned below.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.OTPVerificationFragment.daggerViewModelFactory")
  public static void injectField(OTPVerificationFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // A null fragment makes this assignment throw NullPointerException, while a null factory is
    // stored without complaint.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

package com.evnemex.app.login.presentation.fragment;

import app.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects only daggerViewModelFactory into OTPVerificationFragment; the fragment is constructed
 * elsewhere.
 */
@QualifierMetadata
@DaggerGenerated
public final class OTPVerificationFragmentMembersInjector implements MembersInjector<OTPVerificationFragment> {
  private final Provider<ViewModelFactory> daggerViewModelFactoryProvider;

  public OTPVerificationFragmentMembersInjector(
      Provider<ViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(OTPVerificationFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * Assigns directly, so renaming the field or making it private breaks this class. Repeated calls
   * overwrite the old value.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.OTPVerificationFragment.daggerViewModelFactory")
  public static void injectField(OTPVerificationFragment instance,
      ViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

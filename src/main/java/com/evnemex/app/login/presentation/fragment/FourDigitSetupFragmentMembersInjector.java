/*
 * Supplies a FourDigitSetupFragment with a DaggerViewModelFactory. injectMembers reads the
 * provider once per call, and injectField stores the result in the fragment's field.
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
public final class FourDigitSetupFragmentMembersInjector implements MembersInjector<FourDigitSetupFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public FourDigitSetupFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(FourDigitSetupFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * The string records which field the assignment below writes. The compiler checks the assignment
   * but not this string, so a field rename must update both.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.FourDigitSetupFragment.daggerViewModelFactory")
  public static void injectField(FourDigitSetupFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

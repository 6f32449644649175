/*
 * Fills the daggerViewModelFactory field of a SetPinFragment. injectMembers() resolves one
 * DaggerViewModelFactory from the provider and hands it to the static injectSetPinFragment(),
 * which assigns it. The fragment should read the field only after this has run.
 */
package com.evnemex.app.home.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SetPinFragmentMembersInjector implements MembersInjector<SetPinFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public SetPinFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(SetPinFragment instance) {
    injectSetPinFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.SetPinFragment.daggerViewModelFactory")
  public static void injectSetPinFragment(SetPinFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Direct assignment, so the field must be visible here. A later call replaces the factory set
    // by an earlier one.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

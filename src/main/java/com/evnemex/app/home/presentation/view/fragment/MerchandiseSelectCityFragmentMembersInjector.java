/*
 * Assigns a DaggerViewModelFactory to the daggerViewModelFactory field of a
 * MerchandiseSelectCityFragment. injectMembers() asks the stored provider for the factory and
 * passes it to the static injectMerchandiseSelectCityFragment(), which does the assignment. Tests
 * or other callers holding a factory can call the static method directly.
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
public final class MerchandiseSelectCityFragmentMembersInjector implements MembersInjector<MerchandiseSelectCityFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public MerchandiseSelectCityFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(MerchandiseSelectCityFragment instance) {
    // The provider is evaluated first, so any exception from it leaves the fragment untouched.
    injectMerchandiseSelectCityFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectCityFragment.daggerViewModelFactory")
  public static void injectMerchandiseSelectCityFragment(MerchandiseSelectCityFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

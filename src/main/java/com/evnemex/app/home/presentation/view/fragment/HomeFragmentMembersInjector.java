/*
 * Injects the daggerViewModelFactory field of a HomeFragment. injectMembers() resolves one
 * DaggerViewModelFactory from the provider and hands it to the static injectHomeFragment(), which
 * writes it into the instance. Until injection runs, the fragment has no factory from this class.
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
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public HomeFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHomeFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.HomeFragment.daggerViewModelFactory")
  public static void injectHomeFragment(HomeFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The field is written directly, so it must stay accessible from this package. Repeated
    // injection replaces the value.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

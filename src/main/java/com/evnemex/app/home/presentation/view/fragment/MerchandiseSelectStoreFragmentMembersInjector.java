/*
 * Gives a MerchandiseSelectStoreFragment its daggerViewModelFactory field. injectMembers() takes
 * one DaggerViewModelFactory from the provider and passes it to the static
 * injectMerchandiseSelectStoreFragment(), which writes the field. The fragment must be injected
 * before it reads that field, since nothing else here sets it.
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
public final class MerchandiseSelectStoreFragmentMembersInjector implements MembersInjector<MerchandiseSelectStoreFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public MerchandiseSelectStoreFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(MerchandiseSelectStoreFragment instance) {
    injectMerchandiseSelectStoreFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectStoreFragment.daggerViewModelFactory")
  public static void injectMerchandiseSelectStoreFragment(MerchandiseSelectStoreFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Simple field write. Calling this twice keeps only the second factory, and the field must not
    // be private.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Writes a DaggerViewModelFactory into a SearchStoreFragment's daggerViewModelFactory field from
 * this separate class, through one static assignment.
 */
package com.evnemex.app.store.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchStoreFragmentInjector {
  @InjectedFieldSignature("com.evnemex.app.store.presentation.view.fragment.SearchStoreFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(SearchStoreFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The argument is stored exactly as passed, including null, and it replaces any previous
    // factory.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

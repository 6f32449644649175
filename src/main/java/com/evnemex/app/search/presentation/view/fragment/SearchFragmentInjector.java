/*
 * Assigns a DaggerViewModelFactory into a SearchFragment's daggerViewModelFactory field from
 * outside the fragment. The annotation records which field this static method targets.
 */
package com.evnemex.app.search.presentation.view.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchFragmentInjector {
  @InjectedFieldSignature("com.evnemex.app.search.presentation.view.fragment.SearchFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(SearchFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Overwrites any factory already stored, and the passed value is not checked for null.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

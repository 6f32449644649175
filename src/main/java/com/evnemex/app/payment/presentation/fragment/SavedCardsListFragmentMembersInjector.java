/*
 * Gives a SavedCardsListFragment the factory it builds view models with, by setting its
 * daggerViewModelFactory field from outside the class.
 */
package com.evnemex.app.payment.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SavedCardsListFragmentMembersInjector {
  @InjectedFieldSignature("com.evnemex.app.payment.presentation.fragment.SavedCardsListFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(SavedCardsListFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // There is no copy or check: the fragment holds the very object passed, and the last call on
    // an instance decides the value.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Writes a given DaggerViewModelFactory into a MenuRepeatOrderFragment's daggerViewModelFactory
 * field. The class keeps no state, and the static method assigns the field with no null check, so
 * null input leaves the field null and the fragment holds exactly the object passed.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class MenuRepeatOrderFragmentMembersInjector {
  public MenuRepeatOrderFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(MenuRepeatOrderFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

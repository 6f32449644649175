/*
 * Writes a given DaggerViewModelFactory into a MenuCustomizationFragment's daggerViewModelFactory
 * field. The class keeps no state; the static method assigns the field with no null check, so the
 * fragment holds exactly the object passed in.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class MenuCustomizationFragmentMembersInjector {
  public MenuCustomizationFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment.viewModelFactory")
  public static void injectViewModelFactory(MenuCustomizationFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    instance.daggerViewModelFactory = viewModelFactory;
  }
}

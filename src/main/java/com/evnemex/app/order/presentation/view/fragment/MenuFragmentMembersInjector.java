/*
 * Writes a given DaggerViewModelFactory into a MenuFragment's daggerViewModelFactory field. The
 * static method holds no state and does no null check; the fragment gets exactly the instance
 * passed, and before the call the field keeps its earlier value.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class MenuFragmentMembersInjector {
  public MenuFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.MenuFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(MenuFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class MenuSearchFragmentMembersInjector {
  public MenuSearchFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.MenuSearchFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(MenuSearchFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // There is no null check. The fragment gets exactly the instance passed in, so sharing one
    // DaggerViewModelFactory across fragments is the caller's choice.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Writes a given DaggerViewModelFactory into an OrderFragment's viewModelFactory field. The static
 * method keeps no state and assigns without a null check; the fragment holds exactly the object
 * passed, and before the call the field keeps its prior value.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class OrderFragmentMembersInjector {
  public OrderFragmentMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.OrderFragment.viewModelFactory")
  public static void injectViewModelFactory(OrderFragment instance, DaggerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

/*
 * Writes a given DaggerViewModelFactory into a NearByStoresBottomSheet's daggerViewModelFactory
 * field. The static method keeps no state and does no null check; the sheet holds exactly the
 * passed instance, and before the call the field keeps its prior value.
 */
package com.evnemex.app.order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class NearByStoresBottomSheetMembersInjector {
  public NearByStoresBottomSheetMembersInjector() {
  }

  @InjectedFieldSignature("com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(NearByStoresBottomSheet instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

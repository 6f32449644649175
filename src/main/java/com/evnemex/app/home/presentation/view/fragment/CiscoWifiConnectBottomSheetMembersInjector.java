/*
 * Sets the field named viewModel, typed as DaggerViewModelFactory, on the bottom sheet this
 * injector serves. injectMembers() gets one factory from the stored provider and passes it to the
 * static injection method, which only writes the field. The sheet must not use that field before
 * this has run.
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
public final class CiscoWifiConnectBottomSheetMembersInjector implements MembersInjector<CiscoWifiConnectBottomSheet> {
  private final Provider<DaggerViewModelFactory> viewModel;

  public CiscoWifiConnectBottomSheetMembersInjector(Provider<DaggerViewModelFactory> viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void injectMembers(CiscoWifiConnectBottomSheet instance) {
    injectCiscoWifiConnectBottomSheet(instance, viewModel.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet.viewModel")
  public static void injectCiscoWifiConnectBottomSheet(CiscoWifiConnectBottomSheet instance,
      DaggerViewModelFactory viewModel) {
    // Plain assignment into a field that is not private. Calling it again overwrites the previous
    // factory.
    instance.viewModel = viewModel;
  }
}

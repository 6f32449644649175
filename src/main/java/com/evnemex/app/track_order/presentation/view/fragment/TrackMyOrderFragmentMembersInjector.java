/*
 * Injects a DaggerViewModelFactory into a TrackMyOrderFragment. injectMembers pulls one from the
 * provider and delegates to the static injectViewModelFactory, which stores it in the fragment's
 * daggerViewModelFactory field.
 */
package com.evnemex.app.track_order.presentation.view.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.di.DaggerViewModelFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackMyOrderFragmentMembersInjector implements MembersInjector<TrackMyOrderFragment> {
  private final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public TrackMyOrderFragmentMembersInjector(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(TrackMyOrderFragment instance) {
    // Each call asks the provider again. The fragment has no factory from this class until this
    // runs, so injection must precede any use of the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.track_order.presentation.view.fragment.TrackMyOrderFragment.daggerViewModelFactory")
  public static void injectViewModelFactory(TrackMyOrderFragment instance,
      DaggerViewModelFactory viewModelFactory) {
    // The field is written directly and so must remain non-private and visible in this package.
    instance.daggerViewModelFactory = viewModelFactory;
  }
}

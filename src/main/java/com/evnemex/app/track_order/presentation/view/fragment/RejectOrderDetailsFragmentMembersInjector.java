/*
 * Supplies a RejectOrderDetailsFragment with its view model factory. injectMembers resolves a
 * DaggerViewModelFactory from the stored provider, and the static injectDaggerViewModelFactory
 * assigns it to the fragment's daggerViewModelFactory field.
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
public final class RejectOrderDetailsFragmentMembersInjector implements MembersInjector<RejectOrderDetailsFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public RejectOrderDetailsFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(RejectOrderDetailsFragment instance) {
    // The factory is fetched anew for every fragment instance passed in. The field stays unset by
    // this class until injection happens, so this has to run before the fragment uses it.
    injectDaggerViewModelFactory(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.track_order.presentation.view.fragment.RejectOrderDetailsFragment.daggerViewModelFactory")
  public static void injectDaggerViewModelFactory(RejectOrderDetailsFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // The assignment reaches the fragment's field directly, so that field cannot be made private
    // without breaking this line.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

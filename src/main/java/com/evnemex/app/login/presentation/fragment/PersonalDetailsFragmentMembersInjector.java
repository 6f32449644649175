/*
 * Puts a DaggerViewModelFactory into a PersonalDetailsFragment. injectMembers asks the held
 * provider for one, and injectField writes it to the fragment's daggerViewModelFactory field.
 */
package com.evnemex.app.login.presentation.fragment;

import app.di.DaggerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsFragmentMembersInjector implements MembersInjector<PersonalDetailsFragment> {
  /**
   * Only the provider is kept, not a factory instance, so each injection gets whatever the
   * provider returns at that moment.
   */
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public PersonalDetailsFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PersonalDetailsFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.PersonalDetailsFragment.daggerViewModelFactory")
  public static void injectField(PersonalDetailsFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // This needs the fragment's field to be non-private, since the write comes from another class.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

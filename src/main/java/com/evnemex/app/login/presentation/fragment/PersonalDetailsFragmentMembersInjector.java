package com.evnemex.app.login.presentation.fragment;

import app.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills one field of an existing PersonalDetailsFragment. Each injectMembers call makes one
 * provider lookup.
 */
@QualifierMetadata
@DaggerGenerated
public final class PersonalDetailsFragmentMembersInjector implements MembersInjector<PersonalDetailsFragment> {
  private final Provider<ViewModelFactory> daggerViewModelFactoryProvider;

  public PersonalDetailsFragmentMembersInjector(
      Provider<ViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(PersonalDetailsFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * The field is written as is, null included, so it must stay non-private and keep the name in
   * this annotation.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.PersonalDetailsFragment.daggerViewModelFactory")
  public static void injectField(PersonalDetailsFragment instance,
      ViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

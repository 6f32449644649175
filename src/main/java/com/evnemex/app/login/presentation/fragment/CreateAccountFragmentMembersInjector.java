/*
 * Sets the daggerViewModelFactory field on a CreateAccountFragment. injectMembers takes the value
 * from the held provider and writes it through the static injectField.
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
public final class CreateAccountFragmentMembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public CreateAccountFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  /**
   * injectField is public and static, so code that already holds a factory can set the field
   * without going through a provider.
   */
  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.CreateAccountFragment.daggerViewModelFactory")
  public static void injectField(CreateAccountFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // This direct write from another class compiles only because the fragment's field is not
    // private.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

/*
 * Sets the daggerViewModelFactory field on a WhatsAppCreateAccountFragment. Each injectMembers
 * call fetches a factory from the held provider and passes it to injectField, which stores it
 * directly.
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
public final class WhatsAppCreateAccountFragmentMembersInjector implements MembersInjector<WhatsAppCreateAccountFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

  public WhatsAppCreateAccountFragmentMembersInjector(
      Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider) {
    this.daggerViewModelFactoryProvider = daggerViewModelFactoryProvider;
  }

  @Override
  public void injectMembers(WhatsAppCreateAccountFragment instance) {
    // Because the provider is asked each time, the field ends up holding whatever the most recent
    // call returned.
    injectField(instance, daggerViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.evnemex.app.login.presentation.fragment.WhatsAppCreateAccountFragment.daggerViewModelFactory")
  public static void injectField(WhatsAppCreateAccountFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // A null factory is stored as is.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

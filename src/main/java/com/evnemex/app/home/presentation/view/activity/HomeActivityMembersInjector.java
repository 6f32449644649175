/*
 * Assigns the daggerViewModelFactory field of a HomeActivity. injectMembers() pulls one
 * DaggerViewModelFactory from the stored provider and forwards it to the static
 * injectHomeActivity(), whose only work is the field write. The activity must be injected before
 * any code in it reads that field.
 */
package com.evnemex.app.home.presentation.view.activity;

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
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public HomeActivityMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectHomeActivity(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.activity.HomeActivity.daggerViewModelFactory")
  public static void injectHomeActivity(HomeActivity instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    // Direct field access, so the field cannot be private. A repeated call replaces the earlier
    // factory.
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

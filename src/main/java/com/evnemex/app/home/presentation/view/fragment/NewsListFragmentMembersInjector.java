/*
 * Sets the daggerViewModelFactory field of a NewsListFragment. injectMembers() obtains a
 * DaggerViewModelFactory from the stored provider and delegates to the static
 * injectNewsListFragment(), whose only step is the assignment. The static form lets a caller
 * inject a factory it already holds.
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
public final class NewsListFragmentMembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactory;

  public NewsListFragmentMembersInjector(Provider<DaggerViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    // A new provider lookup happens on each injection, and any exception from it happens before
    // the field is touched.
    injectNewsListFragment(instance, daggerViewModelFactory.get());
  }

  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.NewsListFragment.daggerViewModelFactory")
  public static void injectNewsListFragment(NewsListFragment instance,
      DaggerViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

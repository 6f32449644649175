package com.evnemex.app.home.presentation.view.fragment;

import app.di.ViewModelFactory;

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
  private final Provider<ViewModelFactory> daggerViewModelFactory;

  public NewsListFragmentMembersInjector(Provider<ViewModelFactory> daggerViewModelFactory) {
    this.daggerViewModelFactory = daggerViewModelFactory;
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    injectNewsListFragment(instance, daggerViewModelFactory.get());
  }

  // The field named in this string must exist with exactly that name and be reachable from this
  // package.
  @InjectedFieldSignature("com.evnemex.app.home.presentation.view.fragment.NewsListFragment.daggerViewModelFactory")
  public static void injectNewsListFragment(NewsListFragment instance,
      ViewModelFactory daggerViewModelFactory) {
    instance.daggerViewModelFactory = daggerViewModelFactory;
  }
}

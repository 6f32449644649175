package com.evnemex.app.core.application.di.components;

import androidx.lifecycle.ViewModel;

import app.di.DaggerViewModelFactory;

import com.evnemex.app.core.application.TSBApplication;
import com.evnemex.app.home.presentation.view.activity.HomeActivity;
import com.evnemex.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment;
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragmentMembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * The component in the shape Dagger generates, written by hand: singletons behind DoubleCheck, the
 * ViewModel map behind DaggerViewModelFactory, and the members injectors for each entry point.
 * A ViewModel is added with one map line, e.g. `.put(XViewModel.class, (Provider) XViewModelFactory.create(...))`.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider =
      DoubleCheck.provider((dagger.internal.Provider<DaggerViewModelFactory>) () -> new DaggerViewModelFactory(viewModelMap()));

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(0)
        .build();
  }

  @Override
  public void inject(HomeActivity activity) {
    HomeActivityMembersInjector.injectHomeActivity(activity, daggerViewModelFactoryProvider.get());
  }

  @Override
  public void inject(TSBApplication application) {
  }

  @Override
  public void inject(WelcomeScreenFragment fragment) {
    WelcomeScreenFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get());
  }

  @Override
  public ApplicationComponent homeComponent() {
    return this;
  }

  @Override
  public ApplicationComponent fragmentComponent() {
    return this;
  }
}

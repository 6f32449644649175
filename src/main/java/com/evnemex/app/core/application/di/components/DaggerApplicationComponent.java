package com.evnemex.app.core.application.di.components;

import androidx.lifecycle.ViewModel;

import app.di.DaggerViewModelFactory;

import com.evnemex.app.core.application.TSBApplication;
import com.evnemex.app.home.presentation.view.activity.HomeActivity;
import com.evnemex.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.evnemex.app.login.data.local.LoginLocalRepoImpl;
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase;
import com.evnemex.app.login.presentation.fragment.SplashFragment;
import com.evnemex.app.login.presentation.fragment.SplashFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment;
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragmentMembersInjector;
import com.evnemex.app.login.presentation.viewModel.SplashViewModel;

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

  private final Provider<LoginSessionUseCase> loginSessionUseCaseProvider =
      DoubleCheck.provider((dagger.internal.Provider<LoginSessionUseCase>) () -> new LoginSessionUseCase(new LoginLocalRepoImpl()));

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(1)
        .put(SplashViewModel.class, () -> new SplashViewModel(loginSessionUseCaseProvider.get()))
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
  public void inject(SplashFragment fragment) {
    SplashFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get());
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

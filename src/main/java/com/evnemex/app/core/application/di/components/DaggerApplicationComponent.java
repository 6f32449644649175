package com.evnemex.app.core.application.di.components;

import androidx.lifecycle.ViewModel;

import app.di.DaggerViewModelFactory;
import app.di2.BlogModule;
import app.di2.NetworkModule;
import app.di2.ECardModule;
import app.di2.RewardModule;
import com.evnemex.app.gift.domain.usecases.GiftCardUseCase;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;
import com.evnemex.app.gift.presentation.viewModel.GiftViewModelFactory;
import com.evnemex.app.rewards.domain.usecase.RewardsUseCase;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel;
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModelFactory;
import app.di2.EventModule;
import app.di2.PaymentModule;
import com.evnemex.app.events.domain.usecase.EventUseCase;
import com.evnemex.app.payment.domain.usecase.PaymentUseCase;
import com.evnemex.app.payment.domain.usecase.PaymentValidator;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel;
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModelFactory;

import com.evnemex.app.blog.domain.usecase.BlogUseCase;
import com.evnemex.app.blog.presentation.viewmodel.BlogViewModel;
import com.evnemex.app.blog.presentation.fragment.CoffeeBlogFragment;
import com.evnemex.app.blog.presentation.fragment.PopularBlogFragment;
import com.evnemex.app.blog.presentation.fragment.RecentBlogFragment;
import com.evnemex.app.blog.presentation.fragment.SavedBlogFragment;
import com.evnemex.app.blog.presentation.fragment.SavedArticles;
import com.evnemex.app.blog.presentation.fragment.BlogDetailsFragment;
import com.evnemex.app.blog.presentation.fragment.BlogSearchFragment;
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
import app.di2.LoginModule;
import com.evnemex.app.login.domain.usecases.CredentialValidator;
import com.evnemex.app.login.domain.usecases.LoginUseCase;
import com.evnemex.app.login.domain.usecases.SignUpUseCase;
import com.evnemex.app.login.presentation.viewModel.LoginFlowViewModelFactory;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel;
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2;
import com.evnemex.app.login.presentation.viewModel.LoginViewModelFactory;

import app.di2.HelpCenterModule;
import app.di2.ProfileModule;
import app.di2.ProfileSettingsModule;
import app.di2.RecentOrderModule;
import com.evnemex.app.profile.domain.usecases.ProfileHelpCenterUseCase;
import com.evnemex.app.profile.domain.usecases.ProfileSettingsUseCase;
import com.evnemex.app.profile.domain.usecases.ProfileUseCase;
import com.evnemex.app.profile.domain.usecases.RecentOrderUseCase;
import com.evnemex.app.profile.presentation.viewModel.DualUseCaseViewModelFactory;
import com.evnemex.app.profile.presentation.viewModel.HelpCenterViewModel;
import com.evnemex.app.profile.presentation.viewModel.OrderHistoryViewModel;
import com.evnemex.app.profile.presentation.viewModel.PairUseCaseViewModelFactory;
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel;
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel;
import com.evnemex.app.profile.presentation.viewModel.SingleUseCaseViewModelFactory;
import com.evnemex.app.profile.presentation.viewModel.TripleUseCaseViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The component in the shape Dagger generates, written by hand: singletons behind DoubleCheck, the
 * ViewModel map behind DaggerViewModelFactory, and the members injectors for each entry point.
 * A ViewModel is added with one map line, e.g. `.put(XViewModel.class, (Provider) XViewModelFactory.create(...))`,
 * and a screen with one `inject` line. The build leaves out each line that names an app class still kept out.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider =
      DoubleCheck.provider((dagger.internal.Provider<DaggerViewModelFactory>) () -> new DaggerViewModelFactory(viewModelMap()));

  private final Provider<LoginSessionUseCase> loginSessionUseCaseProvider =
      DoubleCheck.provider((dagger.internal.Provider<LoginSessionUseCase>) () -> new LoginSessionUseCase(new LoginLocalRepoImpl()));

  private final Provider<Retrofit> retrofitProvider = DoubleCheck.provider((dagger.internal.Provider<Retrofit>) () -> {
      NetworkModule m = new NetworkModule();
      return m.provideRetrofit(m.provideGson(), m.provideOkHttpClient(m.provideLoggingInterceptor())); });

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(1)
        .put(SplashViewModel.class, () -> new SplashViewModel(loginSessionUseCaseProvider.get()))
        .put(LoginViewModel2.class, (Provider) LoginViewModelFactory.create(() -> new LoginUseCase(new LoginModule().provideLoginRepo(new LoginModule().provideLoginRemoteApi(retrofitProvider.get()))), loginSessionUseCaseProvider))
        .put(LoginViewModel.class, (Provider) LoginFlowViewModelFactory.create(CredentialValidator::new, () -> new SignUpUseCase(new LoginModule().provideSignUpRepo(new LoginModule().provideSignUpRemoteApi(retrofitProvider.get()))), loginSessionUseCaseProvider))
        .put(BlogViewModel.class, () -> new BlogViewModel(new BlogModule().provideBlogUseCase(), new BlogUseCase(new BlogModule().provideBlogRepo(new BlogModule().provideBlogRemoteApi(retrofitProvider.get())))))
        .put(PaymentViewModel.class, (Provider) PaymentViewModelFactory.create(PaymentValidator::new, () -> new PaymentUseCase(new PaymentModule().providePaymentRepo(new PaymentModule().providePaymentRemoteApi(retrofitProvider.get()))), () -> new EventUseCase(new EventModule().provideEventRepo(new EventModule().provideEventRemoteApi(retrofitProvider.get())))))
        .put(RewardsViewModel.class, (Provider) RewardsViewModelFactory.create(() -> new RewardModule().provideRewardUseCase(), () -> new RewardsUseCase(new RewardModule().provideRewardRepo(new RewardModule().provideRewardRemoteApi(retrofitProvider.get())))))
        .put(ECardViewModel.class, (Provider) GiftViewModelFactory.create(() -> new GiftCardUseCase(new ECardModule().provideECardRepo(new ECardModule().provideECardRemoteApi(retrofitProvider.get()))), () -> new ECardModule().provideECardUseCase()))
        .put(ProfileViewModel.class, (Provider) DualUseCaseViewModelFactory.create(() -> new ProfileModule().provideProfileUseCase(), () -> new ProfileUseCase(new ProfileModule().provideProfileRepo(new ProfileModule().provideProfileRemoteApi(retrofitProvider.get())))))
        .put(ProfileSettingsViewModel.class, (Provider) TripleUseCaseViewModelFactory.create(() -> new ProfileSettingsModule().provideProfileSettingsUseCase(), () -> new ProfileSettingsUseCase(new ProfileSettingsModule().provideProfileSettingsRepo(new ProfileSettingsModule().provideProfileSettingsRemoteApi(retrofitProvider.get()))), () -> new ProfileModule().provideProfileUseCase()))
        .put(OrderHistoryViewModel.class, (Provider) SingleUseCaseViewModelFactory.create(() -> new RecentOrderUseCase(new RecentOrderModule().provideRecentOrderRepo(new RecentOrderModule().provideRecentOrderRemoteApi(retrofitProvider.get())))))
        .put(HelpCenterViewModel.class, (Provider) PairUseCaseViewModelFactory.create(() -> new ProfileHelpCenterUseCase(new HelpCenterModule().provideHelpCenterRepo(new HelpCenterModule().provideHelpCenterRemoteApi(retrofitProvider.get()))), () -> new HelpCenterModule().provideRewardsUseCase()))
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

  @Override public void inject(CoffeeBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(PopularBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(RecentBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(SavedBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(SavedArticles fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(BlogDetailsFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(BlogSearchFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override
  public ApplicationComponent homeComponent() {
    return this;
  }

  @Override
  public ApplicationComponent fragmentComponent() {
    return this;
  }
}

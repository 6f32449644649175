/*
 * Builds the app's object graph: three lazy singletons (the ViewModel factory, the login session
 * use case and one Retrofit) and a map from each of twenty-two ViewModel classes to a provider
 * that assembles it. Most inject overloads pass the one factory into a screen, either through a
 * members injector or by direct field assignment; the rest have empty bodies. The first request
 * for the factory builds the map once, and Retrofit is created on its first get(). homeComponent
 * and fragmentComponent return this object, so every caller shares the same singletons.
 */
package com.evnemex.app.core.application.di.components;

import com.evnemex.app.rewards.presentation.fragment.StarBucksTierDetailsFragment;
import com.evnemex.app.rewards.presentation.fragment.StarBucksTierDetailsFragmentInjector;
import com.evnemex.app.rewards.presentation.fragment.StarBucksRewardsFragment;
import com.evnemex.app.rewards.presentation.fragment.StarBucksRewardsFragmentInjector;
import com.evnemex.app.rewards.presentation.fragment.RecentActivityListFragment;
import com.evnemex.app.rewards.presentation.fragment.RecentActivityListFragmentInjector;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModel;
import com.evnemex.app.track_order.presentation.viewModel.TrackOrderViewModelFactory;
import com.evnemex.app.track_order.presentation.view.fragment.TrackMyOrderFragment;
import com.evnemex.app.track_order.presentation.view.fragment.TrackMyOrderFragmentMembersInjector;
import com.evnemex.app.track_order.presentation.view.fragment.RateYourExpFragment;
import com.evnemex.app.track_order.presentation.view.fragment.RateYourExpFragmentMembersInjector;
import com.evnemex.app.track_order.presentation.view.fragment.RejectOrderDetailsFragment;
import com.evnemex.app.track_order.presentation.view.fragment.RejectOrderDetailsFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.PayFragment;
import com.evnemex.app.payment.presentation.fragment.PayFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.SavedCardsListFragment;
import com.evnemex.app.payment.presentation.fragment.SavedCardsListFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.PayWithFragment;
import com.evnemex.app.payment.presentation.fragment.PayWithFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragment;
import com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.WriteToUsHelpCentreFragment;
import com.evnemex.app.payment.presentation.fragment.WriteToUsHelpCentreFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.DigitalCardDetailFragment;
import com.evnemex.app.payment.presentation.fragment.DigitalCardDetailFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.BuyDigitalFragment;
import com.evnemex.app.payment.presentation.fragment.BuyDigitalFragmentMembersInjector;
import com.evnemex.app.payment.presentation.view.fragment.ManageCardFragment;
import com.evnemex.app.payment.presentation.view.fragment.ManageCardFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.PaymentFlowFragment;
import com.evnemex.app.payment.presentation.fragment.PaymentFlowFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.NewLoadCardFragment;
import com.evnemex.app.payment.presentation.fragment.RemoveCardConfirmationFragment;
import com.evnemex.app.payment.presentation.fragment.RemoveCardConfirmationFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.ScanCardFragment;
import com.evnemex.app.payment.presentation.fragment.LoadCardFragment;
import com.evnemex.app.payment.presentation.fragment.RemoveCardFragment;
import com.evnemex.app.payment.presentation.fragment.RemoveCardFragmentMembersInjector;
import com.evnemex.app.payment.presentation.view.fragment.PayAtStoreFragment;
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionFragment;
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionFragmentMembersInjector;
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionListFragment;
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionListFragmentMembersInjector;
import com.evnemex.app.payment.presentation.view.fragment.AddPhysicalCardFragment;
import com.evnemex.app.payment.presentation.view.fragment.AddPhysicalCardFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragment;
import com.evnemex.app.order.presentation.view.fragment.ReloadAutoCardFragment;
import com.evnemex.app.order.presentation.view.fragment.ReloadCardFragment;
import com.evnemex.app.order.presentation.view.fragment.OfferListFragment;
import com.evnemex.app.order.presentation.view.fragment.OfferListFragmentMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.CartFragment;
import com.evnemex.app.order.presentation.view.fragment.CartFragmentMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.ECardConfirmationFragment;
import com.evnemex.app.order.presentation.view.fragment.ECardConfirmationFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragmentMembersInjector;
import com.evnemex.app.payment.presentation.fragment.TransferBalanceFragment;
import com.evnemex.app.profile.presentation.fragment.AccountScreenFragment;
import com.evnemex.app.profile.presentation.fragment.AccountScreenFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.AddNewAddressFragment;
import com.evnemex.app.profile.presentation.fragment.AddNewAddressFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.ChangeEmailIDFragment;
import com.evnemex.app.profile.presentation.fragment.ChangeEmailIDFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.ChangeNumberFragment;
import com.evnemex.app.profile.presentation.fragment.ChangeNumberFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.ChangePasswordFragment;
import com.evnemex.app.profile.presentation.fragment.ChangePasswordFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.ChangeProfileFragment;
import com.evnemex.app.profile.presentation.fragment.ChangeProfileFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.DeleteAccountFragment;
import com.evnemex.app.profile.presentation.fragment.DeleteAccountFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.EditAddressFragment;
import com.evnemex.app.profile.presentation.fragment.EditAddressFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.EmailIDPinVerificationFragment;
import com.evnemex.app.profile.presentation.fragment.EmailIDPinVerificationFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.HelpCentreFragment;
import com.evnemex.app.profile.presentation.fragment.HelpCentreFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.MyAddressFragment;
import com.evnemex.app.profile.presentation.fragment.MyAddressFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.NotificationListFragment;
import com.evnemex.app.profile.presentation.fragment.NotificationListFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.OrderDetailFragment;
import com.evnemex.app.profile.presentation.fragment.OrderDetailFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.PersonalInformationFragment;
import com.evnemex.app.profile.presentation.fragment.PersonalInformationFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.ProfileSettingsFragment;
import com.evnemex.app.profile.presentation.fragment.ProfileSettingsFragmentMembersInjector;
import com.evnemex.app.profile.presentation.fragment.RecentOrderFragment;
import com.evnemex.app.profile.presentation.fragment.RecentOrderFragmentMembersInjector;
import androidx.lifecycle.ViewModel;

import app.di.DaggerViewModelFactory;
import app.di2.BlogModule;
import app.di2.NetworkModule;
import app.di2.ECardModule;
import app.di2.RewardModule;
import com.evnemex.app.gift.domain.usecases.GiftCardUseCase;
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel;
import com.evnemex.app.gift.presentation.view.fragment.GiftFragment;
import com.evnemex.app.gift.presentation.view.fragment.GiftFragmentMembersInjector;
import com.evnemex.app.gift.presentation.view.fragment.GiftMerchandiseFragment;
import com.evnemex.app.gift.presentation.view.fragment.GiftMerchandiseFragmentMembersInjector;
import com.evnemex.app.rewards.presentation.fragment.GuestRewardsFragment;
import com.evnemex.app.rewards.presentation.fragment.GuestRewardsFragmentInjector;
import com.evnemex.app.rewards.presentation.fragment.RewardListFragment;
import com.evnemex.app.rewards.presentation.fragment.RewardListFragmentInjector;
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
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet;
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheetMembersInjector;
import com.evnemex.app.core.application.TSBApplication;
import com.evnemex.app.home.presentation.view.activity.HomeActivity;
import com.evnemex.app.home.presentation.view.activity.HomeActivityMembersInjector;
import com.evnemex.app.login.data.local.LoginLocalRepoImpl;
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase;
import com.evnemex.app.login.presentation.fragment.SplashFragment;
import com.evnemex.app.login.presentation.fragment.SplashFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment;
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.ColdLoginFragment;
import com.evnemex.app.login.presentation.fragment.ColdLoginFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.ContinueAsGuestFragment;
import com.evnemex.app.login.presentation.fragment.ContinueAsGuestFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.WarmLoginFragment;
import com.evnemex.app.login.presentation.fragment.WarmLoginFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.FourDigitSetupFragment;
import com.evnemex.app.login.presentation.fragment.FourDigitSetupFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.GetHelpFragment;
import com.evnemex.app.login.presentation.fragment.GetHelpFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.ResetPasswordFragment;
import com.evnemex.app.login.presentation.fragment.ResetPasswordFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.ResetPasswordOTPVerificationFragment;
import com.evnemex.app.login.presentation.fragment.ResetPasswordOTPVerificationFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.OTPVerificationFragment;
import com.evnemex.app.login.presentation.fragment.OTPVerificationFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.CreateAccountFragment;
import com.evnemex.app.login.presentation.fragment.CreateAccountFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.PersonalDetailsFragment;
import com.evnemex.app.login.presentation.fragment.PersonalDetailsFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.WhatsAppCreateAccountFragment;
import com.evnemex.app.login.presentation.fragment.WhatsAppCreateAccountFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.ReferFriendFragment;
import com.evnemex.app.login.presentation.fragment.ReferFriendFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.TermsListFragment;
import com.evnemex.app.login.presentation.fragment.TermsListFragmentMembersInjector;
import com.evnemex.app.login.presentation.fragment.TermsOfUseFragment;
import com.evnemex.app.login.presentation.fragment.TermsOfUseFragmentMembersInjector;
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

import app.di2.MenuModule;
import app.di2.StoreModule;
import addressrepo.AddressLocalRepositoryImpl;
import com.evnemex.app.order.domain.usecase.OrderApiUseCase;
import com.evnemex.app.events.presentation.fragment.MyEventsFragment;
import com.evnemex.app.events.presentation.fragment.UpcomingFragment;
import com.evnemex.app.events.presentation.fragment.RegisteredFragment;
import com.evnemex.app.events.presentation.fragment.EventDetailsFragment;
import com.evnemex.app.events.presentation.fragment.CancelEventReasonFragment;
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment;
import com.evnemex.app.events.presentation.fragment.EventCartFragment;
import com.evnemex.app.events.presentation.fragment.EventSearchFragment;
import com.evnemex.app.events.presentation.viewmodel.EventViewModel;
import com.evnemex.app.events.presentation.viewmodel.EventViewModelFactory;
import com.evnemex.app.order.domain.usecase.MenuCartUseCase;
import com.evnemex.app.search.presentation.viewModel.SearchViewModel;
import com.evnemex.app.search.presentation.viewModel.SearchViewModelFactory;
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase;
import com.evnemex.app.search.domain.usecases.GlobalSearchUseCase2;
import app.di2.GlobalSearchModule;
import com.evnemex.app.search.presentation.view.fragment.SearchFragment;
import com.evnemex.app.search.presentation.view.fragment.SearchFragmentInjector;
import com.evnemex.app.order.presentation.viewModel.OrderViewModel;
import com.evnemex.app.order.presentation.viewModel.CartViewModel;
import com.evnemex.app.order.presentation.viewModel.MenuOrderViewModelFactory;
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel;
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet;
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheetMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.OrderFragment;
import com.evnemex.app.order.presentation.view.fragment.OrderFragmentMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.MenuFragment;
import com.evnemex.app.order.presentation.view.fragment.MenuFragmentMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment;
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragmentMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment;
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragmentMembersInjector;
import com.evnemex.app.order.presentation.view.fragment.MenuSearchFragment;
import com.evnemex.app.order.presentation.view.fragment.MenuSearchFragmentMembersInjector;
import com.evnemex.app.order.presentation.viewModel.OrderSummaryViewModelFactory;
import com.evnemex.app.order.domain.usecase.BasketUseCase;
import com.evnemex.app.order.domain.usecase.ProductBasketUseCase;
import com.evnemex.app.profile.data.remote.AddressRepoApi;
import com.evnemex.app.profile.data.remote.AddressRepoImpl;
import com.evnemex.app.profile.domain.usecases.AddressUseCase;
import com.evnemex.app.profile.domain.usecases.AddressUseCases;
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase;
import com.evnemex.app.store.domain.usecases.StoreUseCase;
import com.evnemex.app.store.presentation.viewModel.StoreViewModel;
import com.evnemex.app.profile.presentation.viewModel.AddressViewModel;
import com.evnemex.app.profile.presentation.viewModel.QuadrupleUseCaseViewModelFactory;
import com.evnemex.app.store.presentation.viewModel.StoreViewModelFactory;

import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment;
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragmentInjector;
import com.evnemex.app.store.presentation.view.fragment.StoreDetailsFragment;
import com.evnemex.app.store.presentation.view.fragment.StoreDetailsFragmentInjector;
import com.evnemex.app.store.presentation.view.fragment.StoreFilterFragment;
import com.evnemex.app.store.presentation.view.fragment.StoreFilterFragmentInjector;
import com.evnemex.app.store.presentation.view.fragment.SearchStoreFragment;
import com.evnemex.app.store.presentation.view.fragment.SearchStoreFragmentInjector;

import dagger.internal.DaggerGenerated;
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel;
import com.evnemex.app.home.presentation.viewmodel.MainViewModelFactory;
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel;
import com.evnemex.app.home.presentation.viewmodel.HomeViewModelFactory;
import com.evnemex.app.home.domain.usecase.HomeDataUseCase;
import com.evnemex.app.home.domain.usecase.HomeUseCase;
import com.evnemex.app.home.domain.usecase.NewsListUseCase;
import app.di2.HomeModule;
import app.di2.NewsModule;
import app.di2.OrderDetailModule;
import com.evnemex.app.track_order.domain.usecases.TrackOrderUseCase;
import com.evnemex.app.gift.domain.usecases.GiftCardValidator;
import com.evnemex.app.home.presentation.view.fragment.HomeFragment;
import com.evnemex.app.home.presentation.view.fragment.HomeFragmentMembersInjector;
import com.evnemex.app.home.presentation.view.fragment.BannerDetails;
import com.evnemex.app.home.presentation.view.fragment.BannerDetailsMembersInjector;
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectCityFragment;
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectCityFragmentMembersInjector;
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectStoreFragment;
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectStoreFragmentMembersInjector;
import com.evnemex.app.home.presentation.viewmodel.BannerDetailsViewModel;
import com.evnemex.app.home.presentation.view.fragment.NewsListFragment;
import com.evnemex.app.home.presentation.view.fragment.NewsListFragmentMembersInjector;
import com.evnemex.app.home.presentation.view.fragment.SetPinFragment;
import com.evnemex.app.home.presentation.view.fragment.SetPinFragmentMembersInjector;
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
  // DoubleCheck runs this lambda at most once, even under concurrent get() calls, and caches the
  // result. Every inject therefore hands out the same DaggerViewModelFactory, and viewModelMap()
  // runs on that first get() rather than when the component is constructed. The cast only gives
  // the lambda its target type.
  private final Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider =
      DoubleCheck.provider((dagger.internal.Provider<DaggerViewModelFactory>) () -> new DaggerViewModelFactory(viewModelMap()));

  // A component-wide LoginSessionUseCase over a single LoginLocalRepoImpl. SplashViewModel
  // receives the instance itself, while both login ViewModel factories receive this provider.
  // Because its get() always returns the same object, all three work with one session use case.
  private final Provider<LoginSessionUseCase> loginSessionUseCaseProvider =
      DoubleCheck.provider((dagger.internal.Provider<LoginSessionUseCase>) () -> new LoginSessionUseCase(new LoginLocalRepoImpl()));

  // The single Retrofit behind every remote API in viewModelMap, built on its first get().
  // TSBApplication.api() builds a second Retrofit with the same NetworkModule calls, so client
  // settings changed in NetworkModule reach both.
  private final Provider<Retrofit> retrofitProvider = DoubleCheck.provider((dagger.internal.Provider<Retrofit>) () -> {
      // The chain runs inside out: logging interceptor, then OkHttp client, then Retrofit with
      // Gson.
      NetworkModule m = new NetworkModule();
      return m.provideRetrofit(m.provideGson(), m.provideOkHttpClient(m.provideLoggingInterceptor())); });

  // Returns providers, not ViewModels. The lambdas here build a new chain of module, remote API,
  // repository and use case each time they run, so objects from one run are never shared with
  // another. Only retrofitProvider and loginSessionUseCaseProvider are common to all. For example,
  // OrderMenuViewModel's four providers yield a BasketUseCase and an OrderApiUseCase, each with
  // its own menu remote repo. They also yield a ProductBasketUseCase that holds its own local repo
  // and its own MenuCartUseCase, plus a separate MenuCartUseCase, and every local repo comes from
  // its own provideMenuLocalRepo() call.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The 1 is only an expected-size hint; the map grows to hold all twenty-two entries. With one
    // key per ViewModel class, a class put twice would keep a single provider. Results of the
    // factory create calls are cast to raw Provider so they fit the Provider<ViewModel> value
    // type. Arguments reach create by position, so their order must match its parameters.
    // Constructor references such as CredentialValidator::new and StoreStatusUseCase::new stand
    // where other arguments pass lambdas, and build a new object each time they are invoked.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(1)
        .put(SplashViewModel.class, () -> new SplashViewModel(loginSessionUseCaseProvider.get()))
        .put(LoginViewModel2.class, (Provider) LoginViewModelFactory.create(() -> new LoginUseCase(new LoginModule().provideLoginRepo(new LoginModule().provideLoginRemoteApi(retrofitProvider.get()))), loginSessionUseCaseProvider))
        .put(LoginViewModel.class, (Provider) LoginFlowViewModelFactory.create(CredentialValidator::new, () -> new SignUpUseCase(new LoginModule().provideSignUpRepo(new LoginModule().provideSignUpRemoteApi(retrofitProvider.get()))), loginSessionUseCaseProvider))
        .put(BlogViewModel.class, (Provider<ViewModel>) () -> new BlogViewModel(new BlogModule().provideBlogUseCase(), new BlogUseCase(new BlogModule().provideBlogRepo(new BlogModule().provideBlogRemoteApi(retrofitProvider.get())))))
        .put(PaymentViewModel.class, (Provider) PaymentViewModelFactory.create(PaymentValidator::new, () -> new PaymentUseCase(new PaymentModule().providePaymentRepo(new PaymentModule().providePaymentRemoteApi(retrofitProvider.get()))), () -> new EventUseCase(new EventModule().provideEventRepo(new EventModule().provideEventRemoteApi(retrofitProvider.get())))))
        .put(RewardsViewModel.class, (Provider) RewardsViewModelFactory.create(() -> new RewardModule().provideRewardUseCase(), () -> new RewardsUseCase(new RewardModule().provideRewardRepo(new RewardModule().provideRewardRemoteApi(retrofitProvider.get())))))
        .put(ECardViewModel.class, (Provider) GiftViewModelFactory.create(() -> new GiftCardUseCase(new ECardModule().provideECardRepo(new ECardModule().provideECardRemoteApi(retrofitProvider.get()))), () -> new ECardModule().provideECardUseCase()))
        .put(ProfileViewModel.class, (Provider) DualUseCaseViewModelFactory.create(() -> new ProfileModule().provideProfileUseCase(), () -> new ProfileUseCase(new ProfileModule().provideProfileRepo(new ProfileModule().provideProfileRemoteApi(retrofitProvider.get())))))
        .put(ProfileSettingsViewModel.class, (Provider) TripleUseCaseViewModelFactory.create(() -> new ProfileSettingsModule().provideProfileSettingsUseCase(), () -> new ProfileSettingsUseCase(new ProfileSettingsModule().provideProfileSettingsRepo(new ProfileSettingsModule().provideProfileSettingsRemoteApi(retrofitProvider.get()))), () -> new ProfileModule().provideProfileUseCase()))
        .put(OrderHistoryViewModel.class, (Provider) SingleUseCaseViewModelFactory.create(() -> new RecentOrderUseCase(new RecentOrderModule().provideRecentOrderRepo(new RecentOrderModule().provideRecentOrderRemoteApi(retrofitProvider.get())))))
        .put(HelpCenterViewModel.class, (Provider) PairUseCaseViewModelFactory.create(() -> new ProfileHelpCenterUseCase(new HelpCenterModule().provideHelpCenterRepo(new HelpCenterModule().provideHelpCenterRemoteApi(retrofitProvider.get()))), () -> new HelpCenterModule().provideRewardsUseCase()))
        .put(CartViewModel.class, (Provider<ViewModel>) () -> new CartViewModel(new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get()))), new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())))
        .put(OrderViewModel.class, (Provider) MenuOrderViewModelFactory.create(() -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get()))), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())))
        .put(OrderMenuViewModel.class, (Provider) OrderSummaryViewModelFactory.create(() -> new BasketUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get()))), () -> new ProductBasketUseCase(new MenuModule().provideMenuLocalRepo(), new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get()))), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())))
        .put(StoreViewModel.class, (Provider) StoreViewModelFactory.create(() -> new StoreUseCase(new StoreModule().provideStoreRepo(new StoreModule().provideStoreRemoteApi(retrofitProvider.get()))), StoreStatusUseCase::new, () -> new AddressUseCase(new AddressRepoImpl(retrofitProvider.get().create(AddressRepoApi.class))), () -> new AddressUseCases(new AddressLocalRepositoryImpl()), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get())))))
        .put(AddressViewModel.class, (Provider) QuadrupleUseCaseViewModelFactory.create(() -> new AddressUseCases(new AddressLocalRepositoryImpl()), () -> new AddressUseCase(new AddressRepoImpl(retrofitProvider.get().create(AddressRepoApi.class))), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo()), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get())))))
        .put(EventViewModel.class, (Provider) EventViewModelFactory.create(() -> new EventModule().provideEventUseCase(), () -> new EventUseCase(new EventModule().provideEventRepo(new EventModule().provideEventRemoteApi(retrofitProvider.get()))), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get())))))
        .put(BannerDetailsViewModel.class, (Provider<ViewModel>) () -> new BannerDetailsViewModel(new HomeUseCase(new HomeModule().provideHomeRepo(new HomeModule().provideHomeRemoteApi(retrofitProvider.get()))), new HomeDataUseCase(new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())), new MenuCartUseCase(new MenuModule().provideMenuLocalRepo()), new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get())))))
        .put(SetPinViewModel.class, (Provider) MainViewModelFactory.create(() -> new HomeDataUseCase(new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())), () -> new HomeUseCase(new HomeModule().provideHomeRepo(new HomeModule().provideHomeRemoteApi(retrofitProvider.get()))), () -> new NewsListUseCase(new NewsModule().provideNewsRepo(new NewsModule().provideNewsRemoteApi(retrofitProvider.get()))), () -> new NewsModule().provideNewsUseCase(), () -> new BlogUseCase(new BlogModule().provideBlogRepo(new BlogModule().provideBlogRemoteApi(retrofitProvider.get()))), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo()), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get()))), GiftCardValidator::new, () -> new TrackOrderUseCase(new OrderDetailModule().provideOrderDetailRepo(new OrderDetailModule().provideOrderDetailRemoteApi(retrofitProvider.get()))), () -> new EventUseCase(new EventModule().provideEventRepo(new EventModule().provideEventRemoteApi(retrofitProvider.get())))))
        .put(HomeViewModel.class, (Provider) HomeViewModelFactory.create(() -> new HomeDataUseCase(new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())), () -> new HomeUseCase(new HomeModule().provideHomeRepo(new HomeModule().provideHomeRemoteApi(retrofitProvider.get()))), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo()), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get()))), () -> new EventUseCase(new EventModule().provideEventRepo(new EventModule().provideEventRemoteApi(retrofitProvider.get())))))
        .put(SearchViewModel.class, (Provider) SearchViewModelFactory.create(() -> new GlobalSearchUseCase2(new GlobalSearchModule().provideGlobalSearchRepo(new GlobalSearchModule().provideGlobalSearchRemoteApi(retrofitProvider.get()))), () -> new GlobalSearchUseCase(new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo()), () -> new OrderApiUseCase(new MenuModule().provideMenuRemoteRepo(new MenuModule().provideMenuRemoteApi(retrofitProvider.get())))))
        .put(TrackOrderViewModel.class, (Provider) TrackOrderViewModelFactory.create(() -> new TrackOrderUseCase(new OrderDetailModule().provideOrderDetailRepo(new OrderDetailModule().provideOrderDetailRemoteApi(retrofitProvider.get()))), () -> new MenuCartUseCase(new MenuModule().provideMenuLocalRepo())))
        .build();
  }

  // The activity receives the same factory object as every fragment below. Whichever inject call
  // comes first pays for building the factory and its whole map.
  @Override
  public void inject(HomeActivity activity) {
    // After the first call, get() returns the cached factory, so this line adds no construction
    // work.
    HomeActivityMembersInjector.injectHomeActivity(activity, daggerViewModelFactoryProvider.get());
  }

  // Empty body. TSBApplication.onCreate calls it right after constructing the component, so a
  // member injected here would be filled at startup.
  @Override
  public void inject(TSBApplication application) {
  }

  // Order and menu screens. Each line fetches the singleton factory and hands it to the screen's
  // static injector method. The method name (injectDaggerViewModelFactory or
  // injectViewModelFactory) varies by class and must be the one that injector declares.
  @Override public void inject(NearByStoresBottomSheet fragment) { NearByStoresBottomSheetMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  // The map holds OrderViewModel through MenuOrderViewModelFactory: first an OrderApiUseCase over
  // the shared Retrofit's menu API, then a MenuCartUseCase over MenuModule's local repo.
  @Override public void inject(OrderFragment fragment) { OrderFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  // The map offers OrderViewModel, OrderMenuViewModel and CartViewModel side by side; which of
  // them a menu screen takes from the factory is decided in the fragment, not here.
  @Override public void inject(MenuFragment fragment) { MenuFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(MenuRepeatOrderFragment fragment) { MenuRepeatOrderFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(MenuCustomizationFragment fragment) { MenuCustomizationFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(MenuSearchFragment fragment) { MenuSearchFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Login-flow injectors expose a method named injectField. SplashViewModel's map lambda calls its
  // constructor with loginSessionUseCaseProvider.get(), so each new SplashViewModel still gets the
  // one shared session use case.
  @Override
  public void inject(SplashFragment fragment) {
    SplashFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get());
  }

  // Same pattern as the splash screen. The two login ViewModels in the map differ: LoginViewModel2
  // pairs a LoginUseCase with the session provider, while LoginViewModel takes a
  // CredentialValidator constructor reference, a SignUpUseCase and the session provider.
  @Override
  public void inject(WelcomeScreenFragment fragment) {
    WelcomeScreenFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get());
  }

  // Reward injectors use the Injector suffix and an injectDaggerViewModelFactory method.
  // RewardsViewModel comes from RewardsViewModelFactory, with RewardModule's local use case first
  // and a RewardsUseCase over the reward remote API second.
  @Override public void inject(RewardListFragment fragment) { RewardListFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Guest and signed-in reward screens receive the identical factory object; nothing here gives a
  // guest screen a different map.
  @Override public void inject(GuestRewardsFragment fragment) { GuestRewardsFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Gift injectors use methods named after the fragment. The ECardViewModel entry passes
  // GiftViewModelFactory.create a GiftCardUseCase over the e-card remote API first, and
  // ECardModule's own use case second.
  @Override public void inject(GiftFragment fragment) { GiftFragmentMembersInjector.injectGiftFragment(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(GiftMerchandiseFragment fragment) { GiftMerchandiseFragmentMembersInjector.injectGiftMerchandiseFragment(fragment, daggerViewModelFactoryProvider.get()); }

  // Cold-login and guest-entry screens follow the injectField pattern. The LoginUseCase in the map
  // reaches its API through provideLoginRemoteApi and then provideLoginRepo, each called on a new
  // LoginModule.
  @Override public void inject(ColdLoginFragment fragment) { ColdLoginFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(ContinueAsGuestFragment fragment) { ContinueAsGuestFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(WarmLoginFragment fragment) { WarmLoginFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(FourDigitSetupFragment fragment) { FourDigitSetupFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(GetHelpFragment fragment) { GetHelpFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ResetPasswordFragment fragment) { ResetPasswordFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ResetPasswordOTPVerificationFragment fragment) { ResetPasswordOTPVerificationFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(OTPVerificationFragment fragment) { OTPVerificationFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  // Account-creation screens use injectField too. LoginFlowViewModelFactory.create takes three
  // arguments in this order: the CredentialValidator constructor reference, a provider of
  // SignUpUseCase over LoginModule's sign-up remote API and repo, and the shared session provider.
  @Override public void inject(CreateAccountFragment fragment) { CreateAccountFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(PersonalDetailsFragment fragment) { PersonalDetailsFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(WhatsAppCreateAccountFragment fragment) { WhatsAppCreateAccountFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ReferFriendFragment fragment) { ReferFriendFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(TermsListFragment fragment) { TermsListFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(TermsOfUseFragment fragment) { TermsOfUseFragmentMembersInjector.injectField(fragment, daggerViewModelFactoryProvider.get()); }

  // The news list injector method is named after the fragment. News use cases appear only inside
  // the SetPinViewModel entry: a NewsListUseCase over NewsModule's remote API, and NewsModule's
  // own use case.
  @Override public void inject(NewsListFragment fragment) { NewsListFragmentMembersInjector.injectNewsListFragment(fragment, daggerViewModelFactoryProvider.get()); }

  // SetPinViewModel is the largest entry. MainViewModelFactory.create takes ten arguments in this
  // order: HomeDataUseCase, HomeUseCase, NewsListUseCase, NewsModule's use case, BlogUseCase,
  // MenuCartUseCase, OrderApiUseCase, the GiftCardValidator constructor reference,
  // TrackOrderUseCase and EventUseCase. Because order is positional, inserting one argument shifts
  // every later one.
  @Override public void inject(SetPinFragment fragment) { SetPinFragmentMembersInjector.injectSetPinFragment(fragment, daggerViewModelFactoryProvider.get()); }

  // HomeViewModelFactory gets five providers: HomeDataUseCase, HomeUseCase, MenuCartUseCase,
  // OrderApiUseCase and EventUseCase. HomeDataUseCase wraps its own MenuCartUseCase, a different
  // object from the third provider's, and each sits over its own MenuModule local repo.
  @Override public void inject(HomeFragment fragment) { HomeFragmentMembersInjector.injectHomeFragment(fragment, daggerViewModelFactoryProvider.get()); }
  // BannerDetailsViewModel is built by a plain constructor call with HomeUseCase, HomeDataUseCase,
  // MenuCartUseCase and OrderApiUseCase. A change to its constructor therefore shows up as a
  // compile error in that map line rather than in a factory class.
  @Override public void inject(BannerDetails fragment) { BannerDetailsMembersInjector.injectBannerDetails(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(MerchandiseSelectCityFragment fragment) { MerchandiseSelectCityFragmentMembersInjector.injectMerchandiseSelectCityFragment(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(MerchandiseSelectStoreFragment fragment) { MerchandiseSelectStoreFragmentMembersInjector.injectMerchandiseSelectStoreFragment(fragment, daggerViewModelFactoryProvider.get()); }

  // Blog screens have no injector class: the factory is written straight into
  // daggerViewModelFactory, so that field must be reachable from this package. The BlogViewModel
  // entry passes BlogModule's local use case and a BlogUseCase over the blog remote API.
  @Override public void inject(CoffeeBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(PopularBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(RecentBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(SavedBlogFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(SavedArticles fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(BlogDetailsFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(BlogSearchFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(CiscoWifiConnectBottomSheet fragment) { CiscoWifiConnectBottomSheetMembersInjector.injectCiscoWifiConnectBottomSheet(fragment, daggerViewModelFactoryProvider.get()); }

  // Store screens use Injector-suffixed classes. StoreViewModelFactory gets five arguments: a
  // StoreUseCase over the store API, the StoreStatusUseCase constructor reference, and an
  // AddressUseCase over AddressRepoApi created straight from Retrofit with no module. The last two
  // are AddressUseCases over AddressLocalRepositoryImpl and an OrderApiUseCase.
  @Override public void inject(FindStoreFragment fragment) { FindStoreFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Store details, filter and search get the same factory, so a StoreViewModel any of them obtains
  // is assembled by the same five arguments.
  @Override public void inject(StoreDetailsFragment fragment) { StoreDetailsFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(StoreFilterFragment fragment) { StoreFilterFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(SearchStoreFragment fragment) { SearchStoreFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  // SearchViewModelFactory receives a GlobalSearchUseCase2 over the global search API first, then
  // a GlobalSearchUseCase wrapping its own MenuCartUseCase, then a separate MenuCartUseCase and an
  // OrderApiUseCase.
  @Override public void inject(SearchFragment fragment) { SearchFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Profile screens use two injector method names: injectViewModelFactory for account, email
  // change, help centre and notification list, and injectDaggerViewModelFactory for the rest.
  // ProfileViewModel comes from DualUseCaseViewModelFactory, with ProfileModule's local use case
  // first and a ProfileUseCase over the profile remote API second.
  @Override public void inject(AccountScreenFragment fragment) { AccountScreenFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // AddressViewModel comes from QuadrupleUseCaseViewModelFactory, with AddressUseCases (local)
  // first and AddressUseCase (remote) second. StoreViewModelFactory takes the same two in the
  // reverse order, so copying arguments between those two lines needs care.
  @Override public void inject(AddNewAddressFragment fragment) { AddNewAddressFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ChangeEmailIDFragment fragment) { ChangeEmailIDFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ChangeNumberFragment fragment) { ChangeNumberFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ChangePasswordFragment fragment) { ChangePasswordFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ChangeProfileFragment fragment) { ChangeProfileFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(DeleteAccountFragment fragment) { DeleteAccountFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(EditAddressFragment fragment) { EditAddressFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(EmailIDPinVerificationFragment fragment) { EmailIDPinVerificationFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // HelpCenterViewModel pairs a ProfileHelpCenterUseCase over the help-centre remote API with
  // HelpCenterModule.provideRewardsUseCase(), in that order.
  @Override public void inject(HelpCentreFragment fragment) { HelpCentreFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(MyAddressFragment fragment) { MyAddressFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(NotificationListFragment fragment) { NotificationListFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(OrderDetailFragment fragment) { OrderDetailFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(PersonalInformationFragment fragment) { PersonalInformationFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // ProfileSettingsViewModel takes three arguments: the settings module's local use case, a
  // ProfileSettingsUseCase over its remote API, then ProfileModule's profile use case.
  @Override public void inject(ProfileSettingsFragment fragment) { ProfileSettingsFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // OrderHistoryViewModel is the one entry whose factory create takes a single provider: a
  // RecentOrderUseCase over the recent-order remote API.
  @Override public void inject(RecentOrderFragment fragment) { RecentOrderFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Payment screens. PaymentViewModelFactory receives the PaymentValidator constructor reference,
  // a PaymentUseCase over the payment API and an EventUseCase over the event API.
  @Override public void inject(PayFragment fragment) { PayFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Empty body, so this fragment's fields are left untouched and it gets no factory from this
  // component. It is one of six fragment overloads with an empty body, along with NewLoadCard,
  // ScanCard, LoadCard, ReloadAutoCard and ReloadCard.
  @Override public void inject(PayAtStoreFragment fragment) { }

  @Override public void inject(NewLoadCardFragment fragment) { }

  @Override public void inject(RemoveCardConfirmationFragment fragment) { RemoveCardConfirmationFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(ScanCardFragment fragment) { }

  @Override public void inject(LoadCardFragment fragment) { }

  @Override public void inject(RemoveCardFragment fragment) { RemoveCardFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Past transaction injectors differ in method name: injectViewModelFactory here, and
  // injectDaggerViewModelFactory for the list screen below.
  @Override public void inject(PastTransactionFragment fragment) { PastTransactionFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(PastTransactionListFragment fragment) { PastTransactionListFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(AddPhysicalCardFragment fragment) { AddPhysicalCardFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Both reload screens here have empty bodies and leave their fragments untouched.
  @Override public void inject(ReloadAutoCardFragment fragment) { }
  @Override public void inject(ReloadCardFragment fragment) { }
  @Override public void inject(OfferListFragment fragment) { OfferListFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  // CartViewModel is constructed directly in its map lambda, with an OrderApiUseCase first and a
  // MenuCartUseCase second. OrderViewModel takes the same two use cases but goes through
  // MenuOrderViewModelFactory.
  @Override public void inject(CartFragment fragment) { CartFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(ECardConfirmationFragment fragment) { ECardConfirmationFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  // Manual reload has its own injector while the two reload screens above get nothing, so among
  // the three only this one holds the factory after injection.
  @Override public void inject(ManualReloadCardFragment fragment) { ManualReloadCardFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Transfer balance is the only payment screen set by direct field assignment instead of through
  // an injector.
  @Override public void inject(TransferBalanceFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }
  @Override public void inject(SavedCardsListFragment fragment) { SavedCardsListFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(PayWithFragment fragment) { PayWithFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(DigitalCardSearchFragment fragment) { DigitalCardSearchFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(WriteToUsHelpCentreFragment fragment) { WriteToUsHelpCentreFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  // Digital card detail, buy digital and manage card injectors use injectViewModelFactory; the
  // other payment injectors around them use injectDaggerViewModelFactory.
  @Override public void inject(DigitalCardDetailFragment fragment) { DigitalCardDetailFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(BuyDigitalFragment fragment) { BuyDigitalFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(ManageCardFragment fragment) { ManageCardFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(PaymentFlowFragment fragment) { PaymentFlowFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // Event screens also take the factory by direct field assignment. EventViewModelFactory gets
  // EventModule's local use case, an EventUseCase over the event API and an OrderApiUseCase.
  @Override public void inject(MyEventsFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(UpcomingFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(RegisteredFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(EventDetailsFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(CancelEventReasonFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(UpcomingEventDetailsFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(EventCartFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  @Override public void inject(EventSearchFragment fragment) { fragment.daggerViewModelFactory = daggerViewModelFactoryProvider.get(); }

  // TrackOrderViewModelFactory gets a TrackOrderUseCase over OrderDetailModule's remote API and a
  // MenuCartUseCase. A TrackOrderUseCase built the same way is also the ninth argument of the
  // SetPinViewModel entry.
  @Override public void inject(TrackMyOrderFragment fragment) { TrackMyOrderFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // The rating screen's injector uses injectViewModelFactory; the rejected-order screen's below
  // uses injectDaggerViewModelFactory.
  @Override public void inject(RateYourExpFragment fragment) { RateYourExpFragmentMembersInjector.injectViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  @Override public void inject(RejectOrderDetailsFragment fragment) { RejectOrderDetailsFragmentMembersInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // The three remaining reward screens use Injector classes with injectDaggerViewModelFactory,
  // like the reward list and guest rewards screens.
  @Override public void inject(StarBucksTierDetailsFragment fragment) { StarBucksTierDetailsFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(StarBucksRewardsFragment fragment) { StarBucksRewardsFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }
  @Override public void inject(RecentActivityListFragment fragment) { RecentActivityListFragmentInjector.injectDaggerViewModelFactory(fragment, daggerViewModelFactoryProvider.get()); }

  // There is no separate subcomponent: this returns the component itself, so home-scoped callers
  // get the same singletons and inject methods.
  @Override
  public ApplicationComponent homeComponent() {
    return this;
  }

  // The same holds for the fragment scope: a fragment injected through this object gets the
  // factory every other screen gets.
  @Override
  public ApplicationComponent fragmentComponent() {
    return this;
  }
}

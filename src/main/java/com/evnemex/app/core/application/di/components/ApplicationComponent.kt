package com.evnemex.app.core.application.di.components

import com.evnemex.app.blog.presentation.fragment.BlogDetailsFragment
import com.evnemex.app.blog.presentation.fragment.BlogSearchFragment
import com.evnemex.app.blog.presentation.fragment.CoffeeBlogFragment
import com.evnemex.app.blog.presentation.fragment.PopularBlogFragment
import com.evnemex.app.blog.presentation.fragment.RecentBlogFragment
import com.evnemex.app.blog.presentation.fragment.SavedArticles
import com.evnemex.app.blog.presentation.fragment.SavedBlogFragment
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.events.presentation.fragment.CancelEventReasonFragment
import com.evnemex.app.events.presentation.fragment.EventCartFragment
import com.evnemex.app.events.presentation.fragment.EventDetailsFragment
import com.evnemex.app.events.presentation.fragment.EventSearchFragment
import com.evnemex.app.events.presentation.fragment.MyEventsFragment
import com.evnemex.app.events.presentation.fragment.RegisteredFragment
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment
import com.evnemex.app.events.presentation.fragment.UpcomingFragment
import com.evnemex.app.gift.presentation.view.fragment.GiftFragment
import com.evnemex.app.gift.presentation.view.fragment.GiftMerchandiseFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.BannerDetails
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet
import com.evnemex.app.home.presentation.view.fragment.HomeFragment
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectCityFragment
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectStoreFragment
import com.evnemex.app.home.presentation.view.fragment.NewsListFragment
import com.evnemex.app.home.presentation.view.fragment.SetPinFragment
import com.evnemex.app.login.presentation.fragment.ColdLoginFragment
import com.evnemex.app.login.presentation.fragment.ContinueAsGuestFragment
import com.evnemex.app.login.presentation.fragment.CreateAccountFragment
import com.evnemex.app.login.presentation.fragment.FourDigitSetupFragment
import com.evnemex.app.login.presentation.fragment.GetHelpFragment
import com.evnemex.app.login.presentation.fragment.OTPVerificationFragment
import com.evnemex.app.login.presentation.fragment.PersonalDetailsFragment
import com.evnemex.app.login.presentation.fragment.ReferFriendFragment
import com.evnemex.app.login.presentation.fragment.ResetPasswordFragment
import com.evnemex.app.login.presentation.fragment.ResetPasswordOTPVerificationFragment
import com.evnemex.app.login.presentation.fragment.SplashFragment
import com.evnemex.app.login.presentation.fragment.TermsListFragment
import com.evnemex.app.login.presentation.fragment.TermsOfUseFragment
import com.evnemex.app.login.presentation.fragment.WarmLoginFragment
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment
import com.evnemex.app.login.presentation.fragment.WhatsAppCreateAccountFragment
import com.evnemex.app.order.presentation.view.fragment.CartFragment
import com.evnemex.app.order.presentation.view.fragment.ECardConfirmationFragment
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment
import com.evnemex.app.order.presentation.view.fragment.MenuSearchFragment
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet
import com.evnemex.app.order.presentation.view.fragment.OfferListFragment
import com.evnemex.app.order.presentation.view.fragment.OrderFragment
import com.evnemex.app.order.presentation.view.fragment.ReloadAutoCardFragment
import com.evnemex.app.order.presentation.view.fragment.ReloadCardFragment
import com.evnemex.app.payment.presentation.fragment.BuyDigitalFragment
import com.evnemex.app.payment.presentation.fragment.DigitalCardDetailFragment
import com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragment
import com.evnemex.app.payment.presentation.fragment.LoadCardFragment
import com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragment
import com.evnemex.app.payment.presentation.fragment.NewLoadCardFragment
import com.evnemex.app.payment.presentation.fragment.PayFragment
import com.evnemex.app.payment.presentation.fragment.PayWithFragment
import com.evnemex.app.payment.presentation.fragment.PaymentFlowFragment
import com.evnemex.app.payment.presentation.fragment.RemoveCardConfirmationFragment
import com.evnemex.app.payment.presentation.fragment.RemoveCardFragment
import com.evnemex.app.payment.presentation.fragment.SavedCardsListFragment
import com.evnemex.app.payment.presentation.fragment.ScanCardFragment
import com.evnemex.app.payment.presentation.fragment.WriteToUsHelpCentreFragment
import com.evnemex.app.payment.presentation.fragment.TransferBalanceFragment
import com.evnemex.app.payment.presentation.view.fragment.AddPhysicalCardFragment
import com.evnemex.app.payment.presentation.view.fragment.AutoReloadCardFragment
import com.evnemex.app.payment.presentation.view.fragment.ManageCardFragment
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionFragment
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionListFragment
import com.evnemex.app.payment.presentation.view.fragment.PayAtStoreFragment
import com.evnemex.app.profile.presentation.fragment.AccountScreenFragment
import com.evnemex.app.profile.presentation.fragment.AddNewAddressFragment
import com.evnemex.app.profile.presentation.fragment.ChangeEmailIDFragment
import com.evnemex.app.profile.presentation.fragment.ChangeNumberFragment
import com.evnemex.app.profile.presentation.fragment.ChangePasswordFragment
import com.evnemex.app.profile.presentation.fragment.ChangeProfileFragment
import com.evnemex.app.profile.presentation.fragment.DeleteAccountFragment
import com.evnemex.app.profile.presentation.fragment.EditAddressFragment
import com.evnemex.app.profile.presentation.fragment.EmailIDPinVerificationFragment
import com.evnemex.app.profile.presentation.fragment.HelpCentreFragment
import com.evnemex.app.profile.presentation.fragment.MyAddressFragment
import com.evnemex.app.profile.presentation.fragment.NotificationListFragment
import com.evnemex.app.profile.presentation.fragment.OrderDetailFragment
import com.evnemex.app.profile.presentation.fragment.PersonalInformationFragment
import com.evnemex.app.profile.presentation.fragment.ProfileSettingsFragment
import com.evnemex.app.profile.presentation.fragment.RecentOrderFragment
import com.evnemex.app.rewards.presentation.fragment.GuestRewardsFragment
import com.evnemex.app.rewards.presentation.fragment.RecentActivityListFragment
import com.evnemex.app.rewards.presentation.fragment.RewardListFragment
import com.evnemex.app.rewards.presentation.fragment.StarBucksRewardsFragment
import com.evnemex.app.rewards.presentation.fragment.StarBucksTierDetailsFragment
import com.evnemex.app.search.presentation.view.fragment.SearchFragment
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import com.evnemex.app.store.presentation.view.fragment.SearchStoreFragment
import com.evnemex.app.store.presentation.view.fragment.StoreDetailsFragment
import com.evnemex.app.store.presentation.view.fragment.StoreFilterFragment
import com.evnemex.app.track_order.presentation.view.fragment.RateYourExpFragment
import com.evnemex.app.track_order.presentation.view.fragment.RejectOrderDetailsFragment
import com.evnemex.app.track_order.presentation.view.fragment.TrackMyOrderFragment

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component
interface ApplicationComponent{


    fun injectHomeActivity(activity: HomeActivity)

    fun injectRegisteredFragment(fragment: RegisteredFragment)
    fun injectPayWithFragment(fragment: PayWithFragment)
    fun injectScanCardFragment(fragment: ScanCardFragment)
    fun injectMenuCustomizationFragment(fragment: MenuCustomizationFragment)
    fun injectTermsOfUseFragment(fragment: TermsOfUseFragment)
    fun injectPopularBlogFragment(fragment: PopularBlogFragment)
    fun injectRewardListFragment(fragment: RewardListFragment)
    fun injectCartFragment(fragment: CartFragment)
    fun injectOfferListFragment(fragment: OfferListFragment)
    fun injectMyEventsFragment(fragment: MyEventsFragment)
    fun injectMenuRepeatOrderFragment(fragment: MenuRepeatOrderFragment)
    fun injectGuestRewardsFragment(fragment: GuestRewardsFragment)
    fun injectTrackMyOrderFragment(fragment: TrackMyOrderFragment)
    fun injectPastTransactionListFragment(fragment: PastTransactionListFragment)
    fun injectLoadCardFragment(fragment: LoadCardFragment)
    fun injectEventSearchFragment(fragment: EventSearchFragment)
    fun injectPastTransactionFragment(fragment: PastTransactionFragment)
    fun injectContinueAsGuestFragment(fragment: ContinueAsGuestFragment)
    fun injectBannerDetails(fragment: BannerDetails)
    fun injectBlogSearchFragment(fragment: BlogSearchFragment)
    fun injectFindStoreFragment(fragment: FindStoreFragment)
    fun injectNewLoadCardFragment(fragment: NewLoadCardFragment)
    fun injectMenuSearchFragment(fragment: MenuSearchFragment)
    /**
     * Dagger ignores method names and matches on the parameter type alone. Callers use the name as
     * written, so renaming means updating every call site.
     */
    fun injectSpalshFragment(fragment: SplashFragment)
    /**
     * This injects TransferBalanceFragment, whatever the method name says, because only the
     * parameter type decides what gets injected.
     */
    fun injectPaymentOptionsFragment(fragment: TransferBalanceFragment)
    fun injectNotificationListFragment(fragment: NotificationListFragment)
    fun injectSavedArticles(fragment: SavedArticles)
    fun injectRecentActivityListFragment(fragment: RecentActivityListFragment)
    fun injectNewsListFragment(fragment: NewsListFragment)
    fun injectWarmLoginFragment(fragment: WarmLoginFragment)
    fun injectCiscoWifiConnectBottomSheet(fragment: CiscoWifiConnectBottomSheet)
    fun injectReloadAutoCardFragment(fragment: ReloadAutoCardFragment)
    fun injectRejectOrderDetailsFragment(fragment: RejectOrderDetailsFragment)
    fun injectUpcomingEventDetailsFragment(fragment: UpcomingEventDetailsFragment)
    fun injectReloadCardFragment(fragment: ReloadCardFragment)
    fun injectSearchStoreFragment(fragment: SearchStoreFragment)
    fun injectManualReloadCardFragment(fragment: ManualReloadCardFragment)
    fun injectEventCartFragment(fragment: EventCartFragment)
    fun injectRemoveCardConfirmationFragment(fragment: RemoveCardConfirmationFragment)
    fun injectWhatsAppCreateAccountFragment(fragment: WhatsAppCreateAccountFragment)
    fun injectAddNewAddressFragment(fragment: AddNewAddressFragment)
    fun injectTermsListFragment(fragment: TermsListFragment)
    fun injectOrderFragment(fragment: OrderFragment)
    fun injectReferFriendFragment(fragment: ReferFriendFragment)
    fun injectMerchandiseSelectCityFragment(fragment: MerchandiseSelectCityFragment)
    fun injectTSBApplication(application: TSBApplication)
    fun injectGiftFragment(fragment: GiftFragment)
    fun injectResetPasswordFragment(fragment: ResetPasswordFragment)
    fun injectStoreFilterFragment(fragment: StoreFilterFragment)
    fun injectRemoveCardFragment(fragment: RemoveCardFragment)
    fun injectMenuFragment(fragment: MenuFragment)
    fun injectCreateAccountFragment(fragment: CreateAccountFragment)
    fun injectBuyDigitalFragment(fragment: BuyDigitalFragment)
    fun injectECardConfirmationFragment(fragment: ECardConfirmationFragment)
    fun injectPayAtStoreFragment(fragment:PayAtStoreFragment)
    fun injectPaymentFlowFragment(fragment: PaymentFlowFragment)
    fun injectSearchFragment(fragment: SearchFragment)
    fun injectOTPVerificationFragment(fragment: OTPVerificationFragment)
    fun injectColdLoginFragment(fragment: ColdLoginFragment)
    fun injectPersonalDetailsFragment(fragment: PersonalDetailsFragment)
    fun injectNearByStoresBottomSheet(fragment: NearByStoresBottomSheet)
    fun injectHelpCentreFragment(fragment: HelpCentreFragment)
    fun injectMyAddressFragment(fragment: MyAddressFragment)
    fun injectCoffeeBlogFragment(fragment: CoffeeBlogFragment)
    fun injectEditAddressFragment(fragment: EditAddressFragment)
    fun injectRecentBlogFragment(fragment: RecentBlogFragment)
    fun injectMerchandiseSelectStoreFragment(fragment: MerchandiseSelectStoreFragment)
    fun injectStoreDetailsFragment(fragment: StoreDetailsFragment)
    fun injectWelcomeScreenFragment(fragment: WelcomeScreenFragment)
    fun injectGiftMerchandiseFragment(fragment: GiftMerchandiseFragment)
    fun injectRateYourExpFragment(fragment: RateYourExpFragment)
    fun injectRecentOrderFragment(fragment: RecentOrderFragment)
    fun injectOrderDetailFragment(fragment: OrderDetailFragment)
    fun injectAutoReloadCardFragment(fragment: AutoReloadCardFragment)
    fun injectUpcomingFragment(fragment: UpcomingFragment)
    fun injectDigitalCardSearchFragment(fragment: DigitalCardSearchFragment)
    fun injectPayFragment(fragment: PayFragment)
    fun injectSetPinFragment(fragment: SetPinFragment)
    fun injectPersonalInformationFragment(fragment: PersonalInformationFragment)
    fun injectFourDigitSetupFragment(fragment: FourDigitSetupFragment)
    fun injectChangePasswordFragment(fragment: ChangePasswordFragment)
    fun injectCancelEventReasonFragment(fragment: CancelEventReasonFragment)
    fun injectChangeNumberFragment(fragment: ChangeNumberFragment)
    fun injectEventDetailsFragment(fragment: EventDetailsFragment)
    fun injectStarBucksRewardsFragment(fragment: StarBucksRewardsFragment)
    fun injectGetHelpFragment(fragment: GetHelpFragment)
    fun injectDeleteAccountFragment(fragment: DeleteAccountFragment)
    fun injectProfileSettingsFragment(fragment: ProfileSettingsFragment)
    fun injectAddPhysicalCardFragment(fragment: AddPhysicalCardFragment)
    fun injectSavedCardsListFragment(fragment: SavedCardsListFragment)
    fun injectManageCardFragment(fragment: ManageCardFragment)
    fun injectAccountScreenFragment(fragment: AccountScreenFragment)
    fun injectBlogDetailsFragment(fragment: BlogDetailsFragment)
    fun injectChangeProfileFragment(fragment: ChangeProfileFragment)
    /**
     * Takes StarBucksTierDetailsFragment, and only that type decides which members get injected.
     */
    fun injectStarBucksDetails(fragment: StarBucksTierDetailsFragment)
    fun injectChangeMailIDFragment(fragment: ChangeEmailIDFragment)
    fun injectResetPasswordOTPVerificationFragment(fragment: ResetPasswordOTPVerificationFragment)
    fun injectEmailIDPinVerificationFragment(fragment: EmailIDPinVerificationFragment)
    fun injectSavedBlogFragment(fragment: SavedBlogFragment)
    fun injectWriteToUsHelpCentreFragment(fragment: WriteToUsHelpCentreFragment)
    fun injectHomefragment(fragment: HomeFragment)
    fun injectDigitalCardDrtailFragmengt(fragment: DigitalCardDetailFragment)
}

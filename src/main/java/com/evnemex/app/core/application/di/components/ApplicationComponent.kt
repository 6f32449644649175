/*
 * Declares the single-scoped dependency graph that supplies injected members to the app's
 * activity, its application class and its screens. Each inject overload is a members-injection
 * entry: the caller passes itself, and the implementation fills that object's injected fields and
 * methods from the graph. All the overloads share one name, so Kotlin picks among them at compile
 * time by the static type of the argument, and every injected class needs its own exactly matching
 * entry. The @Singleton scope means scoped bindings are created once per component instance and
 * shared by every object injected through that instance.
 */
package com.evnemex.app.core.application.di.components

import com.evnemex.app.rewards.presentation.fragment.StarBucksTierDetailsFragment
import com.evnemex.app.rewards.presentation.fragment.StarBucksRewardsFragment
import com.evnemex.app.rewards.presentation.fragment.RecentActivityListFragment
import com.evnemex.app.track_order.presentation.view.fragment.TrackMyOrderFragment
import com.evnemex.app.track_order.presentation.view.fragment.RateYourExpFragment
import com.evnemex.app.track_order.presentation.view.fragment.RejectOrderDetailsFragment
import com.evnemex.app.blog.presentation.fragment.CoffeeBlogFragment
import com.evnemex.app.blog.presentation.fragment.PopularBlogFragment
import com.evnemex.app.blog.presentation.fragment.RecentBlogFragment
import com.evnemex.app.blog.presentation.fragment.SavedBlogFragment
import com.evnemex.app.blog.presentation.fragment.SavedArticles
import com.evnemex.app.blog.presentation.fragment.BlogDetailsFragment
import com.evnemex.app.blog.presentation.fragment.BlogSearchFragment
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.payment.presentation.fragment.PayFragment
import com.evnemex.app.payment.presentation.fragment.NewLoadCardFragment
import com.evnemex.app.payment.presentation.fragment.RemoveCardConfirmationFragment
import com.evnemex.app.payment.presentation.fragment.ScanCardFragment
import com.evnemex.app.payment.presentation.fragment.LoadCardFragment
import com.evnemex.app.payment.presentation.fragment.RemoveCardFragment
import com.evnemex.app.payment.presentation.view.fragment.PayAtStoreFragment
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionFragment
import com.evnemex.app.payment.presentation.view.fragment.PastTransactionListFragment
import com.evnemex.app.payment.presentation.view.fragment.AddPhysicalCardFragment
import com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragment
import com.evnemex.app.order.presentation.view.fragment.ReloadAutoCardFragment
import com.evnemex.app.order.presentation.view.fragment.ReloadCardFragment
import com.evnemex.app.order.presentation.view.fragment.OfferListFragment
import com.evnemex.app.order.presentation.view.fragment.CartFragment
import com.evnemex.app.order.presentation.view.fragment.ECardConfirmationFragment
import com.evnemex.app.payment.presentation.fragment.TransferBalanceFragment
import com.evnemex.app.payment.presentation.fragment.SavedCardsListFragment
import com.evnemex.app.payment.presentation.fragment.PayWithFragment
import com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragment
import com.evnemex.app.payment.presentation.fragment.WriteToUsHelpCentreFragment
import com.evnemex.app.payment.presentation.fragment.DigitalCardDetailFragment
import com.evnemex.app.payment.presentation.fragment.BuyDigitalFragment
import com.evnemex.app.payment.presentation.view.fragment.ManageCardFragment
import com.evnemex.app.payment.presentation.fragment.PaymentFlowFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.fragment.SplashFragment
import com.evnemex.app.login.presentation.fragment.WelcomeScreenFragment
import com.evnemex.app.login.presentation.fragment.ColdLoginFragment
import com.evnemex.app.login.presentation.fragment.ContinueAsGuestFragment
import com.evnemex.app.login.presentation.fragment.WarmLoginFragment
import com.evnemex.app.login.presentation.fragment.FourDigitSetupFragment
import com.evnemex.app.login.presentation.fragment.GetHelpFragment
import com.evnemex.app.login.presentation.fragment.ResetPasswordFragment
import com.evnemex.app.login.presentation.fragment.ResetPasswordOTPVerificationFragment
import com.evnemex.app.login.presentation.fragment.OTPVerificationFragment
import com.evnemex.app.login.presentation.fragment.CreateAccountFragment
import com.evnemex.app.login.presentation.fragment.PersonalDetailsFragment
import com.evnemex.app.login.presentation.fragment.WhatsAppCreateAccountFragment
import com.evnemex.app.login.presentation.fragment.ReferFriendFragment
import com.evnemex.app.login.presentation.fragment.TermsListFragment
import com.evnemex.app.login.presentation.fragment.TermsOfUseFragment
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import com.evnemex.app.store.presentation.view.fragment.StoreDetailsFragment
import com.evnemex.app.order.presentation.view.fragment.NearByStoresBottomSheet
import com.evnemex.app.order.presentation.view.fragment.OrderFragment
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.order.presentation.view.fragment.MenuRepeatOrderFragment
import com.evnemex.app.order.presentation.view.fragment.MenuCustomizationFragment
import com.evnemex.app.order.presentation.view.fragment.MenuSearchFragment
import com.evnemex.app.store.presentation.view.fragment.StoreFilterFragment
import com.evnemex.app.store.presentation.view.fragment.SearchStoreFragment
import com.evnemex.app.search.presentation.view.fragment.SearchFragment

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
import com.evnemex.app.events.presentation.fragment.MyEventsFragment
import com.evnemex.app.events.presentation.fragment.UpcomingFragment
import com.evnemex.app.events.presentation.fragment.RegisteredFragment
import com.evnemex.app.events.presentation.fragment.EventDetailsFragment
import com.evnemex.app.events.presentation.fragment.CancelEventReasonFragment
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment
import com.evnemex.app.events.presentation.fragment.EventCartFragment
import com.evnemex.app.events.presentation.fragment.EventSearchFragment
import dagger.Component

import com.evnemex.app.gift.presentation.view.fragment.GiftFragment
import com.evnemex.app.gift.presentation.view.fragment.GiftMerchandiseFragment
import com.evnemex.app.rewards.presentation.fragment.GuestRewardsFragment
import com.evnemex.app.rewards.presentation.fragment.RewardListFragment
import com.evnemex.app.home.presentation.view.fragment.HomeFragment
import com.evnemex.app.home.presentation.view.fragment.BannerDetails
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectCityFragment
import com.evnemex.app.home.presentation.view.fragment.MerchandiseSelectStoreFragment
import com.evnemex.app.home.presentation.view.fragment.NewsListFragment
import com.evnemex.app.home.presentation.view.fragment.SetPinFragment
import javax.inject.Singleton

/**
 * Implemented by hand in DaggerApplicationComponent. Callers write `inject(this)`; a screen that comes
 * into the build gets one `fun inject(fragment: X)` here and its body there.
 */
@Singleton
@Component
interface ApplicationComponent{

    /**
     * Injected members stay unset until this call returns, so the caller must run inject(this)
     * before any code reads them.
     */
    fun inject(activity: HomeActivity)
    fun inject(application: TSBApplication)
    /**
     * Screen entries follow. The parameter name is only a label, and any type listed here gets its
     * members filled, whatever kind of class it is.
     */
    fun inject(fragment: SplashFragment)
    /**
     * Matching is by the declared parameter type, not the runtime class. A subclass of a listed
     * screen that calls inject(this) without its own entry resolves to the parent's overload. It
     * then gets only the parent's injected members, and its own injected fields stay unset.
     */
    fun inject(fragment: MyEventsFragment)
    fun inject(fragment: UpcomingFragment)
    fun inject(fragment: RegisteredFragment)
    fun inject(fragment: EventDetailsFragment)
    fun inject(fragment: CancelEventReasonFragment)
    fun inject(fragment: UpcomingEventDetailsFragment)
    fun inject(fragment: EventCartFragment)
    fun inject(fragment: EventSearchFragment)
    /**
     * Each parameter type may appear only once. A second entry for the same type would be a
     * conflicting overload, and the interface would not compile.
     */
    fun inject(fragment: GiftFragment)
    fun inject(fragment: GiftMerchandiseFragment)
    fun inject(fragment: GuestRewardsFragment)
    fun inject(fragment: RewardListFragment)
    /**
     * A screen with no entry here and no listed supertype gets a compile error at its inject(this)
     * call. That makes a forgotten entry visible at build time rather than at runtime.
     */
    fun inject(fragment: WelcomeScreenFragment)
    fun inject(fragment: ColdLoginFragment)
    fun inject(fragment: ContinueAsGuestFragment)
    fun inject(fragment: WarmLoginFragment)
    fun inject(fragment: FourDigitSetupFragment)
    fun inject(fragment: GetHelpFragment)
    fun inject(fragment: ResetPasswordFragment)
    fun inject(fragment: ResetPasswordOTPVerificationFragment)
    fun inject(fragment: OTPVerificationFragment)
    fun inject(fragment: CreateAccountFragment)
    fun inject(fragment: PersonalDetailsFragment)
    fun inject(fragment: WhatsAppCreateAccountFragment)
    fun inject(fragment: ReferFriendFragment)
    fun inject(fragment: TermsListFragment)
    fun inject(fragment: TermsOfUseFragment)
    /**
     * Declaration order has no effect on resolution or injection. Entries are grouped loosely by
     * feature package, and a new one can go anywhere in the body.
     */
    fun inject(fragment: CoffeeBlogFragment)
    fun inject(fragment: PopularBlogFragment)
    fun inject(fragment: RecentBlogFragment)
    fun inject(fragment: SavedBlogFragment)
    fun inject(fragment: SavedArticles)
    fun inject(fragment: BlogDetailsFragment)
    fun inject(fragment: BlogSearchFragment)
    fun inject(fragment: CiscoWifiConnectBottomSheet)
    /**
     * An overload whose parameter is a broad supertype shared by many screens would turn every
     * unlisted screen's inject(this) into a silent call to it instead of a compile error, so
     * entries name concrete classes.
     */
    fun inject(fragment: FindStoreFragment)
    fun inject(fragment: StoreDetailsFragment)
    fun inject(fragment: NearByStoresBottomSheet)
    fun inject(fragment: OrderFragment)
    fun inject(fragment: MenuFragment)
    fun inject(fragment: MenuRepeatOrderFragment)
    fun inject(fragment: MenuCustomizationFragment)
    fun inject(fragment: MenuSearchFragment)
    fun inject(fragment: StoreFilterFragment)
    fun inject(fragment: SearchStoreFragment)
    fun inject(fragment: SearchFragment)

    /**
     * Every method here returns Unit. Results arrive only through the mutated argument, and the
     * caller keeps the object it passed.
     */
    fun inject(fragment: AccountScreenFragment)
    fun inject(fragment: AddNewAddressFragment)
    fun inject(fragment: ChangeEmailIDFragment)
    fun inject(fragment: ChangeNumberFragment)
    fun inject(fragment: ChangePasswordFragment)
    fun inject(fragment: ChangeProfileFragment)
    fun inject(fragment: DeleteAccountFragment)
    fun inject(fragment: EditAddressFragment)
    fun inject(fragment: EmailIDPinVerificationFragment)
    fun inject(fragment: HelpCentreFragment)
    fun inject(fragment: MyAddressFragment)
    fun inject(fragment: NotificationListFragment)
    fun inject(fragment: OrderDetailFragment)
    fun inject(fragment: PersonalInformationFragment)
    fun inject(fragment: ProfileSettingsFragment)
    fun inject(fragment: RecentOrderFragment)
    /**
     * Payment screens come from two packages, fragment and view.fragment. The import, not this
     * line, decides which class a name refers to, so moving a class between packages only needs
     * its import changed.
     */
    fun inject(fragment: PayFragment)
    fun inject(fragment: NewLoadCardFragment)
    fun inject(fragment: RemoveCardConfirmationFragment)
    fun inject(fragment: ScanCardFragment)
    fun inject(fragment: LoadCardFragment)
    fun inject(fragment: RemoveCardFragment)
    fun inject(fragment: PayAtStoreFragment)
    fun inject(fragment: PastTransactionFragment)
    fun inject(fragment: PastTransactionListFragment)
    fun inject(fragment: AddPhysicalCardFragment)
    fun inject(fragment: ManualReloadCardFragment)
    /**
     * These entries and the cart and offer entries below are imported from the order package even
     * though they sit among payment entries. The import lines are what keep each overload pointing
     * at the right class.
     */
    fun inject(fragment: ReloadAutoCardFragment)
    fun inject(fragment: ReloadCardFragment)
    fun inject(fragment: OfferListFragment)
    fun inject(fragment: CartFragment)
    fun inject(fragment: ECardConfirmationFragment)
    fun inject(fragment: TransferBalanceFragment)
    fun inject(fragment: SavedCardsListFragment)
    fun inject(fragment: PayWithFragment)
    fun inject(fragment: DigitalCardSearchFragment)
    fun inject(fragment: WriteToUsHelpCentreFragment)
    fun inject(fragment: DigitalCardDetailFragment)
    fun inject(fragment: BuyDigitalFragment)
    fun inject(fragment: ManageCardFragment)
    fun inject(fragment: PaymentFlowFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: BannerDetails)
    fun inject(fragment: MerchandiseSelectCityFragment)
    fun inject(fragment: MerchandiseSelectStoreFragment)
    fun inject(fragment: NewsListFragment)
    fun inject(fragment: SetPinFragment)
    /**
     * Track-order and rewards entries close the list. A new screen needs both an entry in this
     * body and its import at the top of the file.
     */
    fun inject(fragment: TrackMyOrderFragment)
    fun inject(fragment: RateYourExpFragment)
    fun inject(fragment: RejectOrderDetailsFragment)
    fun inject(fragment: StarBucksTierDetailsFragment)
    fun inject(fragment: StarBucksRewardsFragment)
    fun inject(fragment: RecentActivityListFragment)

    /** BannerDetails and ScanCardFragment reach the same entry points through these. */
    fun homeComponent(): ApplicationComponent
    /**
     * Both methods return ApplicationComponent itself, not a subcomponent with its own scope.
     * Whatever they return therefore offers the same inject overloads, and callers see no narrower
     * set of screens.
     */
    fun fragmentComponent(): ApplicationComponent
}

package com.evnemex.app.home

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeBinding3
import app.databinding.OrderDetailBinding7
import app.databinding.PagerIndicatorBinding
import app.databinding.StoreBannerBinding
import app.databinding.StoreDetailBinding3
import app.model2.CreateSessionResponseModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.BannerDetails
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.order.OrderWalk.top
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk
import com.evnemex.app.store.presentation.adapter.NearbyStoreAdapter
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import `in`.juspay.services.HyperServices
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The promotion page from HomeActivity against the stand-in: a dashboard banner opens it; it shows title, CTA buttons, tier rules and the
 * "Promotion Details" FAQs; a CTA of type Stores opens the store finder; a failed call shows the error page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BannerDetailsJobTest {

    @get:Rule
    val backend = BackendRule()

    /** The device is near Bandra with its location on, as the store finder needs. */
    @Before
    fun nearBandra() = com.evnemex.app.store.Walk.placeNearBandra()

    /**
     * A store to order from, as a user picks one: the first banner's "Order now", its "Find a store", the store open round the
     * clock (Andheri Metro), "Order" there (its menu opens), then back to the dashboard.
     */
    private fun pickAStore(activity: HomeActivity) {
        Walk.tap(activity, "Order now")
        Walk.tap(activity, "Find a store")
        assertTrue(idleUntil { Walk.top(activity) is FindStoreFragment })
        Walk.giveMap(Walk.top(activity) as FindStoreFragment)
        val stores = DataBindingUtil.getBinding<StoreDetailBinding3>(Walk.top(activity).requireView())!!.nearbyStoresInclude.categoryList
        assertTrue(idleUntil { ((stores.adapter as? NearbyStoreAdapter)?.getStores()?.size ?: 0) > 0 })
        stores.scrollToPosition((stores.adapter as NearbyStoreAdapter).getStores().indexOfFirst { it.shopName == "Andheri Metro" })
        Walk.tap(activity, "Andheri Metro")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.storeDetailsFragment })
        DataBindingUtil.getBinding<StoreBannerBinding>(Walk.top(activity).requireView())!!.storeActions.placeOrderText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuFragment && Walk.text(activity, "Andheri Metro") != null })
        while (activity.navController.currentDestination?.id != R.id.homeFragment) {
            activity.onBackPressedDispatcher.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The dashboard's banners swiped to their second page, then the subscription banner's button. */
    private fun openSubscriptionBanner(activity: HomeActivity) {
        val banners = DataBindingUtil.getBinding<PagerIndicatorBinding>(HomeDashboardJobTest.section(HomeDashboardJobTest.home(activity), 212))!!.viewPager
        assertEquals(2, banners.adapter?.itemCount)
        banners.currentItem = 1
        Walk.tap(activity, "Subscribe")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.bannerDetailsFragment })
        assertEquals("103", activity.navController.currentBackStackEntry?.arguments?.getString("promotionId"))
    }

    /** Continue as guest, then the first dashboard banner's button: the promotion page (101) once it has loaded. */
    private fun openFirstBanner(stopBackend: Boolean = false): Pair<HomeActivity, HomeBinding3> {
        val activity = StartTest.continueAsGuest()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.btnBannerCta) != null })
        if (stopBackend) backend.server.stop()
        activity.findViewById<View>(R.id.btnBannerCta)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.bannerDetailsFragment, activity.navController.currentDestination?.id)
        assertEquals("101", activity.navController.currentBackStackEntry?.arguments?.getString("promotionId"))
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as BannerDetails
        val binding = DataBindingUtil.getBinding<HomeBinding3>(fragment.requireView())!!
        idleUntil { binding.footerText.text.isNotEmpty() || binding.commonErrorLayout.root.visibility == View.VISIBLE }
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        return activity to binding
    }

    @Test
    fun dashboardBannerOpensItsPromotionWhoseCtaOpensStores() {
        val (activity, binding) = openFirstBanner()
        assertEquals("Monsoon Specials", binding.footerText.text.toString())
        assertEquals(View.VISIBLE, binding.scrollView.visibility)
        assertEquals("Order now", binding.tvLearnMore.text.toString())
        assertEquals("Find a store", binding.tvSecondaryCta.text.toString())
        assertEquals(3, binding.tierRulesLayout.recyclerView.adapter!!.itemCount)
        assertEquals("Tier benefits", binding.tierRulesLayout.tvTierRulesDescription.text.toString())
        assertEquals(View.VISIBLE, binding.faqLayout.root.visibility)
        assertEquals(3, binding.faqLayout.sectionsRecyclerView.adapter!!.itemCount)
        assertEquals("20% off on monsoon drinks", binding.discountLayout.discountText.text.toString())
        binding.tvSecondaryCta.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.findStoreFragment, activity.navController.currentDestination?.id)
    }

    /** A promotion with one button ("Earn double stars") opens from its dashboard card and shows that button full width. */
    @Test
    fun oneButtonPromotionOpensFromItsCard() {
        val activity = StartTest.continueAsGuest()
        fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun card() = views(activity.window.decorView).firstOrNull { v -> v.id == R.id.btnBannerCta && views(v.parent as View).any { (it as? android.widget.TextView)?.text == "Earn double stars" } }
        assertTrue(StartTest.idleUntil { card() != null })
        card()!!.performClick()
        assertTrue(StartTest.idleUntil { views(activity.window.decorView).any { it.id == R.id.tv_learn_more && it.isShown } })
        assertEquals("102", activity.navController.currentBackStackEntry?.arguments?.getString("promotionId"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.secondary_button)!!.visibility)
        // The button names where it goes: home.
        val cta = views(activity.window.decorView).first { it.id == R.id.tv_learn_more } as TextView
        assertEquals("Go to home", cta.text.toString())
        StartTest.tap(cta)
        assertTrue(StartTest.idleUntil { activity.navController.currentDestination?.id == R.id.homeFragment })
    }

    /** The first product card of a promotion page's pager, once it shows. */
    private fun firstProduct(activity: HomeActivity): View {
        val pager = DataBindingUtil.getBinding<HomeBinding3>(Walk.top(activity).requireView())!!.RecBuyThemToday.pager
        assertTrue(idleUntil { pager.adapter?.itemCount == 2 && (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null })
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
    }

    /** A member with a store picked: the monsoon banner lists its menu products; Add opens the customisation, whose Add to cart fills the basket. */
    @Test
    fun aBannersMenuProductGoesIntoTheCart() {
        val activity = StartTest.logInThroughUi()
        pickAStore(activity)
        Walk.tap(activity, "Order now")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.bannerDetailsFragment })
        firstProduct(activity).findViewById<View>(R.id.tvProductAddBtn)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment })
        assertTrue(idleUntil { Walk.text(activity, "Chai Tea Latte") != null })
        StartTest.viewOf(activity, R.id.tvProductAddToCart)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.bannerDetailsFragment })
        assertTrue(idleUntil { Walk.text(activity, "1 item added") != null })
        // The card now counts one; its minus takes the line out of the basket again.
        val count = firstProduct(activity).findViewById<TextView>(R.id.tvProductCount)!!
        assertTrue(idleUntil { count.isShown && count.text.toString() == "1" })
        firstProduct(activity).findViewById<View>(R.id.minusBtn)!!.performClick()
        assertTrue(idleUntil { firstProduct(activity).findViewById<View>(R.id.tvProductAddBtn)!!.isShown })
    }

    /** A member with a store picked: "Add" on the dashboard's first latest offering (Iced Latte), its card's one Add, opens its options. */
    @Test
    fun aLatestOfferingsAddOpensItsOptions() {
        val activity = StartTest.logInThroughUi()
        pickAStore(activity)
        val offering = HomeDashboardJobTest.section(HomeDashboardJobTest.home(activity), 213)
        val add = Walk.views(offering).first { it.id == R.id.tvProductAddBtn }
        // One Add a card: every "Add" shown is an add button (no plain "Add" text under the price).
        assertTrue(Walk.views(offering).filter { it.isShown && (it as? TextView)?.text == "Add" }.all { it.id == R.id.tvProductAddBtn })
        add.requestRectangleOnScreen(android.graphics.Rect(0, 0, add.width, add.height), true)
        StartTest.tap(add)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment })
        assertTrue(idleUntil { Walk.text(activity, "Iced Latte") != null })
    }

    /** Buy now: the subscription banner's product, customised, goes straight to the payment with its initiated order; charged, its confirmation's Back returns to the banner, whose Back goes home. */
    @Test
    fun buyNowFromTheSubscriptionBannerOpensThePayment() {
        val activity = StartTest.logInThroughUi()
        pickAStore(activity)
        openSubscriptionBanner(activity)
        firstProduct(activity).findViewById<View>(R.id.tvProductAddBtn)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment })
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvPlaceOrder)?.isShown == true })
        OrderWalk.png(activity, "subscription-customisation")
        // Each option sheet's tab holds its texts and reaches the next sheet (the last one the bar), so no list shows under a tab; the product
        // and price line lies above the pay bar, Select Store not under Place order.
        val sheets = DataBindingUtil.getBinding<OrderDetailBinding7>(Walk.top(activity).requireView())!!
        val bar = sheets.headerSection
        listOf(sheets.sliderSection.card to sheets.footerSection.root, sheets.footerSection.card to sheets.bannerSection.root,
            sheets.bannerSection.card to bar.root).forEach { (tab, over) ->
            assertTrue(top(tab) + tab.height >= top(over) && Walk.views(tab).filterIsInstance<TextView>().filter { it.isShown }.all { it.height >= it.lineHeight })
        }
        assertTrue(top(bar.labelFive) + bar.labelFive.height <= top(bar.placeOrderInclude.root))
        assertTrue(top(bar.placeOrderInclude.tvSelectStore) + bar.placeOrderInclude.tvSelectStore.height <= top(bar.placeOrderInclude.tvPlaceOrder))
        // A finger on "Select payment mode", the pay bar's bold line, opens Pay with as the cart's row does; Back returns.
        val mode = Walk.text(activity, "Select payment mode")!!
        StartTest.finger(activity, mode)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })
        OrderWalk.png(activity, "subscription-pay-with")
        StartTest.backKey(activity)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvPlaceOrder)?.isShown == true })
        HyperServices.setNextStatus("charged")
        StartTest.tap(StartTest.viewOf(activity, R.id.tvPlaceOrder)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eCardConfirmationFragment && Walk.text(activity, "Back") != null })
        assertNotNull(activity.navController.getBackStackEntry(R.id.paymentFlowFragment).arguments!!.getParcelable<CreateSessionResponseModel>("PAYLOAD"))
        OrderWalk.png(activity, "subscription-confirmation")
        StartTest.tap(Walk.text(activity, "Back")!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.bannerDetailsFragment && Walk.text(activity, "Coffee subscription") != null })
        assertEquals("103", activity.navController.currentBackStackEntry?.arguments?.getString("promotionId"))
        StartTest.backKey(activity)
        assertTrue(idleUntil { StartTest.onHome(activity) })
    }

    @Test
    fun unreachableBackendShowsTheError() {
        val (_, binding) = openFirstBanner(stopBackend = true)
        assertEquals(View.VISIBLE, binding.commonErrorLayout.root.visibility)
        assertEquals(View.GONE, binding.scrollView.visibility)
    }
}

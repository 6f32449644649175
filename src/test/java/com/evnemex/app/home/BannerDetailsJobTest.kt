package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.converters.PrefModel
import app.di2.MenuModule
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL
import app.di2.NetworkModule
import app.domain.state.UiEvent
import app.model2.ProductListModel
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import app.databinding.HomeBinding3
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.BannerDetails
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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

    // TODO: walk to 103 from the dashboard once the Order tab caches a store's menu
    private fun open(promotionId: String): Pair<HomeActivity, HomeBinding3> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.bannerDetailsFragment, Bundle().apply { putString("promotionId", promotionId) })
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as BannerDetails
        val binding = DataBindingUtil.getBinding<HomeBinding3>(fragment.requireView())!!
        idleUntil { binding.footerText.text.isNotEmpty() }
        return activity to binding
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
    }

    /** Subscription promotions: a guest who adds one of its products is sent to log in first. */
    @Test
    fun guestAddingASubscriptionProductMustLogIn() {
        val connection = URL("http://127.0.0.1:${backend.server.port()}/api/unsec/user/guest/v2/token").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{}".toByteArray()) }
        val token = Gson().fromJson(connection.inputStream.reader(), JsonObject::class.java).getAsJsonObject("response").get("guestToken").asString
        AppPreferences.savePrefModel(AppPreferences.prefModel.apply { isLogin = false; guestToken = token })
        val menu = OrderApiUseCase(MenuModule().let { it.provideMenuRemoteRepo(it.provideMenuRemoteApi(NetworkModule().let { n ->
            n.provideRetrofit(n.provideGson(), n.provideOkHttpClient(n.provideLoggingInterceptor())) })) })
            .getMenu("1001", UiEvent.MENU_DATA, "PICKUP").blockingGet().data as ProductListModel
        DatabaseHolder.refreshDatabase()!!.orderDao().insertMenu(menu.copy(storeID = 0, channel = AppUtils.toMopChannel("PICKUP")))
        try {
            val (activity, binding) = open("103")
            val pager = binding.RecBuyThemToday.pager
            assertEquals(2, pager.adapter!!.itemCount)
            pager.measure(1080, 1920); pager.layout(0, 0, 1080, 1920)
            val card = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            card.findViewById<View>(R.id.tvProductAddBtn)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.coldLoginFragment, activity.navController.currentDestination?.id)
            assertEquals("BANNER_DETAIL_PAGE", activity.navController.currentBackStackEntry?.arguments?.getString("SOURCE"))
        } finally {
            DatabaseHolder.refreshDatabase()!!.clearAllTables()
            AppPreferences.savePrefModel(PrefModel())
        }
    }

    @Test
    fun unreachableBackendShowsTheError() {
        val (_, binding) = openFirstBanner(stopBackend = true)
        assertEquals(View.VISIBLE, binding.commonErrorLayout.root.visibility)
        assertEquals(View.GONE, binding.scrollView.visibility)
    }
}

package com.evnemex.app.track_order

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.converters.AppPreferences
import app.databinding.LottieCardBinding
import app.databinding.ProfileFragmentBinding2
import app.databinding.SingleButtonDialogBinding
import app.databinding.TrackOrderBinding
import app.di2.MenuModule
import app.di2.NetworkModule
import app.model2.BasketItemResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.domain.usecase.OrderApiUseCase
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Reorder from the order detail (recent orders -> an order -> Reorder), signed in with the demo account, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReorderJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun shown(activity: HomeActivity): androidx.fragment.app.Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
    }

    @Test
    fun reorderFillsTheCartAtTheOrdersStoreAndOpensTheCart() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val network = NetworkModule()
        val retrofit = network.provideRetrofit(network.provideGson(), network.provideOkHttpClient(network.provideLoggingInterceptor()))
        logInDemo()
        activity.navController.navigate(R.id.recentOrderFragment)
        val binding = DataBindingUtil.getBinding<ProfileFragmentBinding2>(shown(activity).requireView())!!
        assertTrue(idleUntil { (binding.rVwOrders.adapter?.itemCount ?: 0) == 3 })
        binding.rVwOrders.measure(1080, 1920)
        binding.rVwOrders.layout(0, 0, 1080, 1920)
        DataBindingUtil.getBinding<LottieCardBinding>(binding.rVwOrders.getChildAt(0))!!.orderCard.performClick()
        val detail = DataBindingUtil.getBinding<TrackOrderBinding>(shown(activity).requireView())!!
        assertTrue(idleUntil { detail.tvReOrder.text.toString() == activity.getString(R.string.re_order_btn) })
        detail.tvReOrder.performClick()
        // No store picked yet: the store-change prompt; its button fetches the order's store (1001), then reorders.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        DataBindingUtil.getBinding<SingleButtonDialogBinding>(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.titleText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        assertEquals("1001", AppUtils.getSelectedStore()?.shopId)
        val menu = MenuModule()
        val cart = (OrderApiUseCase(menu.provideMenuRemoteRepo(menu.provideMenuRemoteApi(retrofit))).getBasketItems(AppPreferences.prefModel.basketId!!)
            .blockingGet().data as BasketItemResponseModel).response
        assertEquals(listOf("Caffe Latte", "Blueberry Muffin"), cart.items.map { it.name })
    }
}

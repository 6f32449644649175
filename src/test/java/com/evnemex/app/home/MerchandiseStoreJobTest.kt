package com.evnemex.app.home

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Bundle
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.databinding.IconPairBinding
import app.databinding.OrderDetailBinding
import app.databinding.OrderListBinding3
import app.databinding.RadioItemBinding2
import app.model.PromotionDataModel
import app.model2.CreateSessionResponseModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import model.ProductItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Merchandise: pick a city, then a store; placing the order initiates it at the stand-in and opens the payment step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MerchandiseStoreJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun shownView(activity: HomeActivity) = shadowOf(Looper.getMainLooper()).idle().let { _ ->
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView() }

    private fun clickRow(list: androidx.recyclerview.widget.RecyclerView, click: (android.view.View) -> Unit) {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        click(list.getChildAt(0))
    }

    @Test
    fun cityThenStoreInitiatesTheOrderAndOpensPayment() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logInDemo { userLoginId = """{"userId":"919876543210","emailId":"demo@example.com"}""" }
        val product = Gson().fromJson("""{"id":201,"name":"Butter Croissant","basePrice":180.0,"categoryId":2,"images":{"small":[{"url":""}]}}""",
            ProductItems::class.java).apply { itemGrandTotal = 180.0 }
        activity.navController.navigate(R.id.merchandiseSelectCityFragment, Bundle().apply {
            putStringArrayList("CITY_LIST", arrayListOf("Mumbai", "Delhi", "Bengaluru"))
            putParcelable("PRODUCT_DATA", product)
            putParcelable("PROMOTION_DATA", PromotionDataModel(promotionId = 7))
            putString("promotionId", "7")
        })
        val city = DataBindingUtil.getBinding<OrderListBinding3>(shownView(activity))!!
        city.searchInput.setText("Delhi")
        assertTrue(idleUntil { city.recyclerView.adapter?.itemCount == 1 })
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }
        clickRow(city.recyclerView) { DataBindingUtil.getBinding<IconPairBinding>(it)!!.root.performClick() }
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.merchandiseSelectStoreFragment })
        val store = DataBindingUtil.getBinding<OrderDetailBinding>(shownView(activity))!!
        assertEquals(1, store.itemsList.adapter!!.itemCount)
        clickRow(store.itemsList) { DataBindingUtil.getBinding<RadioItemBinding2>(it)!!.radioButton.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.addToCardInclude.placeOrderInclude.tvPlaceOrder.isEnabled)
        store.addToCardInclude.placeOrderInclude.tvPlaceOrder.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.paymentFlowFragment })
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("DEL-CON", args.getParcelable<PromotionDataModel>("PROMOTION_DATA")!!.storeData!!.storeCode)
        assertNotNull(args.getParcelable<CreateSessionResponseModel>("PAYLOAD"))
    }
}

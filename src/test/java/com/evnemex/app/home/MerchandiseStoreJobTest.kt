/*
 * Carries the merchandise flow on from the city picker: delhiStore filters the list to Delhi,
 * opens that city's store list and ticks its only store. One test places the order and expects the
 * payment flow, with the chosen store's code and a session payload in its arguments. The other
 * opens Pay with twice, picks a card the first time and leaves with Back the second time, then
 * expects the order to reach the e-card confirmation instead. Both read the store screen through
 * the binding of the top fragment's view, fetched again after each navigation.
 */
package com.evnemex.app.home

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconPairBinding
import app.databinding.OrderDetailBinding
import app.databinding.OrderListBinding3
import app.databinding.RadioItemBinding2
import app.model.PromotionDataModel
import app.model2.CreateSessionResponseModel
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Merchandise: the subscription's city picker, a city, then a store; placing the order initiates it at the stand-in and opens the payment step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
class MerchandiseStoreJobTest {

    @get:Rule
    val backend = BackendRule()

    /** The city picker, Delhi, and its one store chosen: the store screen. */
    private fun delhiStore(): HomeActivity {
        val activity = MerchandiseCityJobTest.openCityPicker()
        val city = DataBindingUtil.getBinding<OrderListBinding3>(Walk.top(activity).requireView())!!
        // row looks up the first holder's binding afresh on every call, because the holder at
        // position 0 changes as the filter reruns and is null while the list is empty. The wait
        // below passes only when the list holds one row titled Delhi. On each failed poll it sets
        // the search text to Delhi again if the text differs or the count is not 1, and false.also
        // keeps the poll going.
        fun row() = city.recyclerView.findViewHolderForAdapterPosition(0)?.let { DataBindingUtil.getBinding<IconPairBinding>(it.itemView) }
        // Typed (again, until the list narrows to it): Delhi.
        assertTrue(idleUntil { (city.recyclerView.adapter?.itemCount == 1 && row()?.titleText?.text.toString() == "Delhi") ||
            false.also { if (city.searchInput.text.toString() != "Delhi" || city.recyclerView.adapter?.itemCount != 1) city.searchInput.setText("Delhi") } })
        // Clicking the row's root chooses Delhi and navigates to that city's store list.
        row()!!.root.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.merchandiseSelectStoreFragment && Walk.top(activity).view != null })
        val store = DataBindingUtil.getBinding<OrderDetailBinding>(Walk.top(activity).requireView())!!
        // The store list is awaited before its count is checked. Then the radio button of its
        // single store is clicked, and the tests below expect that choice to enable Place order.
        assertTrue(idleUntil { store.itemsList.findViewHolderForAdapterPosition(0) != null })
        assertEquals(1, store.itemsList.adapter!!.itemCount)
        DataBindingUtil.getBinding<RadioItemBinding2>(store.itemsList.findViewHolderForAdapterPosition(0)!!.itemView)!!.radioButton.performClick()
        return activity
    }

    @Test
    fun cityThenStoreInitiatesTheOrderAndOpensPayment() {
        val activity = delhiStore()
        // The binding is fetched again here because delhiStore returns only the activity.
        val store = DataBindingUtil.getBinding<OrderDetailBinding>(Walk.top(activity).requireView())!!
        // Place order is polled because it becomes enabled only once the store choice has taken
        // effect.
        assertTrue(idleUntil { store.addToCardInclude.placeOrderInclude.tvPlaceOrder.isEnabled })
        OrderWalk.png(activity, "merchandise-store")
        store.addToCardInclude.placeOrderInclude.tvPlaceOrder.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.paymentFlowFragment })
        // The payment destination's back stack entry carries a PromotionDataModel, whose storeData
        // holds the picked store's code, and a CreateSessionResponseModel under PAYLOAD, both read
        // as Parcelables.
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        assertEquals("DEL-CON", args.getParcelable<PromotionDataModel>("PROMOTION_DATA")!!.storeData!!.storeCode)
        assertNotNull(args.getParcelable<CreateSessionResponseModel>("PAYLOAD"))
    }

    /**
     * Pay with: the member's card; then Pay with again, left with Back: the card stays chosen, and Place order pays with it
     * (the order's confirmation), not through the payment step.
     */
    @Test
    fun theCardKeptAfterPayWithIsLeftWithBackPaysTheOrder() {
        val activity = delhiStore()
        // store() rereads the binding on each call, because the store fragment's view can be
        // rebuilt after returning from Pay with, and a binding kept from earlier would point at
        // the old views.
        fun store() = DataBindingUtil.getBinding<OrderDetailBinding>(Walk.top(activity).requireView())!!
        StartTest.tap(store().addToCardInclude.placeOrderInclude.clPayWith)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })
        // viewOf finds the card list on screen. The first card is tapped once its holder exists,
        // and that choice leads back to the store screen.
        val cards = StartTest.viewOf(activity, R.id.rVwStarbuckCards) as RecyclerView
        assertTrue(idleUntil { cards.findViewHolderForAdapterPosition(0) != null })
        StartTest.tap(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.merchandiseSelectStoreFragment && Walk.top(activity).view != null })
        StartTest.tap(store().addToCardInclude.placeOrderInclude.clPayWith)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })
        // The second visit to Pay with is left with the back key without choosing anything, so the
        // card picked before should stay chosen.
        StartTest.backKey(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.merchandiseSelectStoreFragment && Walk.top(activity).view != null })
        assertTrue(idleUntil { store().addToCardInclude.placeOrderInclude.tvPlaceOrder.isEnabled })
        store().addToCardInclude.placeOrderInclude.tvPlaceOrder.performClick()
        // The wait accepts either destination, so a wrong route fails on the equality check below
        // and shows the destination reached, instead of timing out.
        assertTrue(idleUntil { activity.navController.currentDestination?.id.let { it == R.id.eCardConfirmationFragment || it == R.id.paymentFlowFragment } })
        assertEquals(R.id.eCardConfirmationFragment, activity.navController.currentDestination?.id)
    }
}

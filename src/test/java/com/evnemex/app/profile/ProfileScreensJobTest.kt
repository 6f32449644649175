package com.evnemex.app.profile

import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api.model.RecentOrderTransaction
import app.databinding.AccountListBinding
import app.databinding.ProfileFragmentBinding
import app.databinding.ProfileRewardsBinding
import app.databinding.RewardsSearchBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.profile.ProfileWalk.account
import com.evnemex.app.profile.ProfileWalk.arrive
import com.evnemex.app.profile.ProfileWalk.row
import com.evnemex.app.profile.ProfileWalk.settings
import com.evnemex.app.profile.ProfileWalk.shown
import com.evnemex.app.profile.ProfileWalk.tap
import com.evnemex.app.profile.ProfileWalk.texts
import com.evnemex.app.profile.ProfileWalk.views
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Orders (favourite, detail), notifications, help centre and write to us, walked from the Account tab against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileScreensJobTest {

    @get:Rule
    val backend = BackendRule()

    @Suppress("UNCHECKED_CAST")
    private fun orders(list: RecyclerView) = (list.adapter as PagingDataAdapter<RecentOrderTransaction, *>).snapshot().items

    /** Account -> Orders: the list, once its three seeded orders are in. */
    private fun orderList(): Pair<HomeActivity, RecyclerView> {
        val activity = account()
        row(activity, R.string.orders)
        arrive(activity, R.id.recentOrderFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rVwOrders)!!
        assertTrue(idleUntil { orders(list).size == 3 })
        return activity to list
    }

    /** All three seeded orders are listed, newest first; the heart favourites one (Favourites then lists it too); a row opens its detail. */
    @Test
    fun ordersAreListedFavouritedAndOpened() {
        val (activity, list) = orderList()
        // The delivery order's detail shows delivery, its address and its charges (every row laid out).
        list.measure(1080, 6000); list.layout(0, 0, 1080, 6000)
        list.getChildAt(orders(list).indexOfFirst { it.txnId == "1002" }).findViewById<View>(R.id.productDetailCardView)!!.performClick()
        arrive(activity, R.id.orderDetailFragment)
        assertTrue(idleUntil { "Order no. 1002" in texts(activity.window.decorView) })
        val bill = texts(activity.window.decorView)
        assertTrue(bill.toString(), bill.containsAll(listOf(activity.getString(R.string.delivery_details), "12 Marine Drive, Churchgate, Mumbai, 400020", "Packaging charge", "₹5.00", "Delivery charge", "₹30.00", "₹415.00")))
        // Its track screen shows its title in the header and the order's id as the list reads it.
        StartTest.tap(StartTest.viewOf(activity, R.id.tvReOrder)!!)
        arrive(activity, R.id.trackMyOrderFragment)
        assertTrue(idleUntil { views(activity.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Track order" }.getGlobalVisibleRect(Rect()) })
        assertTrue(idleUntil { activity.getString(R.string.order_id, "1002") in texts(activity.window.decorView) })
        activity.onBackPressedDispatcher.onBackPressed()
        arrive(activity, R.id.orderDetailFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        arrive(activity, R.id.recentOrderFragment)
        list.measure(1080, 6000); list.layout(0, 0, 1080, 6000)
        list.getChildAt(1).findViewById<View>(R.id.imgVwLike)!!.performClick()
        assertTrue(idleUntil { orders(list).map { it.txnId to it.favorite } == listOf("1002" to false, "1001" to true, "1003" to true) })
        tap(activity.findViewById<View>(R.id.rVwTab)!!, activity.getString(R.string.favourites))
        assertTrue(idleUntil { orders(list).map { it.txnId } == listOf("1001", "1003") })

        list.measure(1080, 6000); list.layout(0, 0, 1080, 6000)
        list.getChildAt(0).findViewById<View>(R.id.productDetailCardView)!!.performClick()
        arrive(activity, R.id.orderDetailFragment)
        assertTrue(idleUntil { "Order no. 1001" in texts(activity.window.decorView) })
        assertTrue("₹525.00" in texts(activity.window.decorView))
        // A pick-up order has no packaging charge: its bill shows no such row without an amount; nor is it delivered.
        assertFalse(texts(activity.window.decorView).any { it == activity.getString(R.string.packaging_charge) || it == "Delivery from" })
    }

    /** A heart tapped with no connection shows the no-internet state; back online, another tab lists its orders again. */
    @Test
    fun ordersShowAgainAfterAnOfflineFavourite() {
        val (activity, list) = orderList()
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        list.measure(1080, 6000); list.layout(0, 0, 1080, 6000)
        list.getChildAt(1).findViewById<View>(R.id.imgVwLike)!!.performClick()
        assertTrue(idleUntil { activity.getString(R.string.no_internet_title_on_screen) in texts(activity.window.decorView) })
        network.setDefaultNetworkActive(true)
        tap(activity.findViewById<View>(R.id.rVwTab)!!, activity.getString(R.string.favourites))
        assertTrue(idleUntil { orders(list).map { it.txnId } == listOf("1003") })
        assertTrue(idleUntil { list.isShown })
    }

    @Test
    fun notificationsListShowsOngoingAndPast() {
        val activity = account()
        val hub = shown<ProfileFragmentBinding>(activity)
        (if (hub.iconLogo.visibility == View.VISIBLE) hub.iconLogo else hub.loadingAnimation).performClick()
        arrive(activity, R.id.notificationFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rvNotificationAll)!!
        // Section titles are rows too: at least one title and every seeded notification.
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) >= 3 })
        assertTrue(idleUntil { "Your order is ready" in texts(list) })
    }

    @Test
    fun helpCentreListsTheFaqs() {
        val activity = account()
        row(activity, R.string.help_centre)
        arrive(activity, R.id.helpCentreFragment)
        val binding = shown<ProfileRewardsBinding>(activity)
        assertTrue(idleUntil { "How do I earn stars?" in texts(binding.itemsList) })
        assertEquals(View.GONE, binding.labelFour.visibility)
        // A question shows its answer only once tapped.
        val answer = "Pay with the app or your card to earn stars on every order."
        assertFalse(answer in texts(binding.itemsList))
        tap(binding.itemsList, "How do I earn stars?")
        assertTrue(answer in texts(binding.itemsList))
    }

    /** Settings -> Write to us: a query type and a comment are sent; the confirmation's Continue goes back to settings. */
    @Test
    fun writeToUsSendsAQuery() {
        val activity = settings()
        shown<AccountListBinding>(activity).account.writeToUs.performClick()
        arrive(activity, R.id.writeToUsHelpCentreFragment)
        val form = shown<RewardsSearchBinding>(activity)
        assertTrue(idleUntil { (form.rvSpinner.adapter?.itemCount ?: 0) == 5 })
        // Its title shows beside the back icon.
        assertTrue(views(form.root).filterIsInstance<TextView>().single { it.text.toString() == activity.getString(R.string.help_centre) }.getGlobalVisibleRect(Rect()))
        OrderWalk.png(activity, "write-to-us")
        form.tvSelectWriteToUs.performClick()
        tap(form.rvSpinner, "Rewards and stars")
        assertEquals("Rewards and stars", form.tvSelectWriteToUs.text.toString())
        form.edtComment.setText("My stars are missing")
        assertTrue(idleUntil { form.tvSubmit.isEnabled })
        form.tvSubmit.performClick()
        val fragments = { activity.navHostFragment.childFragmentManager.fragments.last().childFragmentManager.fragments }
        assertTrue(idleUntil { fragments().any { it is DialogFragment } })
        val confirmation = fragments().filterIsInstance<DialogFragment>().single().requireView()
        assertTrue(activity.getString(R.string.your_request_has_been_successfully_submitted) in texts(confirmation))
        tap(confirmation, activity.getString(R.string.continue_text))
        arrive(activity, R.id.profileSettingsFragment)
    }
}

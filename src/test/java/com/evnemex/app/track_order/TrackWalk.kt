package com.evnemex.app.track_order

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LottieCardBinding
import app.databinding.SingleButtonDialogBinding
import app.databinding.TrackOrderBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.ProfileWalk
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.robolectric.shadows.ShadowDialog

/** The order the track tests follow, placed as a member places one. */
object TrackWalk {

    /** Account -> Orders: the list, once it shows [count] orders, laid out. */
    fun orders(activity: HomeActivity, count: Int): RecyclerView {
        ProfileWalk.account(activity)
        ProfileWalk.row(activity, R.string.orders)
        ProfileWalk.arrive(activity, R.id.recentOrderFragment)
        val list = activity.findViewById<RecyclerView>(R.id.rVwOrders)!!
        check(idleUntil { (list.adapter?.itemCount ?: 0) == count })
        return list
    }

    /** The row of the Orders [list] at [position], scrolled to and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Logged in: Account -> Orders -> the second (pickup) order -> Re order (its store confirmed) -> the cart with its
     * lines -> Pay with: the member's card -> Place order: its track screen.
     */
    fun placeOrder(): HomeActivity {
        val activity = StartTest.logInThroughUi()
        DataBindingUtil.getBinding<LottieCardBinding>(row(orders(activity, 3), 1))!!.orderCard.performClick()
        ProfileWalk.arrive(activity, R.id.orderDetailFragment)
        val detail = ProfileWalk.shown<TrackOrderBinding>(activity)
        check(idleUntil { detail.tvReOrder.text.toString() == activity.getString(R.string.re_order_btn) })
        detail.tvReOrder.performClick()
        check(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        DataBindingUtil.getBinding<SingleButtonDialogBinding>(dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.titleText.performClick()
        check(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment })
        StartTest.tap(activity.findViewById<View>(R.id.clPayWith)!!)
        check(idleUntil { activity.navController.currentDestination?.id == R.id.payWithFragment })
        val cards = StartTest.viewOf(activity, R.id.rVwStarbuckCards) as RecyclerView
        check(idleUntil { cards.findViewHolderForAdapterPosition(0) != null })
        StartTest.tap(cards.findViewHolderForAdapterPosition(0)!!.itemView)
        check(idleUntil { activity.navController.currentDestination?.id == R.id.viewCartFragment && activity.findViewById<View>(R.id.tvPlaceOrder)!!.isEnabled })
        activity.findViewById<View>(R.id.tvPlaceOrder)!!.performClick()
        check(idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        return activity
    }
}

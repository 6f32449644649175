package com.evnemex.app.profile

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseProfileEditBinding
import app.databinding.ProfileFragmentBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil

/** The walks the profile tests share: the Account tab, the shown screen's binding, and taps on views by their words. */
object ProfileWalk {

    fun at(activity: HomeActivity, destination: Int) = activity.navController.currentDestination?.id == destination

    fun arrive(activity: HomeActivity, destination: Int) = check(idleUntil { at(activity, destination) }) {
        "not on ${activity.resources.getResourceEntryName(destination)}: ${activity.navController.currentDestination}"
    }

    /** The binding of the screen (or sheet) on top of the navigation host. */
    fun <T : ViewDataBinding> shown(activity: HomeActivity): T =
        DataBindingUtil.getBinding(activity.navHostFragment.childFragmentManager.fragments.last().requireView())!!

    /** The Account tab of [activity] (a logged-in user by default), once a member's profile has loaded. */
    fun account(activity: HomeActivity = StartTest.logInThroughUi()): HomeActivity {
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        arrive(activity, R.id.accountScreenFragment)
        val hub = shown<ProfileFragmentBinding>(activity)
        if (hub.iconBottom.visibility == View.VISIBLE) check(idleUntil { hub.labelEmail.text.isNotEmpty() })
        return activity
    }

    /** Settings, from the hub's settings icon (the Account tab of a logged-in user by default). */
    fun settings(activity: HomeActivity = account()): HomeActivity {
        StartTest.tap(shown<ProfileFragmentBinding>(activity).iconBadge)
        arrive(activity, R.id.profileSettingsFragment)
        return activity
    }

    fun views(root: View): List<View> = listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    fun texts(root: View) = views(root).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the view showing [text] (or the row holding it) in [root]; lists are laid out tall enough to hold every row. */
    fun tap(root: View, text: String) {
        views(root).filterIsInstance<RecyclerView>().forEach { it.measure(1080, 6000); it.layout(0, 0, 1080, 6000) }
        var view: View = views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** Whether [view] draws art in its middle (an opaque pixel there, not a blank spot or a hollow outline). */
    fun inked(view: View): Boolean = Color.alpha(ink(view)) > 128

    /** The colour [view] draws in its middle. */
    fun ink(view: View): Int = OrderWalk.drawn(view).getPixel(view.width / 2, view.height / 2)

    /** Taps the Account tab's menu row titled [title]. */
    fun row(activity: HomeActivity, title: Int) = tap(shown<ProfileFragmentBinding>(activity).recyclerItems, activity.getString(title))

    /** Types [otp] into the six boxes of the OTP sheet. */
    fun typeOtp(activity: HomeActivity, otp: String) {
        val pin = shown<BaseProfileEditBinding>(activity)
        listOf<EditText>(pin.etOne, pin.etTwo, pin.etThree, pin.etFour, pin.etFive, pin.etSix).forEachIndexed { i, box -> box.setText(otp[i].toString()) }
    }
}

package com.evnemex.app.payment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.SingleButtonDialog
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.PayTab.balances
import com.evnemex.app.payment.PayTab.texts
import com.evnemex.app.rewards.presentation.fragment.AlertDialogFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import `in`.juspay.services.HyperServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The gateway flow (PaymentFlowFragment) from the Pay tab, logged in through the UI with the stand-in's demo account
 * (card 70001234564321 with 500): a reload the gateway charges, its unpaid answer; and the help centre's write-to-us form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentFlowJobTest {

    @get:Rule
    val backend = BackendRule()

    /** Pay tab, the card's "load card", 1000 typed and placed: the gateway flow with the gateway's [status]. */
    private fun reloadFromPayTab(status: String): HomeActivity {
        val activity = PayTab.open()
        activity.findViewById<View>(R.id.tvLoadCard)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etReloadAmount) != null })
        activity.findViewById<EditText>(R.id.etReloadAmount)!!.setText("1000")
        shadowOf(Looper.getMainLooper()).idle()
        PayTab.png(activity, "reload")
        HyperServices.setNextStatus(status)
        activity.findViewById<View>(R.id.tvPlaceOrder)!!.performClick()
        return activity
    }

    @Test
    fun chargedReloadCompletesAtOnceAndShowsItsDate() {
        val activity = reloadFromPayTab("charged")
        // The gateway's webhook marks the order paid and the server writes orders/<id> in Firestore: the flow returns
        // to pay home within seconds (long before its 120 s wait ends), showing the new balance.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment })
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.tvAmount)?.text?.contains("1500") == true })
        assertEquals(1500.0, balances()["70001234564321"]!!, 0.0)
        // The card tells when it changed, and the past transactions tab lists the reload with its date.
        val date = "\\d{2} [A-Z][a-z]{2} \\d{4}"
        val root = activity.window.decorView
        assertTrue(texts(root).toString(), texts(root).any { it.matches(Regex("Updated at \\d{2}:\\d{2} [AP]M, $date")) })
        activity.findViewById<View>(R.id.tvPastTransactionsTab)!!.performClick()
        assertTrue(idleUntil { texts(root).any { it.matches(Regex("$date, \\d{2}:\\d{2} [AP]M")) } })
        PayTab.png(activity, "past-transactions")
    }

    @Test
    fun unpaidGatewayAnswerShowsTheFailureAndLeavesTheOrderUnpaid() {
        val activity = reloadFromPayTab("user_aborted")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is SingleButtonDialog })
        PayTab.png(activity, "payment-failed")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment })
        assertEquals(500.0, balances()["70001234564321"]!!, 0.0)
    }

    @Test
    fun writeToUsSendsTheForm() {
        // Account tab, its settings icon, "Write to us".
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.imgSettingIcon)?.isShown == true })
        activity.findViewById<View>(R.id.imgSettingIcon)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.clFeedback)?.isShown == true })
        activity.findViewById<View>(R.id.clFeedback)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.writeToUsHelpCentreFragment })
        val categories = activity.findViewById<RecyclerView>(R.id.rvDropdownList)!!
        assertTrue(idleUntil { categories.adapter?.itemCount ?: 0 > 0 })
        activity.findViewById<View>(R.id.tvSelectItem)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<EditText>(R.id.edtComment)!!.setText("My reload did not show on the card")
        shadowOf(Looper.getMainLooper()).idle()
        PayTab.png(activity, "write-to-us")
        activity.findViewById<View>(R.id.tvSubmit)!!.performClick()
        val host = activity.navHostFragment.childFragmentManager.primaryNavigationFragment!!
        assertTrue(idleUntil { host.childFragmentManager.fragments.any { it is AlertDialogFragment } })
    }
}

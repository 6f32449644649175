package com.evnemex.app.gift

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.converters.PrefModel
import app.model2.CreateSessionResponseModel
import app.domain.state.UiConstants
import app.selection.CardSelection
import backend.GiftRoutes
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import org.junit.After
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.payment.PayTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Compose an e-gift from HomeActivity against the backend stand-in: pick a card, fill the three sheets, send. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftComposeJobTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AppPreferences.savePrefModel(PrefModel())
    }

    private fun clickable(v: View): View? =
        if (v.hasOnClickListeners()) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** Logs the demo account in, taps the Gift tab and taps its first card (min 500, max 10000). */
    private fun openCompose(): Pair<HomeActivity, View> {
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.giftFragment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cards = activity.findViewById<RecyclerView>(R.id.rVwCategory)!!
        assertTrue(idleUntil { (cards.adapter?.itemCount ?: 0) > 0 && cards.findViewHolderForAdapterPosition(0) != null })
        clickable(cards.findViewHolderForAdapterPosition(0)!!.itemView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.giftMerchandiseFragment, activity.navController.currentDestination?.id)
        return activity to activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView()
    }

    /** The window's colour at the top-left corner of [view] (drawn over its padding, where no text lies). */
    private fun under(activity: HomeActivity, view: View): Int {
        val root = activity.window.decorView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return OrderWalk.drawn(root).getPixel(at[0] + 2, at[1] + 2)
    }

    /** The WCAG contrast ratio of two opaque colours. */
    private fun contrast(a: Int, b: Int): Double {
        fun l(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        return (maxOf(l(a), l(b)) + 0.05) / (minOf(l(a), l(b)) + 0.05)
    }

    private fun View.type(id: Int, text: String) {
        findViewById<EditText>(id)!!.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sendingReachesPaymentWithAnInitiatedEGift() {
        val (activity, screen) = openCompose()
        val pay = screen.findViewById<View>(R.id.tvGiftCardAddToCard)!!
        val off = under(activity, pay)
        OrderWalk.png(activity, "compose-pay-off")
        // A chip that would pass the card's maximum (9600 + 500) adds nothing; the amount typed after it is the one paid.
        screen.type(R.id.etCustomAmt, "9600")
        PayTab.tapOnTop(OrderWalk.text(screen.findViewById(R.id.rvCardAmt)!!, "+₹500")!!)
        StartTest.idle(500)
        screen.type(R.id.etCustomAmt, "1000")
        screen.type(R.id.etRcptName, "Asha Rao")
        screen.type(R.id.etRcptEmail, "asha@example.com")
        screen.type(R.id.etRcptPhone, "9876500000")
        screen.type(R.id.etSndrName, "Demo User")
        screen.type(R.id.etSndrPhone, "9876543210")
        // Pay, on, stands out from its bar and from its off look.
        OrderWalk.png(activity, "compose-pay-on")
        val on = under(activity, pay)
        assertTrue(contrast(on, under(activity, screen.findViewById(R.id.tvProductName)!!)) > 3 && contrast(on, off) > 2)
        StartTest.tap(pay)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.paymentFlowFragment })
        val payload = activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<CreateSessionResponseModel>("PAYLOAD")!!
        assertEquals("PAYMENT_PENDING", GiftRoutes.status(payload.response!!.txnId))
        assertEquals("1000", activity.navController.currentBackStackEntry!!.arguments!!.getParcelable<CardSelection>(UiConstants.selectedCardDataKey)!!.selectedAmount)
    }

    @Test
    fun anAmountBelowTheCardMinimumShowsItsErrorAndSendsNothing() {
        val (activity, screen) = openCompose()
        // As compose opens, its amount chips (white text, white outline) show on the sheet's green.
        val chip = OrderWalk.text(screen.findViewById(R.id.rvCardAmt)!!, "+₹500") as TextView
        OrderWalk.png(activity, "compose-opening")
        assertTrue(chip.isShown && contrast(chip.currentTextColor, under(activity, chip)) > 4.5)
        // The amount section, opened, shows its field, range error and chips over the sections collapsed below it.
        StartTest.tap(screen.findViewById(R.id.clCardAmtMain)!!)
        StartTest.idle(500)
        // The card name above it closes the sections and turns the amount sheet white: its chips read there too, or do not show.
        StartTest.tap(screen.findViewById(R.id.tvCardTitle2)!!)
        StartTest.idle(500)
        OrderWalk.png(activity, "compose-card-name")
        assertTrue(!chip.isShown || contrast(chip.currentTextColor, under(activity, chip)) > 4.5)
        StartTest.tap(screen.findViewById(R.id.clCardAmtMain)!!)
        StartTest.idle(500)
        val amount = screen.findViewById<EditText>(R.id.etCustomAmt)!!
        PayTab.tapOnTop(amount)
        screen.type(R.id.etCustomAmt, "100")
        OrderWalk.png(activity, "compose-amount-open")
        StartTest.tap(screen.findViewById(R.id.clCardRcptDtl)!!)
        val error = screen.findViewById<View>(R.id.layoutAmountError) as TextView
        assertTrue(idleUntil { error.text.isNotEmpty() })
        OrderWalk.png(activity, "compose-amount")
        assertTrue(contrast(error.currentTextColor, under(activity, error)) > 4.5)
        PayTab.tapOnTop(error)
        PayTab.tapOnTop(OrderWalk.text(screen.findViewById(R.id.rvCardAmt)!!, "+₹500")!!)
        // In range (600) the error goes; out of range again it comes back, and goes once the amount is fixed.
        assertTrue(idleUntil { amount.text.toString() != "100" && !error.isShown })
        screen.type(R.id.etCustomAmt, "250")
        assertTrue(idleUntil { error.isShown })
        screen.type(R.id.etCustomAmt, "1200")
        assertTrue(idleUntil { !error.isShown })
        OrderWalk.png(activity, "compose-amount-fixed")
        assertEquals(R.id.giftMerchandiseFragment, activity.navController.currentDestination?.id)
    }
}

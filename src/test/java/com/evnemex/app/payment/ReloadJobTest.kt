package com.evnemex.app.payment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ImageTextsBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.PayTab.balances
import com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.order.OrderWalk.top
import com.google.android.material.snackbar.Snackbar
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
import java.time.Duration

/** Reload, transfer and digital card jobs from the Pay tab, logged in through the UI (card 70001234564321, balance 500). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReloadJobTest {

    @get:Rule
    val backend = BackendRule()

    private val demoCard = "70001234564321"

    /** The card on pay home's page [position], its "load card": the reload screen (manual reload tab). */
    private fun openReload(activity: HomeActivity, position: Int = 0): HomeActivity {
        val pager = activity.findViewById<ViewPager2>(R.id.vpCards)!!
        pager.setCurrentItem(position, false)
        assertTrue(idleUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) != null })
        ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvLoadCard)!!).performClick()
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etReloadAmount) != null })
        assertEquals(R.id.newLoadCardFragment, activity.navController.currentDestination?.id)
        return activity
    }

    /** A second, empty card added from pay home; its reload screen, transfer tab, with the first card (balance 500) chosen to transfer from. */
    private fun openTransfer(): HomeActivity {
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999995678", reload = false)
        return openTransferTab(activity, 1)
    }

    /** The reload screen of the card on page [position], its transfer tab, with the first card of the list chosen to transfer from. */
    private fun openTransferTab(activity: HomeActivity, position: Int): HomeActivity {
        val screen = openReload(activity, position)
        screen.findViewById<View>(R.id.tvTransferBalance)!!.performClick()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.llSpinner)?.isShown == true })
        screen.findViewById<View>(R.id.llSpinner)!!.performClick()
        val dropdown = screen.findViewById<RecyclerView>(R.id.rvDropdownList)!!
        assertTrue(idleUntil { dropdown.findViewHolderForAdapterPosition(0) != null })
        dropdown.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return screen
    }

    private fun placeOrder(activity: HomeActivity) =
        activity.window.decorView.rootView.findViewById<View>(R.id.tvPlaceOrder)!!.performClick()

    /** On the transfer tab: [tooMuch] shows the range error and the button can't be tapped; [amount] takes both down; Confirm, then OK. */
    private fun transferAfterCorrecting(screen: HomeActivity, tooMuch: String, amount: String) {
        val field = screen.findViewById<EditText>(R.id.etTransferAmount)!!
        val error = screen.findViewById<TextView>(R.id.transferAmountError)!!
        val button = screen.window.decorView.rootView.findViewById<View>(R.id.tvPlaceOrder)!!
        // the top of the reload bar (the snackbar with Confirm), which lies over the tab's bottom
        fun barTop() = top(generateSequence<View>(button) { it.parent as? View }.first { it is Snackbar.SnackbarLayout })
        field.setText(tooMuch)
        assertTrue(idleUntil { error.isShown && !button.isEnabled })
        assertTrue("the range error lies under the reload bar", top(error) + error.height <= barTop())
        field.setText(amount)
        assertTrue(idleUntil { !error.isShown && button.isEnabled })
        // scrolled to its end, the tab's last lines (the amount chips, the note) come out from under the bar
        val scroll = generateSequence(field.parent) { it.parent }.filterIsInstance<NestedScrollView>().first()
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertTrue("the tab's end lies under the reload bar", top(scroll.getChildAt(0)) + scroll.getChildAt(0).height <= barTop())
        PayTab.png(screen, "transfer")
        StartTest.tap(button)
        // "Balance transferred", OK: pay home.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText) != null })
        StartTest.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!)
        assertTrue(idleUntil { screen.navController.currentDestination?.id == R.id.payFragment && screen.findViewById<ViewPager2>(R.id.vpCards)?.adapter?.itemCount == 3 })
    }

    @Test
    fun anAmountChipBeforeTypingReloadsThatAmount() {
        val pay = PayTab.open()
        // The member's Pay message (the barista card below the cards) doesn't ask them to log in.
        val barista = pay.findViewById<View>(R.id.inc1)!!
        assertTrue(idleUntil { barista.isShown } && PayTab.texts(barista).run { size == 2 && none { "Log in" in it } })
        // Scrolled to its end, Pay's last row (View all rewards) stands above the tab bar.
        pay.findViewById<androidx.core.widget.NestedScrollView>(R.id.scrlContent)!!.fullScroll(View.FOCUS_DOWN)
        StartTest.idle(300)
        val viewAll = pay.findViewById<View>(R.id.tvRewardViewAll)!!
        assertTrue(top(viewAll) + viewAll.height <= top(pay.findViewById(R.id.homeContent)!!))
        val activity = openReload(pay)
        val chips = activity.findViewById<RecyclerView>(R.id.rvHintAmountList)!!
        assertTrue(idleUntil { chips.findViewHolderForAdapterPosition(1) != null })
        StartTest.tap(chips.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvAmountIA)!!) // +₹1000
        assertEquals("1000", activity.findViewById<EditText>(R.id.etReloadAmount)!!.text.toString())
        HyperServices.setNextStatus("charged")
        StartTest.tap(activity.window.decorView.rootView.findViewById<View>(R.id.tvPlaceOrder)!!)
        assertTrue(idleUntil { balances()[demoCard] == 1500.0 })
    }

    @Test
    fun reloadOutsideTheLimitsShowsTheRangeAndStartsNoPayment() {
        val activity = openReload(PayTab.open())
        var payment: Bundle? = null
        activity.navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.paymentFlowFragment) payment = arguments
        }
        activity.findViewById<EditText>(R.id.etReloadAmount)!!.setText("100")
        placeOrder(activity)
        val error = activity.findViewById<TextView>(R.id.reloadAmountError)!!
        assertTrue(idleUntil { error.text.contains("200") })
        assertEquals(null, payment)
        // Above the ceiling (20000 less the card's 500) is refused the same way.
        error.text = ""
        activity.findViewById<EditText>(R.id.etReloadAmount)!!.setText("19800")
        placeOrder(activity)
        assertTrue(idleUntil { error.text.contains("19500") })
        assertEquals(null, payment)
        assertEquals(500.0, balances()[demoCard]!!, 0.0)
    }

    @Test
    fun aCorrectedTransferGoesThroughBothWays() {
        // From the first card (500) to the new one: 650 is refused, 320 moves.
        val screen = openTransfer()
        transferAfterCorrecting(screen, tooMuch = "650", amount = "320")
        assertEquals(mapOf(demoCard to 180.0, "70009999995678" to 320.0), balances())
        // Back from the new card (320) to the first: 400 is refused, 100 moves.
        transferAfterCorrecting(openTransferTab(screen, 0), tooMuch = "400", amount = "100")
        assertEquals(mapOf(demoCard to 280.0, "70009999995678" to 220.0), balances())
    }

    @Test
    fun eachCardListsItsOwnTransactions() {
        val screen = openTransfer()
        transferAfterCorrecting(screen, tooMuch = "650", amount = "300")
        assertEquals(listOf("- ₹ 300.00"), PayTab.pastTransactions(screen, 0))
        assertEquals(listOf("+ ₹ 300.00"), PayTab.pastTransactions(screen, 1))
        // The row's order number (a transfer's is the source card's id, the demo card's 1001) shows on its own line.
        fun views(v: View): Sequence<View> = sequenceOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
        assertEquals(listOf("Order number 1001"), views(screen.window.decorView).filter { it.id == R.id.tvOrderNumber && it.isShown }
            .map { (it as TextView).text.toString() }.toList())
    }

    @Test
    fun buyDigitalCardListsAndSearchesTheDesigns() {
        // Pay tab, the + in the toolbar, "digital card".
        val activity = PayTab.open()
        activity.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sheet ignores taps in its first 1.5 s
        StartTest.viewOf(activity, R.id.vDigitalRowClick)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.buyDigitalFragment })

        // The categories (a leading "featured" one, then the seed's category) and the featured design.
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategoryFilterList)!!
        val designs = activity.findViewById<RecyclerView>(R.id.rvDigitalCardList)!!
        assertTrue(idleUntil { categories.adapter?.itemCount == 2 && (designs.adapter?.itemCount ?: 0) > 0 })
        assertTrue(activity.getString(R.string.digital_card_not_found_error) !in PayTab.texts(activity.window.decorView))
        PayTab.png(activity, "digital-cards")

        // Search: the designs filtered by name or description on the phone.
        activity.findViewById<View>(R.id.imgSearch)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(idleUntil { host.fragments.any { it is DigitalCardSearchFragment && it.view != null } })
        val search = host.fragments.filterIsInstance<DigitalCardSearchFragment>().single().requireView()
        search.findViewById<EditText>(R.id.etSearch)!!.setText("thank")
        val results = search.findViewById<RecyclerView>(R.id.rVwSearch)!!
        assertTrue(idleUntil { results.adapter?.itemCount == 1 })

        // The result's detail, then an amount: the purchase goes through the gateway, which charges it; the card is added.
        firstDesign(results)!!.titleText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.digitalCardDetailFragment && activity.findViewById<EditText>(R.id.etDigitalAmount) != null })
        // The tapped amount chip (+500 of 500 and 1000) looks selected: its colour, like the other chip's until then, differs.
        val chips = activity.findViewById<RecyclerView>(R.id.rvAmounts)!!
        fun colour(i: Int) = chips.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.titleText)?.currentTextColor
        assertTrue(idleUntil { colour(1) != null && colour(0) == colour(1) })
        PayTab.tapOnTop(chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.titleText)!!)
        assertTrue(idleUntil { colour(0) != null && colour(1) != null && colour(0) != colour(1) })
        PayTab.png(activity, "digital-chip")
        // "Card amount" opens the amount sheet with its field.
        StartTest.tap(activity.findViewById<View>(R.id.sheetHeader)!!)
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etDigitalAmount)!!.isShown })
        activity.findViewById<EditText>(R.id.etDigitalAmount)!!.setText("1000")
        // The pay bar shows the total; its Add card buys the card.
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.tvTotalAmount)!!.text.toString() == "₹1000.00" })
        PayTab.png(activity, "digital-detail")
        HyperServices.setNextStatus("charged")
        PayTab.tapOnTop(activity.findViewById<View>(R.id.tvAddToCard)!!)
        assertTrue(idleUntil { balances().values.sorted() == listOf(500.0, 1000.0) })
        // Its confirmation's Continue opens Pay; Back there goes home, as from the Pay button, not to the confirmation.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvContinue) != null })
        StartTest.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvContinue)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment })
        StartTest.backKey(activity)
        assertTrue(idleUntil { StartTest.onHome(activity) && ShadowDialog.getLatestDialog()?.isShowing != true })
    }

    @Test
    fun backAfterAnUnpaidDigitalCardReachesPayThenHome() {
        // Pay tab, +, "digital card", the first design, 2750 in its amount sheet.
        val activity = PayTab.open()
        StartTest.tap(activity.findViewById<View>(R.id.searchIcon)!!)
        StartTest.idle(2000) // the sheet ignores taps in its first 1.5 s
        StartTest.tap(StartTest.viewOf(activity, R.id.vDigitalRowClick)!!)
        fun payForADesign(status: String) {
            fun design() = activity.findViewById<RecyclerView>(R.id.rvDigitalCardList)?.let { firstDesign(it) }
            assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.buyDigitalFragment && design() != null })
            StartTest.tap(design()!!.titleText)
            assertTrue(idleUntil { activity.findViewById<View>(R.id.sheetHeader)?.isShown == true })
            StartTest.tap(activity.findViewById<View>(R.id.sheetHeader)!!)
            assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etDigitalAmount)!!.isShown })
            activity.findViewById<EditText>(R.id.etDigitalAmount)!!.setText("2750")
            HyperServices.setNextStatus(status)
            PayTab.tapOnTop(activity.findViewById<View>(R.id.tvAddToCard)!!)
        }
        // Back on the gateway's page: the designs again, once.
        payForADesign("backpressed")
        // Unpaid: "Payment failed", OK: the designs; Back reaches Pay (no payment restarted), a second Back home.
        payForADesign("user_aborted")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText) != null })
        StartTest.tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.buyDigitalFragment && ShadowDialog.getLatestDialog()?.isShowing != true })
        StartTest.backKey(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment && activity.findViewById<View>(R.id.tvLoadCard)?.isShown == true })
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        PayTab.png(activity, "digital-unpaid-back")
        StartTest.backKey(activity)
        assertTrue(idleUntil { StartTest.onHome(activity) && ShadowDialog.getLatestDialog()?.isShowing != true })
        assertEquals(listOf(500.0), balances().values.toList())
    }

    private fun firstDesign(view: View): ImageTextsBinding? = DataBindingUtil.getBinding<ViewDataBinding>(view) as? ImageTextsBinding
        ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { firstDesign(it) }
}

package com.evnemex.app.payment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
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
import `in`.juspay.services.HyperServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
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
        val screen = openReload(activity, 1)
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
    fun transferOfMoreThanTheSourceBalanceIsRefusedAndAFixedAmountMoves() {
        val screen = openTransfer()
        val amount = screen.findViewById<EditText>(R.id.etTransferAmount)!!
        amount.setText("600")
        shadowOf(Looper.getMainLooper()).idle()
        placeOrder(screen)
        val error = screen.findViewById<TextView>(R.id.transferAmountError)!!
        assertTrue(idleUntil { error.isShown && error.text.contains("500") })
        assertEquals(500.0, balances()[demoCard]!!, 0.0)
        // A fixed amount takes the error down and moves.
        amount.setText("300")
        assertTrue(idleUntil { !error.isShown })
        PayTab.png(screen, "transfer")
        placeOrder(screen)
        assertTrue(idleUntil { balances()["70009999995678"] == 300.0 })
        assertEquals(200.0, balances()[demoCard]!!, 0.0)
        assertTrue(!error.isShown)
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
        activity.findViewById<EditText>(R.id.etDigitalAmount)!!.setText("1000")
        shadowOf(Looper.getMainLooper()).idle()
        PayTab.png(activity, "digital-detail")
        HyperServices.setNextStatus("charged")
        activity.findViewById<View>(R.id.tvAddToCard)!!.performClick()
        assertTrue(idleUntil { balances().values.sorted() == listOf(500.0, 1000.0) })
    }

    private fun firstDesign(view: View): ImageTextsBinding? = DataBindingUtil.getBinding<ViewDataBinding>(view) as? ImageTextsBinding
        ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { firstDesign(it) }
}

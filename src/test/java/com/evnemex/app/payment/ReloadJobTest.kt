package com.evnemex.app.payment

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ImageTextsBinding
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.core.os.bundleOf
import app.card.model.CardDetails
import app.checkout.MsrRedeemRequest
import app.databinding.CardLayoutBinding
import app.model2.CreateSessionResponseModel
import app.payment.PartialPaymentRequest
import backend.PaymentRoutes
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.fragment.ReloadCardFragment
import com.evnemex.app.payment.presentation.fragment.AddCardOptionFragment
import com.evnemex.app.payment.presentation.fragment.DigitalCardSearchFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Reload jobs from pay home, signed in with the stand-in's demo account (card 1001, balance 500). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReloadJobTest {

    @get:Rule
    val backend = BackendRule()
    private lateinit var token: String

    private fun logIn() {
        token = logInDemo { profileData = Gson().toJson(it.response?.profile) }.response?.accessToken!!
    }

    private fun call(path: String, body: String? = null): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create("http://127.0.0.1:${backend.server.port()}/$path")).header("Authorization", "Bearer $token")
            .header("Content-Type", "application/json")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString()).body()

    private fun balances(): Map<String, Double> = JsonParser.parseString(call("api/msrcard/v1/list")).asJsonObject
        .getAsJsonArray("response").associate { it.asJsonObject.get("cardOid").asString to it.asJsonObject.get("balance").asDouble }

    /** Pay home with the account's cards, then a card's "load card": the reload screen (manual reload tab). */
    /** The started app, signed in; the payment screen that reloads and purchases hand over to is a blank fragment here. */
    private fun signedInApp(): HomeActivity {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(loader: ClassLoader, name: String): Fragment =
                if (name.endsWith("PaymentFlowFragment")) Fragment() else super.instantiate(loader, name)
        }
        return activity
    }

    /** The gateway order handed to the payment screen (its PAYLOAD argument). */
    private fun paymentOrder(activity: HomeActivity, act: () -> Unit): String? {
        var payment: Bundle? = null
        activity.navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id == R.id.paymentFlowFragment) payment = arguments
        }
        act()
        if (!idleUntil { payment != null }) return null
        val session = payment!!.getParcelable<CreateSessionResponseModel>("PAYLOAD")!!.response
        return Gson().toJsonTree(session).asJsonObject.get("id").asString
    }

    private fun openReload(cards: Int, position: Int = 0, signedIn: () -> Unit = {}): HomeActivity {
        val activity = signedInApp()
        signedIn()
        activity.navController.navigate(R.id.payFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.vpCards)!!
        assertTrue(idleUntil { pager.adapter?.itemCount == cards + 1 && activity.findViewById<View>(R.id.tvLoadCard) != null })
        pager.setCurrentItem(position, false)
        assertTrue(idleUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position) != null })
        ((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tvLoadCard)!!).performClick()
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etReloadAmount) != null })
        assertEquals(R.id.newLoadCardFragment, activity.navController.currentDestination?.id)
        return activity
    }

    /** A second, empty card's reload screen, transfer tab, with the first card (1001, balance 500) chosen to transfer from. */
    private fun openTransfer(): HomeActivity {
        val screen = openReload(2, 1) {
            call("api/msrcard/v2/add/physical/card", """{"cardNumber":"70009999995678","cardPin":"1234","cardPersonalizedName":"Spare"}""")
        }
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
    fun transferMovesBalanceBetweenTwoCards() {
        val screen = openTransfer()
        val spare = balances().keys.first { it != "1001" }
        screen.findViewById<EditText>(R.id.etTransferAmount)!!.setText("300")
        shadowOf(Looper.getMainLooper()).idle()
        placeOrder(screen)
        assertTrue(idleUntil { balances()[spare] == 300.0 })
        assertEquals(200.0, balances()["1001"]!!, 0.0)
    }

    @Test
    fun reloadOutsideTheLimitsShowsTheRangeAndStartsNoPayment() {
        val activity = openReload(1)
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
        assertEquals(500.0, balances()["1001"]!!, 0.0)
    }

    @Test
    fun transferOfMoreThanTheSourceBalanceIsRefused() {
        val screen = openTransfer()
        screen.findViewById<EditText>(R.id.etTransferAmount)!!.setText("600")
        shadowOf(Looper.getMainLooper()).idle()
        placeOrder(screen)
        val error = screen.findViewById<TextView>(R.id.transferAmountError)!!
        assertTrue(idleUntil { error.text.contains("500") })
        assertEquals(500.0, balances()["1001"]!!, 0.0)
    }

    @Test
    fun reloadSheetFromAnOrderAsksAtLeastTheShortfall() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logIn()
        // An order of 1250 paid with card 1001 (balance 500): the sheet asks for at least the 750 it lacks.
        val card = CardDetails(cardOid = "1001", shortCardNumber = 70001234564321, longCardNumber = 70001234564321, balance = 500.0, cardType = "MSR")
        val order = PartialPaymentRequest(msrRedeemRequest = MsrRedeemRequest(cardOid = "1001", txnAmount = 1250.0), longCardNumber = 70001234564321, cardOid = "1001")
        activity.navController.navigate(R.id.reloadCardFragment, bundleOf("MSR_CARDS_DATA" to arrayListOf(card), "CLICK_POSITION" to 0, "PAYMENT_DATA" to order))
        assertTrue(idleUntil { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it is ReloadCardFragment } })
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<ReloadCardFragment>().single()
        assertTrue(idleUntil { sheet.view?.findViewById<EditText>(R.id.etReloadAmount) != null })
        sheet.requireView().findViewById<EditText>(R.id.etReloadAmount)!!.setText("500")
        val error = sheet.requireView().findViewById<TextView>(R.id.reloadAmountError)!!
        assertTrue(idleUntil { error.text.contains("750") })
    }

    @Test
    fun buyDigitalCardListsAndSearchesTheDesigns() {
        val activity = signedInApp()
        activity.navController.navigate(R.id.addCardOptionFragment, bundleOf("DIGITAL_OR_MSR_GIFT_CARD" to "Digital"))
        shadowOf(Looper.getMainLooper()).idle()
        val options = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<AddCardOptionFragment>().single()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sheet ignores taps in its first 1.5 s
        (AddCardOptionFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(options) as CardLayoutBinding)
            .dividerOne.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.buyDigitalFragment })

        // The categories (a leading "featured" one, then the seed's category) and the featured design.
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategoryFilterList)!!
        val designs = activity.findViewById<RecyclerView>(R.id.rvDigitalCardList)!!
        assertTrue(idleUntil { categories.adapter?.itemCount == 2 && (designs.adapter?.itemCount ?: 0) > 0 })

        // Search: the designs filtered by name or description on the phone.
        activity.findViewById<View>(R.id.imgSearch)!!.performClick()
        val host = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager
        assertTrue(idleUntil { host.fragments.any { it is DigitalCardSearchFragment && it.view != null } })
        val search = host.fragments.filterIsInstance<DigitalCardSearchFragment>().single().requireView()
        search.findViewById<EditText>(R.id.etSearch)!!.setText("thank")
        val results = search.findViewById<RecyclerView>(R.id.rVwSearch)!!
        assertTrue(idleUntil { results.adapter?.itemCount == 1 })

        // The result's detail, then an amount: the purchase is initiated and handed to the payment screen; once paid, the card is added.
        firstDesign(results)!!.titleText.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.digitalCardDetailFragment && activity.findViewById<EditText>(R.id.etDigitalAmount) != null })
        val order = paymentOrder(activity) {
            activity.findViewById<EditText>(R.id.etDigitalAmount)!!.setText("1000")
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<View>(R.id.tvAddToCard)!!.performClick()
        }!!
        PaymentRoutes.charged(order)
        assertEquals(listOf(500.0, 1000.0), balances().values.toList())
    }

    private fun firstDesign(view: View): ImageTextsBinding? = DataBindingUtil.getBinding<ViewDataBinding>(view) as? ImageTextsBinding
        ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { firstDesign(it) }
}

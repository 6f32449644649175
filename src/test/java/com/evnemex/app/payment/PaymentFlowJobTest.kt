package com.evnemex.app.payment

import com.evnemex.app.start.StartTest.Companion.idleUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.card.model.MsrCardListResponseModel
import app.dialog.SingleButtonDialog
import app.model2.CreateSessionResponseModel
import com.evnemex.app.R
import com.evnemex.app.events.presentation.fragment.EventPurchasedDialogFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.fragment.AlertDialogFragment
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import com.google.gson.JsonParser
import `in`.juspay.services.HyperServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import zd.EventContent
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * From HomeActivity, signed in with the stand-in's demo account: a reload paid through the gateway
 * flow (PaymentFlowFragment), a paid event ticket, the gateway's unpaid answer, managing a card (rename, default, remove)
 * and the help centre's write-to-us form.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentFlowJobTest {

    @get:Rule
    val backend = BackendRule()

    private lateinit var activity: HomeActivity
    private lateinit var token: String

    /** The started app, signed in (on home). */
    private fun start() {
        activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        token = logInDemo { profileData = Gson().toJson(it.response?.profile) }.response?.accessToken!!
    }

    private fun go(destination: Int, args: android.os.Bundle? = null) {
        activity.navController.navigate(destination, args)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun call(path: String, body: String? = null): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create("http://127.0.0.1:${backend.server.port()}/$path")).header("Authorization", "Bearer $token")
            .header("Content-Type", "application/json").apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString()).body()

    private fun cards() = Gson().fromJson(call("api/msrcard/v1/list"), MsrCardListResponseModel::class.java).msrResponse!!

    /** Pay tab, the card's "load card", 1000 typed and placed: the gateway flow with the gateway's [status]. */
    private fun reloadFromPayTab(status: String) {
        activity.findViewById<View>(R.id.fab)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvLoadCard)?.isShown == true })
        activity.findViewById<View>(R.id.tvLoadCard)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etReloadAmount) != null })
        activity.findViewById<EditText>(R.id.etReloadAmount)!!.setText("1000")
        shadowOf(Looper.getMainLooper()).idle()
        HyperServices.setNextStatus(status)
        activity.findViewById<View>(R.id.tvPlaceOrder)!!.performClick()
    }

    @Test
    fun chargedReloadCompletesAtOnceAndShowsItsDate() {
        start()
        reloadFromPayTab("charged")
        // The gateway's webhook marks the order paid and the server writes orders/<id> in Firestore: the flow returns
        // to pay home within seconds (long before its 120 s wait ends), showing the new balance.
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment })
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.tvAmount)?.text?.contains("1500") == true })
        assertEquals(1500.0, cards().first { it.cardOid == "1001" }.balance!!, 0.0)
        // The card tells when it changed, and the past transactions tab lists the reload with its date.
        val date = "\\d{2} [A-Z][a-z]{2} \\d{4}"
        assertTrue(texts().toString(), texts().any { it.matches(Regex("Updated at \\d{2}:\\d{2} [AP]M, $date")) })
        activity.findViewById<View>(R.id.tvPastTransactionsTab)!!.performClick()
        assertTrue(idleUntil { texts().any { it.matches(Regex("$date, \\d{2}:\\d{2} [AP]M")) } })
    }

    /** The texts the window shows. */
    private fun texts(view: View = activity.window.decorView): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else listOf()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun unpaidGatewayAnswerShowsTheFailureAndLeavesTheOrderUnpaid() {
        start()
        reloadFromPayTab("user_aborted")
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() is SingleButtonDialog })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment })
        assertEquals(500.0, cards().first { it.cardOid == "1001" }.balance!!, 0.0)
    }

    @Test
    fun paidEventTicketCompletesThroughTheGatewayFlow() {
        start()
        val txn = JsonParser.parseString(call("api/events/register/v1/initiate", """{"eventId":"102"}"""))
            .asJsonObject.getAsJsonObject("response").get("txnId").asString
        val session = Gson().fromJson(call("api/payment/order/v2/create", """{"order_id":"$txn","amount":"531.00"}"""), CreateSessionResponseModel::class.java)
        HyperServices.setNextStatus("charged")
        go(R.id.paymentFlowFragment, bundleOf("PAYLOAD" to session, "SOURCE" to "EVENT_CART_SCREEN", "EVENT_ID" to "102",
            "EVENT_DATA" to EventContent(eventId = 102, eventName = "Espresso tasting flight", eventDate = "2030-01-01", eventStartTime = "11:00")))
        val host = activity.navHostFragment.childFragmentManager.primaryNavigationFragment!!
        assertTrue(idleUntil { host.childFragmentManager.fragments.any { it is EventPurchasedDialogFragment } })
        assertTrue(call("api/events/transaction/v1/view", """{"transactionId":"$txn"}""").contains("REGISTERED"))
    }

    /** Adds two empty cards and opens manage card for the first of them. */
    private fun manageNewCard(): String {
        start()
        call("api/msrcard/v2/add/physical/card", """{"cardNumber":"70009999995678","cardPin":"1234","cardPersonalizedName":"Second"}""")
        call("api/msrcard/v2/add/physical/card", """{"cardNumber":"70009999995679","cardPin":"1234","cardPersonalizedName":"Third"}""")
        val all = cards()
        val card = all.first { it.cardOid != "1001" }
        go(R.id.manageCardFragment, bundleOf("MSR_CARDS_DATA" to all, activity.getString(R.string.msrCardDetail) to card))
        return card.cardOid!!
    }

    @Test
    fun manageCardRenamesAndMakesDefault() {
        val oid = manageNewCard()
        activity.findViewById<EditText>(R.id.etCardName)!!.setText("Morning card")
        activity.findViewById<View>(R.id.tvUpdate)!!.performClick()
        assertTrue(idleUntil { cards().first { it.cardOid == oid }.cardName == "Morning card" })
        activity.findViewById<View>(R.id.imgPrimaryCheckbox)!!.performClick()
        assertTrue(idleUntil { cards().first { it.cardOid == oid }.isDefaultCard == true })
        assertEquals(false, cards().first { it.cardOid == "1001" }.isDefaultCard)
    }

    @Test
    fun manageCardRemovesAnEmptyCardAfterConfirmation() {
        val oid = manageNewCard()
        activity.findViewById<View>(R.id.llRemoveCard)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.removeCardConfirmationFragment })
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { cards().none { it.cardOid == oid } })
    }

    @Test
    fun writeToUsSendsTheForm() {
        start()
        go(R.id.writeToUsHelpCentreFragment)
        val categories = activity.findViewById<RecyclerView>(R.id.rvDropdownList)!!
        assertTrue(idleUntil { categories.adapter?.itemCount ?: 0 > 0 })
        activity.findViewById<View>(R.id.tvSelectItem)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<EditText>(R.id.edtComment)!!.setText("My reload did not show on the card")
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tvSubmit)!!.performClick()
        val host = activity.navHostFragment.childFragmentManager.primaryNavigationFragment!!
        assertTrue(idleUntil { host.childFragmentManager.fragments.any { it is AlertDialogFragment } })
    }
}

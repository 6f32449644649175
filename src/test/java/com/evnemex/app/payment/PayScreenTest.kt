package com.evnemex.app.payment

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.Manifest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.robolectric.RuntimeEnvironment
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import org.robolectric.shadows.ShadowDialog
import androidx.core.os.bundleOf
import app.card.model.CardDetails
import com.google.gson.JsonParser
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import com.google.gson.Gson
import `in`.juspay.services.HyperServices

/**
 * Payment screens from HomeActivity, signed in with the stand-in's demo account: pay home shows the card
 * with its balance, a physical card is added, a saved bank card is listed and deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayScreenTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /** The started app, signed in, showing the given destination. */
    private fun open(destination: Int): Pair<HomeActivity, String> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val token = logInDemo().response?.accessToken!!
        activity.navController.navigate(destination)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(destination, activity.navController.currentDestination?.id)
        return activity to token
    }

    private fun get(path: String, token: String, body: String? = null): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create("http://127.0.0.1:${server.port()}/$path")).header("Authorization", "Bearer $token")
            .header("Content-Type", "application/json")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString()).body()

    @Test
    fun payHomeShowsTheCardWithItsBalance() {
        val (activity, _) = open(R.id.payFragment)

        val pager = activity.findViewById<ViewPager2>(R.id.vpCards)!!
        // The demo account's one card, then the add-a-card page.
        assertTrue(idleUntil { pager.adapter?.itemCount == 2 && activity.findViewById<TextView>(R.id.tvAmount) != null })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scrlContent)!!.visibility)
        val balance = activity.findViewById<TextView>(R.id.tvAmount)!!.text.toString()
        assertTrue(balance, balance.contains("500"))
    }

    @Test
    fun payAtStoreShowsTheCardsBarcode() {
        val (activity, _) = open(R.id.payFragment)
        assertTrue(idleUntil { activity.findViewById<ImageView>(R.id.imgBarcode)?.background is BitmapDrawable })
        assertTrue(activity.findViewById<TextView>(R.id.tvBarCodeNumber)!!.text.contains("4321"))
    }

    @Test
    fun otherCardsListPicksTheCardShownOnPayHome() {
        val (activity, token) = open(R.id.payFragment)
        get("api/msrcard/v2/add/physical/card", token, """{"cardNumber":"70009999995678","cardPin":"1234","cardPersonalizedName":"Spare"}""")
        activity.navController.navigate(R.id.payFragment)
        assertTrue(idleUntil { activity.findViewById<ViewPager2>(R.id.vpCards)?.adapter?.itemCount == 3 })
        activity.findViewById<View>(R.id.tvOtherCardView)!!.performClick()
        val list = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvOtherCardList) }
        assertTrue(idleUntil { list()?.adapter?.itemCount == 2 && list()!!.findViewHolderForAdapterPosition(1) != null })
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(idleUntil { activity.findViewById<ViewPager2>(R.id.vpCards)?.currentItem == 1 })
    }

    /** The started app, signed in, on the Pay tab; returns the demo account's token. */
    private fun payTab(activity: HomeActivity): String {
        StartTest.runUntilWelcome(activity)
        val token = logInDemo { profileData = Gson().toJson(it.response?.profile) }.response?.accessToken!!
        activity.findViewById<View>(R.id.fab)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.searchIcon)?.isShown == true })
        return token
    }

    /** From pay home: the + in the toolbar, "physical card", "enter the number", number and code, the +500 reload chip, Continue. */
    private fun addCardWithAReload(activity: HomeActivity, number: String) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sheet ignores taps in its first 1.5 s
        StartTest.viewOf(activity, R.id.vPhysicalRowClick)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvManually) != null })
        activity.findViewById<View>(R.id.tvManually)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etCardNumber) != null })
        activity.findViewById<EditText>(R.id.etCardNumber)!!.setText(number)
        activity.findViewById<EditText>(R.id.etSecurityCode)!!.setText("1234")
        val chips = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(idleUntil { chips.findViewHolderForAdapterPosition(0) != null })
        chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvAmountIA)!!.performClick()
        HyperServices.setNextStatus("charged")
        activity.findViewById<View>(R.id.tvContinue)!!.performClick()
        // The "card added" dialog's Continue starts the reload's payment; the gateway charges it.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment &&
            activity.findViewById<ViewPager2>(R.id.vpCards)?.adapter?.itemCount == 3 })
    }

    private fun balances(token: String): Map<String, Double> = JsonParser.parseString(get("api/msrcard/v1/list", token)).asJsonObject
        .getAsJsonArray("response").associate { it.asJsonObject.get("longCardNumber").asString to it.asJsonObject.get("balance").asDouble }

    @Test
    fun addsACardWithAReloadFromThePayTab() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val token = payTab(activity)
        addCardWithAReload(activity, "70009999990001")
        assertEquals(500.0, balances(token)["70009999990001"]!!, 0.0)
    }

    @Test
    fun removesACardWithABalanceAfterMovingIt() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val token = payTab(activity)
        addCardWithAReload(activity, "70009999990001")
        // The new card's page, its settings, "remove card": the sheet asks to move its balance first.
        val pager = activity.findViewById<ViewPager2>(R.id.vpCards)!!
        pager.setCurrentItem(1, false)
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView }
        assertTrue(idleUntil { page() != null })
        page()!!.findViewById<View>(R.id.imgSetting)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.llRemoveCard) != null })
        activity.findViewById<View>(R.id.llRemoveCard)!!.performClick()
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.titleThree) != null })
        val info = StartTest.viewOf(activity, R.id.titleThree) as TextView
        assertTrue(info.text.toString(), info.text.contains("500"))
        // The card to move it to (the first card), then move: the confirmation, then remove.
        StartTest.viewOf(activity, R.id.chipsRow)!!.performClick()
        val list = StartTest.viewOf(activity, R.id.list) as RecyclerView
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartTest.viewOf(activity, R.id.titleTwo)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.removeCardConfirmationFragment &&
            StartTest.viewOf(activity, R.id.tvContinue) != null })
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { balances(token).size == 1 })
        assertEquals(1000.0, balances(token)["70001234564321"]!!, 0.0)
    }

    @Test
    fun savedBankCardListsAndDeletes() {
        val (activity, token) = open(R.id.savedCardListFragment)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(idleUntil { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvDelete)!!.performClick()
        assertTrue(idleUntil { !get("api/payment/cards/v1/list", token).contains("tok_4111") })
    }

    @Test
    fun reportLostCardRemovesItFromTheAccount() {
        val (activity, token) = open(R.id.payFragment)
        activity.navController.navigate(R.id.removeCardConfirm, bundleOf("IS_FROM_REMOVE_CARD" to false,
            activity.getString(R.string.msrCardDetail) to CardDetails(cardOid = "1001")))
        shadowOf(Looper.getMainLooper()).idle()
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { !get("api/msrcard/v1/list", token).contains("1001") })
    }

    @Test
    fun payWithListsTheCardAndPicksIt() {
        val (activity, _) = open(R.id.payFragment)
        activity.navController.navigate(R.id.payWithFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.rVwStarbuckCards)!!
        assertTrue(idleUntil { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment })
    }
}

package com.evnemex.app.payment

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.PayTab.balances
import com.evnemex.app.payment.PayTab.call
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowDialog

/**
 * Pay tab jobs of the stand-in's demo account (card 70001234564321 with 500), logged in through the UI: the card with
 * its balance and barcode, adding a card (with a reload through the gateway), choosing, managing, removing and
 * reporting a card, and the saved bank cards of the Account tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayScreenTest {

    @get:Rule
    val backend = BackendRule()

    private val demoCard = "70001234564321"

    /** The settings of the card on pay home's page [position]: manage card. */
    private fun manageCard(activity: HomeActivity, position: Int) {
        val pager = activity.findViewById<ViewPager2>(R.id.vpCards)!!
        pager.setCurrentItem(position, false)
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }
        assertTrue(idleUntil { page() != null })
        page()!!.findViewById<View>(R.id.imgSetting)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.llRemoveCard) != null })
    }

    /** Scrolls the manage card form to its row [id], as a user does, and taps it. */
    private fun tapRow(activity: HomeActivity, id: Int) {
        val row = activity.findViewById<View>(id)!!
        com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(row)
        StartTest.idle(500)
        PayTab.png(activity, "manage-card-" + activity.resources.getResourceEntryName(id))
        StartTest.tap(row)
    }

    @Test
    fun payHomeShowsTheCardWithItsBalance() {
        val activity = PayTab.open()
        // The demo account's one card, then the add-a-card page.
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.vpCards)!!.adapter?.itemCount)
        assertTrue(idleUntil { activity.findViewById<TextView>(R.id.tvAmount)?.text?.contains("500") == true })
        PayTab.png(activity, "pay-home")
        // The barista card reads its intro, then the message it introduces.
        val card = activity.findViewById<View>(R.id.tvBaristaTitle)!!.parent as View
        assertTrue(idleUntil { card.isShown && card.height > 0 })
        // scrolled up to the top of the window, as a user does (the bottom of the list lies under the tab bar)
        val scroll = activity.findViewById<NestedScrollView>(R.id.scrlContent)!!
        scroll.scrollTo(0, Rect().also { card.getDrawingRect(it); scroll.offsetDescendantRectToMyCoords(card, it) }.top)
        StartTest.idle(500)
        PayTab.png(activity, "pay-barista")
        assertEquals(listOf("Asha, our barista has a message for you", "Pay with your card and earn stars on every visit."), PayTab.texts(card))
        // Pay tapped again on Pay stays on the one Pay: Back goes home.
        PayTab.tapOnTop(activity.findViewById(R.id.fab)!!)
        StartTest.idle(500)
        StartTest.backKey(activity)
        assertEquals(R.id.homeFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun payAtStoreShowsTheCardsBarcode() {
        val activity = PayTab.open()
        assertTrue(idleUntil { activity.findViewById<ImageView>(R.id.imgBarcode)?.background is BitmapDrawable })
        assertTrue(activity.findViewById<TextView>(R.id.tvBarCodeNumber)!!.text.toString().replace(" ", "").endsWith("4321"))
    }

    @Test
    fun addsACardWithAReload() {
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999990001", reload = true)
        assertEquals(500.0, balances()["70009999990001"]!!, 0.0)
    }

    @Test
    fun cardNumberErrorGoesOnceTheNumberIsValid() {
        val activity = PayTab.open()
        PayTab.openAddCard(activity)
        val number = activity.findViewById<EditText>(R.id.etCardNumber)!!
        val code = activity.findViewById<EditText>(R.id.etSecurityCode)!!
        val error = { activity.getString(R.string.enter_valid_card_number) in PayTab.texts(activity.window.decorView) }
        // Too short, then on to the code: the error shows; the whole number, then on: it goes.
        number.requestFocus()
        number.setText("7000")
        code.requestFocus()
        assertTrue(idleUntil { error() })
        number.requestFocus()
        number.setText("70009999990001")
        code.requestFocus()
        assertTrue(idleUntil { !error() })
    }

    @Test
    fun codeErrorGoesOnceTheCodeIsValid() {
        val activity = PayTab.open()
        PayTab.openAddCard(activity)
        activity.findViewById<EditText>(R.id.etCardNumber)!!.setText("70009999990001")
        val code = activity.findViewById<EditText>(R.id.etSecurityCode)!!
        val error = { activity.getString(R.string.enter_valid_code) in PayTab.texts(activity.window.decorView) }
        // Three digits and Continue: the error shows; the fourth digit, still in the field: it goes.
        code.requestFocus()
        code.setText("123")
        StartTest.tap(activity.findViewById<View>(R.id.tvContinue)!!)
        assertTrue(idleUntil { error() })
        code.setText("1234")
        assertTrue(idleUntil { !error() })
    }

    @Test
    fun otherCardsListPicksTheCardShownOnPayHome() {
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999995678", reload = false)
        activity.findViewById<View>(R.id.tvOtherCardView)!!.performClick()
        val list = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvOtherCardList) }
        assertTrue(idleUntil { list()?.adapter?.itemCount == 2 && list()!!.findViewHolderForAdapterPosition(1) != null })
        // Each card with its last four digits.
        assertTrue(PayTab.texts(list()!!).toString(), "My Card | XX 4321" in PayTab.texts(list()!!))
        list()!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(idleUntil { activity.findViewById<ViewPager2>(R.id.vpCards)?.currentItem == 1 })
    }

    @Test
    fun removesACardWithABalanceAfterMovingIt() {
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999990001", reload = true)
        // The new card's settings, "remove card": the sheet asks to move its balance first, again after Cancel.
        manageCard(activity, 1)
        tapRow(activity, R.id.llRemoveCard)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.titleOne)?.isShown == true })
        StartTest.tap(StartTest.viewOf(activity, R.id.titleOne)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.manageCardFragment })
        tapRow(activity, R.id.llRemoveCard)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.titleThree) != null })
        val info = StartTest.viewOf(activity, R.id.titleThree) as TextView
        assertTrue(info.text.toString(), info.text.contains("500"))
        PayTab.png(activity, "remove-card")
        // The card to move it to (the first card), then move: the confirmation, then remove.
        StartTest.viewOf(activity, R.id.chipsRow)!!.performClick()
        val list = StartTest.viewOf(activity, R.id.list) as RecyclerView
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartTest.viewOf(activity, R.id.titleTwo)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.removeCardConfirmationFragment &&
            StartTest.viewOf(activity, R.id.tvContinue) != null })
        PayTab.png(activity, "remove-confirm")
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { balances().size == 1 })
        assertEquals(1000.0, balances()[demoCard]!!, 0.0)
    }

    @Test
    fun removesAnEmptyCardAfterConfirmation() {
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999995678", reload = false)
        manageCard(activity, 1)
        tapRow(activity, R.id.llRemoveCard)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.removeCardConfirmationFragment &&
            StartTest.viewOf(activity, R.id.tvContinue) != null })
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { balances().keys == setOf(demoCard) })
    }

    @Test
    fun manageCardRenamesAndMakesDefault() {
        val activity = PayTab.open()
        PayTab.addCard(activity, "70009999995678", reload = false)
        manageCard(activity, 1)
        PayTab.png(activity, "manage-card")
        // An emptied name greys Update, and a grey Update takes no tap.
        activity.findViewById<EditText>(R.id.etCardName)!!.setText("")
        assertTrue(idleUntil { !activity.findViewById<View>(R.id.tvUpdate)!!.isEnabled })
        activity.findViewById<EditText>(R.id.etCardName)!!.setText("Morning card")
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvUpdate)!!.isEnabled })
        StartTest.tap(activity.findViewById<View>(R.id.tvUpdate)!!)
        val card = { JsonParser.parseString(call("api/msrcard/v1/list")).asJsonObject.getAsJsonArray("response")
            .map { it.asJsonObject }.single { it.get("longCardNumber").asString == "70009999995678" } }
        assertTrue(idleUntil { card().get("cardName").asString == "Morning card" })
        // Set as primary: the box is unticked until tapped, and looks so.
        fun box() = (activity.findViewById<ImageView>(R.id.imgPrimaryCheckbox)!!.drawable as BitmapDrawable).bitmap.getPixel(12, 12)
        val unticked = box()
        tapRow(activity, R.id.imgPrimaryCheckbox)
        assertTrue(idleUntil { card().get("isDefaultCard").asBoolean })
        assertTrue(unticked != box())
        // The default card reported lost: the card left becomes the default, and Other cards says so.
        tapRow(activity, R.id.llReportCardStolen)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvContinue) != null })
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { balances().keys == setOf(demoCard) && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.imgCloseDialog)?.isShown == true })
        StartTest.tap(ShadowDialog.getLatestDialog()!!.findViewById(R.id.imgCloseDialog)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment && activity.findViewById<View>(R.id.tvOtherCardView)?.isShown == true })
        StartTest.tap(activity.findViewById(R.id.tvOtherCardView)!!)
        val list = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvOtherCardList) }
        assertTrue(idleUntil { list()?.findViewHolderForAdapterPosition(0) != null })
        PayTab.png(activity, "after-lost-other-cards")
        assertTrue(PayTab.texts(list()!!).toString(), activity.getString(R.string.default_card) in PayTab.texts(list()!!))
    }

    @Test
    fun reportsALostCard() {
        val activity = PayTab.open()
        manageCard(activity, 0)
        // Remove on the default card: the "cannot be removed" pop-up, whose close a finger can hit, closes it.
        tapRow(activity, R.id.llRemoveCard)
        val popup = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.tvAddNewCard) != null } }
        assertTrue(idleUntil { popup() != null })
        PayTab.png(activity, "default-card-not-removable")
        PayTab.tapOnTop(popup()!!.findViewById(R.id.imgCloseDialog)!!)
        assertTrue(idleUntil { popup() == null })
        tapRow(activity, R.id.llReportCardStolen)
        assertTrue(idleUntil { StartTest.viewOf(activity, R.id.tvContinue) != null })
        StartTest.viewOf(activity, R.id.tvContinue)!!.performClick()
        assertTrue(idleUntil { balances().isEmpty() })
    }

    @Test
    fun savedBankCardListsAndDeletes() {
        val activity = StartTest.logInThroughUi()
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<RecyclerView>(R.id.accountOptionsRecycler) != null })
        PayTab.tapRow(activity.findViewById(R.id.accountOptionsRecycler)!!, activity.getString(R.string.other_payment_modes))
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.savedCardListFragment })
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertTrue(idleUntil { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null })
        PayTab.png(activity, "saved-cards")
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvDelete)!!.performClick()
        assertTrue(idleUntil { !call("api/payment/cards/v1/list").contains("tok_4111") })
        // The list goes and "No card found" shows in its place.
        assertTrue(idleUntil { !list.isShown })
        assertTrue(activity.getString(R.string.no_card_found) in PayTab.texts(activity.window.decorView))
        PayTab.png(activity, "saved-cards-deleted")
    }
}

package com.evnemex.app.payment

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.converters.AppPreferences
import app.security2.CryptoUtils
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.google.gson.JsonParser
import `in`.juspay.services.HyperServices
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration

/** The payment tests' start (the demo account logged in through the UI, on the Pay tab) and their look at what the server holds. */
object PayTab {

    /** Logs in through the UI and taps the round Pay button (drawn over the tab bar): pay home with the account's cards. */
    fun open(): HomeActivity {
        val activity = StartTest.logInThroughUi()
        png(activity, "home")
        tapOnTop(activity.findViewById(R.id.fab)!!)
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvLoadCard)?.isShown == true })
        return activity
    }

    /** From pay home: the + in the toolbar, "physical card" (the camera allowed), "enter the number": the add card form. */
    fun openAddCard(activity: HomeActivity) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.findViewById<View>(R.id.searchIcon)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the sheet ignores taps in its first 1.5 s
        StartTest.viewOf(activity, R.id.vPhysicalRowClick)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvManually) != null })
        activity.findViewById<View>(R.id.tvManually)!!.performClick()
        assertTrue(idleUntil { activity.findViewById<EditText>(R.id.etCardNumber) != null })
    }

    /** The add card form from pay home, number and code, with [reload] the +500 chip, Continue; back on pay home. */
    fun addCard(activity: HomeActivity, number: String, reload: Boolean) {
        openAddCard(activity)
        activity.findViewById<EditText>(R.id.etCardNumber)!!.setText(number)
        activity.findViewById<EditText>(R.id.etSecurityCode)!!.setText("1234")
        if (reload) {
            val chips = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            assertTrue(idleUntil { chips.findViewHolderForAdapterPosition(0) != null })
            chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvAmountIA)!!.performClick()
            HyperServices.setNextStatus("charged")
        }
        png(activity, "add-card")
        activity.findViewById<View>(R.id.tvContinue)!!.performClick()
        // The "card added" dialog: Continue starts the reload's payment (the gateway charges it), Close goes back.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText) != null })
        png(activity, "card-added")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleText)!!.performClick()
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.payFragment &&
            activity.findViewById<ViewPager2>(R.id.vpCards)?.adapter?.itemCount == balances().size + 1 })
    }

    /** The backend stand-in's answer to [path] for the token the app saved at login. */
    fun call(path: String, body: String? = null): String = HttpClient.newHttpClient().send(
        HttpRequest.newBuilder(URI.create(System.getProperty("app.base.url") + path))
            .header("Authorization", CryptoUtils.decrypt(AppPreferences.prefModel.authToken))
            .header("Content-Type", "application/json")
            .apply { if (body != null) POST(HttpRequest.BodyPublishers.ofString(body)) }.build(),
        HttpResponse.BodyHandlers.ofString()).body()

    /** The account's card balances by long card number (the demo account's card is 70001234564321). */
    fun balances(): Map<String, Double> = JsonParser.parseString(call("api/msrcard/v1/list")).asJsonObject.getAsJsonArray("response")
        .associate { it.asJsonObject.get("longCardNumber").asString to it.asJsonObject.get("balance").asDouble }

    /** Draws the activity's window, and the top sheet or dialog if one shows, to target/payment/<name>.png (and <name>-dialog.png). */
    fun png(activity: HomeActivity, name: String) {
        val sheet = activity.navHostFragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog
        val dialog = sheet ?: ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        listOf(name to activity.window.decorView, "$name-dialog" to dialog?.window?.decorView).forEach { (file, view) ->
            if (view == null || view.width == 0) return@forEach
            File("target/payment/$file.png").apply { parentFile.mkdirs() }.outputStream().use { OrderWalk.drawn(view).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else listOf()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Taps [view] as [StartTest.tap] does, once nothing is drawn over its centre (a covered button takes no touch). */
    fun tapOnTop(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2
        val y = at[1] + view.height / 2
        fun holds(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { x >= it[0] && x < it[0] + v.width && y >= it[1] && y < it[1] + v.height }
        var top: View = view.rootView
        while (true) {
            val group = top as? ViewGroup ?: break
            // the child drawn last (highest, then latest) that holds the point
            top = (0 until group.childCount).map { group.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
                .lastOrNull { it.value.visibility == View.VISIBLE && holds(it.value) }?.value ?: break
        }
        assertTrue("$view is covered by $top", generateSequence(top) { it.parent as? View }.any { it === view })
        StartTest.tap(view)
    }

    /** Pay home's Past transactions tab for the card on page [position], scrolled to as a user does: the amounts of its rows. */
    fun pastTransactions(activity: HomeActivity, position: Int): List<String> {
        activity.findViewById<ViewPager2>(R.id.vpCards)!!.setCurrentItem(position, false)
        fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        fun shown(id: Int) = views(activity.window.decorView).firstOrNull { it.id == id && it.isShown }
        // while the page settles the tab row may go back to Pay at store: tap Past transactions again until its rows are up
        assertTrue(idleUntil {
            shown(R.id.tvPastTransactionsTab)?.let { tab ->
                if (shown(R.id.rVwPastTransPT) == null) {
                    val scroll = activity.findViewById<NestedScrollView>(R.id.scrlContent)!!
                    val box = Rect().also { tab.getDrawingRect(it); scroll.offsetDescendantRectToMyCoords(tab, it) }
                    scroll.scrollTo(0, box.top)
                    StartTest.tap(tab)
                }
            }
            (shown(R.id.rVwPastTransPT) as? RecyclerView)?.findViewHolderForAdapterPosition(0) != null
        })
        val list = shown(R.id.rVwPastTransPT) as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvAmountRT)!!.text.toString() }
    }

    /** Taps the row of [list] that shows [text], scrolling to it as a user would. */
    fun tapRow(list: RecyclerView, text: String) {
        assertTrue(idleUntil { (list.adapter?.itemCount ?: 0) > 0 })
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idleUntil { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            if (text in texts(row)) return row.performClick().let { }
        }
        throw AssertionError("no row \"$text\" in ${list.adapter!!.itemCount} rows")
    }
}

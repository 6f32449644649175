/*
 * Shows the Wi-Fi connect bottom sheet over HomeActivity and checks three things: its buttons, its
 * return after the activity is recreated, and the path from the settings switch through the sheet
 * to the connected dialog. The first two tests build the activity directly and show sheets by
 * hand, with a callback that records which of its three methods ran. The third test reaches the
 * sheet through ProfileWalk's settings screen. After each test the OpenRoaming profile is deleted
 * so the next test starts without it.
 */
package com.evnemex.app.home

import android.os.Looper
import android.view.View
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet
import com.evnemex.app.home.presentation.view.fragment.WifiConnectedDialog
import app.databinding.AccountListBinding
import com.cisco.or.sdk.OpenRoaming
import com.evnemex.app.profile.ProfileWalk
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The in-store Wi-Fi prompt over HomeActivity: each button closes the sheet and reaches its callback; connecting from settings shows the confirmation, which closes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WifiSheetTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * clicks fills up in call order from the callback, and the first test compares it with the
     * order of its taps.
     */
    private val clicks = mutableListOf<String>()
    private val callback = object : CiscoWifiConnectBottomSheet.CiscoBottomSheetCallback {
        override fun onConnectClicked() { clicks += "connect" }
        override fun onCancelClicked() { clicks += "cancel" }
        override fun onHelpClicked() { clicks += "help" }
    }

    /**
     * Each call shows a new sheet under the tag wifi and idles the main looper so its view exists.
     * It then clicks the view with the given id, idles again so the dismissal is processed, and
     * asserts the sheet is no longer added.
     */
    private fun tap(activity: HomeActivity, id: Int) {
        val sheet = CiscoWifiConnectBottomSheet(callback)
        sheet.show(activity.supportFragmentManager, "wifi")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun sheetButtonsReachTheCallback() {
        // setup drives the activity to resumed directly, with no login before it.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(activity, R.id.btnConnect)
        tap(activity, R.id.tvSkip)
        tap(activity, R.id.tvTermsAndConditionApply)
        // Three taps on three separate sheets (Connect, skip, then the terms text) map in order to
        // the connect, cancel and help callbacks.
        assertEquals(listOf("connect", "cancel", "help"), clicks)
    }

    /** A rotation while the sheet shows: the screen is rebuilt with the sheet on it. */
    @Test
    fun sheetComesBackWhenTheScreenIsRebuilt() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // The tag wifi is what lets the sheet be found again in the rebuilt activity's fragment
        // manager.
        CiscoWifiConnectBottomSheet(callback).show(controller.get().supportFragmentManager, "wifi")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate tears down and rebuilds the activity, and the fragment manager restores the
        // sheet from saved state.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("wifi") is CiscoWifiConnectBottomSheet)
    }

    /** Settings' in-store Wi-Fi switch: the sheet shows its icon, words and Connect button; Connect: the confirmation reads, and its "Got it" closes it. */
    @Test
    fun connectFromSettingsShowsTheConfirmationThatCloses() {
        val activity = ProfileWalk.settings()
        val settings = ProfileWalk.shown<AccountListBinding>(activity)
        // Asks for the switch's rectangle to be brought on screen immediately, so the tap lands on
        // a shown view.
        settings.appPermission.switchWifi.requestRectangleOnScreen(android.graphics.Rect(0, 0, 1, settings.appPermission.switchWifi.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        StartTest.tap(settings.appPermission.switchWifi)
        // Once the Connect text appears, the sheet is showing, and its binding is taken from the
        // only sheet among the shown dialogs.
        assertTrue(idleUntil { Walk.text(activity, "Connect") != null })
        val sheet = Walk.dialogs(activity).filterIsInstance<CiscoWifiConnectBottomSheet>().single().binding
        assertTrue(sheet.wifiConnectIcon.drawable != null && sheet.connect.text.isNotEmpty() && sheet.btnConnect.background != null)
        StartTest.tap(Walk.text(activity, "Connect")!!)
        assertTrue(idleUntil { Walk.dialogs(activity).any { it is WifiConnectedDialog } })
        val connected = Walk.dialogs(activity).filterIsInstance<WifiConnectedDialog>().single()
        assertEquals("You're connected", connected.binding.subtitleText.text.toString())
        // Tapping the dialog's titleText view is what closes the confirmation.
        StartTest.tap(connected.binding.titleText)
        shadowOf(Looper.getMainLooper()).idle()
        // A null dialog counts as closed here.
        assertFalse(connected.dialog?.isShowing ?: false)
    }

    /** The stand-in keeps the installed profile for the whole run: later tests start without it. */
    @After
    fun removeProfile() = OpenRoaming.deleteProfile {}
}

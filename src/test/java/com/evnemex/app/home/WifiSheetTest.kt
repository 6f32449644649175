package com.evnemex.app.home

import android.os.Looper
import android.view.View
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.fragment.CiscoWifiConnectBottomSheet
import com.evnemex.app.home.presentation.view.fragment.WifiConnectedDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The in-store Wi-Fi prompt over HomeActivity: each button closes the sheet and reaches its callback; the confirmation closes on tap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WifiSheetTest {

    private val clicks = mutableListOf<String>()
    private val callback = object : CiscoWifiConnectBottomSheet.CiscoBottomSheetCallback {
        override fun onConnectClicked() { clicks += "connect" }
        override fun onCancelClicked() { clicks += "cancel" }
        override fun onHelpClicked() { clicks += "help" }
    }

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
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        tap(activity, R.id.btnConnect)
        tap(activity, R.id.tvSkip)
        tap(activity, R.id.tvTermsAndConditionApply)
        assertEquals(listOf("connect", "cancel", "help"), clicks)

        val connected = WifiConnectedDialog()
        connected.show(activity.supportFragmentManager, "connected")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(connected.dialog!!.isShowing)
        connected.binding.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(connected.dialog?.isShowing ?: false)
    }
}

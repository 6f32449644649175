package com.evnemex.app.start

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import app.converters.AppPreferences
import app.converters.PrefModel
import com.evnemex.app.R
import com.evnemex.app.core.utils.firebase.FirebaseMessagingService
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.PayTab
import com.evnemex.app.start.StartTest.Companion.backKey
import com.evnemex.app.start.StartTest.Companion.idle
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.StartTest.Companion.logInOnSheet
import com.evnemex.app.start.StartTest.Companion.logInThroughUi
import com.evnemex.app.start.StartTest.Companion.onHome
import com.evnemex.app.start.StartTest.Companion.runUntilWelcome
import com.evnemex.app.start.StartTest.Companion.tap
import com.evnemex.app.start.StartTest.Companion.viewOf
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** A push the app's messaging service turns into a notification, tapped: the app opens what it names; the device's push token reaches the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushJobTest {

    @get:Rule
    val backend = BackendRule()

    /** The service (a new one, unless [service] is given) receives [data]; returns the intent its notification opens when tapped. */
    private fun notificationTap(vararg data: Pair<String, String>, service: FirebaseMessagingService = Robolectric.setupService(FirebaseMessagingService::class.java)): Intent {
        val message = RemoteMessage.Builder("app@fcm.googleapis.com").apply { data.forEach { (k, v) -> addData(k, v) } }.build()
        service.onMessageReceived(message)
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.last()
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun aNewPushTokenWhileLoggedInReachesTheServer() {
        logInThroughUi()
        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("push-token-2")
        assertTrue(idleUntil { "push-token-2" in backend.server.accounts.find("9876543210").deviceTokens })
    }

    @Test
    fun orderStatusPushOpensThatOrdersTracking() {
        val activity = logInThroughUi()
        val tap = notificationTap("type" to "order_status", "txnId" to "1001", "orderStatus" to "READY TO COLLECT",
            "title" to "Order update", "body" to "Your latte is ready")
        // the notification brings the running (single-top) activity up with the push's extras
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, tap))
        assertTrue("the order's tracking opens", idleUntil { activity.navController.currentDestination?.id == R.id.trackMyOrderFragment })
        assertEquals("1001", activity.navController.currentBackStackEntry?.arguments?.getString("orderId"))
    }

    /** One running service gets two pushes with text ids: each shows, and the second, naming no screen, opens none (not the first one's Pay). */
    @Test
    fun aLaterPushNamingNoScreenLeavesTheUserOnHome() {
        val activity = logInThroughUi()
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        notificationTap("type" to "offer", "id" to "promo-7", "navigation" to "Pay", "title" to "Double stars", "body" to "Pay with your card today", service = service)
        val tap = notificationTap("type" to "offer", "id" to "news-8", "title" to "New store", "body" to "We opened in Indiranagar", service = service)
        assertEquals(2, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.size)
        ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ClassParameter.from(Intent::class.java, tap))
        idle(2000)
        assertTrue("still home, Pay not opened", onHome(activity) && activity.findViewById<View>(R.id.tvLoadCard)?.isShown != true)
    }

    @Test
    fun pushNamingAScreenOpensItAfterTheLoginFlowOnAColdStart() {
        AppPreferences.savePrefModel(PrefModel())
        val tap = notificationTap("type" to "offer", "navigation" to "Menu", "title" to "New on the menu", "body" to "Try it today")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        runUntilWelcome(activity)
        assertEquals("logged out, the app waits on the welcome screen", R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
        activity.findViewById<View>(R.id.txtSkip)!!.performClick()
        // the menu, which first asks a user with no store for one
        assertTrue("the menu opens once home is reached", idleUntil { activity.navController.currentDestination?.id in setOf(R.id.menuFragment, R.id.orderFragment) })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { onHome(activity) })
    }

    /** A Pay push takes the Pay button's way: a guest gets the login sheet for Pay (one for two pushes), whose login goes on to Pay; on Pay, another Pay push leaves one Pay (Back goes home). */
    @Test
    fun payPushOpensTheLoginSheetForAGuestAndOnePayForAMember() {
        val activity = StartTest.continueAsGuest()
        fun push() = ReflectionHelpers.callInstanceMethod<Any>(activity, "onNewIntent", ClassParameter.from(Intent::class.java,
            notificationTap("type" to "offer", "navigation" to "Pay", "title" to "Double stars", "body" to "Pay with your card today")))
        push()
        push() // a second push while the sheet shows: still one sheet, so one Continue as guest goes home
        assertTrue(idleUntil { viewOf(activity, R.id.tvContinueAsGuest)?.isShown == true })
        PayTab.png(activity, "guest-pay-push")
        idle(2000)
        tap(com.evnemex.app.rewards.RewardsDashboardJobTest.reveal(viewOf(activity, R.id.tvContinueAsGuest)!!))
        assertTrue(idleUntil { onHome(activity) && viewOf(activity, R.id.tvContinueAsGuest) == null })
        push()
        assertTrue(idleUntil { viewOf(activity, R.id.tvContinueAsGuest)?.isShown == true })
        logInOnSheet(activity)
        // a first login offers the quick-login setup: its Skip goes on to Pay
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.fourDigitSetupFragment && viewOf(activity, R.id.tvSkip) != null })
        idle(2000)
        tap(viewOf(activity, R.id.tvSkip)!!)
        assertTrue(idleUntil { activity.findViewById<View>(R.id.tvLoadCard)?.isShown == true })
        push()
        idle(500)
        backKey(activity)
        assertTrue(idleUntil { onHome(activity) })
    }
}

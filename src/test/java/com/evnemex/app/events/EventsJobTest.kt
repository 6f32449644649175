package com.evnemex.app.events

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RatingBar
import androidx.media3.ui.PlayerView
import app.dialog.SingleButtonDialog
import com.evnemex.app.R
import com.evnemex.app.events.presentation.fragment.UpcomingEventDetailsFragment
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.PayTab
import com.evnemex.app.rewards.RewardsDashboardJobTest
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk
import com.evnemex.app.store.Walk.tap
import com.evnemex.app.store.Walk.text
import com.evnemex.app.store.Walk.top
import com.google.firebase.firestore.FirebaseFirestore
import `in`.juspay.services.HyperServices
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** The events jobs from home, signed in as the demo account: Account -> My events -> Upcoming, an event's page, its booking. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventsJobTest {

    @get:Rule
    val backend = BackendRule()

    /** Logged in as [user], Account -> My events -> the Upcoming tab. */
    private fun upcoming(user: String = "9876543210", password: String = "Demo@1234"): HomeActivity {
        val activity = StartTest.logInThroughUi(user, password)
        activity.findViewById<View>(R.id.accountScreenFragment)!!.performClick()
        tap(activity, activity.getString(R.string.my_events))
        tap(activity, "Upcoming")
        return activity
    }

    /** From the Upcoming tab: the event's "View details", then Register on its page. */
    private fun register(activity: HomeActivity, event: String) {
        Walk.tapInRow(activity, event, R.id.btn_register)
        check(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
        tap(activity, "Register")
    }

    /** Registers for [event], then "View details" on the "Congratulations" pop-up: its booking details. */
    private fun registerAndOpenTheBooking(activity: HomeActivity, event: String) {
        register(activity, event)
        check(idleUntil { Walk.dialogs(activity).isNotEmpty() }) // the related events' cards read "View details" too
        tap(activity, "View details")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eventDetailsFragment && text(activity, event) != null })
    }

    /**
     * The search icon on My events, then [query] typed (again, until the sheet has the events to search): [found] shows.
     * The sheet reads the events the list keeps once, when it opens: while the list is still storing them, close it and open it again.
     */
    private fun search(activity: HomeActivity, query: String, found: String) {
        check(idleUntil { text(activity, "Latte art basics") != null }) // the list has loaded
        repeat(4) {
            activity.findViewById<View>(R.id.searchIcon)!!.performClick()
            check(idleUntil { activity.navController.currentDestination?.id == R.id.eventSearchFragment })
            val field = StartTest.viewOf(activity, R.id.etSearch) as EditText
            if (idleUntil { text(activity, found) != null || false.also { field.setText(""); field.setText(query) } }) return
            StartTest.viewOf(activity, R.id.btnClose)!!.performClick()
            check(idleUntil { activity.navController.currentDestination?.id == R.id.myEventsFragment })
        }
        error("\"$found\" never found by \"$query\"")
    }

    @Test
    fun upcomingShowsTheFeaturedEventsAboveTheList() {
        val activity = upcoming()
        // The featured pager holds the featured events; the list below the others.
        assertTrue(idleUntil { text(activity, "Pour-over at home") != null && text(activity, "Latte art basics") != null })
        tap(activity, "View details")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
        assertEquals("Pour-over at home", top(activity).requireView().findViewById<android.widget.TextView>(R.id.tvEventTitle)!!.text.toString())
        // Other similar events: the three others once each, by start (the live recording not once per related event).
        val related = androidx.databinding.DataBindingUtil.getBinding<app.databinding.EventsDetailBinding>(top(activity).requireView())!!.relatedList
        assertTrue(idleUntil { related.adapter != null })
        assertEquals(listOf("Cold brew session (recorded)", "Latte art basics", "Espresso tasting flight"),
            (related.adapter as com.evnemex.app.events.presentation.adapter.OtherSimilarEventsAdapter).popularEventList.map { it.eventName })
        // Its share: the text ends with the event's link.
        PayTab.png(activity, "event-page")
        StartTest.tap(top(activity).requireView().findViewById(R.id.imgShareEvent)!!)
        val shared = shadowOf(activity).nextStartedActivity!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.endsWith(": https://link.example/event/101"))
    }

    @Test
    fun registerForAFreeEventThenItsBookingMailsTheTicket() {
        val activity = upcoming()
        registerAndOpenTheBooking(activity, "Latte art basics")
        // The event is still to come: no "How was it?" yet.
        assertEquals(null, text(activity, activity.getString(R.string.feedback_title)))

        top(activity).requireView().findViewById<View>(R.id.imgBillEmail)!!.performClick()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().dismiss()
    }

    /** The "Congratulations" pop-up comes back on the screen a rotation rebuilds, and closes. */
    @Test
    fun theRegisteredPopUpComesBackWhenTheScreenIsRebuilt() {
        val activity = upcoming()
        register(activity, "Latte art basics")
        check(idleUntil { Walk.dialogs(activity).isNotEmpty() })
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        assertTrue(idleUntil { text(rebuilt, "You have registered for our Latte art basics") != null })
        tap(rebuilt, "View details")
        assertTrue(idleUntil { Walk.dialogs(rebuilt).isEmpty() })
    }

    @Test
    fun theBookingOfARecordedEventTakesARating() {
        val activity = upcoming()
        registerAndOpenTheBooking(activity, "Cold brew session (recorded)")
        val stars = top(activity).requireView().findViewById<RatingBar>(R.id.ratingBar)!!
        assertTrue(idleUntil { stars.isShown })
        stars.rating = 4f
        // Saved: the stars turn read-only once the server has the rating.
        assertTrue(idleUntil { text(activity, "4/5") != null && stars.isIndicator })
    }

    @Test
    fun aCommentTypedBeforeTheStarsIsNotShownAsSent() {
        val activity = upcoming()
        registerAndOpenTheBooking(activity, "Cold brew session (recorded)")
        val form = top(activity).requireView()
        val stars = form.findViewById<RatingBar>(R.id.ratingBar)!!
        assertTrue(idleUntil { stars.isShown })
        form.findViewById<EditText>(R.id.edtComment)!!.setText("Loved the recipe")
        // The stars go out at once, without the comment: they show as saved, the comment not as sent.
        stars.rating = 4f
        val sent = form.findViewById<android.widget.TextView>(R.id.tvComment)!!
        assertTrue(idleUntil { stars.isIndicator || sent.isShown })
        assertEquals(false, sent.isShown)
    }

    /** Found by search, the paid "Espresso tasting flight": Register, its cart, the tier's price 500 less 50, plus 18% tax. */
    private fun cartOfThePaidEvent(activity: HomeActivity) {
        search(activity, "espresso", "Espresso tasting flight")
        Walk.tapInRow(activity, "Espresso tasting flight", R.id.btn_register)
        tap(activity, "Register")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eventCartFragment && text(activity, "₹531.00") != null })
    }

    private fun placeOrder(activity: HomeActivity) = top(activity).requireView().findViewById<View>(R.id.tvPlaceOrder)!!

    @Test
    fun buyAPaidEventFoundBySearch() {
        val activity = upcoming()
        cartOfThePaidEvent(activity)
        // The gateway answers unpaid: "Payment failed", whose OK goes back to the cart, Place order there to pay again.
        StartTest.tap(placeOrder(activity))
        check(idleUntil { ShadowDialog.getLatestDialog() is SingleButtonDialog && ShadowDialog.getLatestDialog().isShowing })
        StartTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.titleText)!!)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eventCartFragment && placeOrder(activity).isShown })
        PayTab.png(activity, "event-cart-after-failure")
        HyperServices.setNextStatus("charged")
        StartTest.tap(placeOrder(activity))
        tap(activity, "View details")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.eventDetailsFragment && text(activity, "Espresso tasting flight") != null })
        // Back from the booking: My events, not the payment again.
        StartTest.backKey(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.myEventsFragment })
    }

    @Test
    fun backAfterAPaidEventLeavesThePaymentBehind() {
        val activity = upcoming()
        cartOfThePaidEvent(activity)
        HyperServices.setNextStatus("charged")
        StartTest.tap(placeOrder(activity))
        // "Congratulations": Close opens My events; Back from it goes on to Account, not to the payment again.
        check(idleUntil { Walk.dialogs(activity).isNotEmpty() })
        StartTest.tap(Walk.dialogs(activity).last().requireView().findViewById(R.id.imgCloseDialog)!!)
        check(idleUntil { activity.navController.currentDestination?.id == R.id.myEventsFragment })
        StartTest.backKey(activity)
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.accountScreenFragment })
    }

    @Test
    fun cancelABookingWithAReason() {
        val activity = upcoming()
        register(activity, "Latte art basics")
        check(idleUntil { Walk.dialogs(activity).isNotEmpty() })
        tap(activity, "View details")
        tap(activity, "Cancel registration")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.cancelEventReasonFragment })
        // the sheet asks for the reason (the event is not cancelled yet)
        assertTrue(idleUntil { text(activity, "Why are you cancelling your registration?") != null })
        assertEquals(null, text(activity, activity.getString(R.string.event_cancel_message)))
        var reason: View = text(activity, "I registered by mistake")!!
        while (reason.parent !is androidx.recyclerview.widget.RecyclerView) reason = reason.parent as View
        // its radio beside it, on its line
        val radio = Walk.views(reason).first { it is RadioButton }
        val at = { v: View -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        val words = at(text(activity, "I registered by mistake")!!)
        assertTrue(at(radio).right <= words.left && at(radio).centerY() in words.top..words.bottom)
        PayTab.png(activity, "cancel-reasons")
        StartTest.tap(radio)
        StartTest.viewOf(activity, R.id.submitBtn)!!.performClick()
        // "Your registration has been cancelled", again on the screen a rotation rebuilds, and on My events the booking
        // shows as cancelled.
        check(idleUntil { text(activity, "Your registration has been cancelled") != null })
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        assertTrue(idleUntil { text(rebuilt, "Your registration has been cancelled") != null })
        tap(rebuilt, "Discover more events")
        assertTrue(idleUntil { rebuilt.navController.currentDestination?.id == R.id.myEventsFragment })
        tap(rebuilt, "Registered")
        assertTrue(idleUntil { text(rebuilt, rebuilt.getString(R.string.cancelled)) != null })
    }

    @Test
    fun aRecordedEventRegisteredFromItsPagePlaysFromTheBookings() {
        val activity = upcoming()
        joinTheRecording(activity)
        val player = { top(activity).view?.findViewById<PlayerView>(R.id.exoplayerView) }
        assertTrue(idleUntil { player()?.player?.currentMediaItem != null })
        assertEquals("http://127.0.0.1:${backend.server.port()}/media/event-recording.wav",
            player()!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aFullEventRefusesAnotherMember() {
        val first = upcoming()
        register(first, "Latte art basics")
        check(idleUntil { text(first, "View details") != null && Walk.dialogs(first).isNotEmpty() })
        first.finish()
        // Its one seat is taken: another member is told so.
        backend.server.accounts.create("other@example.com", "9000000001", "Other@1234").apply { verified = true }
        val activity = upcoming("9000000001", "Other@1234")
        register(activity, "Latte art basics")
        assertTrue(idleUntil { text(activity, "This event is full") != null })
    }

    @Test
    fun anotherDeviceClaimingTheViewerClosesTheEventPage() {
        val activity = upcoming()
        tap(activity, "View details")
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
        val lock = FirebaseFirestore.getInstance().collection("EventVideo").document(backend.server.accounts.find("9876543210").id)
        lock.set(mapOf("deviceId" to "other-device"))
        assertTrue(idleUntil { activity.navController.currentDestination?.id != R.id.upcomingEventDetailsFragment })
    }

    @Test
    fun searchFindsEventsByNameAndAMissLeavesNoOldRows() {
        val activity = upcoming()
        search(activity, "latte", "Latte art basics")
        val field = { StartTest.viewOf(activity, R.id.etSearch) as EditText }
        val rows = { StartTest.viewOf(activity, R.id.rVwSearch)!!.isShown }
        field().setText("zzz")
        assertTrue(idleUntil { text(activity, "Nothing found for \"zzz\"") != null && !rows() })
        field().setText("")
        assertTrue(idleUntil { text(activity, "Nothing found for \"zzz\"") == null && !rows() })
        // "pour" finds two: each row's Register scrolls wholly into the window, and the last one's opens its event.
        field().setText("pour")
        val list = StartTest.viewOf(activity, R.id.rVwSearch) as androidx.recyclerview.widget.RecyclerView
        assertTrue(idleUntil { list.childCount == 2 })
        val registers = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.btn_register)!! }
        val inWindow = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1].let { it >= 0 && it + v.height <= v.rootView.height } }
        for (register in registers) assertTrue(inWindow(RewardsDashboardJobTest.reveal(register)))
        PayTab.png(activity, "event-search-last-row")
        val last = list.getChildAt(1).findViewById<android.widget.TextView>(R.id.tvTitle)!!.text.toString()
        PayTab.tapOnTop(registers.last())
        assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.upcomingEventDetailsFragment })
        assertEquals(last, top(activity).requireView().findViewById<android.widget.TextView>(R.id.tvEventTitle)!!.text.toString())
    }

    /** Cold brew's page from the Upcoming tab: its banner video, still loading when the screen goes to the background, waits there and plays on return. */
    @Test
    fun aBannerVideoLoadingWhenTheScreenStopsPlaysOnlyOnReturn() {
        val activity = upcoming()
        val earlier = UpcomingEventDetailsFragment.exoPlayer
        Walk.tapInRow(activity, "Cold brew session (recorded)", R.id.btn_register)
        // The screen stops right after the step that starts loading the banner's video.
        val banner = { UpcomingEventDetailsFragment.exoPlayer?.takeIf { it !== earlier } }
        val looper = shadowOf(Looper.getMainLooper())
        var steps = 0
        while (banner() == null && steps++ < 20000) { if (looper.isIdle) Thread.sleep(2); looper.runOneTask() }
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        screen.pause().stop()
        assertFalse(idleUntil(40) { banner()!!.isPlaying })
        assertFalse(banner()!!.playWhenReady)
        screen.start().resume()
        assertTrue(idleUntil { banner()?.isPlaying == true })
    }

    /**
     * A registered recording's player: its fullscreen button shows it in a window of its own, again on the screen a rotation
     * rebuilds; the button there puts it back on the page, at its size.
     */
    @Test
    fun theFullscreenButtonShowsTheRecordingInAWindowOfItsOwnAndPutsItBack() {
        val activity = upcoming()
        joinTheRecording(activity)
        val player = { screen: HomeActivity -> top(screen).view?.let { androidx.databinding.DataBindingUtil.getBinding<app.databinding.EventsDetailBinding>(it) }?.playerView }
        check(idleUntil { player(activity)?.player?.currentMediaItem != null })
        val height = player(activity)!!.height
        // A tap on the player shows its buttons, then the fullscreen one.
        val fullscreen = { screen: HomeActivity ->
            val button = player(screen)!!.findViewById<View>(R.id.exo_fullscreen_button)!!
            if (!button.isShown) StartTest.tap(player(screen)!!)
            check(idleUntil { button.isShown && button.width > 0 })
            StartTest.tap(button)
        }
        val ownWindow = { screen: HomeActivity -> player(screen)!!.let { it.isShown && it.rootView !== screen.window.decorView && it.height == it.rootView.height } }
        fullscreen(activity)
        assertTrue(idleUntil { ownWindow(activity) })
        PayTab.png(activity, "event-player-fullscreen")
        val screen = ShadowActivity::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(shadowOf(activity)) as ActivityController<*>
        val rebuilt = screen.recreate().get() as HomeActivity
        assertTrue(idleUntil { player(rebuilt)?.player?.currentMediaItem != null && ownWindow(rebuilt) })
        fullscreen(rebuilt)
        assertTrue(idleUntil { player(rebuilt)!!.let { it.isShown && it.rootView === rebuilt.window.decorView && it.height == height } })
        PayTab.png(rebuilt, "event-player-back")
    }

    /** Registers for the recorded cold brew session from its page, then joins it from the bookings' Registered tab. */
    private fun joinTheRecording(activity: HomeActivity) {
        register(activity, "Cold brew session (recorded)")
        check(idleUntil { Walk.dialogs(activity).isNotEmpty() })
        Walk.dialogs(activity).last().dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
        tap(activity, "Registered")
        tap(activity, activity.getString(R.string.join_event))
    }
}

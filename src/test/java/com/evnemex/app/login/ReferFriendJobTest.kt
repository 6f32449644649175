package com.evnemex.app.login

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.login.presentation.fragment.ReferFriendFragment
import com.evnemex.app.start.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** Job 8: the referral-code sheet hands the entered code back to the screen that opened it (local, no backend). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReferFriendJobTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun enteredCodeGoesBackToTheOpeningScreen() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        val opener = activity.navController.currentBackStackEntry!!
        activity.navController.navigate(R.id.referFriend)
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val sheet = host.childFragmentManager.fragments.filterIsInstance<ReferFriendFragment>().single()
        val root = sheet.requireView()
        val addStar = root.findViewById<TextView>(R.id.tvAddStar)!!
        assertFalse("add-star button disabled while the code is empty", addStar.isEnabled)
        root.findViewById<EditText>(R.id.tvCode)!!.setText("  AB12 ")
        idle()
        assertTrue("add-star button enabled once a code is typed", addStar.isEnabled)
        addStar.performClick()
        idle()
        assertEquals("AB12", opener.savedStateHandle.get<String>("CALLBACK_KEY"))
        assertEquals(R.id.welcomeScreenFragment, activity.navController.currentDestination?.id)
    }
}

package com.evnemex.app.rewards

import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.start.BackendRule
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.model.ProfileData
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.rewards.presentation.adapter.TierContentAdapter
import com.evnemex.app.rewards.presentation.adapter.TierTableAdapter
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import com.google.gson.Gson
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Tier details from HomeActivity: a signed-in member opens the screen and sees the tier content of the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TierDetailsJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun <T : View> all(view: View, type: Class<T>): List<T> =
        (if (type.isInstance(view)) listOf(type.cast(view)) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it), type) } else emptyList())

    @Test
    fun memberSeesTierTableAndTierContent() {
        logInDemo { profileData = Gson().toJson(ProfileData(firstName = "Asha", tier = "WELCOME", starBalance = "10")) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.starBucksTierDetailsFragment)
        val root = activity.window.decorView
        assertTrue(idleUntil {
            all(root, RecyclerView::class.java).any { it.adapter is TierContentAdapter && it.childCount == 3 }
        })
        val table = all(root, RecyclerView::class.java).single { it.adapter is TierTableAdapter }
        assertEquals(4, table.adapter!!.itemCount)
        assertTrue(all(root, TextView::class.java).any { it.text.toString() == "Rewards tiers" && it.isShown })
    }
}

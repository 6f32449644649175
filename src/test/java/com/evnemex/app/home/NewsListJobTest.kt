package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import java.time.Duration

/** The news list from HomeActivity: the screen loads the stand-in's news through its ViewModel and lists them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsListJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun newsListShowsTheNews() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.newsListFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
            .requireView().findViewById<RecyclerView>(R.id.rvNews)!!
        repeat(200) {
            if ((list.adapter?.itemCount ?: 0) > 0) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue((list.adapter?.itemCount ?: 0) > 0)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("New store opens downtown", first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}

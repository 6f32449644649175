package com.evnemex.app.home

import com.evnemex.app.start.BackendRule
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.OrderListBinding3
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.start.StartTest
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The merchandise city picker from HomeActivity: it lists the cities it is given and narrows them as the user types. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MerchandiseCityJobTest {

    @get:Rule
    val backend = BackendRule()

    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    @Test
    fun searchNarrowsTheCities() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        activity.navController.navigate(R.id.merchandiseSelectCityFragment,
            Bundle().apply { putStringArrayList("CITY_LIST", arrayListOf("Mumbai", "Delhi", "Bengaluru")) })
        settle()
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0]
        val binding = DataBindingUtil.getBinding<OrderListBinding3>(fragment.requireView())!!
        assertEquals(3, binding.recyclerView.adapter!!.itemCount)
        binding.searchInput.setText("del")
        settle()
        assertEquals(1, binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.imageIcon.visibility)
        binding.searchInput.setText("Paris")
        settle()
        assertEquals(View.GONE, binding.recyclerView.visibility)
        assertEquals(activity.getString(R.string.no_city_found), binding.summaryBinding.titleText.text.toString())
    }
}

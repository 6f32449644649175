/*
 * Drives the app from a store chosen in the Order tab, through the home dashboard's banner, the
 * subscription's product and its customisation, to the merchandise city picker, then checks that
 * typed text filters the picker's city list. openCityPicker is shared: MerchandiseStoreJobTest
 * starts from the activity it returns. Its steps must run in this order, and each one waits with
 * idleUntil for its destination before the next tap. The count of three cities comes from the data
 * the backend rule serves.
 */
package com.evnemex.app.home

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListBinding3
import app.databinding.PagerIndicatorBinding
import com.evnemex.app.R
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.OrderWalk
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import com.evnemex.app.store.Walk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The merchandise city picker: the subscription's store choice lists the promotion's cities and narrows them as the user types. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
class MerchandiseCityJobTest {

    @get:Rule
    val backend = BackendRule()

    @Test
    fun searchNarrowsTheCities() {
        // The view of the fragment that Walk.top returns is bound with OrderListBinding3, and
        // before any typing its list holds every city offered: three.
        val city = DataBindingUtil.getBinding<OrderListBinding3>(Walk.top(openCityPicker()).requireView())!!
        assertEquals(3, city.recyclerView.adapter!!.itemCount)
        // Typing "del" leaves exactly one match and shows the icon in the search box. The new
        // count may only appear after more main-looper work, so the check is polled.
        city.searchInput.setText("del")
        assertTrue(idleUntil { city.recyclerView.adapter!!.itemCount == 1 && city.imageIcon.visibility == View.VISIBLE })
        // A name that matches no city hides the list and puts the no_city_found string into the
        // summary view's title instead.
        city.searchInput.setText("Paris")
        assertTrue(idleUntil { city.recyclerView.visibility == View.GONE })
        assertEquals(city.root.context.getString(R.string.no_city_found), city.summaryBinding.titleText.text.toString())
    }

    /**
     * The companion lets other test classes call openCityPicker without creating an instance of
     * this class.
     */
    companion object {
        /**
         * Logged in, Andheri Metro picked in the Order tab's store picker, then Home: the dashboard's banners swiped to the
         * coffee subscription's "Subscribe", its first product's Add, and on its customisation "Select Store": the city picker.
         */
        fun openCityPicker(): HomeActivity {
            val activity = OrderWalk.pickStoreFromTheOrderTab()
            // Clicking the bottom navigation's homeFragment item switches back to Home, and onHome
            // is polled before the dashboard is read.
            activity.findViewById<View>(R.id.homeFragment)!!.performClick()
            assertTrue(idleUntil { StartTest.onHome(activity) })
            // section waits for the dashboard to settle, scrolls to the row of view type 212 and
            // returns its item view. That view's binding holds the banners' ViewPager.
            val banners = DataBindingUtil.getBinding<PagerIndicatorBinding>(HomeDashboardJobTest.section(HomeDashboardJobTest.home(activity), 212))!!.viewPager
            // The page is set directly rather than swiped, so the page carrying Subscribe is the
            // current one before Walk.tap looks for that text.
            banners.currentItem = 1
            Walk.tap(activity, "Subscribe")
            assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.bannerDetailsFragment })
            // The banner details screen's pager shows its products in a RecyclerView child. The
            // first holder is awaited before its Add button is clicked.
            val pager = DataBindingUtil.getBinding<app.databinding.HomeBinding3>(Walk.top(activity).requireView())!!.RecBuyThemToday.pager
            assertTrue(idleUntil { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null })
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvProductAddBtn)!!.performClick()
            // Both the destination and a shown Select Store view are awaited, because the
            // destination can change before the customisation view is laid out.
            assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.menuCustomizationFragment && StartTest.viewOf(activity, R.id.tvSelectStore)?.isShown == true })
            OrderWalk.png(activity, "subscription-customisation")
            StartTest.tap(StartTest.viewOf(activity, R.id.tvSelectStore)!!)
            // The picker counts as open only once its fragment has a view, so callers can call
            // requireView on Walk.top straight away.
            assertTrue(idleUntil { activity.navController.currentDestination?.id == R.id.merchandiseSelectCityFragment && Walk.top(activity).view != null })
            OrderWalk.png(activity, "city-picker")
            return activity
        }
    }
}

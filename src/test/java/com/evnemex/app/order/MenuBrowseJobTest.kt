package com.evnemex.app.order

import com.evnemex.app.start.BackendRule
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.DividerLabelBinding
import app.databinding.OrderDetailBinding6
import app.databinding.SingleTextBinding4
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.logInDemo
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import store.GetStoreResponse
import java.time.Duration

/**
 * Job 2 from the started app: the menu of the chosen store (MenuFragment with OrderMenuViewModel)
 * is loaded from the stand-in for the signed-in user, kept in Room for the store and channel, and browsed by category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuBrowseJobTest {

    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    /** The rows the list's adapter makes, bound as the list binds them. */
    @Suppress("UNCHECKED_CAST")
    private fun rows(list: RecyclerView) = (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).let { adapter ->
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { holder -> adapter.bindViewHolder(holder, it) } }
    }

    private fun labels(list: RecyclerView) = rows(list).map {
        when (val row = DataBindingUtil.getBinding<ViewDataBinding>(it.itemView)) {
            is DividerLabelBinding -> row.label.text.toString()
            is SingleTextBinding4 -> row.textView.text.toString()
            else -> ""
        }
    }

    private fun openMenu(shopId: String, shopName: String): Pair<HomeActivity, MenuFragment> {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        StartTest.runUntilWelcome(activity)
        logInDemo()
        activity.navController.navigate(R.id.menuFragment, bundleOf(
            "STORE" to GetStoreResponse(shopId = shopId, shopName = shopName), "ORDER_CHANNEL_TYPE" to "TAKE_AWAY"))
        idle()
        return activity to activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<MenuFragment>().single()
    }

    /** Every text shown under the view. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text the list's rows show once bound. */
    private fun shown(list: RecyclerView) = rows(list).flatMap {
        DataBindingUtil.getBinding<ViewDataBinding>(it.itemView)?.executePendingBindings(); texts(it.itemView) }

    @Test
    fun menuOfTheStoreIsShownByCategory() {
        val (_, menu) = openMenu("1001", "Colaba Causeway")
        val root = menu.requireView()
        assertEquals("Colaba Causeway", root.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("Take away", DataBindingUtil.getBinding<OrderDetailBinding6>(root)!!.dateText.text.toString())
        val categories = root.findViewById<RecyclerView>(R.id.recyclerMainCategory)!!
        val products = root.findViewById<RecyclerView>(R.id.recyclerMenu)!!
        assertEquals(listOf("Beverages", "Food"), labels(categories))
        assertTrue(shown(products).containsAll(listOf("Hot Coffee", "Caffe Latte", "Tea", "Chai Tea Latte")))
        assertNotNull(DatabaseHolder.refreshDatabase()!!.orderDao().getMenuByStore(1001, "mop-pickup"))

        rows(categories)[1].itemView.performClick()
        idle()
        assertTrue(shown(products).containsAll(listOf("Bakery", "Butter Croissant", "Sandwiches")))
    }

    @Test
    fun unknownStoreShowsTheServersMessageAndNoMenu() {
        val (activity, menu) = openMenu("9999", "Nowhere")
        assertEquals(0, menu.requireView().findViewById<RecyclerView>(R.id.recyclerMainCategory)!!.adapter!!.itemCount)
        assertTrue(texts(activity.window.decorView).contains("Store not found"))
    }
}

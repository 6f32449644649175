package com.evnemex.app.order

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DividerLabelBinding
import app.databinding.OrderDetailBinding6
import app.databinding.SingleTextBinding4
import com.evnemex.app.R
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.order.OrderWalk.texts
import com.evnemex.app.start.BackendRule
import com.evnemex.app.start.StartTest
import com.evnemex.app.start.StartTest.Companion.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The menu of the store picked in the Order tab (MenuFragment with OrderMenuViewModel), loaded from the stand-in for
 * the signed-in user, kept in Room for the store and channel, and browsed by category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuBrowseJobTest {

    @get:Rule
    val backend = BackendRule()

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

    /** Every text the list's rows show once bound. */
    private fun shown(list: RecyclerView) = rows(list).flatMap {
        DataBindingUtil.getBinding<ViewDataBinding>(it.itemView)?.executePendingBindings(); texts(it.itemView) }

    @Test
    fun menuOfThePickedStoreIsShownByCategory() {
        val activity = OrderWalk.pickStoreFromTheOrderTab("Andheri Metro")
        val root = OrderWalk.screens(activity).last().requireView()
        assertEquals("Andheri Metro", DataBindingUtil.getBinding<OrderDetailBinding6>(root)!!.infoText.text.toString())
        val categories = root.findViewById<RecyclerView>(R.id.recyclerMainCategory)!!
        val products = root.findViewById<RecyclerView>(R.id.recyclerMenu)!!
        assertEquals(listOf("Beverages", "Food"), labels(categories))
        assertTrue(shown(products).containsAll(listOf("Hot Coffee", "Caffe Latte", "Tea", "Chai Tea Latte")))
        assertNotNull(DatabaseHolder.getDatabase()!!.orderDao().getMenuByStore(1004, "mop-pickup"))

        categories.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(idleUntil { shown(products).containsAll(listOf("Bakery", "Butter Croissant", "Sandwiches")) })

        // Added from Food, the croissant's row shows its count in place of Add: the menu stays on Food.
        StartTest.tap(OrderWalk.addFromTheMenu(activity, "Butter Croissant").findViewById(R.id.tvProductAddToCart)!!)
        assertTrue(idleUntil { OrderWalk.menuRows(activity).firstOrNull { texts(it.root).contains("Butter Croissant") }
            ?.collapsedView?.headerInclude?.subtitleText?.let { it.isShown && it.text.toString() == "1" } == true })
        OrderWalk.png(activity, "menu-food-after-add")
    }
}

/*
 * Hosts an inner product list and adds two behaviours to it: an edit toggle that switches the
 * inner adapter between normal and expanded mode, and a scroll listener that sends the last
 * visible position to analytics whenever scrolling stops. bind must run before the toggle is
 * tapped, because bind creates the adapter the toggle uses.
 */
package app.search.viewholders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductMenuAdapter
import app.databinding.ListBinding2
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductDisplayModel
import model.ProductItems
import com.evnemex.app.R
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

class MenuListViewHolder(private val context: Context,
                         val binding: ListBinding2,
                         private val menuModel: MenuMultiListModel,
                         private val listener: CommonCallBack) :
        RecyclerView.ViewHolder(binding.root) {
    /**
     * Assigned in bind; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ProductMenuAdapter

    private var scrollListener: MenuScrollListener? = null

    class MenuScrollListener(private val displayModel: ProductDisplayModel) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // This cast holds because bind gives the inner list a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                EcommerceAnalytics2.trackMenuFavourite(lastVisibleItem, (displayModel.data as MutableList<ProductItems>))
            }
        }
    }

    private fun toggleEditMode(v: View) {
        // The mode is read from the label itself: while it shows the edit text the list is in
        // normal mode, so a tap switches to the done label with a green check and expands the
        // adapter; any other label switches back.
        if (binding.emptyText.text == context.getString(R.string.edit_list)) {
            binding.emptyText.text = context.getString(R.string.done)
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checkmark_green))
            adapter.setExpanded(true)
        } else {
            binding.emptyText.text = context.getString(R.string.edit_list)
            binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.edit_pencil_icon))
            adapter.setExpanded(false)
        }
    }

    fun bind(menuDisplayModelList: ProductDisplayModel) {
        binding.recyclerView.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)

        val productList = menuDisplayModelList.data as List<ProductItems>
        // The adapter gets a mutable copy of the product list, so changes it makes stay out of the
        // display model's list.
        adapter = ProductMenuAdapter(TSBApplication.mainAppContext, menuModel, productList.toMutableList(), listener)
        binding.recyclerView.adapter = adapter

        // Removing the previous listener keeps one listener per holder; without this, each rebind
        // would add another and every scroll stop would be tracked once per bind.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = MenuScrollListener(menuDisplayModelList).also { binding.recyclerView.addOnScrollListener(it) }

        binding.emptyText.setOnClickListener{
            toggleEditMode(it)
        }
    }
}

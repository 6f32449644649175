/*
 * Binds a horizontal list of the user's favourite products and reports, each time scrolling
 * settles, how far along the list the user has reached. bind builds a new adapter from the item's
 * product list and replaces any scroll listener left by an earlier bind, keeping the new one in
 * scrollListener for the next swap.
 */
package app.home.events

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextRecyclerBinding
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.adapter.YourFavouritesAdapter
import model.ProductItems

class FavouritesViewHolder(private val context: Context, val binding: TextRecyclerBinding,
                           private val listener: CommonCallBack) :
    RecyclerView.ViewHolder(binding.root) {

    lateinit var yourFavouritesAdapter: YourFavouritesAdapter
    private var scrollListener: RecyclerView.OnScrollListener? = null
    fun bind(homeDataModel: HomeDataModel) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.itemsList.layoutManager = layoutManager
        yourFavouritesAdapter = YourFavouritesAdapter(homeDataModel.data as MutableList<ProductItems>, listener)
        binding.itemsList.adapter = yourFavouritesAdapter
        // Removing the previous listener first keeps one tracker per holder; otherwise each rebind
        // would add another and report the same stop several times.
        scrollListener?.let { binding.itemsList.removeOnScrollListener(it) }
        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //Track when only item scroll is Idle
                    // The cast holds because bind installs a LinearLayoutManager; the position is
                    // -1 (NO_POSITION) when nothing is visible, and that value is passed on as is.
                    val last = LinearLayoutManager::class.java.cast(recyclerView.layoutManager).findLastVisibleItemPosition()
                    EcommerceAnalytics2.trackDashboardFavourite(last, homeDataModel.data as MutableList<ProductItems>)
                }
            }
        }.also { scrollListener = it })
    }

}

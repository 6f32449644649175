/*
 * Renders a titled horizontal strip of cross-sell products in search results and reports which
 * products were seen once scrolling stops. bind builds a new CrossSellAdapter for each item and
 * swaps the scroll listener, so only the current item's listener stays attached. That listener
 * reads the last visible position from the LinearLayoutManager set in bind and passes it, with the
 * product list, to analytics.
 */
package app.search.viewholders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CrossSellAdapter
import app.databinding.RecyclerTextBinding3
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import searchmodels.SearchDisplayItem

class SearchCrossSellViewHolder(val binding: RecyclerTextBinding3,
                                private val listener:CommonCallBack,
                                private val enabled:Boolean) : RecyclerView.ViewHolder(binding.root) {

    lateinit var searchCrossSellAdapter: CrossSellAdapter
    private var scrollListener: ScrollListener? = null
    fun bind(data: Any?) {
        val displayItem = data as SearchDisplayItem
        binding.textView.text = displayItem.title
        val layoutManager = LinearLayoutManager(TSBApplication.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager
        searchCrossSellAdapter = CrossSellAdapter(displayItem.productItems,listener, -1,"Search Menu",enabled)
        binding.recyclerView.adapter = searchCrossSellAdapter
        // Removing the earlier listener first stops a recycled holder from reporting impressions
        // for an item it no longer shows.
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = ScrollListener(displayItem).also { binding.recyclerView.addOnScrollListener(it) }
    }

    class ScrollListener(private val item: SearchDisplayItem): RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                // The cast depends on bind having set a LinearLayoutManager, and
                // findLastVisibleItemPosition gives -1 when no item is visible.
                val layoutManager  = LinearLayoutManager::class.java.cast(recyclerView.layoutManager)
                val i  = layoutManager.findLastVisibleItemPosition()
                EcommerceAnalytics2.trackSearchMenuImpression(i,item.productItems)

            }
        }
    }
}

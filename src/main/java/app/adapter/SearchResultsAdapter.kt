/*
 * Shows a mixed search list in which each ProductSearchDisplayModel's modelType picks the row
 * kind: recent searches, cross-sell, barista content, a product or an empty state. submitList has
 * to run before the RecyclerView asks for the item count, because the list is lateinit.
 * getItemViewType turns modelType into a view type. onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts both the holder and the row's data according to
 * the same modelType.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import app.databinding.CardItemBinding
import app.databinding.DetailTextBinding2
import app.databinding.ItemMenuRecentSearchRowBinding
import app.databinding.OrderSummaryBinding
import app.databinding.RecyclerTextBinding3
import app.databinding.TextPairBinding
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductSearchDisplayModel
import app.model.BaristaContent
import model.ProductItems
import com.evnemex.app.search.presentation.view.viewHolder.RecentSearchItemViewHolder
import app.search.viewholders.BaristaMessageViewHolder
import app.search.viewholders.EmptyViewHolder
import app.search.viewholders.ProductViewHolder
import app.search.viewholders.ProductViewHolder2
import app.search.viewholders.SearchCrossSellViewHolder

class SearchResultsAdapter(
    private val context: Context?,
    private val listener: CommonCallBack,
    private val menuCallback: MenuMultiListModel?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading this before the first submitList throws UninitializedPropertyAccessException, and
     * getItemCount reads it.
     */
    private lateinit var searchDisplayModelList: List<ProductSearchDisplayModel>

    @SuppressLint
    fun submitList(menuDisplayModelList: List<ProductSearchDisplayModel>) {
        this.searchDisplayModelList = menuDisplayModelList
        // Each submission replaces the list reference and redraws all rows, with no diffing.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = searchDisplayModelList.size

    /**
     * The constants equal the modelType codes, so 101–105 map to themselves. Any other code, such
     * as 107, becomes -1 and gets the fallback holder.
     */
    override fun getItemViewType(position: Int): Int = when (searchDisplayModelList[position].modelType) {
        101 -> TYPE_RECENT_SEARCH
        102 -> TYPE_CROSS_SELL_SEARCH
        103 -> TYPE_BARISTA_LIST
        104 -> TYPE_PRODUCT
        105 -> TYPE_EMPTY
        else -> -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branch is chosen by modelType and not by the holder's view type. An unknown code
        // matches no branch, so its fallback ProductViewHolder is created but never bound.
        when (searchDisplayModelList[position].modelType) {
            TYPE_RECENT_SEARCH -> {
                val recentSearchViewHolder = holder as RecentSearchItemViewHolder
                // For recent-search rows the data has to be a list of search strings. Any other
                // type fails the cast at bind time.
                recentSearchViewHolder.bindSearchKeys(searchDisplayModelList[position].data as List<String>)
            }
            TYPE_CROSS_SELL_SEARCH -> {
                val crossSellViewHolder = holder as SearchCrossSellViewHolder
                // Cross-sell data is passed as is, and the holder interprets it.
                crossSellViewHolder.bind(searchDisplayModelList[position].data)
            }
            TYPE_BARISTA_LIST -> (holder as BaristaMessageViewHolder).bind(searchDisplayModelList[position].data as BaristaContent)
            // The second argument is always false for product rows in this adapter.
            TYPE_PRODUCT -> (holder as ProductViewHolder2).bind(
                searchDisplayModelList[position].data as ProductItems, false
            )
            // The empty-state row has no data to show, so its holder is only unbound.
            TYPE_EMPTY -> (holder as EmptyViewHolder).unbind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_RECENT_SEARCH -> {
                val recentSearchItemViewHolder: ItemMenuRecentSearchRowBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_menu_recent_search_row, parent, false)

                // The holder gets the application context rather than the parent view's context.
                return RecentSearchItemViewHolder(
                    TSBApplication.getAppContext(), recentSearchItemViewHolder, listener
                )
            }
            TYPE_CROSS_SELL_SEARCH -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_menu_search_cross_sell_row, parent, false
                ) as RecyclerTextBinding3

                return SearchCrossSellViewHolder(
                    binding, listener, true
                )
            }

            TYPE_BARISTA_LIST -> {
                val viewBarista1 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), R.layout.item_barista_card, parent, false
                ) as CardItemBinding
                // The barista holder gets TSBApplication.mainAppContext as its context.
                return BaristaMessageViewHolder(TSBApplication.mainAppContext, viewBarista1)
            }
            TYPE_PRODUCT -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_product_menu, parent, false
                ) as OrderSummaryBinding

                // menuCallback must be non-null whenever product rows exist; otherwise creating
                // one throws NullPointerException.
                return ProductViewHolder2(
                    binding, menuCallback!!, listener, false, true
                )
            }
            TYPE_EMPTY -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_you_might_enjoy_row, parent, false
                ) as DetailTextBinding2

                return EmptyViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_product_menu_subtitle, parent, false
                ) as TextPairBinding

                return ProductViewHolder(binding)
            }
        }
    }

    /**
     * The values mirror the modelType codes so the two can be compared directly in getItemViewType
     * and onBindViewHolder.
     */
    companion object {
        private const val TYPE_RECENT_SEARCH = 101
        private const val TYPE_CROSS_SELL_SEARCH = 102
        private const val TYPE_BARISTA_LIST = 103
        private const val TYPE_PRODUCT = 104
        private const val TYPE_EMPTY = 105
    }
}

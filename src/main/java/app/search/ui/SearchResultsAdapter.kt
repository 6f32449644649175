/*
 * Renders a mixed list of global search results. Each GlobalSearchDisplayModel carries a numeric
 * viewType and an untyped data payload. getItemViewType passes through the seven known codes (312,
 * 311, 201, 301, 314, 309, 306), onCreateViewHolder inflates a matching layout and holder for each
 * code, and onBindViewHolder casts both the holder and the payload by that same code. All three
 * switches have to stay in step. A code missing from getItemViewType makes creation throw, and a
 * code missing from onBindViewHolder leaves its row unbound. The list is supplied through
 * setItems, which has to run before the RecyclerView counts items.
 */
package app.search.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.blog.BlogContent
import app.databinding.CardItemBinding
import app.databinding.CardLayoutBindingBase
import app.databinding.CardListBinding2
import app.databinding.ItemCardBinding
import app.databinding.ItemMenuRecentSearchRowBinding
import app.databinding.OrderSummaryBinding
import app.databinding.RecyclerBinding3
import app.menu.local.MenuMultiListModel
import app.catalog.SearchResult
import app.model.BaristaContent
import model.ProductItems
import zd.EventContent
import app.search.viewholders.ProductViewHolder2
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import searchmodels.SearchDisplayItem
import app.search.viewholders.BaristaMessageViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.BlogViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.EventViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.GiftCardViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.RecentSearchItemViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.YouMightEnjoyViewHolder
import searchmodels.GlobalSearchDisplayModel

class SearchResultsAdapter(private val context: Context?, private val listener: CommonCallBack ,
private val searchCallback: MenuMultiListModel?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Because this is lateinit, getItemCount, getItemViewType and onBindViewHolder all throw until
     * setItems has been called.
     */
    private lateinit var searchDisplayModelList:List<GlobalSearchDisplayModel>

    /**
     * The switch uses the model's own viewType, not holder.itemViewType. Because getItemViewType
     * returns that same code for every known type, each holder cast matches the holder created for
     * that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(searchDisplayModelList[position].viewType){
            312->{
                val mHolder = holder as ProductViewHolder2
                mHolder.bind(searchDisplayModelList[position].data as ProductItems,false)
            }
            311->{
                  val holderBarist = holder as BaristaMessageViewHolder
                  holderBarist.bind(searchDisplayModelList[position].data as BaristaContent)
            }
            201 ->{
                   val youMightEnjoyViewHolder = holder as YouMightEnjoyViewHolder
                   // The 201 payload is a whole list of SearchDisplayItem, so one row shows a
                   // group of items. The generic cast is not checked at runtime, so a wrong
                   // element type fails only when an element is used.
                   youMightEnjoyViewHolder.bind(searchDisplayModelList[position].data as List<SearchDisplayItem>)
            }
            301 ->{
                val mHolder = holder as RecentSearchItemViewHolder
                // This converts 24dp to pixels using the display density, for example 24 × 2.0 =
                // 48 px. Only the left padding is set, and top, right and bottom are reset to 0 on
                // every bind.
                val paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context?.resources?.displayMetrics).toInt()
                mHolder.binding.root.setPadding(paddingLeft, 0, 0, 0)
                mHolder.bindSearchKeys(searchDisplayModelList[position].data as List<String>)
            }
            314 -> {
                val mHolder = holder as EventViewHolder
                mHolder.bind(searchDisplayModelList[position].data as EventContent)
            }
            309 -> {
                val mHolder = holder as BlogViewHolder
                mHolder.bind(searchDisplayModelList[position].data as BlogContent)
            }
            306 -> {
                val mHolder = holder as GiftCardViewHolder
                mHolder.bind(searchDisplayModelList[position].data as SearchResult)

            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown code arrives here as -1 and reaches the else branch. That branch throws
        // IllegalArgumentException with the invalid_type text, or with a null message when context
        // is null.
        return when (viewType) {
            // Every holder except the 311 barista card is given the listener. Where a holder takes
            // a context, it gets TSBApplication.mainAppContext and not the parent's context.
            312 -> {
                val binding = DataBindingUtil.inflate<OrderSummaryBinding>(LayoutInflater.from(parent.context), R.layout.item_product_menu , parent, false)
                ProductViewHolder2(binding,null,listener,false)
            }
            201 -> {
                val binding = DataBindingUtil.inflate<RecyclerBinding3>(LayoutInflater.from(parent.context), R.layout.item_view_you_might_enjoy , parent, false)
                return YouMightEnjoyViewHolder(context = TSBApplication.mainAppContext,binding,listener)
            }
            301 ->{
                val binding = DataBindingUtil.inflate<ItemMenuRecentSearchRowBinding>(LayoutInflater.from(parent.context), R.layout.item_menu_recent_search_row , parent, false)
                return RecentSearchItemViewHolder(context = TSBApplication.mainAppContext , binding=binding , listener = listener)
            }
            314 -> {
                val binding = DataBindingUtil.inflate<CardListBinding2>(LayoutInflater.from(parent.context), R.layout.events_global_item , parent, false)
                return EventViewHolder(binding, listener)
            }
            306 -> {
                val binding = DataBindingUtil.inflate<ItemCardBinding>(LayoutInflater.from(parent.context), R.layout.item_view_search_gift_card , parent, false)
                return GiftCardViewHolder(binding,listener)
            }
            309-> {
            val binding = DataBindingUtil.inflate<CardLayoutBindingBase>(LayoutInflater.from(parent.context), R.layout.item_view_search_coffee_blog , parent, false)
            return BlogViewHolder(binding,listener)
            }

            311 -> {
                val binding = DataBindingUtil.inflate<CardItemBinding>(LayoutInflater.from(parent.context), R.layout.item_barista_card , parent, false)
                return BaristaMessageViewHolder(TSBApplication.mainAppContext, binding)
            }
            else -> throw IllegalArgumentException(context?.getString(R.string.invalid_type))
        }
    }

    @SuppressLint
    fun setItems(searchDisplayModelList:List<GlobalSearchDisplayModel>) {
              // The whole list is replaced and every row is redrawn, with no difference worked out
              // between the old and new lists.
              this.searchDisplayModelList = searchDisplayModelList
              notifyDataSetChanged()
    }

    override fun getItemCount() = searchDisplayModelList.size

    // the view type is the item's own type code; unknown codes become -1
    override fun getItemViewType(position: Int):Int {
        // A new result type needs a branch here as well as in onCreateViewHolder and
        // onBindViewHolder.
        return when(searchDisplayModelList[position].viewType){
            312 ->  312
            301 -> 301
            311->  311
            201 ->  201
            314 ->  314
            306 ->  306
            309->  309

            else -> -1
        }
    }
}

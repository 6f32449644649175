/*
 * Feeds a RecyclerView with search results, choosing a layout and view holder for each item from
 * its category name. setCategoryProducts replaces the whole list and must run before the view asks
 * for a count. getItemViewType maps names to the codes 300, 306 or 309, and onCreateViewHolder
 * builds the matching data-bound holder. onBindViewHolder hands the item to SubProductViewHolder
 * for code 300.
 */
package app.search.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardLayoutBindingBase
import app.databinding.ItemCardBinding
import app.databinding.ListContentBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.search.presentation.view.viewHolder.BlogViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.GiftCardViewHolder
import com.evnemex.app.search.presentation.view.viewHolder.SubProductViewHolder
import searchmodels.SearchDisplayItem

class CategoryProductAdapter(
    private val context: Context?,
    private val listener: CommonCallBack
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount throws if the RecyclerView asks before setCategoryProducts has assigned this
     * list.
     */
    private lateinit var categoryProductList: List<SearchDisplayItem>

    fun setCategoryProducts(categoryProductList: List<SearchDisplayItem>) {
        this.categoryProductList = categoryProductList
        // Redraws every row, since no per-item change set is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categoryProductList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Both sides are lowercased, so "GIFT CARDS" gives 306; a null or unlisted name falls to
        // 300, the same code as the product categories.
        return when (categoryProductList[position].categoryName?.lowercase()) {
            "Drinks".lowercase(),
            "Food".lowercase(),
            "Icecreams".lowercase(),
            "Merchandise".lowercase(),
            "Whole Bean Coffee".lowercase(),
            "Ready to Eat".lowercase() -> {
                300
            }
            "Gift Cards".lowercase() -> {
                306
            }
            "Coffee Blogs".lowercase() -> {
                309
            }
            else -> {
                300
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item; the cast holds because onCreateViewHolder builds a
        // SubProductViewHolder for 300.
        when (getItemViewType(position)) {
            300 -> {
                val subProductHolder: SubProductViewHolder = holder as SubProductViewHolder
                subProductHolder.bind(categoryProductList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            300 -> {
                // Each branch inflates its layout through data binding without attaching it to the
                // parent, which RecyclerView does itself.
                val binding: ListContentBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_view_search_products,
                    parent,
                    false
                )
                // This holder gets the application context from TSBApplication rather than the
                // parent view's context.
                SubProductViewHolder(TSBApplication.appContext(), binding, listener)
            }

            306 -> {
                val binding: ItemCardBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_view_search_gift_card,
                    parent,
                    false
                )
                GiftCardViewHolder(binding, listener)
            }

            309 -> {
                val binding: CardLayoutBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_view_search_coffee_blog,
                    parent,
                    false
                )

                BlogViewHolder(binding, listener)
            }
            else -> {
                // getItemViewType never returns other codes; with a null context the exception
                // message is null.
                throw IllegalArgumentException(context?.getString(R.string.invalid_type))
            }
        }
    }
}

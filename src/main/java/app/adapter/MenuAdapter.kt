/*
 * Displays a mixed menu feed in which each ProductDisplayModel chooses its row layout through
 * modelType. getItemViewType passes the six known codes through unchanged and maps any other code
 * to -1. onCreateViewHolder inflates the matching binding and holder for each code, and
 * onBindViewHolder casts the holder and the item data back to the types for that same code.
 * updateMenu must run before the first layout, because both the list and menuMultiListModel are
 * lateinit and holders for product items and lists receive menuMultiListModel when they are
 * created.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.databinding.ImageTextBinding6
import app.databinding.ListBinding2
import app.databinding.OrderSummaryBinding
import app.databinding.RewardsBinding2
import app.databinding.TextPairBinding
import app.menu.local.MenuMultiListModel
import app.menu.local.ProductDisplayModel
import app.model.BaristaContent
import app.model.StarryContent
import model.ProductItems
import app.search.viewholders.BaristaMessageViewHolder
import app.search.viewholders.DateBannerViewHolder
import app.search.viewholders.FssiInfoViewHolder
import app.search.viewholders.MenuListViewHolder
import app.search.viewholders.ProductViewHolder
import app.search.viewholders.ProductViewHolder2
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack

/**
 * context is used only to build the message of the exception for an unknown view type; the holders
 * get the application context instead.
 */
class MenuAdapter(
    private val context: Context?,
    private val listener: CommonCallBack
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Reading this before updateMenu, as getItemCount does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var menuDisplayModelList: List<ProductDisplayModel>
    /**
     * Passed to ProductViewHolder2 and MenuListViewHolder at creation time, so a later updateMenu
     * call does not change the instance held by holders that already exist.
     */
    lateinit var menuMultiListModel: MenuMultiListModel

    @SuppressLint
    fun updateMenu(
        menuDisplayModelList: List<ProductDisplayModel>,
        menuMultiListModel: MenuMultiListModel?
    ) {
        this.menuDisplayModelList = menuDisplayModelList
        // A null argument throws NullPointerException here, after the list has already been
        // replaced but before notifyDataSetChanged runs.
        this.menuMultiListModel = menuMultiListModel!!
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return menuDisplayModelList.size
    }

    /**
     * Only codes that have a branch in onCreateViewHolder are returned as is. For example,
     * modelType 104 yields 104, while 999 yields -1, and creating a holder for -1 throws.
     */
    override fun getItemViewType(position: Int): Int {
        val productDisplayModel = menuDisplayModelList[position]
        val viewType = productDisplayModel.modelType
        return when (viewType) {
            MODEL_TYPE_TIP, MODEL_TYPE_BANNER, MODEL_TYPE_PRODUCT, MODEL_TYPE_PRODUCT_ITEM, MODEL_TYPE_PRODUCT_LIST, MODEL_TYPE_PRODUCT_CAROUSEL -> viewType
            else -> -1
        }
    }

    /**
     * This relies on the holder having been created for the same modelType; otherwise the casts
     * throw ClassCastException. data must be StarryContent for tips, BaristaContent for carousels
     * and ProductItems for product items.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The when has no else branch, so a type without a case would leave the holder unbound.
        // Such a row cannot reach this point, because onCreateViewHolder already threw for it.
        val model = menuDisplayModelList[position].modelType
        when (model) {
            MODEL_TYPE_PRODUCT -> {
                (viewHolder as ProductViewHolder).bind(menuDisplayModelList[position])
            }
            MODEL_TYPE_TIP -> {
                val tip = menuDisplayModelList[position].data as StarryContent
                (viewHolder as DateBannerViewHolder).bind(tip)
            }
            MODEL_TYPE_BANNER -> {
                (viewHolder as FssiInfoViewHolder).bind(menuDisplayModelList[position].data)
            }
            MODEL_TYPE_PRODUCT_CAROUSEL -> {
                val item = menuDisplayModelList[position].data as BaristaContent
                (viewHolder as BaristaMessageViewHolder).bind(item)
            }
            MODEL_TYPE_PRODUCT_LIST -> {
                (viewHolder as MenuListViewHolder).bind(menuDisplayModelList[position])
            }
            MODEL_TYPE_PRODUCT_ITEM -> {
                val productItem = menuDisplayModelList[position].data as ProductItems
                (viewHolder as ProductViewHolder2).bind(productItem, false)
            }
        }
    }

    /**
     * Any viewType outside the six constants, including the -1 from getItemViewType, ends in
     * IllegalArgumentException. Its message is null when context is null.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MODEL_TYPE_PRODUCT -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.item_product_menu_subtitle,
                    viewGroup, false
                )
                val subtitleBinding = binding as TextPairBinding
                ProductViewHolder(subtitleBinding)
            }
            MODEL_TYPE_TIP -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.rewards_tip,
                    viewGroup, false
                )
                val tipBinding = binding as RewardsBinding2
                // Unlike the inflater, which uses the parent's context, this holder and the
                // carousel, list and banner holders receive TSBApplication.mainAppContext.
                DateBannerViewHolder(TSBApplication.mainAppContext, tipBinding)
            }
            MODEL_TYPE_PRODUCT_ITEM -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.item_product_menu,
                    viewGroup, false
                )
                val productBinding = binding as OrderSummaryBinding
                // This is the first read of menuMultiListModel during layout, which is why
                // updateMenu has to come first.
                ProductViewHolder2(productBinding, menuMultiListModel, listener)
            }
            MODEL_TYPE_PRODUCT_LIST -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.item_menu_favourites_list,
                    viewGroup, false
                )
                val img = binding as ListBinding2
                MenuListViewHolder(
                    TSBApplication.mainAppContext,
                    img, menuMultiListModel, listener
                )
            }
            MODEL_TYPE_PRODUCT_CAROUSEL -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.item_barista_card,
                    viewGroup, false
                )
                val baristaBinding = binding as CardItemBinding
                BaristaMessageViewHolder(TSBApplication.mainAppContext, baristaBinding)
            }
            MODEL_TYPE_BANNER -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context), R.layout.menu_sticky_note_item,
                    viewGroup, false
                )
                val stickyNoteBinding = binding as ImageTextBinding6
                FssiInfoViewHolder(TSBApplication.mainAppContext, stickyNoteBinding)
            }
            else -> throw IllegalArgumentException(context?.getString(R.string.invalid_type))
        }
    }

    // View types, as carried in ProductDisplayModel.modelType
    companion object {
        /**
         * These values must match the modelType codes that producers write into
         * ProductDisplayModel. Changing one here without changing the producers makes those rows
         * throw in onCreateViewHolder.
         */
        private const val MODEL_TYPE_PRODUCT = 102
        private const val MODEL_TYPE_PRODUCT_ITEM = 103
        private const val MODEL_TYPE_PRODUCT_LIST = 104
        private const val MODEL_TYPE_PRODUCT_CAROUSEL = 105
        private const val MODEL_TYPE_TIP = 113
        private const val MODEL_TYPE_BANNER = 116
    }

}

/*
 * Drives the home screen list, where each HomeDataModel's viewType picks one section layout and
 * view holder. The list lives in a lateinit field that setDisplayModels must fill before the
 * RecyclerView asks for the count or any row. getItemViewType, onCreateViewHolder and
 * onBindViewHolder use the same type numbers, so a holder created for a type is cast back to the
 * matching class when bound. updateItems diffs whole lists, while the other mutators act on one
 * position, and several of them act only when the first item has viewType 217. The listener and
 * player are handed to the section holders that take them.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.home.data.model.request.HomeDataModel
import app.databinding.CardItemBinding6
import app.databinding.CardPairBinding2
import app.databinding.CategoryGridBinding
import app.databinding.CategoryListBinding
import app.databinding.InAppUpdateBinding
import app.databinding.IndicatorPagerBinding
import app.databinding.ListSectionBindingBase
import app.databinding.PagerIndicatorBinding
import app.databinding.RecyclerStateBinding
import app.databinding.ShimmerListBinding2
import app.databinding.TextRecyclerBinding
import app.databinding.VideoCardBinding2
import io.reactivex.annotations.Nullable
import app.home.events.AppUpdateViewHolder
import app.home.events.BlogViewHolder
import app.home.events.CategoryGridViewHolder
import app.home.events.CoffeeBlogViewHolder
import app.home.events.CrossSellViewHolder
import app.home.events.DashboardBannerViewHolder
import app.home.events.FavouritesViewHolder
import app.home.events.HomeDataViewHolder
import app.home.events.LatestOfferingsViewHolder
import app.home.events.PlaceholderViewHolder
import app.home.events.UpcomingEventsViewHolder
import app.home.events.VideoViewHolder

/**
 * Suppresses the lint check for the notifyDataSetChanged call in addItem, which redraws the whole
 * list.
 */
@Suppress("NotifyDataSetChanged")
class DashboardAdapter(
    private val listener: CommonCallBack,
    private val player: ExoPlayer?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows shown. It is the same list object passed to setDisplayModels, insertItems or
     * updateItemAt, so later outside changes to that list reach the adapter without any notify
     * call.
     */
    private lateinit var dashboardDisplayModelList: MutableList<HomeDataModel>

    override fun getItemCount(): Int = dashboardDisplayModelList.size

    class DashboardDiffCallback(
        private val oldList: List<HomeDataModel>,
        private val newList: List<HomeDataModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are compared on component2() and component3() only. If either differs, DiffUtil
         * reports a change and the row is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return oldItem.component3() == newItem.component3() &&
                    oldItem.component2() == newItem.component2()
        }

        /**
         * Identity is the viewType alone, so two sections of the same type are interchangeable.
         * For old [212, 213] and new [213, 212], DiffUtil reports a move rather than two changes.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return oldItem.viewType == newItem.viewType
        }

        /**
         * Returning the default payload means a changed row is rebound in full, not partially.
         */
        @Nullable
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    fun updateItems(newRating: MutableList<HomeDataModel>) {
        // The diff is taken before clear() because the callback reads the same list object that is
        // then emptied and refilled. setDisplayModels must have run first, since this reads the
        // lateinit list.
        val diffCallback = DashboardDiffCallback(dashboardDisplayModelList, newRating)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dashboardDisplayModelList.clear()
        dashboardDisplayModelList.addAll(newRating)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Inserts at position and redraws every row, but only when the list was set and does not start
     * with the update card. For [217, 212] nothing happens; for [212, 222] with position 1, the
     * item lands between them. The position must lie within 0..size.
     */
    fun addItem(item: HomeDataModel, position: Int) {
        // An empty list has no update card at the top, so the item is added.
        if (::dashboardDisplayModelList.isInitialized) {
            // 217 is the in-app update card shown at the top of the list
            if (dashboardDisplayModelList.firstOrNull()?.viewType != 217) {
                dashboardDisplayModelList.add(position, item)
                notifyDataSetChanged()
            }
        }
    }

    fun insertItems(position: Int, itemDisplayModel: MutableList<HomeDataModel>) {
        try {
            if (::dashboardDisplayModelList.isInitialized) {
                // The whole list is replaced by the caller's list, yet only one insertion at
                // position is announced. The new list must therefore differ from the old one by
                // exactly that row for the RecyclerView to stay in step.
                dashboardDisplayModelList = itemDisplayModel
                notifyItemInserted(position)
            }
        } catch (ex: Exception) {
            throw ex
        }
    }

    fun updateItemAt(position: Int, itemDisplayModel: MutableList<HomeDataModel>) {
        try {
            if (::dashboardDisplayModelList.isInitialized) {
                // Puts the caller's list in place and refreshes a single row. Any exception from
                // these steps is caught and not passed on.
                dashboardDisplayModelList = itemDisplayModel
                notifyItemChanged(position)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Removes the row at position only when the first row is the update card, whatever type the
     * removed row has. For [217, 212], removeItem(0) leaves [212]. The list must not be empty,
     * since index 0 is read first.
     */
    fun removeItem(position: Int) {
        if (::dashboardDisplayModelList.isInitialized) {
            if (dashboardDisplayModelList[0].viewType == 217) {
                dashboardDisplayModelList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * Writes data into the first row, which must be the update card, then refreshes the row at
     * position. With the card first, position 0 updates the card itself.
     */
    fun setItemData(position: Int, data: Any) {
        if (::dashboardDisplayModelList.isInitialized) {
            if (dashboardDisplayModelList[0].viewType == 217) {
                dashboardDisplayModelList[0].data = data
                notifyItemChanged(position)
            }
        }
    }

    /**
     * For a viewType such as 218 or 224, this returns -1, which onCreateViewHolder rejects with
     * IllegalArgumentException. Every other value returned here has a creation branch there.
     */
    override fun getItemViewType(position: Int): Int {
        // Known section types are passed through, anything else is invalid
        return when (dashboardDisplayModelList[position].viewType) {
            222 -> 222
            223 -> 223
            225 -> 225
            226 -> 226
            in 210..217 -> dashboardDisplayModelList[position].viewType
            else -> -1
        }
    }

    /**
     * The casts rely on onCreateViewHolder having built the holder for the same viewType. A row of
     * an unknown type never reaches here, because creating its holder throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = dashboardDisplayModelList[position]

        when (model.viewType) {
            212 -> (holder as DashboardBannerViewHolder).bind(dashboardDisplayModelList[position])
            222 -> (holder as UpcomingEventsViewHolder).bindEvents(dashboardDisplayModelList[position])
            210 -> (holder as CategoryGridViewHolder).bind(dashboardDisplayModelList[position])
            215 -> (holder as CoffeeBlogViewHolder).bind(dashboardDisplayModelList[position])
            211 -> (holder as CrossSellViewHolder).bind(dashboardDisplayModelList[position])
            213 -> (holder as LatestOfferingsViewHolder).bind(dashboardDisplayModelList[position])
            214 -> (holder as BlogViewHolder).bindData(dashboardDisplayModelList[position])
            223 -> (holder as VideoViewHolder).bind(dashboardDisplayModelList[position])
            225 -> (holder as HomeDataViewHolder).bind(dashboardDisplayModelList[position])
            226 -> (holder as PlaceholderViewHolder).bindData(dashboardDisplayModelList[position])
            216 -> (holder as FavouritesViewHolder).bind(dashboardDisplayModelList[position])
            217 -> (holder as AppUpdateViewHolder).bind(dashboardDisplayModelList[position])
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            212 -> {
                val binding: PagerIndicatorBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.promotional_banners_layout, parent, false
                )
                DashboardBannerViewHolder(binding, listener)
            }

            222 -> {
                val binding: ListSectionBindingBase = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.upcoming_online_event_layout, parent, false
                )
                UpcomingEventsViewHolder(TSBApplication.getInstance(), binding, listener)
            }

            214 -> {
                val binding: CardItemBinding6 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.home_learn_about_coffee_layout, parent, false
                )
                BlogViewHolder(binding)
            }

            223 -> {
                val binding: VideoCardBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.dashboard_video_layout, parent, false
                )
                // The player is handed over only here, and it may be null.
                VideoViewHolder(binding, listener, player)
            }

            210 -> {
                val binding: CategoryGridBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.home_handpicked_curations_layout, parent, false
                )
                CategoryGridViewHolder(TSBApplication.getInstance(), binding, listener)
            }

            215 -> {
                val binding: CategoryListBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.home_news_for_you_layout, parent, false
                )
                CoffeeBlogViewHolder(TSBApplication.getInstance(), binding)
            }

            211 -> {
                val binding: RecyclerStateBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.home_our_barista_recommends_layout, parent, false
                )
                CrossSellViewHolder(TSBApplication.getInstance(), binding, listener)
            }

            213 -> {
                val binding: IndicatorPagerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.home_latest_offerings_layout, parent, false
                )
                LatestOfferingsViewHolder(binding, listener)
            }

            226 -> {
                val binding: CardPairBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.cohort_banner_shimmer, parent, false
                )
                PlaceholderViewHolder(binding)
            }

            225 -> {
                val binding: ShimmerListBinding2 = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.upcoming_event_layout_shimmer, parent, false
                )
                HomeDataViewHolder(binding)
            }

            216 -> {
                val binding: TextRecyclerBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.home_your_favourites_layout, parent, false
                )
                FavouritesViewHolder(TSBApplication.getInstance(), binding, listener)
            }

            217 -> {
                val binding: InAppUpdateBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.in_app_update, parent, false
                )
                AppUpdateViewHolder(binding, listener)
            }

            else -> throw IllegalArgumentException(TSBApplication.getInstance().getString(R.string.invalid_type))
        }
    }

    /**
     * Must run before any other call that reads the list, including getItemCount from the
     * RecyclerView. It only sets the reference and sends no notify, so rows already on screen are
     * not redrawn by this call.
     */
    fun setDisplayModels(itemDisplayModel: MutableList<HomeDataModel>) {
        dashboardDisplayModelList = itemDisplayModel
    }

    /**
     * Returns the live list, not a copy. Editing it changes what the adapter reads without
     * notifying the RecyclerView.
     */
    fun getDisplayModels(): MutableList<HomeDataModel> {
        return dashboardDisplayModelList
    }
}

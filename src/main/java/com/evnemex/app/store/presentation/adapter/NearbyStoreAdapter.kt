/*
 * Backs a list of nearby stores that can end with a load-more row. Stores and a single placeholder
 * entry share one list, and the loadMoreVisible flag marks that its last entry is the placeholder;
 * getItemViewType uses that flag to choose the layout. Binding fills each store card with name,
 * drive time, distance, open status, amenity icons and first image. It also wires card and
 * direction taps to the callback, which must be set through setDirectionClickCallback before any
 * tap.
 */
package com.evnemex.app.store.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBinding
import app.databinding.EmptyBinding
import com.evnemex.app.R
import com.evnemex.app.core.analytics.StoreLocationLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.StoreDetailsClickCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import com.evnemex.app.store.presentation.view.fragment.FindStoreFragment
import store.GetStoreResponse

class NearbyStoreAdapter(
    private val storeList: ArrayList<GetStoreResponse>,
    private val storeLocalUseCase: StoreStatusUseCase,
    private val latitude: Double?,
    private val longitude: Double?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True while the last list entry is the empty load-more placeholder; addLoadMore and
     * removeLoadMore keep it in step with the list.
     */
    private var loadMoreVisible = false
    private lateinit var directionClickCallback: StoreDetailsClickCallback
    companion object {
        private const val STORE_TYPE = 0
        private const val LOAD_MORE_TYPE = 1
    }

    fun addStore(store: GetStoreResponse) {
        storeList.add(store)
        // Notifies only the appended index. For example, after adding to a list of 3, the new item
        // is at index 3.
        notifyItemInserted(storeList.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addStores(stores: List<GetStoreResponse>) {
        storeList.addAll(stores)
        // Refreshes every row, since a bulk append is not reported item by item.
        notifyDataSetChanged()
    }

    // Appends an empty placeholder item that is shown as the load-more row
    fun addLoadMore() {
        // The flag check stops a second placeholder being appended when this is called repeatedly.
        if (!loadMoreVisible) {
            loadMoreVisible = true
            addStore(GetStoreResponse())
        }
    }

    override fun getItemCount(): Int {
        return storeList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position counts as load-more, so the placeholder must stay at the end.
        // With 5 stores plus the placeholder, size is 6 and only position 5 gets LOAD_MORE_TYPE.
        return if (position == storeList.size - 1 && loadMoreVisible) {
            LOAD_MORE_TYPE
        } else {
            STORE_TYPE
        }
    }

    fun getStoreOrNull(position: Int): GetStoreResponse? {
        // Any lookup failure, such as index -1 on an empty list, yields null instead of throwing.
        return try {
            storeList[position]
        } catch (e: Exception) {
            null
        }
    }

    fun getStores(): ArrayList<GetStoreResponse> {
        // Returns the adapter's own list, so changes made through it bypass the notify calls in
        // this class.
        return storeList
    }

    fun isLoadMoreVisible(): Boolean {
        return loadMoreVisible
    }

    fun removeLoadMore() {
        // The flag is cleared even when the list is empty; the item is removed only when one
        // exists at the last index.
        if (loadMoreVisible) {
            loadMoreVisible = false
            val position = storeList.size - 1
            val item = getStoreOrNull(position)
            if (item != null) {
                storeList.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun setDirectionClickCallback(directionClickCallback: StoreDetailsClickCallback) {
        this.directionClickCallback = directionClickCallback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type check skips the load-more row, whose holder has no bound content.
        if (getItemViewType(position) == STORE_TYPE && holder is NearbyStoreViewHolder) {
            holder.bind(position, storeList[position], storeLocalUseCase)
            // Listeners are set on every bind so a recycled card reports the store it now shows.
            // Both listeners read the lateinit callback and the position captured at bind time.
            holder.binding.card.setOnClickListener {
                directionClickCallback.onStoreClick(position, storeList)
            }
            holder.binding.subtitleText.setOnClickListener(View.OnClickListener {
                // The currently selected filters are read from the fragment only for the analytics
                // event logged before directions are requested.
                val selectedFilters = FindStoreFragment.getSelectedFilters()
                StoreLocationLogger.logStoreLocationDirection(
                    selectedFilters,
                    NearbyStoreAdapter::class.simpleName,
                    storeList[position].shopName
                )
                directionClickCallback.onDirectionClick(
                    storeList[position].latitude,
                    storeList[position].longitude
                )
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == STORE_TYPE) {
            val v1 = DataBindingUtil.inflate<CardListBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_nearby_store,
                parent,
                false
            )
            NearbyStoreViewHolder(v1)
        } else {
            val v2 = DataBindingUtil.inflate<EmptyBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_nearby_store_load_more,
                parent,
                false
            )
            LoadMoreViewHolder(v2)
        }
    }

    class NearbyStoreViewHolder(val binding: CardListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int, data: GetStoreResponse, storeLocalUseCase: StoreStatusUseCase) {
            // Shop name goes to timeText, drive time plus the localized minutes label to
            // titleText, and the formatted distance plus the km label to dateText.
            binding.timeText.text = data.shopName
            binding.titleText.text =
                data.driveTime + " " + TSBApplication.getMainAppContext()
                    .getString(R.string.min_drive)
            binding.dateText.text =
                AppUtils.formatOneDecimalCeil(data.distanceFromPos) +
                        TSBApplication.getMainAppContext().getString(R.string.km_away_)
            binding.actionText.text = storeLocalUseCase.getStoreStatus(data)
            // Status is matched by its displayed text against the localized "closed" string, so
            // the colour follows whatever text getStoreStatus returns.
            if (binding.actionText.text ==
                TSBApplication.getMainAppContext().getString(R.string.closed)
            ) {
                binding.actionText.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext(),
                        R.color.ui_kit_error_red
                    )
                )
            } else {
                binding.actionText.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.getMainAppContext(),
                        R.color.greens_digital_green
                    )
                )
            }
            // A new horizontal layout manager is made per bind because a layout manager can be
            // attached to only one RecyclerView.
            val layoutManager2 = LinearLayoutManager(
                TSBApplication.getMainAppContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // A fresh AmenitiesAdapter is built for each bind; the amenities row is hidden when
            // the store has null or no amenities.
            if (!data.amenities.isNullOrEmpty()) {
                ViewUtils.show(binding.aminitiesRecycle)
                binding.aminitiesRecycle.layoutManager = layoutManager2
                val amenitiesAdapter = AmenitiesAdapter(data.amenities)
                binding.aminitiesRecycle.adapter = amenitiesAdapter
            } else {
                ViewUtils.hide(binding.aminitiesRecycle)
            }
            if (!data.shopImages.isNullOrEmpty()) {
                // Only the first shop image is loaded, with the square placeholder passed to the
                // loader.
                ImageLoader.loadImage(
                    binding.imgStore,
                    data.shopImages[0].url.toString(),
                    ContextCompat.getDrawable(
                        TSBApplication.getMainAppContext(), R.drawable.square_item_placeholder
                    )
                )
            } else {
                // Setting the placeholder explicitly keeps a recycled card from showing the
                // previous store's image.
                binding.imgStore.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.getMainAppContext(), R.drawable.square_item_placeholder
                    )
                )
            }
        }
    }

    /**
     * Holds the load-more row, which needs no binding, so the binding is not kept.
     */
    class LoadMoreViewHolder(binding: EmptyBinding) : RecyclerView.ViewHolder(binding.root)
}

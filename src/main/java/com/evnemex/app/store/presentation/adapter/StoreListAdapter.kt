/*
 * Backs a searchable list of stores that can end with a load-more row. Stores and one empty
 * placeholder share the same list, and loadMoreVisible marks the placeholder as last. Each store
 * row shows name, drive time and estimated order time, and is dimmed with its store message when
 * the status reads closed. Taps report the store name and position to the callback set through
 * setItemClickCallback, which must be set before any tap. clearStores empties everything and
 * resets the flag.
 */
package com.evnemex.app.store.presentation.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyBaseBinding
import app.databinding.ListLottieBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.StoreItemClickCallback
import com.evnemex.app.store.domain.usecases.StoreStatusUseCase
import store.GetStoreResponse

class StoreListAdapter(
    private val stores: ArrayList<GetStoreResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * True while the last entry is the load-more placeholder, so getItemViewType renders it with
     * the load-more layout.
     */
    private var loadMoreVisible = false
    private lateinit var storeItemClickCallback: StoreItemClickCallback
    companion object {
        private const val STORE_TYPE = 0
        private const val LOAD_MORE_TYPE = 1
    }

    fun addStore(store: GetStoreResponse) {
        stores.add(store)
        notifyItemInserted(stores.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addStores(stores: List<GetStoreResponse>) {
        this.stores.addAll(stores)
        notifyDataSetChanged()
    }

    // Appends an empty placeholder item that is shown as the load-more row
    fun addLoadMore() {
        // Guarded so repeated calls add at most one placeholder.
        if (!loadMoreVisible) {
            loadMoreVisible = true
            addStore(GetStoreResponse())
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearStores() {
        stores.clear()
        // The flag is reset with the list so that a later store at the end is not mistaken for the
        // placeholder.
        loadMoreVisible = false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return stores.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == stores.size - 1 && loadMoreVisible) {
            LOAD_MORE_TYPE
        } else {
            STORE_TYPE
        }
    }

    fun getStoreOrNull(position: Int): GetStoreResponse? {
        // Out-of-range lookups, such as -1 on an empty list, return null instead of throwing.
        return try {
            stores[position]
        } catch (e: Exception) {
            null
        }
    }

    fun isLoadMoreVisible(): Boolean {
        return loadMoreVisible
    }

    fun removeLoadMore() {
        // Clears the flag first; the last item is removed and the row notified only if the list is
        // not empty.
        if (loadMoreVisible) {
            loadMoreVisible = false
            val position = stores.size - 1
            val item = getStoreOrNull(position)
            if (item != null) {
                stores.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    fun setItemClickCallback(storeItemClickCallback: StoreItemClickCallback) {
        this.storeItemClickCallback = storeItemClickCallback
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == STORE_TYPE && holder is StoreViewHolder) {
            holder.bind(position, stores[position])
            holder.itemView.setOnClickListener {
                // The position is read at tap time. NO_POSITION means the row is being removed or
                // not yet laid out, so the tap is ignored.
                val clickedPosition = holder.bindingAdapterPosition
                if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                storeItemClickCallback.onStoreItemClick(
                    "STORE_CLICK",
                    stores[clickedPosition].shopName.toString(),
                    clickedPosition
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == STORE_TYPE) {
            val v1 = DataBindingUtil.inflate<ListLottieBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_near_store,
                parent,
                false
            )
            StoreViewHolder(v1)
        } else {
            val v2 = DataBindingUtil.inflate<EmptyBaseBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_store_load_more,
                parent,
                false
            )
            LoadMoreViewHolder(v2)
        }
    }

    class StoreViewHolder(private val binding: ListLottieBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(position: Int, data: GetStoreResponse) {
            binding.subtitleText.text = data.shopName
            // Builds one line: drive time and minutes label, a separator, then the estimated order
            // time label, its value and the minutes suffix.
            binding.titleText.text =
                data.driveTime + " " +
                        TSBApplication.getMainAppContext().getString(R.string.min_drive) + " | " +
                        TSBApplication.getMainAppContext()
                            .getString(R.string.estimated_order_time) + " " + data.estimatedDeliveryTime + TSBApplication.getMainAppContext()
                            .getString(
                                R.string.mins
                            )
            // A new StoreStatusUseCase is made on each bind, and its text is compared to the
            // localized closed string ignoring case.
            var storeStatus = StoreStatusUseCase().getStoreStatus(data)
            if (storeStatus.equals(
                    TSBApplication.getMainAppContext().getString(R.string.closed),
                    ignoreCase = true
                )
            ) {
                // Closed stores are drawn at quarter opacity, and their message is shown only when
                // it is non-empty.
                binding.rootLayout.alpha = 0.25f
                binding.descriptionText.text = data.storeMessage
                if (data.storeMessage.isNullOrEmpty()) {
                    binding.descriptionText.visibility = View.GONE
                } else {
                    binding.descriptionText.visibility = View.VISIBLE
                }
            } else {
                // Both branches set alpha and visibility because recycled rows carry the previous
                // store's values.
                binding.rootLayout.alpha = 1.0f
                binding.descriptionText.text = data.storeMessage
                binding.descriptionText.visibility = View.GONE
            }
            // These views are hidden on every bind, whatever the store status.
            binding.imageEnd.visibility = View.GONE
            binding.animationView.visibility = View.GONE
        }
    }

    class LoadMoreViewHolder(binding: EmptyBaseBinding) :
        RecyclerView.ViewHolder(binding.root)
}

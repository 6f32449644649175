/*
 * Shows a list of stores as radio-button rows and keeps one store selected across all rows. Every
 * row reads the shared selectedStore to set its check mark and, on a click, writes it and sends
 * the store through commonCallBack as a CommonDataModel whose source is the row's bound position.
 * selectionEnabled is read at click time, so it can be switched without rebinding. updateStores
 * compares the old and new lists with StoreDiffCallback, then refills storeList in place and
 * dispatches only the changed rows.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioItemBinding2
import app.device.CommonDataModel
import app.model.MerchandiseStoreResponse
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import io.reactivex.annotations.Nullable

class StoreListAdapter(
    val storeList: ArrayList<MerchandiseStoreResponse>,
    val activity: Activity,
    var commonCallBack: CommonCallBack
) : RecyclerView.Adapter<StoreListAdapter.StoreViewHolder>() {

    inner class StoreViewHolder(private val binding: RadioItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        fun bind(storeResponse: MerchandiseStoreResponse, position: Int) {
            binding.subtitleText.text = storeResponse.storeName
            binding.titleText.text = storeResponse.storeAddress

            // Check if selectedStore matches storeResponse
            if (selectedStore != null) {
                // When no store is selected the radio state is left as the bound view already had
                // it.
                binding.radioButton.isChecked = storeResponse.storeId == selectedStore?.storeId
            }

            binding.radioButton.setOnClickListener { _ ->
                if (selectionEnabled) {
                    // The store comes from the holder's current adapter position, while the
                    // callback's source carries the position captured when bind last ran.
                    selectedStore = storeList[bindingAdapterPosition]
                    val dataModel = CommonDataModel(source = position, any = selectedStore!!)
                    commonCallBack.onCallBack(dataModel)
                } else {
                    // The click has already toggled the button, so this puts back the check state
                    // that matches the current selection.
                    binding.radioButton.isChecked = storeResponse.storeId == selectedStore?.storeId
                }
            }

            // Setup expandable text
            val suffix = TSBApplication.mainAppContext.getString(R.string.read_more)
            AppUtils.setExpandableText(
                binding.titleText,
                2,
                suffix,
                false,
                TSBApplication.mainAppContext,
                activity,
                "SELECT_STORE"
            )
        }
    }

    /**
     * Shared by every row; it stays null until a row is clicked.
     */
    var selectedStore: MerchandiseStoreResponse? = null
    /**
     * Checked only inside the click listener, so a change applies to the next click on every row.
     */
    var selectionEnabled = true // Default: Selection is enabled

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = DataBindingUtil.inflate<RadioItemBinding2>(
            LayoutInflater.from(parent.context),
            R.layout.select_store_item_layout,
            parent,
            false
        )
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val storeResponse = storeList[position]
        holder.bind(storeResponse, position)
    }

    override fun getItemCount(): Int = storeList.size

    class StoreDiffCallback(
        private val oldList: List<MerchandiseStoreResponse>,
        private val newList: List<MerchandiseStoreResponse>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        /**
         * Rows count as the same item when their storeName matches, so two stores with equal names
         * are matched to each other.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].storeName == newList[newItemPosition].storeName

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Only component5 and component6 decide whether a matched row is redrawn; a change in
            // any other property leaves the row as it is.
            return oldItem.component5() == newItem.component5() && oldItem.component6() == newItem.component6()
        }

        @Nullable
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // The base DiffUtil.Callback returns null here, so a changed row is rebound in full
            // rather than updated by payload.
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    // Function to update store list
    fun updateStores(newRating: List<MerchandiseStoreResponse>) {
        // The callback holds storeList itself, not a copy, so the diff must be calculated before
        // the clear and addAll below; in the opposite order both sides would be the new list.
        val diffCallback = StoreDiffCallback(storeList, newRating)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        storeList.clear()
        storeList.addAll(newRating)
        diffResult.dispatchUpdatesTo(this) // Reflect the changes in the adapter
    }

}

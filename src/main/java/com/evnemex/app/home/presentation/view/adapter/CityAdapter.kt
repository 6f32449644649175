/*
 * Shows a list of city names in a RecyclerView and reports a tapped name through
 * SelectCityCallback. The adapter reads and rewrites the list passed to its constructor, so the
 * caller's list is cleared and refilled in place. updateCities computes a DiffUtil result against
 * that list before refilling it, then dispatches only the inserts, removals and moves needed.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.SelectCityCallback
import app.databinding.IconPairBinding
import io.reactivex.annotations.Nullable

class CityAdapter(
    private val cityList: MutableList<String>,
    val selectCityCallback: SelectCityCallback
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val binding = DataBindingUtil.inflate<IconPairBinding>(
            LayoutInflater.from(parent.context), R.layout.select_city_item_layout, parent, false
        )
        return CityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cityList[position]
        holder.bind(city, position)
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    inner class CityViewHolder(private val binding: IconPairBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A new click listener is set on every bind, because a recycled row may have shown another
         * city before.
         */
        fun bind(cityName: String, position: Int) {
            binding.titleText.text = cityName
            binding.root.setOnClickListener {
                selectCityCallback.onCitySelected(cityName)
            }
        }
    }

    fun updateCities(newRating: List<String>) {
        // The diff is computed before clear() because the callback holds the same list object that
        // is about to be emptied; calculateDiff finishes synchronously, so the later clear does
        // not change the result.
        val diffCallback = CityDiffCallback(cityList, newRating)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        cityList.clear()
        cityList.addAll(newRating)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Names are compared by value, so a city is both the same item and the same content. For old
     * [A, B] and new [B, C], B is kept, A is removed and C is inserted.
     */
    class CityDiffCallback(private val oldList: List<String>, private val newList: List<String>) :
        DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] == newList[newItemPosition]

        @Nullable
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }
}

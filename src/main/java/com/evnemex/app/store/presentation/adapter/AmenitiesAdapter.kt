/*
 * Shows a fixed list of store amenities as icon-only rows. onCreateViewHolder inflates one icon
 * layout per row, and bind maps each amenity title to an icon resource, hiding rows whose title
 * has no icon. The list passed in is read by index and never changed here.
 */
package com.evnemex.app.store.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ViewUtils
import app.databinding.IconBinding
import store.Amenities

class AmenitiesAdapter(private val amenities: ArrayList<Amenities>) :
    RecyclerView.Adapter<AmenitiesAdapter.AmenityViewHolder>() {

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        val amenity = amenities[position]
        holder.bind(amenity)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val binding = DataBindingUtil.inflate<IconBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_store_amenities,
            parent,
            false
        )
        return AmenityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return amenities.size
    }

    class AmenityViewHolder(private val binding: IconBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(amenity: Amenities) {
            // Rows are recycled, so the root is made visible first. Otherwise a row hidden for an
            // iconless amenity would stay hidden when it is reused.
            ViewUtils.show(binding.root)
            val imageId = AppUtils.getStoreIconRes(amenity.title)
            if (imageId != null) {
                binding.iconImage.setImageResource(imageId)
            } else {
                // Amenities without a known icon are hidden
                ViewUtils.hide(binding.root)
            }
        }
    }
}

/*
 * Shows a store's amenities as rows with a title and an icon, and greys both out when the store is
 * closed. The adapter inflates one data-bound row per amenity. The view holder writes the title,
 * then picks the icon by comparing that title, ignoring case, against a fixed set of names. The
 * closed check compares the isOpen text with the app's closed string resource, resolved through
 * the application context.
 */
package com.evnemex.app.store.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding4
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import store.Amenities

/**
 * A null amenities list counts as empty. isOpen is compared as text, so only a value equal to the
 * closed string resource triggers the grey tint.
 */
class AmenitiesAdapter2(
    private val amenities: ArrayList<Amenities>?,
    private val isOpen: String
) : RecyclerView.Adapter<AmenitiesAdapter2.AmenityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmenityViewHolder {
        val binding: ImageTextBinding4 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.amenities_row,
            parent,
            false
        )
        return AmenityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AmenityViewHolder, position: Int) {
        // A null list binds nothing here, and getItemCount reports 0 for it.
        amenities?.let { list ->
            // Grey out the row when the store is closed
            if (isOpen == TSBApplication.mainAppContext.getString(R.string.closed)) {
                // The text and icon are both tinted before bind sets the title and image for this
                // position.
                ColorTintHelper.tintText(holder.binding.tvAmenitiesName, R.color.blacks_black_026)
                ColorTintHelper.tintIcon(holder.binding.imgAmenitiesIcon, R.color.blacks_black_026)
            }
            val model = list[position]
            holder.bind(position, model)
        }
    }

    /**
     * A null list gives 0 rows, for example, and a list of 3 amenities gives 3.
     */
    override fun getItemCount(): Int = amenities?.size ?: 0

    class AmenityViewHolder(val binding: ImageTextBinding4) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Matching ignores case, so "wifi", "WiFi" and "WIFI" all pick the same free-wifi icon.
         */
        fun bind(position: Int, list: Amenities) {

            binding.tvAmenitiesName.text = list.title

            // The first matching branch wins. For a title that matches no name, or a null title,
            // no branch calls setImageResource, so this method sets no image.
            when {
                list.title.equals("DINE IN", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_dine_in)
                }

                list.title.equals("CURB SIDE PICKUP", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_pickup_curbside)
                }

                list.title.equals("STORE PICKUP", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_pickup_in_store)
                }

                list.title.equals("PET FRIENDLY", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_pets_friendly)
                }

                list.title.equals("WIFI", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_free_wifi)
                }

                list.title.equals("DRIVE THRU", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_drive_thru)
                }

                list.title.equals("DELIVERY AT HOME", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_home_delivery)
                }

                list.title.equals("OUTDOOR SEATING", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_outdoor_seating)
                }

                list.title.equals("OPEN 24 HOURS", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.store_open_24_hours)
                }

                // The mixed case of this name does not matter: the ignoreCase comparison also
                // matches "ALL WOMEN STORE".
                list.title.equals("All Women Store", ignoreCase = true) -> {
                    binding.imgAmenitiesIcon.setImageResource(R.drawable.all_women_icon)
                }
            }
        }
    }
}

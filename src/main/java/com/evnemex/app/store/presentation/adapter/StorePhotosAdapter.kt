/*
 * Shows a store's photos, one image per row, each loaded from the photo's URL with a green banner
 * placeholder. A null list counts as empty. Binding looks up the photo at the row's position and
 * hands it to the view holder, which passes it to ImageLoader.
 */
package com.evnemex.app.store.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageHolderBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import store.ShopImages

class StorePhotosAdapter(private val photos: ArrayList<ShopImages>?) :
    RecyclerView.Adapter<StorePhotosAdapter.PhotoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PhotoViewHolder {

        val binding: ImageHolderBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_store_photos,
            parent, false
        )

        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // A null list binds nothing, which matches the 0 that getItemCount reports for it.
        this.photos?.let { list ->

            val model = list[position]
            holder.bind(position, model)
        }
    }

    override fun getItemCount(): Int = this.photos?.size ?: 0

    class PhotoViewHolder(val binding: ImageHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, storePhotos: ShopImages) {

            // ImageLoader receives the target view, the URL and the placeholder drawable. The
            // placeholder is resolved from the application context on every bind.
            ImageLoader.loadImage(
                binding.storePhoto,
                url = storePhotos.url,
                placeholder = ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.banner_placeholder_green
                )
            )
        }
    }
}

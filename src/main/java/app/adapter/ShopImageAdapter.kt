/*
 * Shows store photos in a list, one row per ShopImages entry. Each row loads its url with a green
 * placeholder, and rows with no url hide the image.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShapeImageBinding4
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader
import store.ShopImages

class ShopImageAdapter(private val shopImages: ArrayList<ShopImages>) :
    RecyclerView.Adapter<ShopImageAdapter.ShopImageViewHolder>() {

    /**
     * Refers only to the row inflated most recently; each holder keeps its own binding for
     * drawing.
     */
    lateinit var binding: ShapeImageBinding4
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopImageViewHolder {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.nearby_store_image_item,
            parent,
            false
        )
        return ShopImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopImageViewHolder, position: Int) {
        // With an empty list the row is left as it is and not bound.
        if (shopImages.isEmpty()) return
        holder.bind(shopImages[position])
    }

    override fun getItemCount(): Int {
        return shopImages.size
    }

    class ShopImageViewHolder(private val binding: ShapeImageBinding4) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(images: ShopImages) {
            val url = images.url
            // A null or empty url hides the image; the non-empty branch sets it visible again
            // because a recycled row may have been hidden before.
            if (!url.isNullOrEmpty()) {
                binding.storeImage.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.storeImage, url, ContextCompat.getDrawable(TSBApplication.mainAppContext,R.drawable.banner_placeholder_green))
            } else {
                binding.storeImage.visibility = View.GONE
            }

        }
    }
}

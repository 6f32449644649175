/*
 * Displays a product's images, one Small per row, and loads each URL into the row's image view
 * through ImageLoader.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageOnlyBinding
import app.model2.Small
import com.evnemex.app.R
import com.evnemex.app.core.utils.ImageLoader

/**
 * Shows one image per Small. The list is fixed at construction.
 */
class ProductImageAdapter(val mContext: Context, private var small: List<Small>) : RecyclerView.Adapter<ProductImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: ImageOnlyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_product_detail_image, parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int = small.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(small[position])
    }

    inner class ImageViewHolder(private val binding: ImageOnlyBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(small: Small) {
            // The placeholder drawable is resolved from mContext, given at construction rather
            // than taken from the parent view. It is passed along with the URL on every bind, so a
            // recycled row is handed its new image request each time.
            ImageLoader.loadImage(
                binding.image,
                small.url,
                ContextCompat.getDrawable(mContext, R.drawable.vertical_banner_placeholder_green)
            )

        }
    }
}

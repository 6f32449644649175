/*
 * Shows one image per order item, loading each item's image URL into its row with a green banner
 * placeholder drawable. A null list counts as empty: the item count is zero and binding does
 * nothing.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemOrderPhotosBinding
import app.order.model.OrderDetailItem
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ImageLoader

class OrderPhotosAdapter(
    private val photos: ArrayList<OrderDetailItem>?
) :
    RecyclerView.Adapter<OrderPhotosAdapter.OrderPhotosViewHolder>() {

    override fun onBindViewHolder(holder: OrderPhotosViewHolder, position: Int) {
        // The element is read only when the list is present. With a null list getItemCount is
        // zero, so RecyclerView requests no rows to bind.
        photos?.let { holder.bind(position, it.get(position)) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderPhotosViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemOrderPhotosBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_order_photos,
            parent,
            false
        )
        return OrderPhotosViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list reports zero items instead of failing.
        return photos?.size ?: 0
    }

    class OrderPhotosViewHolder(private var binding: ItemOrderPhotosBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, orderPhotos: OrderDetailItem) {
            ImageLoader.loadImage(
                binding.ivProductImg, orderPhotos.imageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.banner_placeholder_green
                )
            )
        }
    }
}

/*
 * Shows a store's amenities as simple text rows, each displaying only the amenity's title.
 * StoreListAdapter builds one of these for each store row and sets it on that row's horizontal
 * nested list.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageLayoutBinding
import com.evnemex.app.R
import store.Amenities

class DeliveryOptionAdapter(
    private var deliveryOptions: ArrayList<Amenities>, private var context: Context?
) :
    RecyclerView.Adapter<DeliveryOptionAdapter.DeliveryOptionViewHolder>() {

    inner class DeliveryOptionViewHolder(private var binding: MessageLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, deliveryOptionData: Amenities, context: Context?) {
            // The row shows only the title; no other Amenities field is displayed.
            binding.messageText.text = deliveryOptionData.title
        }
    }

    override fun getItemCount(): Int {
        return this.deliveryOptions.size
    }

    override fun onBindViewHolder(holder: DeliveryOptionViewHolder, position: Int) {
        // The list type is non-null, so the position is indexed directly without a null fallback.
        val deliveryOptionData = deliveryOptions[position]
        holder.bind(position, deliveryOptionData, context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryOptionViewHolder {
        val binding: MessageLayoutBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_delivery_option,
            parent,
            false
        )
        return DeliveryOptionViewHolder(binding)
    }
}

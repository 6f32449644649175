/*
 * Shows one ApplicableOffers group as single-choice radio rows, each with a name and a minus-rupee
 * discount label. Selection lives in the items' isSelected flags on the shared productOffers
 * object. Tapping a row's icon rewrites those flags, redraws the list and reports the group's
 * selectedIndex with the tapped position to the listener. findSelectedOffer reads the same flags
 * back.
 */
package com.evnemex.app.order.presentation.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RadioItemBinding
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import app.model2.ApplicableOffers
import app.model2.ApplicableProductItem

/**
 * selectedIndex plays no part in display; it only identifies this group in click callbacks.
 */
class ApplicableOfferListAdapter2(
    val productOffers: ApplicableOffers,
    val selectedIndex: Int,
    listener: ApplicableOfferListAdapter.ItemClickListener
) :
    RecyclerView.Adapter<ApplicableOfferListAdapter2.OfferViewHolder>() {

    val itemClickListener: ApplicableOfferListAdapter.ItemClickListener = listener

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return productOffers.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val binding = DataBindingUtil.inflate<RadioItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_offer_product_item,
            parent,
            false
        )
        return OfferViewHolder(binding)
    }

    inner class OfferViewHolder(private val binding: RadioItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val item = productOffers.items[position]
            // For the "bxgy" promo category the row shows promoItemName; for any other category it
            // shows itemName.
            if (productOffers.promoCategory == "bxgy") {
                binding.radioButton.setText(item.promoItemName)
            } else {
                binding.radioButton.setText(item.itemName)
            }

            // When discountAmount is null, the label shows only the symbol string, followed by an
            // empty amount.
            binding.labelText.setText(
                TSBApplication.getMainAppContext().getString(R.string.rupees_symbol_with_minus) +
                        (item.discountAmount?.let { AppUtils.formatTwoDecimals(it.toDouble()) } ?: "")
            )

            binding.radioButton.isChecked = item.isSelected
            binding.icon.setOnClickListener {
                // Taps on a row that is already selected, or taps while isShimmerShow is set, do
                // nothing, so the listener fires only when the selection changes.
                if (!productOffers.items[position].isSelected && !productOffers.isShimmerShow) {
                    // Clearing every flag before setting the tapped one keeps at most one item
                    // selected.
                    for (i in 0 until productOffers.items.size) {
                        productOffers.items[i].isSelected = false
                    }
                    productOffers.items[position].isSelected = true
                    // The whole list is rebound because the previously selected row also needs its
                    // radio button unchecked.
                    notifyDataSetChanged()
                    ApplicableOfferListAdapter2@itemClickListener.onItemClick(
                        selectedIndex,
                        position
                    )
                }
            }
        }
    }

   /**
    * Returns the first item whose flag is set, or null when none is set or the list is empty.
    */
   fun findSelectedOffer(): ApplicableProductItem? {
        for (i in 0 until productOffers.items.size) {
            if (productOffers.items[i].isSelected) {
                return productOffers.items[i]
            }
        }
        return null
    }
}

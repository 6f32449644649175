/*
 * Shows the customization options of one modifier group as rows with add and remove buttons, and
 * keeps each option's quantity in its model object in step with the counter text. Clicks go
 * through the holder's onAddClick and onRemoveClick. These check the group's limits from
 * modifiersItems through canSelectMore, then report each change, price or error to the shared
 * listener as a CommonDataModel tagged with a numeric source. Options are changed in place, so
 * anything else holding the same objects sees the new quantities.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IncludedTextBinding
import app.device.CommonDataModel
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils

class CustomizationAdapter(
    val context: Context?,
    private val productCustomizationItems: List<ProductCustomizationItems>,
    val listener: CommonCallBack,
    val modifiersItems: ModifiersItems
) : RecyclerView.Adapter<CustomizationAdapter.CustomizationViewHolder>() {

    override fun getItemCount(): Int = productCustomizationItems.size

    override fun onBindViewHolder(holder: CustomizationViewHolder, position: Int) {
        holder.bind(productCustomizationItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): CustomizationViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_addon_list_row, parent, false) as IncludedTextBinding
        return CustomizationViewHolder(view)
    }

    inner class CustomizationViewHolder(private var binding: IncludedTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(productCustomizationItem: ProductCustomizationItems) {

            binding.includedBinding.tvAddonCount.text = productCustomizationItem.quantity.toString()
            binding.descView.text = productCustomizationItem.name ?: ""
            binding.linkView.text = context?.getString(R.string.plus_with_rupee_symbol)
            binding.titleView.text = AppUtils.formatTwoDecimals(productCustomizationItem.basePrice ?: 0.0)
            // Both listeners capture the item bound at this moment, and a recycled holder replaces
            // them on its next bind.
            binding.includedBinding.imgAddBtn.setOnClickListener {
                onAddClick(this@CustomizationAdapter, productCustomizationItem, this, it)
            }
            binding.includedBinding.imgRemoveBtn.setOnClickListener {
                onRemoveClick(this, productCustomizationItem, this@CustomizationAdapter, it)
            }
        }

        private fun onAddClick(
            customizationAdapter: CustomizationAdapter,
            productCustomizationItem: ProductCustomizationItems,
            customizationViewHolder: CustomizationViewHolder,
            view: View
        ) {
            // Adding is allowed while fewer options than selectionCriteria have a quantity, or
            // when this option already has one, because raising it does not add a new selection.
            // Example: with criteria 2 and two options at quantity 1, a third option at 0 is
            // refused with source 109, but either selected option may proceed. quantity must be
            // non-null here.
            if (customizationAdapter.canSelectMore() || productCustomizationItem.quantity!! > 0) {

                if (customizationAdapter.modifiersItems.allowMultipleQuantity!!) {
                    customizationViewHolder.incrementQuantity(productCustomizationItem)
                } else {
                    // When multiple quantities are not allowed, an option may go only from 0 to 1.
                    // At 1 or above, the listener gets source 108 with the quantity error text.
                    if (productCustomizationItem.quantity == null || productCustomizationItem.quantity != 1) {
                        if (productCustomizationItem.quantity!! < 1) {
                            customizationViewHolder.incrementQuantity(productCustomizationItem)
                        } else {
                            customizationAdapter.listener.onCallBack(CommonDataModel(source = 108, any = context?.getString(R.string.quantity_error)!!))
                        }
                    } else {
                        customizationAdapter.listener.onCallBack(CommonDataModel(source = 108, any = context?.getString(R.string.quantity_error)!!))
                    }

                }
            } else {
                customizationAdapter.listener.onCallBack(CommonDataModel(source = 109, any = context?.getString(R.string.selection_error)!!))
            }
        }

        private fun incrementQuantity(productCustomizationItem: ProductCustomizationItems) {
            // The model is updated first, then the counter. After that, source 105 is sent with
            // the base price (0.0 if none), followed by source 110 with an empty payload.
            productCustomizationItem.quantity = productCustomizationItem.quantity!! + 1
            binding.includedBinding.tvAddonCount.text = productCustomizationItem.quantity.toString()

            val globalCallBack = listener
            val withArg = CommonDataModel(source = 105, any = productCustomizationItem.basePrice ?: 0.0)
            globalCallBack.onCallBack(withArg)

            listener.onCallBack(CommonDataModel(source = 110, any = ""))
        }


        private fun onRemoveClick(customizationViewHolder: CustomizationViewHolder, productCustomizationItem: ProductCustomizationItems, customizationAdapter: CustomizationAdapter, view: View) {
            // The current count comes from the counter text rather than the model, and the model
            // is then set from the new text, so the two agree after a removal. Example: text 2
            // becomes 1, and quantity becomes 1.
            var quantity = customizationViewHolder.binding.includedBinding.tvAddonCount.text.toString().toInt()
            if (quantity > 0) {
                customizationViewHolder.binding.includedBinding.tvAddonCount.text = (--quantity).toString()
                productCustomizationItem.quantity = customizationViewHolder.binding.includedBinding.tvAddonCount.text.toString().toInt()

                customizationAdapter.listener.onCallBack(CommonDataModel(source = 106, any = productCustomizationItem.basePrice ?: 0.0))
            }
            // Source 110 is sent even when the count was already 0 and nothing changed. Source 106
            // with the base price goes out only on an actual decrement.
            customizationAdapter.listener.onCallBack(CommonDataModel(source = 110, any = ""))

        }
    }

    /**
     * Counts the options in modifiersItems.productCustomizationItems, not the adapter's own list,
     * whose quantity is above 0. Returns whether that count is still below selectionCriteria.
     * Every quantity and the criteria must be non-null.
     */
    private fun canSelectMore(): Boolean {
        var count = 0
        for (productCustomizationItems in modifiersItems.productCustomizationItems) {
            if (productCustomizationItems.quantity!! > 0) {
                count++
            }
        }
        return count < modifiersItems.selectionCriteria!!
    }

}

/*
 * Shows add-on rows for one modifier group, each with add and remove buttons, and reports quantity
 * changes to a shared listener as numbered CommonDataModel events. Item quantities are updated in
 * place on the ProductCustomizationItems objects. The add button is gated by the group's selection
 * limit and by whether multiple units of one item are allowed. Price deltas go out as separate
 * events, followed by a refresh event.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HeaderIncludeBinding
import app.device.CommonDataModel
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems

class CustomizationAdapter2(
    var context: Context?,
    private val items: List<ProductCustomizationItems>,
    val listener: CommonCallBack,
    val customizeData: ModifiersItems
) : RecyclerView.Adapter<CustomizationAdapter2.CustomizationViewHolder>() {

    // True while fewer items are selected than the selection criteria allows
    private fun checkSelectionCriteria(): Boolean {
        val customization = customizeData
        // Counts selected items in customizeData, not in the adapter's items list. With a criteria
        // of 2 and one item at a positive quantity, this returns true.
        val validQuantityUnits = customization.productCustomizationItems.count { it.quantity!! > 0 }
        return customization.selectionCriteria!! > validQuantityUnits
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CustomizationViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizationViewHolder {
        val binding: HeaderIncludeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_condiments_list_row,
            parent,
            false
        )
        return CustomizationViewHolder(binding)
    }

    inner class CustomizationViewHolder(private val binding: HeaderIncludeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sends the item's base price (0.0 if absent) as code 105, then code 111, so the listener
         * can total the price before it refreshes.
         */
        private fun incrementItem(item: ProductCustomizationItems) {
            item.quantity = item.quantity!! + 1
            binding.headerInclude.tvAddonCount.text = item.quantity.toString()
            listener.onCallBack(CommonDataModel(105,null,item.basePrice?:0.0))
            listener.onCallBack(CommonDataModel(111,null,""))
        }

        fun bind(productCustomizationItem: ProductCustomizationItems) {
            binding.headerInclude.tvAddonCount.text = productCustomizationItem.quantity.toString()
            binding.tvHeader.text = productCustomizationItem.name?:""

            binding.headerInclude.imgAddBtn.setOnClickListener {
                var errorFlag = false
                // When the limit is reached, only items not yet selected are rejected with code
                // 109. An already selected item can still pass to the quantity rules below.
                if (!checkSelectionCriteria()) {
                    if (productCustomizationItem.quantity!! <= 0) {
                        errorFlag = true
                        listener.onCallBack(CommonDataModel(109,null, context?.getString(R.string.selection_error)!!))
                    }
                }
                if (!errorFlag) {
                    if (customizeData.allowMultipleQuantity!!) {
                        incrementItem(productCustomizationItem)
                    } else {
                        // In effect only a quantity below 1 may be incremented here. For example,
                        // 0 becomes 1, while 1 is refused with code 108.
                        if (productCustomizationItem.quantity != 1 && productCustomizationItem.quantity!! < 1) {
                            incrementItem(productCustomizationItem)
                        } else {
                            listener.onCallBack(CommonDataModel(108, null, context?.getString(R.string.quantity_error)!!))
                        }
                    }
                }
            }

            binding.headerInclude.imgRemoveBtn.setOnClickListener {
                // The count is read back from the displayed text rather than from the model, then
                // written to both the text and the item.
                var count: Int = binding.headerInclude.tvAddonCount.text.toString().toInt()
                if (count > 0) {
                    count--
                    binding.headerInclude.tvAddonCount.text = count.toString()
                    productCustomizationItem.quantity = binding.headerInclude.tvAddonCount.text.toString().toInt()
                    listener.onCallBack(CommonDataModel(106,null,productCustomizationItem.basePrice?:0.0))
                }
                // Code 111 is sent even when the count was already zero and nothing changed.
                listener.onCallBack(CommonDataModel(111,null,""))
            }
        }
    }
}

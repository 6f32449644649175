/*
 * Shows the options of one modifier group, such as drink sizes, as tappable rows with price
 * labels, and applies the group's selection rules. Selection lives on the
 * ProductCustomizationItems objects themselves, so the state survives rebinding. A tap toggles the
 * item, enforces the limit from selectionCriteria and the no-deselect rule from strictSelection,
 * and reports prices through the callback. The source codes are 107 when the item is selected, 116
 * when it is deselected, 112 after every completed toggle and 109 for a limit error. After each
 * toggle every row is redrawn, and bind restyles the rows and re-syncs their quantities.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageWithTwoLabelsBinding
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import app.device.CommonDataModel

class DrinkSizeAdapter(
    private var context: Context?,
    val data: List<ProductCustomizationItems>,
    val callback: CommonCallBack,
    val customizeData: ModifiersItems

) :
    RecyclerView.Adapter<DrinkSizeAdapter.DrinkSizeViewHolder>() {

    /**
     * Price of the last selected row bound in bind, sent as the second price in each report; it is
     * reset to 0.0 on a deselect and before each multi-selection toggle.
     */
    var selectedPrice = 0.0

    /**
     * Returns whether more items may still be selected.
     */
    private fun canSelectMore(): Boolean{
        // Counts the selected items in customizeData.productCustomizationItems, not in data. For
        // example, with selectionCriteria 3, two selected items give true and three give false; a
        // null selectionCriteria makes the !! throw.
        var currentSelectedItems = 0
        for(item in customizeData.productCustomizationItems){
            if(item.isSelected)
                currentSelectedItems++
        }
        val maxSelectionAllowed = customizeData.selectionCriteria!!
        return currentSelectedItems < maxSelectionAllowed
    }


    override fun getItemCount(): Int {
        return data.size
    }

    inner class DrinkSizeViewHolder(private var binding: ImageWithTwoLabelsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint
        fun bind(
            model: ProductCustomizationItems,
            context: Context?
        ) {
            binding.primaryLabel.text = model.name
            //if the description item is not empty then append it else only base price
            var newBasePrice = StringBuilder()
            // With a description the label reads description, " - ", then the rupee symbol string
            // and the price formatted by AppUtils.formatTwoDecimals; without one it is just symbol
            // and price, and a null basePrice is formatted as 0.0.
            if (!TextUtils.isEmpty(model.description)) {
                newBasePrice.append(model.description)
                newBasePrice.append(" - ")
            }
            newBasePrice.append(
                "" + context?.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(
                    model.basePrice ?: 0.0
                )
            )

            binding.secondaryLabel.text = newBasePrice.toString()
            binding.primaryLabel.setOnClickListener { onItemClicked(model, context) }
            // isSelected must be non-null here. Binding also keeps quantity in step with the
            // selection, 1 or 0, and a selected row stores its price in selectedPrice, so the last
            // selected row bound decides that value.
            if (model.isSelected!!) {
                binding.primaryLabel.setTextAppearance(R.style.SelectedCustomizeItemTheme)
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.cup_icon_green
                    )
                )
                binding.primaryLabel.background =
                    ContextCompat.getDrawable(context, R.drawable.white_rounded_bg)
                selectedPrice = model.basePrice ?: 0.0
                model.quantity = 1
            } else {
                binding.primaryLabel.setTextAppearance(R.style.UnSelectedCustomizeItemTheme)
                // context is forced non-null for the drawables, so the adapter needs a real
                // context before any row is bound.
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.cup_icon
                    )
                )
                binding.primaryLabel.background =
                    ContextCompat.getDrawable(context, R.drawable.white_button_bg)
                model.quantity = 0
            }
        }

        private fun onItemClicked(model: ProductCustomizationItems, context: Context?) {
            // Blocks a new selection once the limit is reached, but only when selectionCriteria is
            // 2 or more. For example, with a limit of 2 and two items chosen, tapping a third
            // sends source 109 with the selection_error text and stops. With single selection the
            // tap goes on, and the loop below clears the other items instead.
            if (!canSelectMore() &&
                !this@DrinkSizeAdapter.data[this.adapterPosition].isSelected !!) {
                if(customizeData.selectionCriteria!! >=2) {
                    callback.onCallBack(
                        CommonDataModel(
                            source = 109,
                            any = context?.getString(R.string.selection_error)!!
                        )
                    )

                    return
                }

            }

            // Under strictSelection an already selected item cannot be deselected by tapping it
            // again.
            if (this@DrinkSizeAdapter.data[this.adapterPosition].isSelected!! && customizeData.strictSelection!!)
                return

            this@DrinkSizeAdapter.data[this.adapterPosition].isSelected =
                !this@DrinkSizeAdapter.data[this.adapterPosition].isSelected!!
            val prices: ArrayList<Double> = ArrayList()
            // In single selection every other item, matched by id, is unselected and its quantity
            // set to 0. In multi-selection selectedPrice is cleared, so the second price reported
            // is 0.0.
            if (customizeData.selectionCriteria!! < 2) { // case of single selection
                for (item in data) {
                    if (this@DrinkSizeAdapter.data[this.adapterPosition].id != item.id) {
                        item.isSelected = false
                        item.quantity = 0
                    }
                }
            }else{
                selectedPrice = 0.0
            }
            // The list is [tapped item's base price, selectedPrice]. In single selection
            // selectedPrice still holds the value from the last bind of a selected row, so
            // switching from a 30.0 item to a 45.0 one typically reports [45.0, 30.0].
            prices.add(model.basePrice ?: 0.0)
            prices.add(this@DrinkSizeAdapter.selectedPrice)
            if (this@DrinkSizeAdapter.data[this.adapterPosition].isSelected!!) {
                this@DrinkSizeAdapter.data[this.adapterPosition].quantity = 1
                callback.onCallBack(CommonDataModel(107, any = prices))
            } else {
                // On deselect selectedPrice is cleared only after it was added to prices, so the
                // 116 report still carries the old value.
                this@DrinkSizeAdapter.data[this.adapterPosition].quantity = 0
                selectedPrice = 0.0

                callback.onCallBack(
                    CommonDataModel(
                        116,
                        any = prices
                    )
                )
            }

            // Source 112 follows either report. notifyDataSetChanged then rebinds every row, which
            // reapplies styles and quantities and may set selectedPrice again.
            callback.onCallBack(CommonDataModel(112, any = ""))
            this@DrinkSizeAdapter.notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(holder: DrinkSizeViewHolder, position: Int) {
        // The adapter's own context is passed in rather than the parent view's, and bind forces it
        // non-null.
        holder.bind(data[position], this.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrinkSizeViewHolder {
        val binding: ImageWithTwoLabelsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_drink_size_with_price_row, parent, false
        )
        return DrinkSizeViewHolder(binding)
    }

}

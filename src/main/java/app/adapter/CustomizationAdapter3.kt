/*
 * Shows a product's customization options as tappable rows and keeps their selection state on the
 * ProductCustomizationItems objects themselves, writing isSelected and quantity straight into the
 * list it was given. A tap checks the limit in customizeData.selectionCriteria, toggles the item,
 * clears the other items when that limit is below 2, and reports through listener with
 * CommonDataModel events whose source is 107, 109, 112 or 116. The adapter-wide total is written
 * while selected rows are bound and read when the next tap builds its price list, so the order in
 * which rows are drawn affects what is sent.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThreeTextBinding
import app.device.CommonDataModel
import app.model2.ModifiersItems
import app.model2.ProductCustomizationItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils

class CustomizationAdapter3(
    private val context: Context?,
    val data : List<ProductCustomizationItems>,
    val listener : CommonCallBack,
    val customizeData : ModifiersItems
) : RecyclerView.Adapter<CustomizationAdapter3.CustomizationViewHolder>(){

    /**
     * Shared by every row: bind sets it to the base price (0.0 when null) of each selected row it
     * draws, a multi-select tap resets it to 0.0 before use, and a deselect clears it as well.
     */
    var total : Double=0.0

    override fun onBindViewHolder(holder: CustomizationViewHolder, position: Int) {
       holder.bind(data[position],context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizationViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_other_option_customizations_row,
            parent,
            false
        )

        return CustomizationViewHolder(view as ThreeTextBinding)
    }

    override fun getItemCount(): Int {
       return data.size
    }

    inner class CustomizationViewHolder(private val binding: ThreeTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint
        fun bind(model : ProductCustomizationItems,context: Context?) {

            binding.detailView.text = model.name
            binding.titleView.text = context?.getString(R.string.plus_with_rupee_symbol)
            binding.subtitleView.text = AppUtils.formatTwoDecimals(model.basePrice?:0.0)
            // The listener reads data[adapterPosition] rather than model, so it acts on whichever
            // item the holder shows when the tap happens.
            binding.detailView.setOnClickListener {
                // Blocks a new pick once the limit is reached in multi-select mode, while already
                // selected items pass so they can still be turned off. Example: selectionCriteria
                // 3 with three items selected leaves no room, so tapping an unselected item sends
                // source 109 with the selection_error text and changes nothing.
                if(!hasSelectionRoom() && !data[adapterPosition].isSelected && customizeData.selectionCriteria!! >= 2){
                    listener.onCallBack(CommonDataModel(source = 109, any = context?.getString(
                        R.string.selection_error)!!))
                    return@setOnClickListener
                }

                // With strictSelection set, a selected item cannot be turned off by tapping it
                // again.
                if (data[adapterPosition].isSelected &&customizeData.strictSelection!!) {
                    return@setOnClickListener
                }

                // toggle selection
                data[adapterPosition].isSelected =!data[adapterPosition].isSelected
                // for single(radio) selection
                var detailList = ArrayList<Double>()
                // A limit below 2 acts as a single choice: every item with a different id is
                // unselected and its quantity set to 0.
                if(customizeData.selectionCriteria!! < 2) {

                    data.forEach {
                        if(data[adapterPosition].id != it.id) {
                            it.isSelected = false
                            it.quantity = 0
                        }
                    }

                }
                else{
                    total = 0.0
                }

                // The list sent is [tapped item's base price, total], for example [2.5, 0.0] right
                // after a multi-select reset.
                detailList.add(model.basePrice?:0.0)
                detailList.add(total)

                if (data[adapterPosition].isSelected) {
                    data[adapterPosition].quantity = 1
                    listener.onCallBack(CommonDataModel(source = 107, any = detailList))
                } else {
                    data[adapterPosition].quantity = 0
                    total = 0.0
                    listener.onCallBack(CommonDataModel(source = 116, any = detailList))
                }
                // Source 112 follows every accepted tap, after the 107 or 116 event.
                listener.onCallBack(CommonDataModel(source = 112, any = ""))
                 // A full refresh redraws rows whose flags changed, including ones cleared in
                 // single-choice mode, and rebinding recomputes total.
                 notifyDataSetChanged()
            }

            // Binding also writes quantity back, so the model's quantity follows isSelected
            // whenever a row is drawn.
            if (model.isSelected) {

                binding.detailView.setTextAppearance(R.style.SelectedCustomizeItemTheme)
                binding.detailView.background = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.white_rounded_bg
                )

                total = model.basePrice?:0.0
                model.quantity = 1

            } else {

                binding.detailView.setTextAppearance(R.style.UnSelectedCustomizeItemTheme)
                binding.detailView.background = ContextCompat.getDrawable(
                    context!!,
                    R.drawable.white_button_bg
                )
                model.quantity = 0
            }
        }
    }
    private fun hasSelectionRoom(): Boolean {
        var count = 0

        customizeData.productCustomizationItems.forEach {
            if(it.isSelected){
                count += 1
            }
        }
        // Counts selected entries in customizeData.productCustomizationItems and compares the
        // count with the limit; two selected with a limit of 3 gives 2 < 3, so there is room. A
        // null selectionCriteria throws here.
        return count < customizeData.selectionCriteria!!
    }

}

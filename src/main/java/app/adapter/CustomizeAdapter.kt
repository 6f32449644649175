/*
 * Renders a mixed list of ProductCustomizableDisplayModel rows in a RecyclerView, picking a holder
 * by each model's modelType. getItemViewType turns modelType into a view type, onCreateViewHolder
 * inflates the layout and holder for that type, and onBindViewHolder casts back to the same holder
 * and binds the model. updateCustomizeList must be called before the list is shown, because every
 * override reads the lateinit list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBinding4
import app.databinding.RecyclerListBinding
import app.menu.local.ProductCustomizableDisplayModel
import app.search.viewholders.ItemsHorizontalViewHolder
import app.search.viewholders.ModifiersHorizontalViewHolder
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class CustomizeAdapter(
    private val context: Context?,
    private val listener: CommonCallBack,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var customizeDisplayModelList: List<ProductCustomizableDisplayModel>

    @SuppressLint()
    fun updateCustomizeList(customizeDisplayModelList: List<ProductCustomizableDisplayModel>) {
        this.customizeDisplayModelList = customizeDisplayModelList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return customizeDisplayModelList.size
    }

    /**
     * Any modelType other than 101 or 102 becomes -1, and onCreateViewHolder then throws
     * IllegalArgumentException for that row.
     */
    override fun getItemViewType(position: Int): Int {
        // 101: modifier category row, 102: modifier item row
        return when (customizeDisplayModelList[position].modelType) {
            101 -> 101
            102 -> 102

            else -> -1
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Branches on the model's modelType rather than the holder's view type. The two match
        // because getItemViewType passes 101 and 102 through unchanged, so each cast meets the
        // holder created for that type.
        when (customizeDisplayModelList[position].modelType) {
            101 -> {
                val modifierCategory = viewHolder as ModifiersHorizontalViewHolder
                modifierCategory.bind(customizeDisplayModelList[position])
            }
            102 -> {
                val modifierItems = viewHolder as ItemsHorizontalViewHolder
                modifierItems.bind(customizeDisplayModelList[position])
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // An unknown view type throws IllegalArgumentException whose message is read from the
        // context, or is null when the adapter was built without one.
        when (viewType) {
            101 -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        layoutInflater,
                        R.layout.item_drink_size_layout,
                        viewGroup,
                        false,
                    )
                // The cast fails with ClassCastException unless item_drink_size_layout generates a
                // RecyclerListBinding.
                return ModifiersHorizontalViewHolder(binding as RecyclerListBinding, context, listener)
            }

            102 -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        layoutInflater,
                        R.layout.item_other_customization_layout,
                        viewGroup,
                        false,
                    )
                return ItemsHorizontalViewHolder(binding as RecyclerBinding4, context, listener)
            }

            else -> throw IllegalArgumentException(context?.getString(R.string.invalid_type))
        }
    }
}

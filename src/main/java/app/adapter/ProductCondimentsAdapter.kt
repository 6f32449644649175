/*
 * Renders ProductCondimentsDisplayModel rows in a RecyclerView with two holder kinds chosen by
 * modelType: a condiment list holder wired to the CommonCallBack, and a utensils holder that gets
 * only the context. Each row is rewrapped as a ProductCustomizableDisplayModel with the same
 * modelType and data before binding, since both holders bind that type. updateProductCondiments
 * must run before the RecyclerView reads the count, because the backing list is lateinit.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerDetailBinding
import app.databinding.RecyclerDividerBinding
import app.menu.local.ProductCondimentsDisplayModel
import app.menu.local.ProductCustomizableDisplayModel
import app.search.viewholders.CustomizableModifiersViewHolder
import app.search.viewholders.CustomizableProductViewHolder
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ProductCondimentsAdapter(
    private val context: Context?,
    private val listener: CommonCallBack,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var productCondimentsDisplayModel: List<ProductCondimentsDisplayModel>

    @SuppressLint()
    fun updateProductCondiments(productCondimentsDisplayModel: List<ProductCondimentsDisplayModel>) {
        this.productCondimentsDisplayModel = productCondimentsDisplayModel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productCondimentsDisplayModel.size
    }

    /**
     * Model types other than 103 and 104 map to -1, and onCreateViewHolder throws
     * IllegalArgumentException for that view type.
     */
    override fun getItemViewType(position: Int): Int {
        // 103: condiment modifier row, 104: utensils row
        return when (productCondimentsDisplayModel[position].modelType) {
            103 -> 103
            104 -> 104
            else -> -1
        }
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Switches on modelType, which equals the view type for 103 and 104, so each cast meets
        // the holder built for that type. For example, a row with modelType 104 was created as a
        // CustomizableProductViewHolder.
        when (productCondimentsDisplayModel[position].modelType) {
            103 -> {
                val modifierList = viewHolder as CustomizableModifiersViewHolder
                // A new ProductCustomizableDisplayModel is built on every bind, taking its
                // modelType and data from the condiment row.
                modifierList.bind(productCondimentsDisplayModel[position].let { ProductCustomizableDisplayModel(it.modelType, it.data) })
            }
            104 -> {
                val productDivider = viewHolder as CustomizableProductViewHolder
                productDivider.bind(productCondimentsDisplayModel[position].let { ProductCustomizableDisplayModel(it.modelType, it.data) })
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        // For an unknown type the exception message is read from the context, and it is null when
        // the adapter was built without one.
        when (viewType) {
            103 -> {
                val binding =
                    DataBindingUtil.inflate<ViewDataBinding>(
                        layoutInflater,
                        R.layout.item_condiments_list_layout,
                        viewGroup,
                        false,
                    )
                return CustomizableModifiersViewHolder(binding as RecyclerDetailBinding, context, listener)
            }
            104 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    R.layout.item_condiments_utensils_layout,
                    viewGroup,
                    false,
                )
                return CustomizableProductViewHolder(binding as RecyclerDividerBinding, context)
            }
            else -> throw IllegalArgumentException(context?.getString(R.string.invalid_type))
        }
    }
}

/*
 * Shows a menu section's products with ProductViewHolder2, which receives the section's
 * MenuMultiListModel and the listener when created. One expanded flag applies to every row;
 * setExpanded stores it and redraws all rows so each bind receives the new value.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderSummaryBinding
import app.menu.local.MenuMultiListModel
import model.ProductItems
import app.search.viewholders.ProductViewHolder2
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ProductMenuAdapter(
    private val context: Context?,
    private val menuModel: MenuMultiListModel,
    private val productItems: List<ProductItems>,
    private val listener: CommonCallBack
) : RecyclerView.Adapter<ProductViewHolder2>() {

    /**
     * Starts false, so rows are bound collapsed until setExpanded(true) is called.
     */
    private var expanded : Boolean = false
    override fun onBindViewHolder(holder: ProductViewHolder2, position: Int) {
        holder.bind(productItems[position], expanded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder2 {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_product_menu,
            parent,
            false
        )

        // The cast requires item_product_menu to inflate to OrderSummaryBinding; any other binding
        // type throws ClassCastException.
        return ProductViewHolder2(view as OrderSummaryBinding , menuModel , listener)
    }

    @SuppressLint
    fun setExpanded(isExpanded: Boolean) {
        expanded = isExpanded
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productItems.size
    }
}

/*
 * Renders a modifier group as a horizontal row of options handled by DrinkSizeAdapter: the group
 * name goes in emptyText, the selection hint in headerText, and the adapter gets the items, the
 * shared callback and the group.
 */
package app.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DrinkSizeAdapter
import app.databinding.RecyclerListBinding
import app.menu.local.ProductCustomizableDisplayModel
import app.model2.ModifiersItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ModifiersHorizontalViewHolder(private val binding: RecyclerListBinding,
                                    private val context: Context?,
                                    private val listener: CommonCallBack) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productCustomizableDisplayModel: ProductCustomizableDisplayModel) {
        // Unchecked cast: data must be a ModifiersItems, or binding throws ClassCastException.
        val modifiers = productCustomizableDisplayModel.data as ModifiersItems

        binding.emptyText.text = modifiers.name

        // A selectionCriteria of 1 picks the "select any one" text; any other value, such as 4,
        // becomes the argument of the "up to" text; with a null context the header text is null.
        binding.headerText.text = if (modifiers.selectionCriteria == 1) context?.getString(R.string.select_any_one) else context?.getString(R.string.select_upto, modifiers.selectionCriteria.toString())

        val items = modifiers.productCustomizationItems

        // A fresh manager and adapter on each bind mean a recycled row shows only the newly bound
        // group.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val adapter = DrinkSizeAdapter(context, items, listener, modifiers)
        binding.recyclerView.adapter = adapter
    }
}

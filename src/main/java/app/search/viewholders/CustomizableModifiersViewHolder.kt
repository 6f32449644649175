/*
 * Shows one modifier group as a header, a selection hint and a vertical list of its customization
 * items; the list's adapter also receives the group itself and the shared callback, so item
 * choices can be reported against that group.
 */
package app.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CustomizationAdapter2
import app.databinding.RecyclerDetailBinding
import app.menu.local.ProductCustomizableDisplayModel
import app.model2.ModifiersItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class CustomizableModifiersViewHolder(private val binding: RecyclerDetailBinding,
                                      private val context: Context?,
                                      private val listener: CommonCallBack) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productCustomizableDisplayModel: ProductCustomizableDisplayModel) {
        // This is an unchecked cast: the holder only works for display models whose data is a
        // ModifiersItems, and anything else throws ClassCastException.
        val modifiers = productCustomizableDisplayModel.data as ModifiersItems

        binding.titleView.text = modifiers.name

        // A selectionCriteria of 1 shows the "any one" hint; any other value, such as 3, is
        // formatted into the "up to" string as "3". With a null context both branches give null
        // text.
        binding.detailView.text = if (modifiers.selectionCriteria == 1) context?.getString(R.string.select_any_one) else context?.getString(R.string.select_upto, modifiers.selectionCriteria.toString())

        // A new layout manager and adapter are built on every bind, so a recycled holder shows
        // only the newly bound group's items.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val adapter = CustomizationAdapter2(context, modifiers.productCustomizationItems, listener, modifiers)
        binding.recyclerView.adapter = adapter
    }
}

/*
 * Renders a modifier group as a horizontally scrolling row: the group name goes in the subtitle,
 * the selection hint in the title, and the group's customization items feed a
 * CustomizationAdapter3 that also gets the group and the shared callback.
 */
package app.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CustomizationAdapter3
import app.databinding.RecyclerBinding4
import app.menu.local.ProductCustomizableDisplayModel
import app.model2.ModifiersItems
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack

class ItemsHorizontalViewHolder(private val binding: RecyclerBinding4,
                                private val context: Context?,
    private val listener: CommonCallBack) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productCustomizableDisplayModel: ProductCustomizableDisplayModel) {
        // Unchecked cast: binding throws ClassCastException unless data is a ModifiersItems.
        val modifiers = productCustomizableDisplayModel.data as ModifiersItems

        binding.subtitleText.text = modifiers.name

        // Same hint rule as the other modifier rows: 1 gives the "select any one" text, and any
        // other count, such as 2, is formatted into the "up to" text as "2"; a null context leaves
        // the text null.
        binding.titleText.text = if (modifiers.selectionCriteria == 1) context?.getString(R.string.select_any_one) else context?.getString(R.string.select_upto, modifiers.selectionCriteria.toString())

        // The false argument keeps items running left to right instead of reversed.
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val items = modifiers.productCustomizationItems

        val adapter = CustomizationAdapter3(context, items, listener, modifiers)
        binding.recycler.adapter = adapter
    }
}

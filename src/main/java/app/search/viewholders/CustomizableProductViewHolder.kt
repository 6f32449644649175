/*
 * Sets up a vertical list backed by a new CondimentsAdapter built from the context alone each time
 * a customizable-product row is bound, so a recycled holder always gets a fresh adapter.
 */
package app.search.viewholders

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CondimentsAdapter
import app.databinding.RecyclerDividerBinding
import app.menu.local.ProductCustomizableDisplayModel

class CustomizableProductViewHolder(private val binding: RecyclerDividerBinding,
                                    private val context: Context?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(productCustomizableDisplayModel: ProductCustomizableDisplayModel) {
        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        val condimentsAdapter = CondimentsAdapter(context)
        binding.list.adapter = condimentsAdapter
    }
}

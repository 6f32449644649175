/*
 * Shows a product's name and description as the title and subtitle of a list row.
 */
package app.search.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding
import app.menu.local.ProductDisplayModel
import app.model2.SubCategory

class ProductViewHolder(private val binding: TextPairBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(productDisplayModel: ProductDisplayModel){
        // Null data leaves both texts unchanged, while non-null data of another type makes this
        // cast throw.
        val product = productDisplayModel.data as SubCategory?
        product?.also {
            binding.titleText.text = it.name
            binding.subtitleText.text = product.description
        }
    }
}

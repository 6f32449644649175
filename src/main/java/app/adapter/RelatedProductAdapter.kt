/*
 * Renders related products as cards with an action button whose label and visibility depend on
 * stock, quantity and store selection. Each bind gives the card a new ProductDetailViewModel and
 * stores the product in the button's tag. Tapping the button logs a select-item event, then sends
 * the listener a copy of that product carrying the row's current adapter position. The product and
 * viewModel fields are shared by all holders, so after any bind they refer to the last row bound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import app.databinding.ProductCardBinding
import app.databinding.ViewStateBinding
import app.device.CommonDataModel
import model.ProductItems
import app.search.viewholders.ProductDetailViewModel

class RelatedProductAdapter(
    val relatedProductList: ArrayList<ProductItems>,
    val listener: CommonCallBack
) : RecyclerView.Adapter<RelatedProductAdapter.RelatedProductViewHolder>() {

    /**
     * The field is overwritten on every bind, so it tracks the most recently bound row and not any
     * particular one.
     */
    private lateinit var product: ProductItems
    lateinit var viewModel: ProductDetailViewModel

    override fun getItemCount(): Int {
        return relatedProductList.size
    }

    override fun onBindViewHolder(holder: RelatedProductViewHolder, position: Int) {
        holder.bindProduct(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
        return RelatedProductViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_our_barista_recommends, parent, false
            ) as ProductCardBinding
        )
    }

    /**
     * The ArrayList given to the constructor is cleared and refilled in place, so any other holder
     * of that reference sees the new contents.
     */
    fun updateList(newList: List<ProductItems>) {
        relatedProductList.clear()
        relatedProductList.addAll(newList)
        notifyDataSetChanged()
    }

    inner class RelatedProductViewHolder(private val binding: ProductCardBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindProduct(position: Int) {
            product = relatedProductList[position]
            // Each bind makes a fresh view model, so no state carries over from the row this
            // holder showed before.
            viewModel = ProductDetailViewModel()
            binding.viewModel = viewModel
            viewModel.bindProduct(product)

            // Only an explicit false counts as out of stock; a null inStock takes the in-stock
            // path.
            if (product.inStock == false) {
                viewModel.setActionButtonState(binding.includedBinding.rootLayout, binding.includedBinding.titleText, false)
                showOutOfStock(binding.includedBinding)
            } else {
                viewModel.setActionButtonState(binding.includedBinding.rootLayout, binding.includedBinding.titleText, true)
                binding.includedBinding.titleText.text = TSBApplication.getAppContext().getString(R.string.add_item)
                // A positive quantity with a selected store swaps the add label for the quantity
                // group. For example, quantity 3 hides the title and shows "3". isStoreSelected is
                // read only when the quantity is positive.
                if (product.quantity != null && product.quantity!! > 0) {
                    if (product.isStoreSelected!!) {
                        binding.includedBinding.titleText.visibility = View.GONE
                        binding.includedBinding.group.visibility = View.VISIBLE
                        binding.includedBinding.subtitleText.text = product.quantity.toString()
                    } else {
                        binding.includedBinding.titleText.visibility = View.VISIBLE
                        binding.includedBinding.group.visibility = View.GONE
                    }
                } else {
                    binding.includedBinding.titleText.visibility = View.VISIBLE
                    binding.includedBinding.group.visibility = View.GONE
                }
            }
            // The tag ties the click to this row's product, because the shared product field may
            // already point at another row.
            binding.includedBinding.titleText.tag = product
            binding.includedBinding.titleText.setOnClickListener {
                onAddToCartClick(it)
            }

        }

        private fun onAddToCartClick(view: View) {
            // The position passed is bindingAdapterPosition at click time, which can differ from
            // the position at bind if the list changed since.
            EcommerceAnalytics2.trackSelectItem(
                view.tag as ProductItems,
                bindingAdapterPosition,
                "People also added",
                AnalyticsEvent.L005.toString(),
                AnalyticsEvent.Cart.toString(),
                RelatedProductAdapter::class.simpleName
            )

            // The data class copy leaves the tagged product untouched and changes only the
            // position in the object sent out.
            val item = (view.tag as ProductItems).copy(
                position = bindingAdapterPosition
            )
            // The listener uses the source value 110 to tell this add-to-cart event apart from its
            // other callbacks.
            listener.onCallBack(CommonDataModel(
                source = 110,
                any = item
            ))
        }

        /**
         * The parameter is the included button layout, which shadows the holder's own binding
         * inside this method.
         */
        private fun showOutOfStock(binding: ViewStateBinding) {
            binding.titleText.text = TSBApplication.getAppContext().getString(R.string.out_of_stock)
            binding.titleText.visibility = View.VISIBLE
            binding.group.visibility = View.GONE
        }
    }
}

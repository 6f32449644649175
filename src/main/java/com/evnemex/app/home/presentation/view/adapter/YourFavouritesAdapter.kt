/*
 * Shows up to five favourite products, each bound to its own ProductDetailViewModel, with an
 * action area that is either an add label or a quantity stepper. Stock, quantity and store
 * selection decide which part is visible when a row is bound. Taps on add, increase and decrease
 * become CommonDataModel events for the listener, tagged with source 114, 111 and 109. Each event
 * carries a copy of the product with its position set to the row's current adapter position.
 * Adding without a usable selected store instead navigates to menuFragment with that copy under
 * "PRODUCT_DATA". setProgressVisible swaps the action area for a shimmer.
 */
package com.evnemex.app.home.presentation.view.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.databinding.AbstractOrderBinding
import app.databinding.OrderSummaryBinding4
import app.device.CommonDataModel
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel
import model.ProductItems

class YourFavouritesAdapter(
    val yourFavouritesList: List<ProductItems>,
    val listener: CommonCallBack
) : RecyclerView.Adapter<YourFavouritesAdapter.YourFavouritesViewHolder>() {


    override fun onBindViewHolder(holder: YourFavouritesViewHolder, position: Int) {
        holder.bind(yourFavouritesList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YourFavouritesViewHolder {
        val binding = DataBindingUtil.inflate<OrderSummaryBinding4>(
            LayoutInflater.from(parent.context),
            R.layout.item_home_your_favourites, parent, false
        )
        return YourFavouritesViewHolder(binding)
    }

    /**
     * Caps the list at five rows: 8 favourites show 5, and 3 show 3.
     */
    override fun getItemCount() = if (yourFavouritesList.size > 5) 5 else yourFavouritesList.size

    inner class YourFavouritesViewHolder(yourFavouritesLayoutBinding: OrderSummaryBinding4) :
        RecyclerView.ViewHolder(yourFavouritesLayoutBinding.root) {

        private var binding: OrderSummaryBinding4 = yourFavouritesLayoutBinding

        lateinit var viewModel: ProductDetailViewModel

        fun bind(product: ProductItems) {
            // A fresh view model per bind keeps state from the previous product out of a recycled
            // holder, and it is assigned before anything reads the lateinit field.
            viewModel = ProductDetailViewModel()
            binding.setViewModel(viewModel)
            viewModel.updateProduct(product)

            // For an out-of-stock product, the action button state is set with false and the label
            // switches to the out-of-stock text with the stepper hidden.
            if (!product.inStock) {
                viewModel.setActionButtonState(
                    binding.errorLayout.container,
                    binding.errorLayout.titleText,
                    false
                )
                showOutOfStock(binding.errorLayout)
            } else {
                viewModel.setActionButtonState(
                    binding.errorLayout.container,
                    binding.errorLayout.titleText,
                    true
                )
                // Reset on every in-stock bind because a recycled holder may still show the
                // out-of-stock text.
                binding.errorLayout.titleText.text = TSBApplication.appContext.getString(R.string.add_item)
                // The stepper replaces the add label only when quantity is above zero and a store
                // is selected. Quantity 2 with a store shows "2", while quantity 0, a null
                // quantity or no store keeps the add label.
                product.quantity?.let { quantity ->
                    if (quantity > 0) {
                        if (product.isStoreSelected!!) {
                            binding.errorLayout.titleText.visibility = View.GONE
                            binding.errorLayout.groupContent.visibility = View.VISIBLE
                            binding.errorLayout.subtitleText.text = quantity.toString()
                        } else {
                            binding.errorLayout.titleText.visibility = View.VISIBLE
                            binding.errorLayout.groupContent.visibility = View.GONE
                        }
                    } else {
                        binding.errorLayout.titleText.visibility = View.VISIBLE
                        binding.errorLayout.groupContent.visibility = View.GONE
                    }
                } ?: run {
                    binding.errorLayout.titleText.visibility = View.VISIBLE
                    binding.errorLayout.groupContent.visibility = View.GONE
                }
            }

            // Listeners are set on every bind, including out-of-stock rows, so each tap uses the
            // product bound last.
            binding.errorLayout.titleText.setOnClickListener {
                onAddClick(product,this,this@YourFavouritesAdapter,it)
            }
            binding.errorLayout.arrowImage.setOnClickListener {
                onIncreaseClick(product,this,this@YourFavouritesAdapter,it)
            }
            binding.errorLayout.iconImage.setOnClickListener {
                onDecreaseClick(product,this,this@YourFavouritesAdapter,it)
            }
        }

        private fun onAddClick(product: ProductItems,holder: YourFavouritesViewHolder,adapter: YourFavouritesAdapter,view : View) {
            // The tracked position is the holder's bindingAdapterPosition at tap time.
            EcommerceAnalytics2.trackSelectItem(
                    product,
                    holder.bindingAdapterPosition,
                    "Your Favourites",
                    AnalyticsEvent.L001.toString(),
                    AnalyticsEvent.home.toString(),
                    YourFavouritesAdapter::class.simpleName
            )
            val prefModel = AppPreferences.prefModel
            val storeModel = AppUtils.getSelectedStore()
            // A missing store or shop id gives 0, which sends the tap to the menu.
            val storeId = storeModel?.shopId?.toInt() ?: 0
            // With a selected store the item goes straight to the listener, otherwise the menu opens
            if (!TextUtils.isEmpty(prefModel.cachedStore) && storeModel != null && storeId > 0) {
                val model = CommonDataModel(
                    source = 114,
                    any = product.copy(position = holder.bindingAdapterPosition)
                )
                adapter.listener.onCallBack(model)
            } else {
                val bundle = Bundle().apply {
                    putParcelable("PRODUCT_DATA", product.copy(position = holder.bindingAdapterPosition))
                }
                holder.binding.root.findNavController().navigate(R.id.menuFragment, bundle)
            }
        }

        private fun onIncreaseClick(product: ProductItems, holder: YourFavouritesViewHolder, adapter: YourFavouritesAdapter,view : View) {
            // Increase and decrease differ only in the source value, 111 here and 109 below.
            val model = CommonDataModel(
                    source = 111,
                    any = product.copy(position = holder.bindingAdapterPosition)
            )
            adapter.listener.onCallBack(model)
        }

        private fun onDecreaseClick(product: ProductItems, holder: YourFavouritesViewHolder, adapter: YourFavouritesAdapter,view : View) {
            val model = CommonDataModel(
                    source = 109,
                    any = product.copy(position = holder.bindingAdapterPosition)
            )
            adapter.listener.onCallBack(model)
        }

        private fun showOutOfStock(errorLayout: AbstractOrderBinding) {
            // The label stays visible and the stepper hidden, so out-of-stock rows show only this
            // text.
            errorLayout.titleText.text = TSBApplication.appContext.getString(R.string.out_of_stock)
            errorLayout.titleText.visibility = View.VISIBLE
            errorLayout.groupContent.visibility = View.GONE
        }

        /**
         * true hides the action container and shows the shimmer; false restores the container and
         * hides the shimmer.
         */
        fun setProgressVisible(visible: Boolean) {
            if (visible) {
                binding.errorLayout.container.visibility = View.GONE
                binding.shimmerLayout.visibility = View.VISIBLE
            } else {
                binding.errorLayout.container.visibility = View.VISIBLE
                binding.shimmerLayout.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows product cards in a list, each with an add button that turns into a quantity control once
 * the product has a positive quantity and a store is selected. bind fills one card from a
 * ProductItems through a fresh ProductDetailViewModel. It then wires the card's three controls to
 * the shared CommonCallBack, and each call carries a copy of the product stamped with its current
 * adapter position. The add button either hands the product to the listener or opens the menu
 * screen, depending on whether a usable store is chosen. setProgressVisible lets the owner swap a
 * card's controls for a shimmer, and the next bind of that card swaps them back.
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
import app.databinding.OrderSummaryBinding2
import app.device.CommonDataModel
import model.ProductItems
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel

/**
 * source decides how many rows show, and directAddToCart sends every add tap to the listener
 * without the store check.
 */
class LatestOfferingsAdapter(
    private val latestOfferingsList: List<ProductItems>,
    val listener: CommonCallBack,
    private val source: String,
    val directAddToCart: Boolean = false
) :
    RecyclerView.Adapter<LatestOfferingsAdapter.LatestOfferingViewHolder>() {

    override fun onBindViewHolder(holder: LatestOfferingViewHolder, position: Int) {
        holder.bind(latestOfferingsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LatestOfferingViewHolder {

        val temp = LatestOfferingViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_home_latest_offerings,
                parent,
                false
            )
        )
        return temp
    }

    override fun getItemCount(): Int {
        // Only the "Promotion Details" source shows the whole list. Every other source caps the
        // count at five, so 8 products show 5 rows and 3 products show 3.
        if (source.equals("Promotion Details")) {
            return latestOfferingsList.size
        } else
            return if (latestOfferingsList.size <= 5) {
                latestOfferingsList.size
            } else {
                5
            }
    }

    inner class LatestOfferingViewHolder(itemHomeLatestOfferingsBinding: OrderSummaryBinding2) : RecyclerView.ViewHolder(
        itemHomeLatestOfferingsBinding.root
    ) {
        private var binding: OrderSummaryBinding2 = itemHomeLatestOfferingsBinding
        lateinit var viewModel: ProductDetailViewModel
        /**
         * A new view model is made on every bind, so no state carries over from a recycled card.
         * The label text and visibilities below are also set on every path for the same reason.
         */
        fun bind(product: ProductItems) {
            viewModel = ProductDetailViewModel()
            binding.viewModel = viewModel

            viewModel.updateProduct(product)

            when (product.inStock) {
                true -> {
                    viewModel.setActionButtonState(
                        binding.addBtnInclude.container,
                        binding.addBtnInclude.titleText,
                        true
                    )
                    binding.addBtnInclude.titleText.setText(
                        TSBApplication.mainAppContext.getString(
                            R.string.add_item
                        )
                    )
                    // When in stock, the quantity control replaces the button only when quantity
                    // is above zero and a store is selected. A null, zero or negative quantity
                    // shows the plain add button. isStoreSelected must be non-null once quantity
                    // is positive, since !! throws otherwise.
                    product.quantity?.let {
                        if (it > 0) {
                            if (product.isStoreSelected!!) {
                                binding.addBtnInclude.titleText.visibility = View.GONE
                                binding.addBtnInclude.groupContent.visibility = View.VISIBLE
                                binding.addBtnInclude.subtitleText.setText(product.quantity.toString())
                            } else {
                                binding.addBtnInclude.titleText.visibility = View.VISIBLE
                                binding.addBtnInclude.groupContent.visibility = View.GONE
                            }
                        } else {
                            binding.addBtnInclude.titleText.visibility = View.VISIBLE
                            binding.addBtnInclude.groupContent.visibility = View.GONE
                        }
                    }
                        ?: kotlin.run {
                            binding.addBtnInclude.titleText.visibility = View.VISIBLE
                            binding.addBtnInclude.groupContent.visibility = View.GONE
                        }

                }
                // An out-of-stock card gets the disabled button state and the out-of-stock label,
                // and the click listener below is still attached.
                false -> {
                    viewModel.setActionButtonState(
                        binding.addBtnInclude.container,
                        binding.addBtnInclude.titleText,
                        false
                    )
                    showOutOfStock(binding.addBtnInclude)
                }
            }

            // Each tap first logs the item selection with the card's position, then decides where
            // the product goes.
            binding.addBtnInclude.titleText.setOnClickListener {
                EcommerceAnalytics2.trackSelectItem(
                    product,
                    bindingAdapterPosition,
                    "Lastest offerings",
                    AnalyticsEvent.L007.toString(),
                    AnalyticsEvent.home.toString(),
                    LatestOfferingsAdapter::class.simpleName
                )
                val preferenceModel = AppPreferences.prefModel
                val store = AppUtils.getSelectedStore()
                // With no selected store, shopId falls to 0, which fails the check below.
                val shopId = store?.shopId?.toInt() ?: 0
                // && binds tighter than ||, so the listener path runs in two cases. One is when a
                // cached store, a selected store and a positive shopId all exist; the other is
                // when directAddToCart is true on its own.
                if ((!TextUtils.isEmpty(preferenceModel.cachedStore))
                    &&
                    (store != null)
                    &&
                    (shopId > 0) || directAddToCart
                ) {
                    // bindingAdapterPosition is read at tap time, so the copy carries the card's
                    // current position even if rows moved since bind.
                    val commonData = CommonDataModel(
                        110,
                        any = product.copy(position = bindingAdapterPosition)
                    )
                    listener.onCallBack(commonData)
                } else {
                    // Without a usable store, the product goes to the menu screen under
                    // "PRODUCT_DATA" instead of to the listener.
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "PRODUCT_DATA",
                        product.copy(position = bindingAdapterPosition)
                    )
                    binding.root.findNavController().navigate(R.id.menuFragment, bundle)
                }
            }
            // The arrow and the icon send the same product copy under different codes, which the
            // listener tells apart. Neither checks for a store.
            binding.addBtnInclude.arrowImage.setOnClickListener {
                listener.onCallBack(
                    CommonDataModel(
                        111,
                        any = product.copy(position = bindingAdapterPosition)
                    )
                )
            }
            binding.addBtnInclude.iconImage.setOnClickListener {
                listener.onCallBack(
                    CommonDataModel(
                        109,
                        any = product.copy(position = bindingAdapterPosition)
                    )
                )
            }

            // Every bind ends with the controls shown and the shimmer hidden, which undoes any
            // earlier setProgressVisible(true) on this recycled holder.
            binding.addBtnInclude.container.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
        }

        /**
         * Used only by the out-of-stock path. It hides the quantity group so the card never shows
         * a count beside the out-of-stock label.
         */
        private fun showOutOfStock(header: AbstractOrderBinding) {
            header.titleText.setText(
                TSBApplication.mainAppContext.getString(
                    R.string.out_of_stock
                )
            )
            header.titleText.visibility = View.VISIBLE
            header.groupContent.visibility = View.GONE
        }

        /**
         * true hides the button container behind the shimmer, and false restores the state that
         * bind leaves.
         */
        fun setProgressVisible(visible: Boolean) {
            when (visible) {
                true -> {
                    binding.addBtnInclude.container.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.VISIBLE
                }
                else -> {
                    binding.addBtnInclude.container.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                }
            }
        }
    }

}

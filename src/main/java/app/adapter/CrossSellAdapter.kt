/*
 * Renders product cards for a horizontal cross-sell list and turns taps on them into listener
 * callbacks, analytics events or navigation. The adapter creates each card from a layout, and the
 * inner view holder binds one product at a time. Binding gives each card a fresh
 * ProductDetailViewModel, sets the button state from stock and ordered quantity, and wires three
 * click targets. Each target sends a numbered CommonDataModel to the shared listener, with the
 * product copied so it carries its current list position. The list type string chosen by the
 * caller decides which analytics event the main button reports.
 */
package app.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.converters.AppPreferences
import app.databinding.AbstractOrderBinding
import app.databinding.ProductCardBinding2
import app.device.CommonDataModel
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel
import model.ProductItems

class CrossSellAdapter(
    private val relatedProducts: List<ProductItems>,
    val listener: CommonCallBack,
    private val maxItems: Int,
    var listType: String,
    val isDirectAdd: Boolean
) : RecyclerView.Adapter<CrossSellAdapter.CrossSellViewHolder>() {

    /**
     * Reassigned on every bind, so after a scroll this holds the view model of whichever card was
     * bound most recently, not of any particular row.
     */
    lateinit var viewModel: ProductDetailViewModel

    override fun onBindViewHolder(holder: CrossSellViewHolder, position: Int) {
        val item = relatedProducts[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        // If maxItems is -1, show all items
        if (maxItems == -1) {
            return relatedProducts.size
        }
        // Otherwise limit to 5 items
        return if (relatedProducts.size <= 5) {
            relatedProducts.size
        } else {
            5
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrossSellViewHolder {
        val binding: ProductCardBinding2 = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_cross_sell_product,
            parent,
            false
        )
        return CrossSellViewHolder(binding)
    }

    inner class CrossSellViewHolder(private val binding: ProductCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductItems) {
            // A new view model per bind keeps a recycled holder from showing the previous
            // product's state.
            viewModel = ProductDetailViewModel()
            binding.setViewModel(viewModel)
            viewModel.updateProduct(product)
            
            if (!product.inStock) {
                viewModel.setActionButtonState(binding.includedState.container, binding.includedState.titleText, false)
                showOutOfStock(binding.includedState)
            } else {
                viewModel.setActionButtonState(binding.includedState.container, binding.includedState.titleText, true)
                binding.includedState.titleText.text = TSBApplication.getAppContext().getString(R.string.add_item)

                // The quantity counter replaces the add label only when the quantity is positive
                // and a store is selected; a null quantity, zero, or no selected store all fall
                // back to the plain add label.
                product.quantity?.let { orderedQuantity ->
                    if (orderedQuantity > 0) {
                        if (product.isStoreSelected!!) {
                            binding.includedState.titleText.visibility = View.GONE
                            binding.includedState.groupContent.visibility = View.VISIBLE
                            binding.includedState.subtitleText.text= orderedQuantity.toString()
                        } else {
                            binding.includedState.titleText.visibility = View.VISIBLE
                            binding.includedState.groupContent.visibility = View.GONE
                        }
                    } else {
                        binding.includedState.titleText.visibility = View.VISIBLE
                        binding.includedState.groupContent.visibility = View.GONE
                    }
                } ?: run {
                    binding.includedState.titleText.visibility = View.VISIBLE
                    binding.includedState.groupContent.visibility=View.GONE
                }

            }

            // bindingAdapterPosition is read when the tap happens, not at bind time, so the
            // reported position follows later inserts or removals.
            binding.includedState.titleText.setOnClickListener {
                // Only these four list types send a select-item analytics event; any other
                // listType skips analytics but still runs the routing below.
                if (listType.equals("Our Barista")){
                    EcommerceAnalytics2.trackSelectItem(
                        product,
                        bindingAdapterPosition,
                        "Our Barista",
                        AnalyticsEvent.L006.toString(),
                        AnalyticsEvent.home.toString(),
                        CrossSellAdapter::class.simpleName
                    )
                }else  if (listType.equals("Search Category")){
                    EcommerceAnalytics2.trackSelectItem(
                        product,
                        bindingAdapterPosition,
                        "Search category List",
                        AnalyticsEvent.L009.toString(),
                        "Search Category",
                        CrossSellAdapter::class.simpleName
                    )
                }
                else  if (listType.equals("Search Menu")){
                    EcommerceAnalytics2.trackSelectItem(
                        product,
                        bindingAdapterPosition,
                        "Search Menu List",
                        AnalyticsEvent.L009.toString(),
                        "Search Menu",
                        CrossSellAdapter::class.simpleName
                    )
                }
                else  if (listType.equals("Menu Product")){
                    EcommerceAnalytics2.trackSelectItem(
                        product,
                        bindingAdapterPosition,
                        "Menu Product",
                        AnalyticsEvent.L004.toString(),
                        if ((DatabaseHolder.getDatabase()?.cartProductItemDao()
                                ?.countCartItems(
                                    AppUtils.getUserIdOrEmpty()) ?: 0) > 0){
                            AnalyticsEvent.add_on.toString()
                        }else{
                            AnalyticsEvent.order.toString()
                        },
                        CrossSellAdapter::class.simpleName
                    )
                }
                val prefModel = AppPreferences.prefModel
                val storeResponse = AppUtils.getSelectedStore()
                val shopId = storeResponse?.shopId?.toInt() ?: 0
                // Routing order matters: a cached store plus a selected store with a positive shop
                // id sends code 110. Without both, a direct-add list sends code 115 with the
                // product uncopied and without a position, and any other list opens the menu
                // screen.
                if (!TextUtils.isEmpty(prefModel.cachedStore) && storeResponse != null && shopId > 0){
                    val dataModel = CommonDataModel(110, null,product.copy(position = bindingAdapterPosition))
                    listener.onCallBack(dataModel)
                }else {
                    if (isDirectAdd){
                        val dataModel = CommonDataModel(115, null,product)
                        listener.onCallBack(dataModel)
                    }else{
                        val bundle = Bundle()
                        // The menu screen receives the product under the PRODUCT_DATA key,
                        // carrying its list position.
                        bundle.putParcelable("PRODUCT_DATA", product.copy(position = bindingAdapterPosition))
                        Navigation.findNavController(binding.root).navigate(R.id.menuFragment, bundle)
                    }
                }
            }

            binding.includedState.arrowImage.setOnClickListener {
                val dataModel = CommonDataModel(111, null, product.copy(position = bindingAdapterPosition))
                listener.onCallBack(dataModel)
            }

            binding.includedState.iconImage.setOnClickListener {
                // Icon taps are ignored while MenuFragment reports an action in progress, which
                // stops a second request from being queued.
                if (!MenuFragment.isActionInProgress()) {
                    val dataModel = CommonDataModel(109, null, product.copy(position = bindingAdapterPosition))
                    try {
                        listener.onCallBack(dataModel)
                    } catch (
                        exception: Exception
                    ) {
                    }
                }
            }

            // Every bind ends with the card shown and the shimmer hidden, undoing any earlier
            // setProgressVisible(true) on a recycled holder.
            binding.includedState.container.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
        }

        private fun showOutOfStock(includedState: AbstractOrderBinding) {
            includedState.titleText.text = TSBApplication.getAppContext().getString(R.string.out_of_stock)
            includedState.titleText.visibility = View.VISIBLE
            includedState.groupContent.visibility = View.GONE
        }

        /**
         * Switches the card between its loading shimmer and its content. The next bind always
         * restores the content view.
         */
        fun setProgressVisible(visible: Boolean) {
            if (visible) {
                binding.includedState.container.visibility = View.GONE
                binding.shimmerLayout.visibility =View.VISIBLE
            } else {
                binding.includedState.container.visibility = View.VISIBLE
                binding.shimmerLayout.visibility =View.GONE
            }
        }
    }


}

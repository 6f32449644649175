/*
 * Shows cart products in a RecyclerView and routes each row's quantity and option clicks to a
 * listener. Each bind parses the item's product JSON with Gson, styles the row as in stock or out
 * of stock, fills in name, count, price and a summary of chosen options, and lists the names of
 * applied offers. Clicks are gated by two shared locks: the view model's refreshing flag and
 * clickEnabled. An action that sets the locks also marks its row with isShimmerShow, so the caller
 * must later call replaceItems or resetItemSelections to clear the shimmer and unlock clicks.
 */
package com.evnemex.app.order.presentation.view.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.OfferNameAdapter
import app.databinding.CardListBinding3
import app.model2.Coupon
import app.model2.CartProductItem
import model.ProductItems

import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.order.presentation.viewModel.CartViewModel

/**
 * items is the caller's own list object, so replaceItems refills the same list the caller holds.
 */
class InstantDeliveryAdapter(
    val activity: FragmentActivity,
    val items: ArrayList<CartProductItem>,
    val listener: OnPlusMinusItemClickListener,
    val viewModel: CartViewModel
) : RecyclerView.Adapter<InstantDeliveryAdapter.ItemViewHolder>() {

    /**
     * Each callback receives the position captured when the row was bound and the item at that
     * position in items.
     */
    interface OnPlusMinusItemClickListener {
        fun onItemSelected(position: Int, productItem: CartProductItem)
        fun onItemIncremented(position: Int, productItem: CartProductItem)
        fun onItemRemoved(position: Int, productItem: CartProductItem)
        fun onItemDecremented(position: Int, productItem: CartProductItem)
        fun onItemAdded(position: Int, productItem: CartProductItem)
    }

    /**
     * Used only to turn applied coupon codes into promotion names. setCustomizations copies the
     * entries into this list and does not rebind, so rows show the new names only on their next
     * bind.
     */
    private var customizations = ArrayList<Coupon>()

    // Cleared when an item action starts, set again when the list is refreshed
    var clickEnabled = false
        private set

    fun setCustomizations(customizations: ArrayList<Coupon>) {
        this.customizations.clear()
        this.customizations.addAll(customizations)
    }

    /**
     * Clears the shimmer flag on every item before rebinding. It does not touch the view model's
     * refreshing flag, so a lock set by minus or select stays until resetItemSelections runs.
     */
    fun replaceItems(newItems: List<CartProductItem>) {
        items.clear()
        items.addAll(newItems)
        for (i in items.indices) {
            items[i].isShimmerShow = false
        }
        notifyDataSetChanged()
        clickEnabled = true
    }

    /**
     * Keeps the list contents but undoes both locks, including the refreshing flag set by the
     * minus and select clicks.
     */
    fun resetItemSelections() {
        for (i in items.indices) {
            items[i].isShimmerShow = false
        }
        notifyDataSetChanged()
        clickEnabled = true
        viewModel.setRefreshing(false)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<CardListBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.item_cart_products,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: CardListBinding3) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The product is parsed again from the item's JSON string on every bind, so the row
            // always reflects that string's current contents.
            val productData = Gson().fromJson(items[position].product, ProductItems::class.java)

            // firstText is shown when any of customization, condiments or addons has modifier
            // items, and hidden otherwise.
            if (productData.inStock) {
                if (!productData.options?.customization?.modifiersItems.isNullOrEmpty()) {
                    binding.apply {
                        firstText.visibility = View.VISIBLE
                    }
                } else if (!productData.options?.condiments?.modifiersItems.isNullOrEmpty()) {
                    binding.apply {
                        firstText.visibility = View.VISIBLE
                    }
                } else if (!productData.options?.addons?.modifiersItems.isNullOrEmpty()) {
                    binding.apply {
                        firstText.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        firstText.visibility = View.GONE
                    }
                }

                binding.apply {
                    fifthText.visibility = View.GONE
                    setSelectedIndex(View.GONE)

                    val matrix = ColorMatrix()
                    // A saturation of 1 restores normal colours, which undoes the grayscale filter
                    // a recycled out-of-stock row may still carry.
                    matrix.setSaturation(1f)
                    iconView.colorFilter = ColorMatrixColorFilter(matrix)

                    headerInclude.btnMinus.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.cart_minus_sign
                        )
                    )
                    headerInclude.btnPlus.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.cart_plus_sign
                        )
                    )
                    headerInclude.tvCount.setTextColor(
                        TSBApplication.mainAppContext.getColor(R.color.blacks_black_100)
                    )
                }
            } else {
                binding.apply {
                    setSelectedIndex(View.VISIBLE)
                    footerInclude.rootLayout.visibility = View.GONE

                    val matrix = ColorMatrix()
                    // A saturation of 0 draws the product image in grayscale.
                    matrix.setSaturation(0f)
                    iconView.colorFilter = ColorMatrixColorFilter(matrix)

                    headerInclude.btnMinus.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.gray_cart_minus_sign
                        )
                    )
                    headerInclude.btnPlus.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.gray_cart_plus_sign
                        )
                    )
                    headerInclude.tvCount.setTextColor(
                        TSBApplication.mainAppContext.getColor(R.color.blacks_black_058_secondary)
                    )
                    footerInclude.firstIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.info_icon_alert
                        )
                    )

                    // An empty message means the product itself is unavailable, so fifthText
                    // offers another item. Otherwise only its options are unavailable, firstText
                    // stays available and the product's own message becomes the subtitle.
                    if (TextUtils.isEmpty(productData.outStockCustomiseMessage)) {
                        fifthText.visibility = View.VISIBLE
                        firstText.visibility = View.GONE
                        footerInclude.titleText.text =
                            TSBApplication.mainAppContext.getString(R.string.this_item_is_out_of_stock)
                        footerInclude.subtitleText.text =
                            TSBApplication.mainAppContext.getString(R.string.please_select_another_item)
                    } else {
                        firstText.visibility = View.VISIBLE
                        fifthText.visibility = View.GONE
                        footerInclude.titleText.text =
                            TSBApplication.mainAppContext.getString(R.string.customizations_are_out_of_stock)
                        footerInclude.subtitleText.text = productData.outStockCustomiseMessage
                    }
                }
            }

            binding.thirdText.text = productData.name
            binding.headerInclude.tvCount.text = items[position].quantity.toString()
            // The !! throws a NullPointerException during bind if itemGrandTotal is null.
            binding.fourthText.text =
                TSBApplication.mainAppContext.getString(R.string.rupees_symbol) +
                        AppUtils.formatTwoDecimals(productData.itemGrandTotal!!)

            bindProductImage(productData, binding)
            binding.secondText.text = buildCustomizationText(productData)

            // The check is posted because lineCount is 0 until the text view has been laid out. It
            // only collapses text longer than 2 lines.
            binding.secondText.post {
                if (binding.secondText.lineCount > 2) {
                    AppUtils.setExpandableTextSimple(
                        binding.secondText,
                        2,
                        TSBApplication.mainAppContext.getString(R.string.read_more),
                        false,
                        TSBApplication.mainAppContext,
                        activity
                    )
                }
            }

            // The minus click is ignored for an out-of-stock item with an empty message. Otherwise
            // it sets the refreshing flag and clears clickEnabled before the bounds check, so both
            // locks are set even when position no longer fits the list.
            binding.headerInclude.btnMinus.tag = position
            binding.headerInclude.btnMinus.setOnClickListener {
                if (viewModel.isNotRefreshing() && clickEnabled) {
                    if (!productData.inStock &&
                        TextUtils.isEmpty(productData.outStockCustomiseMessage)) {
                        return@setOnClickListener
                    }
                    viewModel.setRefreshing(true)
                    clickEnabled = false
                    if (position >= 0 && position < items.size) {
                        items[position].isShimmerShow = true
                        listener.onItemDecremented(position, items[position])
                    }
                    notifyDataSetChanged()
                }
            }

            binding.headerInclude.btnPlus.tag = position
            // Unlike minus, plus only checks the refreshing flag and stock. It sets no lock and no
            // shimmer, and it indexes items without a bounds check.
            binding.headerInclude.btnPlus.setOnClickListener {
                if (viewModel.isNotRefreshing() && productData.inStock) {
                    listener.onItemIncremented(position, items[position])
                    notifyDataSetChanged()
                }
            }

            binding.firstText.tag = position
            // For an in-stock item this calls onItemRemoved without taking any lock. For an
            // out-of-stock item it clears clickEnabled and shows the shimmer but leaves the
            // refreshing flag unset before calling onItemAdded.
            binding.firstText.setOnClickListener {
                if (viewModel.isNotRefreshing() && clickEnabled) {
                    if (productData.inStock) {
                        listener.onItemRemoved(position, items[position])
                    } else if (clickEnabled) {
                        clickEnabled = false
                        items[position].isShimmerShow = true
                        listener.onItemAdded(position, items[position])
                        notifyDataSetChanged()
                    }
                }
            }

            binding.fifthText.tag = position
            // Takes both locks and shows the row's shimmer before handing the item to
            // onItemSelected.
            binding.fifthText.setOnClickListener {
                if (viewModel.isNotRefreshing() && clickEnabled) {
                    viewModel.setRefreshing(true)
                    clickEnabled = false
                    items[position].isShimmerShow = true
                    listener.onItemSelected(position, items[position])
                    notifyDataSetChanged()
                }
            }

            // A new layout manager and OfferNameAdapter are created on every bind of a row with an
            // applied offer.
            if (items[position].isOfferApplied) {
                binding.recyclerView.visibility = View.VISIBLE
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    TSBApplication.mainAppContext,
                    RecyclerView.VERTICAL,
                    false
                )
                val offers = mapCustomizationNames(items[position].appliedCoupons)
                binding.recyclerView.adapter = OfferNameAdapter(offers)
            } else {
                binding.recyclerView.visibility = View.GONE
            }

            // isShimmerShow true hides the quantity controls and shows the shimmer in their place.
            if (items[position].isShimmerShow) {
                setQuantityControlsVisible(true, binding)
            } else {
                setQuantityControlsVisible(false, binding)
            }
        }

        /**
         * Codes without a matching coupon are skipped, and the first coupon with a matching code
         * supplies the name. For example, codes [A, B, A] where only A maps to X give [X, X].
         */
        private fun mapCustomizationNames(codes: ArrayList<String>): ArrayList<String> {
            val names = ArrayList<String>()
            codes.forEach { code ->
                customizations.firstOrNull { it.couponCode == code }?.promotionName?.let {
                    names.add(it)
                }
            }
            return names
        }
    }

    /**
     * A product with no small images returns before the veg marker step, so neither iconView nor
     * arrowView is updated for it.
     */
    fun bindProductImage(productData: ProductItems, binding: CardListBinding3) {
        val smallList = productData.images?.small
        if (!smallList.isNullOrEmpty()) {
            // A null URL is passed to the loader as an empty string, with the square placeholder
            // as its fallback drawable.
            val imageUrl = smallList[0].url ?: ""
            ImageLoader.loadImage(
                binding.iconView,
                imageUrl,
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.square_item_placeholder
                )
            )
        } else {
            return
        }

        val parameters = productData.parameters
        var drawableResId = -1

        if (parameters.isNotEmpty()) {
            // If several VEG parameters exist, the last one decides. Yes in any letter case gives
            // the veg icon, and any other value gives non-veg.
            for (param in parameters) {
                if (param.name.equals("VEG", ignoreCase = true)) {
                    drawableResId = if (param.value.equals("Yes", ignoreCase = true))
                        R.drawable.ic_veg else R.drawable.ic_non_veg
                }
            }
        }

        // arrowView is cleared when no VEG parameter was found.
        if (drawableResId > 0) {
            binding.arrowView.setImageResource(drawableResId)
        } else {
            binding.arrowView.setImageDrawable(null)
        }
    }

    /**
     * visible refers to the shimmer. True makes the controls INVISIBLE, which keeps their space,
     * and false restores them and removes the shimmer.
     */
    fun setQuantityControlsVisible(visible: Boolean, binding: CardListBinding3) {
        if (visible) {
            binding.headerInclude.container.visibility = View.INVISIBLE
            binding.shimmerLayout.visibility = View.VISIBLE
        } else {
            binding.headerInclude.container.visibility = View.VISIBLE
            binding.shimmerLayout.visibility = View.GONE
        }
    }

    /**
     * Names are gathered in a fixed order: customization items, then addons, then condiments.
     * Customizations count when they are selected, addons and condiments when their quantity is
     * above 0, and every group requires the item to be in stock. A null quantity throws at its !!.
     */
    private fun buildCustomizationText(productData: ProductItems): String {
        val sb = StringBuilder()

        productData.options?.customization?.modifiersItems?.forEach { modifier ->
            modifier.productCustomizationItems.forEach { item ->
                if (item.isSelected && item.inStock) {
                    sb.append(item.name).append(", ")
                }
            }
        }

        productData.options?.addons?.modifiersItems?.forEach { modifier ->
            modifier.productCustomizationItems.forEach { item ->
                if (item.quantity!! > 0 && item.inStock) {
                    sb.append(item.name).append(", ")
                }
            }
        }

        productData.options?.condiments?.modifiersItems?.forEach { modifier ->
            modifier.productCustomizationItems.forEach { item ->
                if (item.quantity!! > 0 && item.inStock) {
                    sb.append(item.name).append(", ")
                }
            }
        }

        return if (sb.isEmpty()) {
            ""
        } else {
            // The trailing ", " is dropped, so a selected Large plus one Cheese addon gives
            // "Large, Cheese". A single item with an empty name leaves ", " with length 2, which
            // is returned unchanged.
            if (sb.length <= 2) sb.toString() else sb.substring(0, sb.length - 2)
        }
    }

}

/*
 * Binds one product row of a menu list in two layouts: a collapsed summary card and an expanded
 * card. A tap switches between them, and the choice is kept in the item's isExpanded flag. bind
 * must run first, because it stores the item, creates the view model, sets margins, fills the
 * ingredient tags and the cross-sell footer, and labels both header buttons. Taps on the title,
 * arrow or icon of either header reach onClick, which turns them into numbered CommonDataModel
 * callbacks or a navigation to the menu screen. setLoadingState swaps both header buttons for
 * shimmer placeholders.
 */
package app.search.viewholders

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CrossSellAdapter
import app.adapter.IngredientsAdapter
import app.converters.AppPreferences
import app.databinding.AbstractOrderBinding
import app.databinding.OrderSummaryBinding
import app.device.CommonDataModel
import app.menu.local.MenuMultiListModel
import model.ProductItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.order.presentation.viewModel.ProductDetailViewModel

/**
 * menuSection decides whether the cross-sell footer may appear, and listener receives every
 * callback. With showAddButton false, a missing store selection alone does not put the button in
 * the false state. inCartMode sends title taps made without a usable store to code 115 instead of
 * navigating.
 */
class ProductViewHolder2(
    val binding: OrderSummaryBinding,
    private val menuSection: MenuMultiListModel?,
    private var listener: CommonCallBack,
    private val showAddButton: Boolean = true,
    private val inCartMode: Boolean = false

) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    /**
     * Replaced by a new instance on each bind, so no state from the previously bound item carries
     * over when the holder is recycled.
     */
    lateinit var viewModel: ProductDetailViewModel
    /**
     * Set only in bind; onClick and the expand and collapse handlers read it, so they throw if
     * triggered before the first bind.
     */
    private lateinit var productData: ProductItems
    /**
     * Assigned only when the footer is shown, so reading it for a row whose footer stayed hidden
     * throws.
     */
    lateinit var crossSellProductsAdapter: CrossSellAdapter


    private fun showCollapsedView(holder: ProductViewHolder2, view: View) {
        // Expanded state lives on the item, not the holder, so bind can restore it after
        // recycling.
        holder.productData.isExpanded = false
        // The two cards are always shown one at a time; bind applies the same pairing from
        // isExpanded.
        holder.binding.collapsedView.summaryCard.visibility = View.VISIBLE
        holder.binding.expandedView.card.visibility = View.GONE
    }

    private fun showExpandedView(holder: ProductViewHolder2, view: View) {
        holder.productData.isExpanded = true
        holder.binding.collapsedView.summaryCard.visibility = View.GONE
        holder.binding.expandedView.card.visibility = View.VISIBLE
    }

    /**
     * The label starts as Add item. Only a positive quantity together with a selected store
     * switches to the quantity group, so quantity 3 shows "3". isStoreSelected is read only after
     * quantity passes the check.
     */
    private fun bindAddButton(view: AbstractOrderBinding) {
        val context: Context = TSBApplication.getMainAppContext()

        view.titleText.text = context.getString(R.string.add_item)

        if (productData.quantity != null && productData.quantity!! > 0 && productData.isStoreSelected!!) {

            view.titleText.visibility = View.GONE
            view.groupContent.visibility = View.VISIBLE
            view.subtitleText.text = productData.quantity.toString()

        } else {

            view.titleText.visibility = View.VISIBLE
            view.groupContent.visibility = View.GONE
        }
    }


    /**
     * All six header views route to this holder's onClick. Registering again on each bind replaces
     * the previous listener rather than adding a second one.
     */
    private fun bindClickListeners() {
        binding.expandedView.header.titleText.setOnClickListener(this)
        binding.expandedView.header.arrowImage.setOnClickListener(this)
        binding.expandedView.header.iconImage.setOnClickListener(this)

        binding.collapsedView.headerInclude.titleText.setOnClickListener(this)
        binding.collapsedView.headerInclude.arrowImage.setOnClickListener(this)
        binding.collapsedView.headerInclude.iconImage.setOnClickListener(this)
    }

    /**
     * inCart true puts both headers into Remove mode. Otherwise they show Add item, a quantity, or
     * Out of stock.
     */
    fun bind(productItems: ProductItems, inCart: Boolean) {

        val context: Context = TSBApplication.getMainAppContext()
        this.productData = productItems
        // The binding receives the new view model before updateProduct fills it with the item.
        viewModel = ProductDetailViewModel()
        binding.setViewModel(viewModel)
        viewModel.updateProduct(productData)


        if (this.productData.parameters.isNotEmpty()) {

            // Only parameters named ISBESTSELLER (any case) with value Yes or No change the
            // margins, and if several match, the last one wins. Yes gives a divider top margin of
            // 14dp and a quantity top margin of 6dp; No gives 24dp and 12dp. Items with no such
            // parameter keep the margins the views already have.
            for (i1 in this.productData.parameters.indices) {

                val listProduct = this.productData.parameters[i1]

                if (listProduct.name.equals("ISBESTSELLER", ignoreCase = true) && listProduct.value.equals("Yes", ignoreCase = true)) {


                    val dividerParams =
                        binding.collapsedView.dividerView.layoutParams as ViewGroup.MarginLayoutParams
                    dividerParams.setMargins(
                        0, AppUtils.dpToPx(14, context), AppUtils.dpToPx(24, context), AppUtils.dpToPx(
                            14, context))

                    val params =
                        binding.collapsedView.quantityText.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        0, AppUtils.dpToPx(6, context), AppUtils.dpToPx(24, context), 0
                    )
                }else if(listProduct.name.equals("ISBESTSELLER", ignoreCase = true) && listProduct.value.equals("No", ignoreCase = true)){

                    val dividerParams =
                        binding.collapsedView.dividerView.layoutParams as ViewGroup.MarginLayoutParams
                    dividerParams.setMargins(
                        0, AppUtils.dpToPx(24, context), AppUtils.dpToPx(24, context), AppUtils.dpToPx(
                            14, context))

                    val params =
                        binding.collapsedView.quantityText.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(
                        0, AppUtils.dpToPx(12, context), AppUtils.dpToPx(24, context), 0
                    )


                }
            }
        }

        bindTagList(productData)

        // EVENTS
        bindClickListeners()

        // The footer shows only when all of these hold: quantity above zero (null counts as 0), a
        // non-empty cross-sell list, a menuSection, and a first display model whose type is not
        // 104. Every other path hides it explicitly, so a recycled row drops an earlier footer.
        // For example, quantity 2, three cross-sells and a first type of 101 show it.
        if ((this.productData.quantity ?: 0) > 0) {

            if (productItems.menuCrossSellProducts != null && productItems.menuCrossSellProducts!!.isNotEmpty()) {
                if (menuSection != null) {
                    val result = menuSection.menuDisplayModelList!!
                    if (result[0].modelType != 104) {
                        binding.footer.containerLayout.visibility = View.VISIBLE
                        binding.footer.title.text =
                            context.getString(R.string.frequently_ordered_with, productItems.name);
                        bindCrossSell(productItems.menuCrossSellProducts!!)
                    } else {

                        binding.footer.containerLayout.visibility = View.GONE
                    }

                } else {
                    binding.footer.containerLayout.visibility = View.GONE
                }
            } else {
                binding.footer.containerLayout.visibility = View.GONE
            }

        } else {

            binding.footer.containerLayout.visibility = View.GONE
        }

        // In cart, only out-of-stock items get an explicit button state (true), and in-stock items
        // keep whatever state the view had. Both headers are then relabelled Remove whatever the
        // stock.
        if (inCart == true) {

            if (!productData.inStock) {
                viewModel.setActionButtonState(
                    binding.expandedView.header.container,
                    binding.expandedView.header.titleText,
                    true
                )
                viewModel.setActionButtonState(
                    binding.collapsedView.headerInclude.container,
                    binding.collapsedView.headerInclude.titleText,
                    true
                )
            }
            bindRemoveButton(binding.collapsedView.headerInclude)
            bindRemoveButton(binding.expandedView.header)


        } else {
            // Outside the cart, the state is false when the item is out of stock, or when no store
            // is selected while showAddButton is true; otherwise it is true.
            if (!productData.inStock || (!productData.isStoreSelected!! && showAddButton)) {
                viewModel.setActionButtonState(
                    binding.expandedView.header.container,
                    binding.expandedView.header.titleText,
                    false
                )
                viewModel.setActionButtonState(
                    binding.collapsedView.headerInclude.container,
                    binding.collapsedView.headerInclude.titleText,
                    false
                )
            } else {
                viewModel.setActionButtonState(
                    binding.expandedView.header.container,
                    binding.expandedView.header.titleText,
                    true
                )
                viewModel.setActionButtonState(
                    binding.collapsedView.headerInclude.container,
                    binding.collapsedView.headerInclude.titleText,
                    true
                )
            }
            // Both headers always receive the same label, which onClick relies on when it reads
            // only the collapsed header's text.
            if (!productData.inStock) {
                bindOutOfStock(binding.collapsedView.headerInclude)
                bindOutOfStock(binding.expandedView.header)

            } else {
                bindAddButton(binding.collapsedView.headerInclude)
                bindAddButton(binding.expandedView.header)
            }
        }

        // Restores the expansion from the item, because the holder may last have shown a different
        // product.
        if (productData.isExpanded) {
            binding.collapsedView.summaryCard.visibility = View.GONE
            binding.expandedView.card.visibility = View.VISIBLE
        } else {
            binding.collapsedView.summaryCard.visibility = View.VISIBLE
            binding.expandedView.card.visibility = View.GONE
        }


        // Tapping the info card collapses the row and tapping the image card expands it; each
        // handler writes isExpanded back to the item.
        binding.expandedView.infoCard.setOnClickListener {
            showCollapsedView(this@ProductViewHolder2,it)
        }

        binding.collapsedView.imageCard.setOnClickListener {
            showExpandedView(this@ProductViewHolder2,it)
        }




    }

    /**
     * The add button's visibility in the view model follows whether any dark ingredients exist. A
     * new single-row, non-wrapping flexbox layout and a new adapter are created on every bind.
     */
    private fun bindTagList(productItem: ProductItems) {
        val context = TSBApplication.getMainAppContext()
        val darkIngredients = productItem.productIngredientsOptions?.dark

        viewModel.addButtonVisibility.value =
            if (darkIngredients.isNullOrEmpty()) View.GONE else View.VISIBLE

        var flexBoxLayoutManager = FlexboxLayoutManager(context)
        flexBoxLayoutManager.flexDirection = FlexDirection.ROW
        flexBoxLayoutManager.flexWrap = FlexWrap.NOWRAP

        binding.expandedView.tagsRecycler.layoutManager = flexBoxLayoutManager

        val blackColor = ContextCompat.getColor(context, R.color.blacks_black_100)
        val tagAdapter = IngredientsAdapter(context, blackColor)
        binding.expandedView.tagsRecycler.adapter = tagAdapter

        // Always set a list, even if the ingredients are null
        val ingredients = darkIngredients ?: arrayListOf()
        tagAdapter.setIngredients(ingredients)
    }

    /**
     * Builds a horizontal list with a new adapter on each bind. The adapter gets this holder's
     * listener, so cross-sell taps reach the same callback.
     */
    private fun bindCrossSell(products: List<ProductItems>) {
        val mContext: Context = TSBApplication.getMainAppContext()
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.footer.crossSellList.setLayoutManager(layoutManager)
        crossSellProductsAdapter =
            CrossSellAdapter(products, listener, -1, "Menu Product", false)
        binding.footer.crossSellList.setAdapter(crossSellProductsAdapter)
    }

    /**
     * Hides the quantity group so that only the Out of stock label is visible.
     */
    private fun bindOutOfStock(view: AbstractOrderBinding) {
        val mContext: Context = TSBApplication.getMainAppContext()
        view.titleText.text = mContext.getString(R.string.out_of_stock)
        view.titleText.visibility = View.VISIBLE
        view.groupContent.visibility = View.GONE
    }
    /**
     * The Remove label set here is exactly what onClick compares against to choose callback 108,
     * and the background turns red.
     */
    private fun bindRemoveButton(view: AbstractOrderBinding) {
        val mContext: Context = TSBApplication.getMainAppContext()
        view.container.background = ContextCompat.getDrawable(mContext, R.drawable.button_red_background)
        view.titleText.text = mContext.getString(R.string.remove)
        view.titleText.visibility = View.VISIBLE
        view.groupContent.visibility = View.GONE
    }


    override fun onClick(v: View?) {
        val clickedId = v?.id


        // A tap on the title of either header counts as the same action.
        if (clickedId == binding.collapsedView.headerInclude.titleText.id || clickedId == binding.expandedView.header.titleText.id) {
            val context = TSBApplication.getMainAppContext()
            // Remove mode is detected by comparing the collapsed header's current text with the
            // remove string.
            if (binding.collapsedView.headerInclude.titleText.text.toString() == context.getString(R.string.remove)) {
                val cModel = CommonDataModel(108, any = productData)
                listener.onCallBack(cModel)
            } else {
                val mAppPreferences = AppPreferences.prefModel
                val mStore = AppUtils.getSelectedStore()
                // A missing store or shop id becomes 0, which fails the positive-id check below.
                val shopId = mStore?.shopId?.toInt() ?: 0

                // This branch needs a non-empty cached store, a selected store and a positive shop
                // id. Analytics tags the selection add_on when the user's cart already holds items
                // (for example, 2) and order when it holds 0 or none can be read.
                if (!TextUtils.isEmpty(mAppPreferences.cachedStore) && mStore != null && shopId > 0) {
                    val position = bindingAdapterPosition
                    val action = AnalyticsEvent.L004.toString()
                    val cartDatabase = DatabaseHolder.getDatabase()
                    val cartProductCount =
                        cartDatabase?.cartProductItemDao()
                            ?.countCartItems(AppUtils.getUserIdOrEmpty()) ?: 0
                    EcommerceAnalytics2.trackSelectItem(
                        productData, position, "Menu Product", action,
                        (if (cartProductCount > 0) AnalyticsEvent.add_on else AnalyticsEvent.order).toString(),
                        ProductDetailViewModel::class.simpleName)

                    // Code 110 carries a copy of the item with its current adapter position, while
                    // the bound item keeps its own position.
                    val cModel = CommonDataModel(110, any = productData.copy(position = bindingAdapterPosition))
                    listener.onCallBack(cModel)


                } else {
                    // Without a usable store, cart mode reports code 115; otherwise the item goes
                    // to the menu screen under the PRODUCT_DATA key.
                    if (inCartMode) {
                        val cModel = CommonDataModel(115, any = productData.copy(position = bindingAdapterPosition))
                        listener.onCallBack(cModel)
                    } else {
                                            val bundle = Bundle()
                        bundle.putParcelable(
                            "PRODUCT_DATA", this@ProductViewHolder2.productData
                            .copy(position = bindingAdapterPosition)
                        )
                        Navigation.findNavController(binding.root)
                            .navigate(R.id.menuFragment, bundle)


                    }


                }
            }
        } else if (binding.collapsedView.headerInclude.arrowImage.id == clickedId || binding.expandedView.header.arrowImage.id == clickedId) {
            // An arrow tap in either header reports code 111.
            val cModel = CommonDataModel(111, any = productData.copy(position = bindingAdapterPosition))
            listener.onCallBack(cModel)
        } else if (binding.collapsedView.headerInclude.iconImage.id == clickedId || binding.expandedView.header.iconImage.id == clickedId) {
            // The icon flag on MenuFragment is set before callback 109 is sent. Any exception
            // thrown by that callback is swallowed, so the flag stays set.
            MenuFragment.setIconClicked(true)
            val cModel = CommonDataModel(109, any = productData.copy(position = bindingAdapterPosition))
            try {

                listener.onCallBack(cModel)

            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the buttons' space, so the row's layout does not shift
     * while the shimmer shows. The MenuFragment loading flag is set to match in both branches.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            MenuFragment.setProductLoading(true)
            binding.collapsedView.headerInclude.container.visibility = View.INVISIBLE
            binding.expandedView.header.container.visibility = View.INVISIBLE
            binding.collapsedView.shimmerView.visibility = View.VISIBLE
            binding.expandedView.shimmerLayout.visibility = View.VISIBLE

        } else {
            MenuFragment.setProductLoading(false)

            binding.collapsedView.headerInclude.container.visibility = View.VISIBLE
            binding.expandedView.header.container.visibility = View.VISIBLE
            binding.collapsedView.shimmerView.visibility = View.GONE
            binding.expandedView.shimmerLayout.visibility = View.GONE

        }
    }


}

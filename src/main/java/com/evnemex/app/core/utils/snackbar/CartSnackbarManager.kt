/*
 * Keeps one app-wide snackbar that sums up the cart (total, item count, a short product list) and
 * offers a view-cart button. A screen calls show(), which reads the cart count from the database,
 * builds the view model and inflated layout once, and asks the view model to load cart items. The
 * forever-observer then attaches the snackbar when items arrive and fills in its texts. A click
 * either navigates to the cart, opens a store-change dialog whose confirmation returns to the
 * menu, or hands off to the calling fragment. All state lives in the singleton's fields, so show()
 * must run before anything that reads the lateinit fields.
 */
package com.evnemex.app.core.utils.snackbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.common.callbacks.SnackbarVisibilityCallback
import com.evnemex.app.core.common.callbacks.ViewCartSnackbarCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.domain.usecase.CartProductsRepo
import com.evnemex.app.order.presentation.view.fragment.MenuFragment
import com.evnemex.app.order.presentation.viewModel.CartSnackBarViewModel
import app.converters.AppPreferences
import app.databinding.OrderSummaryBinding3
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import app.menu.local.MenuMultiListModel
import app.model2.CartProductItem
import model.ProductItems

/**
 * The singleton holds Views, an Activity and a Fragment in static fields, which is what this lint
 * suppression covers; the references stay alive after those screens go away.
 */
@SuppressLint("StaticFieldLeak")
object CartSnackbarManager : View.OnClickListener , SingleBtnDialogCallback {

    /**
     * Stays null until the first attach; show() also uses the null check to decide whether the
     * view model and binding still need creating.
     */
    private var cartSnackBar: Snackbar? = null
    private lateinit var viewModel: CartSnackBarViewModel
    /**
     * This field has two meanings: show() and syncCartCountDelayed store the database row count in
     * it, while refreshCartDetails overwrites it with the sum of item quantities.
     */
    private var cartProductCount: Int = 0
    private lateinit var cartProducts: List<CartProductItem>
    private lateinit var binding: OrderSummaryBinding3
    private var snackbarVisibilityCallback: SnackbarVisibilityCallback? = null
    private var snackbarButtonCallback: SnackbarButtonCallback? = null
    private var menuMultiListModel: MenuMultiListModel? = null
    private var viewCartSnackbarCallback: ViewCartSnackbarCallback? = null
    private var context: Fragment? = null
    /**
     * When true, onClick handles navigation itself; when false, it only forwards to
     * viewCartSnackbarCallback.
     */
    private var isFromMenu = true
    private lateinit var relativeView: View
    private lateinit var activity: Activity

    private fun observeCartProducts() {
        // observeForever is not tied to any lifecycle, so the observer stays registered for as
        // long as the view model's data lives. An empty list does nothing here; hiding is left to
        // syncCartCountDelayed and hideIfNoProductsDelayed.
        viewModel.getCartProducts().observeForever { event ->
            when(event.action){
                UiEvent.CART_PRODUCTS -> {
                    cartProducts = event.data as List<CartProductItem>
                    if (cartProducts.isNotEmpty()) {
                        // Attaches to the relativeView stored by the most recent show() call, and
                        // only when no snackbar is showing, so repeated loads refresh the texts
                        // instead of stacking snackbars.
                        if (cartSnackBar?.isShown != true) attachSnackbar( relativeView)
                        refreshCartDetails()
                    }
                }
                else -> {}
            }
        }
    }

    // Attach snackbar with custom layout
    private fun attachSnackbar(relativeView: View) {
        // The empty text and transparent background leave only the custom layout visible;
        // LENGTH_LONG is replaced by LENGTH_INDEFINITE below.
        cartSnackBar = Snackbar.make(relativeView, "", Snackbar.LENGTH_LONG).apply {
            view?.setBackgroundColor(Color.TRANSPARENT)
        }

        val layout = cartSnackBar?.view as Snackbar.SnackbarLayout

        // Remove existing parent if any
        if (binding.root.parent != null) {
            (binding.root.parent as ViewGroup).removeView(binding.root)
        }

        // Add custom view
        cartSnackBar?.apply {
            (setGestureInsetBottomIgnored(true) as Snackbar)
            // The reused binding root may still belong to an earlier snackbar's layout, and
            // Android throws if a view with a parent is added again, hence the removal just above.
            layout.addView(binding.root, 0)
            layout.setPadding(0, 0, 0, 0)
            // Indefinite duration keeps the bar up until one of the delayed helpers calls
            // dismiss().
            setDuration(Snackbar.LENGTH_INDEFINITE)
            addCallback(SnackbarDismissCallback())
            // Swiping is switched off only after the first layout pass, because the
            // CoordinatorLayout params exist only once the bar is laid out.
            layout.viewTreeObserver.addOnGlobalLayoutListener(DisableSwipeLayoutListener(layout))
            binding.tvViewCart.setOnClickListener(this@CartSnackbarManager)
            show()
        }

        snackbarVisibilityCallback?.onSnackbarVisibilityChanged(true)
    }

    /**
     * Despite the null defaults, relativeView and activity must be passed: both are forced with !!
     * before any check.
     */
    fun show(context: Fragment? = null, relativeView: View?, activity: Activity? = null, isFromMenu: Boolean = true) {
        this.isFromMenu = isFromMenu
        this.relativeView = relativeView!!
        this.activity = activity!!
        // A detached anchor stops everything else, leaving the callbacks, the count and the loaded
        // products unchanged.
        if(this.relativeView.parent==null) {
            return
        }

        try {
            if(MenuFragment.isViewCartDisabled()) {
                if(::binding.isInitialized) binding.tvViewCart.isClickable = false
            }
        }catch (e: Exception) {

        }
        if (context != null) {
            this.context = context
            // A non-null fragment must implement ViewCartSnackbarCallback, and later
            // SnackbarVisibilityCallback; otherwise the casts throw, and they sit outside any try.
            this.viewCartSnackbarCallback =  context as ViewCartSnackbarCallback
        } else{

            viewCartSnackbarCallback = null
        }
        try {
            // If the database or the count comes back null, !! throws and the empty catch keeps
            // the previous count. A zero count schedules a check that may dismiss a bar that is
            // still showing.
            cartProductCount = DatabaseHolder.getDatabase()?.cartProductItemDao()?.countCartItems(AppUtils.getUserIdOrEmpty())!!
            if (cartProductCount == 0) {
                syncCartCountDelayed()
            }
        }catch (e: Exception) {

        }

        // Create view binding only once
        if (cartSnackBar == null && relativeView.context != null) {
            viewModel = CartSnackBarViewModel(CartProductsRepo())
            val inflater = relativeView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            binding = DataBindingUtil.inflate(inflater, R.layout.view_cart_snackbar, null, false)
            binding.orderViewModel = viewModel
            observeCartProducts()
        }

        // Runs on every show(), so each call refreshes the products, and the observer reacts to
        // the result.
        viewModel.loadCartProducts()

        binding.tvViewCart.setOnClickListener(this)

        if (context != null) {
            this.context = context
            this.snackbarVisibilityCallback = context as SnackbarVisibilityCallback
        } else{
            snackbarButtonCallback = null
            snackbarVisibilityCallback = null
        }
    }

    fun setMenuMultiListModel(menuMultiListModel: MenuMultiListModel?){
        this.menuMultiListModel = menuMultiListModel
    }

    /**
     * Called when the store-change dialog is confirmed. It clears both HomeActivity navigation
     * flags, pops the current destination, then opens menuFragment with popUpTo inclusive, so one
     * fresh menu remains. The NavController is looked up from the button's view, and a failed
     * lookup is swallowed.
     */
    override fun onOkay(status: UiEvent) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.menuFragment, true)
            .build()
        var flags = HomeActivity.flags
        flags.setNavigateToCart(false)
        flags.setNavigateToMenu(false)
        try {
            binding.tvViewCart.findNavController().popBackStack()
            binding.tvViewCart.findNavController().navigate(R.id.menuFragment, null, navOptions)
        }catch (e:Exception){

        }
    }

    override fun onCancel(status: UiEvent) {

    }

    class SnackbarDismissCallback : Snackbar.Callback() {
        override fun onShown(transientBottomBar: Snackbar) {
        }
    }

    override fun onClick(v: View) {
        // Logged before branching, so every click is tracked whichever path follows.
        CartEventTracker.logCartEvent(AnalyticsEvent.order_view_cart_click, AnalyticsEvent.add_on.toString(),  CartSnackbarManager::class.simpleName,  "")
        if(isFromMenu) {
            val currentBasketId = DatabaseHolder.getDatabase()?.cartProductItemDao()?.getCartStoreId(AppUtils.getUserIdOrEmpty())
            val selectedStore = AppUtils.getSelectedStore()
            val storeChangeDialog = SingleButtonDialog(
                TSBApplication.mainAppContext.getString(R.string.store_change_message),
                TSBApplication.mainAppContext.getString(R.string.confirm),
                this@CartSnackbarManager,
                TSBApplication.homeActivity,
                UiEvent.STORE_CHANGE
            )
            // Example: basket store 12 and selected shopId 15 show the dialog. A null or 0 basket
            // store, or a matching store, goes straight to the cart.
            if (currentBasketId != null && selectedStore != null && currentBasketId != 0 && currentBasketId != selectedStore.shopId?.toInt()) {
                storeChangeDialog.setCancelable(false)
                val window = storeChangeDialog.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                storeChangeDialog.show()
            } else {
                // for View Cart
                val bundle = Bundle().apply {
                    // menuMultiListModel is whatever setMenuMultiListModel last stored, possibly
                    // null.
                    putString("basketId", AppPreferences.prefModel.basketId)
                    putParcelable("MENU_MULTI_DATA", menuMultiListModel)
                }
                try {
                    // This action is defined from menuFragment; from any other destination
                    // navigate throws and the click does nothing.
                    v.findNavController().navigate(R.id.action_menuFragment_to_viewCartFragment, bundle)
                }catch (e:Exception){

                }
            }
        } else{
            viewCartSnackbarCallback?.onViewCartClick()
        }
    }


    fun syncCartCountDelayed( ) {
        Handler(Looper.getMainLooper()).postDelayed({
            // Re-counts on the main thread after 300 ms, then dismisses and reports false only if
            // the bar is showing and the count is 0.
            cartProductCount = DatabaseHolder.getDatabase()?.cartProductItemDao()?.countCartItems(AppUtils.getUserIdOrEmpty())!!
            if (cartSnackBar?.isShown == true && cartProductCount == 0) {
                cartSnackBar?.dismiss()
                snackbarVisibilityCallback?.onSnackbarVisibilityChanged(false)
            }
        }, 300)
    }

    /**
     * Dismisses whenever the bar is showing after 300 ms, without checking the cart contents.
     */
    fun hideIfNoProductsDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (cartSnackBar?.isShown == true) {
                cartSnackBar?.dismiss()
                snackbarVisibilityCallback?.onSnackbarVisibilityChanged(false)
            }
        }, 300)
    }

    class DisableSwipeLayoutListener(private val snackBarView: Snackbar.SnackbarLayout) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val layoutParams = snackBarView.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                // DisableSwipeBehavior replaces the snackbar's default swipe-to-dismiss behavior;
                // non-Coordinator params are left untouched.
                layoutParams.behavior = DisableSwipeBehavior()
                snackBarView.layoutParams = layoutParams
            }
            // Removed on the first call, so the behavior is set once per layout.
            snackBarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    fun isSnackbarShown(): Boolean {
        return cartSnackBar?.isShown == true
    }

    @SuppressLint("")
    private fun refreshCartDetails() {
        // Total Amount
        binding.titleText.text = "${TSBApplication.mainAppContext.getString(R.string.rupees_symbol)}${AppUtils.formatTwoDecimals(cartProducts[0].totalOrderAmt ?: 0.0)}"

        // Products Count
        cartProductCount =0
        // Sums quantities rather than counting rows: quantities 2 and 1 give 3, which selects the
        // plural "items added" string; a null quantity counts as 0.
        cartProducts.map {
            cartProductCount += it.quantity ?: 0
        }
        binding.subtitleText.text = if(cartProductCount > 1) TSBApplication.mainAppContext.getString(R.string.items_added, cartProductCount) else TSBApplication.mainAppContext.getString(R.string.item_added, cartProductCount)

        // Product names
        val productNames = StringBuilder()
        val productStrings = mutableListOf<String>()

        for (cartProduct in cartProducts) {
            // Each cart row stores its product as JSON, so the name is parsed out per item. Rows
            // that parse to null add no name.
            val product = Gson().fromJson(cartProduct.product, ProductItems::class.java)
            product?.let { productStrings.add(it.name.toString()) }
        }

        // Ascending length, stable for ties, so the shortest name comes first and becomes
        // firstText.
        val sortedProductStrings = productStrings.sortedWith(compareBy { it.length })

        var currentTextLength = 0
        var remainingProducts = 0
        var firstText = ""
        for ((index, text) in sortedProductStrings.withIndex()) {
            if(index==0) firstText = text
            // Trace: "Tea", "Bagel", "Coffee" → index 0 sets currentTextLength to 5, which is not
            // below 3 after that, so remainingProducts ends at 2. Every name after the first
            // counts as remaining; if the first name is empty, it counts too.
            if (currentTextLength < firstText.length) {
                currentTextLength += text.length + 2 // +2 for ", " separator
            } else {
                remainingProducts += 1
            }
            productNames.append(text).append(", ")
        }
        var moreText = ""
        if(remainingProducts>=1) moreText = "+ $remainingProducts ${TSBApplication.mainAppContext.getString(R.string.more)}"
        // The full comma list is shown only until the next layout pass, when the listener below
        // replaces it.
        binding.priceText.text = AppUtils.removeTrailingComma(productNames.trim().toString())
        // ViewTreeObserver to check line count and adjust text
        binding.priceText.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    try {
                        binding.priceText.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // With remainingProducts > 0, both branches show firstText plus "+ N
                        // more". Line count matters only for a single product: more than one line
                        // uses the dotted form, otherwise the bare name.
                        if (binding.priceText.lineCount > 1) {
                            binding.priceText.text = if(remainingProducts>0) TSBApplication.mainAppContext.getString(R.string.with_product_count_three_dots, firstText, moreText)  else TSBApplication.mainAppContext.getString(R.string.without_product_count_three_dots, firstText)
                        }
                        else {
                            binding.priceText.text = if(remainingProducts>0) TSBApplication.mainAppContext.getString(R.string.with_product_count_three_dots, firstText, moreText) else firstText
                        }
                    }catch (e:Exception) {

                    }
                }
            }
        )
    }
}

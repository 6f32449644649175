/*
 * Shows a single, shared snackbar at the bottom of the screen that summarises the user's cart: the
 * order total, the item count and the product names, with a "view cart" button. show() stores the
 * anchor view and activity and checks the cart row count, dismissing the snackbar when it is zero.
 * While no snackbar exists, show() builds the view model and binding, then asks the view model to
 * load the cart. The observer receives the products, creates the snackbar if none is on screen,
 * and rewrites its text. All state lives in the object's fields, and show() must run before
 * anything else because the binding, view model and anchor are lateinit.
 */
package com.evnemex.app.core.utils.snackbar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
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
import androidx.navigation.Navigation
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.common.callbacks.SnackbarVisibilityCallback
import com.evnemex.app.core.common.callbacks.ViewCartSnackbarCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.domain.usecase.CartProductsRepo
import com.evnemex.app.order.presentation.viewModel.CartSnackBarViewModel
import app.converters.AppPreferences
import app.domain.state.UiEvent
import app.menu.local.MenuMultiListModel
import app.model2.CartProductItem
import model.ProductItems
import app.databinding.OrderSummaryBinding3
import app.domain.state.UiState
object CartSnackbar : View.OnClickListener {

    private var snackbarVisibilityCallback : SnackbarVisibilityCallback? = null
    private var snackbarButtonCallback : SnackbarButtonCallback? = null
    private var cartProductCount: Int = 0

    private var context : Fragment?=null

    private lateinit var binding : OrderSummaryBinding3
    private lateinit var viewModel : CartSnackBarViewModel
    private lateinit var cartProducts : List<CartProductItem>

    private lateinit var relativeView : View
    private lateinit var activity: Activity
    private var isFromMenu = true
    private var menuMultiListModel: MenuMultiListModel? = null

    private var cartSnackBar : Snackbar?=null
    private var viewCartSnackbarCallback: ViewCartSnackbarCallback? =null


    @SuppressLint("SetTextI18n")
    private fun updateCartText() {
        // The total is read from the first cart row only, with null treated as 0.0. The count sums
        // quantities, with null treated as 0: quantities 2 and 1 give 3 and the plural string,
        // while 1 or 0 uses the singular one.
        binding.titleText.text =  TSBApplication.appContext.getString(R.string.rupees_symbol) + AppUtils.formatTwoDecimals(cartProducts[0].totalOrderAmt ?: 0.0)
        cartProductCount = cartProducts.sumOf { it.quantity ?: 0 }

        binding.subtitleText.text =
            if(cartProductCount>1)
                TSBApplication.appContext.getString(R.string.items_added, cartProductCount)
            else
                TSBApplication.appContext.getString(R.string.item_added, cartProductCount)

        val textToSet = StringBuilder()
        val productsList = ArrayList<String>()
        var productExtraCount = 0
        var productNameText = ""
        var productNameLen = 0

        cartProducts.forEach { item ->

            val name = Gson().fromJson(item.product, ProductItems::class.java)
            name?.let {
                productsList.add(name.name.toString())
            }
        }
        // The shortest name becomes productNameText, and every later name adds to
        // productExtraCount. For example, ["Latte","Tea","Mocha"] gives "Tea" plus "+ 2 more". If the
        // shortest name is empty, every name counts as extra.
        productsList.sortedBy { it.length }.forEachIndexed { index, item ->
            if (index == 0) {
                productNameText = item
            }
            if (productNameLen < productNameText.length) {
                productNameLen += item.length + 2
            } else {
                productExtraCount += 1
            }
            // Every name gets ", " appended. trim() then drops the final space, which leaves a
            // trailing comma for removeTrailingComma.
            textToSet.append(item).append(", ")
        }

        var moreText = ""
        if (productExtraCount >= 1) {
            moreText = "+ $productExtraCount ${TSBApplication.appContext.getString(R.string.more)}"
        }
        binding.priceText.text = AppUtils.removeTrailingComma(textToSet.trim().toString())
        

        // Once laid out, shorten the text to the first product name (plus the "more" count)
        binding.priceText.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // The listener unregisters itself first, so it runs on one layout pass per
                    // update and never stacks across updates.
                    binding.priceText.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // The full list set above is always replaced after layout. With extra names,
                    // both branches give the same name-plus-count text. Without extras, a wrapped
                    // line gets the three-dots string and a single line shows the bare name.
                    if (binding.priceText.lineCount > 1) {
                        binding.priceText.text = if (productExtraCount > 0) {
                            TSBApplication.appContext.getString(
                                R.string.with_product_count_three_dots,
                                productNameText,
                                moreText
                            )
                        } else
                            TSBApplication.appContext.getString(
                                R.string.without_product_count_three_dots,
                                productNameText
                            )
                    } else {
                        binding.priceText.text =
                            if (productExtraCount > 0) TSBApplication.appContext.getString(
                                R.string.with_product_count_three_dots,
                                productNameText,
                                moreText
                            )
                            else productNameText
                    }
                } catch (ex: Exception) {
                }
            }
        })
    }

    fun show(context: Fragment?, relativeView : View?, activity: Activity?, isFromMenu : Boolean) {
        this.isFromMenu = isFromMenu
        // Null arguments throw here. These three fields are stored even when the method returns
        // early because the view is detached.
        this.relativeView = relativeView!!
        this.activity = activity!!

        if(relativeView.parent==null)
            return

        /**
         * Bind viewmodel and manage snackbar(show/dismiss) based on the existence of cart products
         */
        if (context != null) {
            this.context = context
            // A non-null fragment must implement ViewCartSnackbarCallback, or this cast throws.
            viewCartSnackbarCallback = context as ViewCartSnackbarCallback?
        }else{
            viewCartSnackbarCallback = null
        }

        try {
            val db = DatabaseHolder.getDatabase()
            // Counts the current user's cart rows. Any failure, including a null database reaching
            // !!, is swallowed and leaves the snackbar alone. A count of 0 dismisses it 300 ms
            // later, while loading still goes ahead below.
            cartProductCount = db?.cartProductItemDao()?.countCartItems(AppUtils.getUserIdOrEmpty())!!
            if (cartProductCount == 0) {
                scheduleDismiss()
            }
        }catch (e:Exception){}



        // A new view model, binding and observer are built only while no snackbar has been
        // created. After that, later calls reuse them.
        if (cartSnackBar == null) {
            if(relativeView.context != null) {
                viewModel = CartSnackBarViewModel(CartProductsRepo())

                val inflater =
                    relativeView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // The layout is inflated without a parent and is attached to the snackbar in
                // createSnackbar.
                binding = DataBindingUtil.inflate(inflater, R.layout.view_cart_snackbar, null, false)
                binding.orderViewModel = viewModel
                observeCartProducts()
            }
        }

        // Triggers the observer registered in observeCartProducts, which does the rest of the work
        // asynchronously.
        viewModel.loadCartProducts()

        binding.tvViewCart.setOnClickListener(this)
        if (context != null) {
            this.context = context
            // Unlike the cast above, this one is not nullable, so the fragment must also implement
            // SnackbarVisibilityCallback. snackbarButtonCallback is only ever cleared in the else
            // branch, never assigned.
            snackbarVisibilityCallback = context as SnackbarVisibilityCallback
        }else{
            snackbarButtonCallback = null
            snackbarVisibilityCallback=null
        }
    }

    private fun observeCartProducts() {
        // observeForever is not tied to any lifecycle, so the observer keeps receiving updates
        // after the fragment goes away.
        viewModel.getCartProducts().observeForever { event: UiState ->
            when (event.action) {
                UiEvent.CART_PRODUCTS -> {
                    cartProducts = event.data as List<CartProductItem>
                    if (cartProducts.isNotEmpty()) {
                        // A new snackbar is built when none exists or the last one was dismissed.
                        // The text is refreshed on every emission, even when the snackbar is
                        // already showing.
                        if (cartSnackBar?.isShown != true) {
                            createSnackbar(relativeView) }

                        updateCartText()
                    }
                }
                else -> {}
            }
        }
    }

    private fun createSnackbar(view: View) {
        // The snackbar is created with empty text. Its duration is switched to indefinite below,
        // so it stays until dismissIfShown.
        cartSnackBar = Snackbar.make(view,"", Snackbar.LENGTH_LONG)

        // A transparent background leaves only the inflated layout visible.
        cartSnackBar?.view?.setBackgroundColor(Color.TRANSPARENT)
        val snackbarLayout = cartSnackBar?.view as Snackbar.SnackbarLayout
        // The binding root may still sit inside a previous snackbar's layout. A view that already
        // has a parent cannot be added to another one.
        if (binding.root.parent != null) (binding.root.parent as ViewGroup).removeView(
            binding.root
        )

        cartSnackBar?.setGestureInsetBottomIgnored(true)

        // Index 0 puts the custom layout before the snackbar's default text and action views.
        snackbarLayout.addView(binding.root, 0)
        snackbarLayout.setPadding(0, 0, 0, 0)
        cartSnackBar?.duration = Snackbar.LENGTH_INDEFINITE
        cartSnackBar?.addCallback(DefaultSnackbarCallback())
        val viewTreeObserver = snackbarLayout.viewTreeObserver
        // The snackbar's layout params become CoordinatorLayout params only once it is attached,
        // so the behavior swap waits for a layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(SwipeDisableLayoutListener(snackbarLayout)
        )

        binding.tvViewCart.setOnClickListener(this)
        cartSnackBar?.show()
        // The host fragment is told the snackbar is now visible.
        snackbarVisibilityCallback?.onSnackbarVisibilityChanged(true)

    }


    class DefaultSnackbarCallback() : Snackbar.Callback() {

        override fun onShown(snackbar: Snackbar) {
        }
    }


    class SwipeDisableLayoutListener(private val snackbarLayout: Snackbar.SnackbarLayout): ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            val params = snackbarLayout.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                // The snackbar's default behavior is replaced with DisableSwipeBehavior.
                params.behavior = DisableSwipeBehavior()
                snackbarLayout.layoutParams = params
            }
            snackbarLayout.viewTreeObserver.removeOnGlobalLayoutListener(this) }
    }




    override fun onClick(view: View) {
        // Logs an analytics event on every click, before deciding where to go.
        CartEventTracker.logCartEvent(AnalyticsEvent.order_view_cart_click,AnalyticsEvent.add_on.toString(),CartSnackbar::class.simpleName,"")

        // From the menu, it navigates directly with the basket id. Otherwise it hands the click to
        // the fragment passed to show().
        if(isFromMenu){
            val bundle = Bundle()
            bundle.putString("basketId", AppPreferences.prefModel.basketId)
            bundle.putParcelable("MENU_MULTI_DATA", menuMultiListModel)

            try {

                // Navigation errors are swallowed, for example when the current destination has no
                // such action.
                Navigation.findNavController(view).navigate(R.id.action_menuFragment_to_viewCartFragment,bundle)
            } catch (e: Exception) {
            }
        }else{
            // This does nothing when show() last received a null fragment.
            viewCartSnackbarCallback?.onViewCartClick()
        }

    }



    /** Section for show/dismiss cartsnackbar**/
    fun scheduleDismiss() {
        // Waits 300 ms on the main thread before dismissing. Each call posts its own runnable.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissIfShown()
        }, 300)
    }

    private fun dismissIfShown() {
        // The visibility callback fires with false only when a snackbar was actually on screen.
        if (cartSnackBar != null && cartSnackBar!!.isShown) {
            cartSnackBar?.dismiss()
            snackbarVisibilityCallback?.onSnackbarVisibilityChanged(false)
        }
    }


}

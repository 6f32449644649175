/*
 * Shows a non-cancellable bottom sheet that offers to repeat a previously customised product,
 * customise it again, or close. setupViews reads the fragment arguments and gets the last
 * customisation in one of two ways. From the cart it takes the passed cart item directly.
 * Otherwise it asks the view model and receives the item through a LAST_UPDATED_PRODUCT event.
 * Repeat parses that item's product JSON into lastItemProduct, creates a basket first when no
 * basket id is stored, then sends a line-item update. A PRODUCT_UPDATED event logs the add-to-cart
 * and returns the cart list to the previous screen under "PRODUCT_QUANTITY_UPDATE".
 */
package com.evnemex.app.order.presentation.view.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.checkout.CreateBasketModel
import app.converters.AppPreferences
import app.di.DaggerViewModelFactory
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CreateBasketResponse
import model.ProductItems
import app.menu.local.MenuMultiListModel
import app.adapter.IngredientsAdapter
import app.databinding.OrderListBinding2
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * A single onClick, registered on all three buttons, dispatches on the clicked view's id.
 */
class MenuRepeatOrderFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned by the injection in onCreateView, which runs before onViewCreated calls setupViews,
     * where the factory is first read.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: OrderMenuViewModel
    private lateinit var binding: OrderListBinding2
    /**
     * Read from arguments in setupViews; choose again forwards it unchanged to the customisation
     * screen, together with menuMultiData.
     */
    private var productData: ProductItems? = null
    private var menuMultiData: MenuMultiListModel? = null
    /**
     * Assigned either from CART_PRODUCT_DATA or from a LAST_UPDATED_PRODUCT event; repeat does
     * nothing until one of these has happened.
     */
    private lateinit var lastUpdatedCartProduct: CartProductItem
    private lateinit var updateItemToBasketResponse: AddToBasketResponse
    /**
     * Assigned only on a repeat click; the PRODUCT_UPDATED and CREATE_BASKET handlers read it
     * afterwards.
     */
    lateinit var lastItemProduct: ProductItems

    fun getLayout(): Int = R.layout.fragment_menu_repeat_order_layout

    fun setupViews() {
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            OrderMenuViewModel::class.java
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        // With no arguments, nothing is loaded and the product fields stay empty.
        if (arguments != null) {
            menuMultiData = requireArguments().getParcelable("MENU_MULTI_DATA")
            productData = requireArguments().getParcelable("PRODUCT_DATA")

            // A missing SOURCE gives null, and null == true is false, so it takes the non-cart
            // branch.
            if(requireArguments().getString("SOURCE")?.contains("CART_SCREEN") == true) {
                lastUpdatedCartProduct = requireArguments().getParcelable("CART_PRODUCT_DATA")!!
                // The cart path shows PRODUCT_DATA's details priced with the cart item's
                // itemGrandTotal.
                updatePrice(productData!!, lastUpdatedCartProduct.itemGrandTotal)
            }else{
                viewModel.loadLastUpdatedProduct(productData)
            }

        }

        val cornerSize = AppUtils.dpToPx(24,TSBApplication.mainAppContext)


        val imageView = binding.productImage
        val shapeAppearanceModel = binding.productImage.shapeAppearanceModel.toBuilder()
        val radius = cornerSize.toFloat()
        // Only the two top corners get the 24dp radius (corner family 0 is rounded); the bottom
        // corners keep the image's existing shape.
        imageView.shapeAppearanceModel = shapeAppearanceModel.setTopRightCorner(0, radius).setTopLeftCorner(0, radius).build()

        // Observers are attached only when none exist; if some are present, this fragment's are
        // removed and none are added on this pass.
        if (viewModel.toastEvents.hasObservers()) {
            viewModel.toastEvents.removeObservers(this)
        } else {
            observeCartEvents()
        }


        if (viewModel.toastEventsLive.hasObservers()) {
            viewModel.toastEventsLive.removeObservers(this)
        } else {
            observeBasketResponses()
        }

    }

    fun setClickListeners() {

        binding.cancelButton.setOnClickListener(this)
        binding.chooseAgainButton.setOnClickListener(this)
        binding.repeatButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val clickedId: Int? = view?.let(View::getId)
        if (clickedId != null && (clickedId == binding.cancelButton.id)) {
            // The analytics source is "cart" when SOURCE contains CART_SCREEN, and "add_on"
            // otherwise, including when SOURCE is missing.
            var source = if(requireArguments().getString("SOURCE")?.contains("CART_SCREEN") == true) "cart" else "add_on"
            CartEventTracker.logCartEvent(
                AnalyticsEvent.order_cancel_click,
                source,
                MenuRepeatOrderFragment::class.simpleName,""
            )

            // Navigating up closes the sheet; this is one way out, since back presses and outside
            // touches are disabled in onCreateDialog.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        } else if (clickedId != null && (clickedId == binding.chooseAgainButton.id)) {
            var source = if(requireArguments().getString("SOURCE")?.contains("CART_SCREEN") == true) "cart" else "add_on"
            CartEventTracker.logCartEvent(
                AnalyticsEvent.order_choose_again_click,
                source,
                MenuRepeatOrderFragment::class.simpleName,""
            )

            val bundle = Bundle()
            bundle.putParcelable("MENU_MULTI_DATA", menuMultiData)
            bundle.putParcelable("PRODUCT_DATA", productData);
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                R.id.action_menuRepeatOrderFragment_to_menuCustomizationFragment,
                bundle
            )
        } else if (clickedId != null && (clickedId == binding.repeatButton.id)) {
            // Repeat is a no-op until the last customisation has arrived, for example while
            // LAST_UPDATED_PRODUCT is still pending.
            if(::lastUpdatedCartProduct.isInitialized) {
                lastItemProduct = Gson().fromJson(
                    lastUpdatedCartProduct.product,
                    ProductItems::class.java
                )

                // A null or empty basket id means a basket is created first; the CREATE_BASKET
                // success handler then sends the same update request.
                if (TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
                    viewModel.callCreateBasket(
                        CreateBasketModel(
                            AppPreferences.prefModel.orderingChannel.let {
                                AppUtils.toMopChannel(
                                    it ?:""
                                )
                            },
                            productData?.storeId.toString(),
                            AppPreferences.prefModel.orderingChannel.let {
                                AppUtils.toOrderType(
                                    it ?:""
                                )
                            }
                        ),
                        flag = AppPreferences.prefModel.isLogin
                    )
                } else {
                    // With a basket already stored, the update for the parsed product is sent
                    // straight away.
                    viewModel.callUpdateToCartApi(viewModel.buildUpdateRequest(lastItemProduct))
                }
            }
        }
    }

    override fun onCreate(bundle:Bundle?) {
        super.onCreate(bundle)
        // Style 0 is DialogFragment.STYLE_NORMAL; only the theme changes.
        setStyle(0, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        var bottomSheetDialog: BottomSheetDialog =
            super.onCreateDialog(bundle) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            onBottomSheetShow(bottomSheetDialog,it)
        }
        // Back and outside touches cannot dismiss the sheet, so it closes only through the buttons
        // or after a successful update.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.behavior.skipCollapsed = true
        // A peek height equal to the full screen height, together with skipCollapsed and the
        // expanded state, makes the sheet open fully.
        bottomSheetDialog.behavior.peekHeight = (Resources.getSystem().getDisplayMetrics().heightPixels)
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        // Injection must come before onViewCreated, because setupViews reads
        // daggerViewModelFactory.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupViews()
        setClickListeners()
    }


    private fun observeCartEvents() {
        viewModel.toastEvents.observe(viewLifecycleOwner,
            Observer { uiEvent ->
                when (uiEvent.action) {
                    UiEvent.PRODUCT_UPDATED -> {
                        // This is an unchecked cast; the event's data must be a list of cart items
                        // for this action.
                        val cartProducts = uiEvent.data as List<CartProductItem>
                        var source = if(requireArguments().getString("SOURCE")?.contains("CART_SCREEN") == true) "cart" else "add_on"
                        EcommerceAnalytics2.trackAddToCart(
                            lastItemProduct.copy(position = productData?.position ?: 0),
                            source,
                            MenuRepeatOrderFragment::class.simpleName
                        )
                        navigateWithResult(this, "PRODUCT_QUANTITY_UPDATE", cartProducts)
                    }
                    UiEvent.LAST_UPDATED_PRODUCT -> {
                        lastUpdatedCartProduct = uiEvent.data as CartProductItem
                        // The menu's product holds its default size: the last customisation's own product names the size chosen.
                        updatePrice(Gson().fromJson(lastUpdatedCartProduct.product, ProductItems::class.java), lastUpdatedCartProduct.itemGrandTotal)
                    }
                    UiEvent.SHOW_PROGRESS -> {
                        setProgressVisible(uiEvent.data as Boolean)
                    }
                    else -> {}
                }
            })
    }

    private fun observeBasketResponses() {
        // On SUCCESS, the error field names which request finished: UPDATE_LINE_ITEM or
        // CREATE_BASKET.
        viewModel.toastEventsLive.observe(viewLifecycleOwner,  { event ->
            if(event != null) {
                when (event.status) {
                    UiEvent.SUCCESS -> {
                        setProgressVisible(false)
                        if (event.error == UiEvent.UPDATE_LINE_ITEM) {
                            updateItemToBasketResponse = event.data as AddToBasketResponse
                            val gson = Gson()
                            // The product is re-parsed so that crossSellProductOf from
                            // PRODUCT_DATA can be written onto it before it is stored back as
                            // JSON.
                            val updatedProduct = gson.fromJson(lastUpdatedCartProduct.product, ProductItems::class.java)
                            updatedProduct.crossSellProductOf = productData?.crossSellProductOf

                            viewModel.updateRepeatCartProduct(
                                lastUpdatedCartProduct.copy(product = Gson().toJson(updatedProduct)),
                                updateItemToBasketResponse
                            )
                        } else if (event.error == UiEvent.CREATE_BASKET) {
                            val response = event.data as CreateBasketResponse
                            val preferences = AppPreferences
                            var preferenceModel = preferences.prefModel
                            // The new basket id is saved to preferences before the check below, so
                            // the update is sent only when the response carried a non-empty id.
                            preferenceModel.basketId = response.response.id
                            preferences.applyPrefModel(preferenceModel)

                            if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
                                viewModel.callUpdateToCartApi(viewModel.buildUpdateRequest(lastItemProduct))
                            }
                        }
                    }
                    else -> {
                        // Any status other than SUCCESS hides the progress indicator and shows the
                        // event's data as text in a snackbar.
                        setProgressVisible(false)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = event.data.toString()
                        )
                    }
                }
            }
        })
    }

    // Hands the result to the previous back stack entry and optionally pops this screen.
    private fun <T> navigateWithResult(fragment: Fragment, key: String, result: T, popBack: Boolean = true) {
        try {
                val navHost = NavHostFragment.Companion
                val previousEntry = navHost.findNavController(fragment).previousBackStackEntry
                // With no previous back stack entry, the result is dropped, but navigateUp still
                // runs when popBack is true.
                if (previousEntry != null) {
                    val handle = previousEntry.savedStateHandle
                    if (handle != null) {
                        handle[key] = result
                    }
                }
                if (popBack) {
                    navHost.findNavController(fragment).navigateUp()
                }
        } catch (exception: Exception) {
            // Navigation failures are ignored.
        }
    }

    /**
     * The price is force-unwrapped, so a null itemGrandTotal throws here before anything is bound.
     */
    private fun updatePrice(product: ProductItems, price: Double?) {
        viewModel.bindProduct(product, TSBApplication.mainAppContext, price!!)
        renderAddOns(product)
    }

    private fun renderAddOns(product: ProductItems) {
        // 8 and 0 are View.GONE and View.VISIBLE: the ingredients section is hidden when the dark
        // list is null or empty.
        if (product.productIngredientsOptions?.dark.isNullOrEmpty()) {
            viewModel.ingredientsVisibility.value = 8
        } else {
            viewModel.ingredientsVisibility.value = 0
        }
        val layoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
        // Direction 0 is a row and wrap 0 is no wrap, so ingredients lay out on one line.
        layoutManager.flexDirection = 0
        layoutManager.flexWrap = 0
        binding.ingredientsRecyclerView.layoutManager = layoutManager
        val ingredientsAdapter = IngredientsAdapter(
            TSBApplication.mainAppContext,
            ContextCompat.getColor(TSBApplication.mainAppContext, R.color.blacks_black_100)
        )
        binding.ingredientsRecyclerView.adapter = ingredientsAdapter
        val ingredientsList =
            product.productIngredientsOptions?.dark ?: ArrayList()
        ingredientsAdapter.setIngredients(ingredientsList)
    }

    /**
     * The progress bar takes the repeat button's place; INVISIBLE rather than GONE keeps the
     * layout the same size while it swaps, and stops a second repeat tap.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.repeatButton.visibility = View.INVISIBLE
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            binding.repeatButton.visibility = View.VISIBLE
        }
    }


    companion object {
        /**
         * Runs from the show listener, so that the design_bottom_sheet view exists; making it
         * non-hideable stops a downward drag from dismissing the sheet.
         */
        private  fun onBottomSheetShow(bottomSheetDialog: BottomSheetDialog, dialog: DialogInterface) {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = false
            }
        }
    }
}

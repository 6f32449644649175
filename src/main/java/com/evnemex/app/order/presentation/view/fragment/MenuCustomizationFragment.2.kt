/*
 * Turns the view model's toastEvents stream into screen updates for product customization:
 * building the option sheets and price, showing spinners and snackbars, and sending results back
 * once the product is added or updated. Each event's action picks one branch, and most branches
 * read or write fragment state such as productData, screenName, productUniqueId and isFavourite.
 * Successful cart writes are reported to the previous back stack entry's savedStateHandle and
 * through a fragment result. viewModel, binding and, for cross-sell results, addToBasketResponse
 * must be assigned before the matching events arrive.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.content.Context
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsTracker
import app.base.BlankFragment
import app.card.model.CardDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import databinding.FragmentMenuCustomizationBinding
import local.MenuMultiListModel
import app.converters.AppPreferences
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import response.CartProductItem
import app.model2.CrossSellResponseModel
import model.ProductItems
import app.domain.state.UiEvent
import java.util.ArrayList

/**
 * Handles clicks, common callbacks and single-button dialog callbacks, and keeps the state that
 * the event observer below reads.
 */
class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    private lateinit var binding: FragmentMenuCustomizationBinding
    lateinit var mContext: Context
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var viewPager: ViewPager2
    private var productData: ProductItems? = null
    private var selectedProduct: CartProductItem? = null
    /**
     * Product id captured on entry; it is compared with a freshly computed id after a cart update.
     */
    private var productUniqueId: String? = null
    private lateinit var productList: List<CartProductItem>
    private lateinit var crossSellResponse: CrossSellResponseModel
    private lateinit var viewModel: OrderMenuViewModel
    private lateinit var addToBasketResponse: AddToBasketResponse
    private lateinit var msrCards2: ArrayList<CardDetails>
    private var exoPlayer: ExoPlayer? = null
    private var listModel: ActiveBasketResponse? = null

    private var fromFavouriteFlag: Boolean = false

    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Used as the analytics source and the SOURCE result, and compared with "CART_SCREEN" to
     * decide whether to report an id change.
     */
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    private var selectedIndex: Int = -1
    private var isFavourite = false
    private var isSubscription = false
    private var playerView: PlayerView? = null

    // Reacts to the view model's status events and updates the screen accordingly.
    private fun observeViewModel2(){
        // The lambda argument is ignored and toastEvents.value is read again, so the handler acts
        // on the current value, and a null value does nothing.
        viewModel.toastEvents.observe(viewLifecycleOwner) {
            viewModel.toastEvents.value?.let { event ->
                when (event.action) {
                    UiEvent.CUSTOMIZATION_DATA -> {
                        val responseData = event.data as MenuMultiListModel
                        // The total is recomputed from productData and screenName before the
                        // header uses it, and productData must be non-null when this event
                        // arrives.
                        productData?.itemGrandTotal = viewModel.calculateItemGrandTotal(
                            productData!!,
                            screenName
                        ).toDouble()
                        // The sheet height is set first, then customizations, addons and
                        // condiments are applied in that order, and each list must be non-null.
                        setSheetConfig(responseData.optionsDynamicHeight)
                        val customs = responseData.productCustomizeList
                        setCustomizations(customs!!)

                        val addons = responseData.productAddonList
                        applyAddons(addons!!)

                        val condiments = responseData.productCondiments
                        applyCondiments(condiments!!)

                        // The header shows the recomputed grand total, formatted by
                        // AppUtils.formatPrice.
                        binding.headerSection.loadingShimmer.text = AppUtils.formatPrice(
                            productData?.itemGrandTotal!!
                        )
                    }

                    // The Boolean payload decides spinner visibility.
                    UiEvent.SHOW_PROGRESS -> {
                        setSpinnerVisible(event.data as Boolean)
                    }

                    // Applies the Boolean payload the same way as SHOW_PROGRESS and also shows the
                    // generic error message.
                    UiEvent.HIDE_SHIMMER -> {
                        setSpinnerVisible(event.data as Boolean)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = TSBApplication.getAppContext().getString(R.string.default_error)
                        )
                    }

                    // The payload is shown through string interpolation, so a null payload appears
                    // as "null".
                    UiEvent.STRICT_SELECTION_FAIL -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${event.data}"
                        )
                    }

                    // Once the selection passes validation, the customise event is logged and the
                    // flow splits on login state.
                    UiEvent.STRICT_SELECTION_SUCCESS -> {
                        CartEventTracker.logProductCustomiseEvent(productData)
                        val prefModel = AppPreferences.prefModel

                        if (prefModel.isLogin().not()) {
                            onLoggedOut(prefModel)
                        } else {
                            onLoggedIn(prefModel)
                        }
                    }

                    // Inserts and updates share one path, and analytics always reports quantity 1.
                    UiEvent.PRODUCT_UPDATED, UiEvent.PRODUCT_INSERTED -> {
                        AnalyticsTracker.trackAddToCart(
                            source = screenName,
                            id = productData?.id.toString(),
                            name = productData?.name,
                            price = productData?.defaultPrice,
                            quantity = 1
                        )
                        setSpinnerVisible(false)
                        // Stores the returned cart list before the results below are published.
                        setCartProductItems(event.data as List<CartProductItem>)
                        // REFRESH_FAVOURITE and SOURCE are set on every success, and the safe
                        // calls skip them silently when there is no previous back stack entry.
                        findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(
                                "REFRESH_FAVOURITE",
                                isFavourite
                            )
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("SOURCE", screenName)
                        // isInitialized guards the lateinit property, because reading it
                        // unassigned would throw.
                        if (isFavourite && ::favouriteProductListModel.isInitialized) {
                            findNavController()
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(
                                    "FAVOURITE_PRODUCT",
                                    productData
                                )
                            findNavController()
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(
                                    "FAVOURITE_DATA",
                                    favouriteProductListModel
                                )
                        }

                        // Runs only for the cart screen with a known original id. The current
                        // product's id is recomputed and compared ignoring case, so "ABC" against
                        // "abc" counts as unchanged, while any other difference sets
                        // PRODUCT_UNIQUE_ID_CHANGED.
                        if (screenName == "CART_SCREEN" && productUniqueId != null &&
                            !viewModel.makeProductUniqueId(productData)
                                .equals(productUniqueId, ignoreCase = true)) {
                            findNavController()
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set("PRODUCT_UNIQUE_ID_CHANGED", true)
                        }
                        // Publishes updatedCartProductItems under PRODUCT_QUANTITY_UPDATE.
                        setFragmentResult(
                            "PRODUCT_QUANTITY_UPDATE",
                            updatedCartProductItems
                        )

                    }

                    // Cross-sell items come back as a list, and the product is resent with
                    // quantity forced to 1 together with the stored addToBasketResponse.
                    UiEvent.MENU_CROSS_SELL_RESULT -> {
                        val crossSellItems = event.data as MutableList<ProductItems>
                        viewModel.addToBasketWithResponse(
                            productData?.copy(
                                quantity = 1
                            ), addToBasketResponse,
                            crossSellItems
                        )
                    }

                    // The basket id is cleared and persisted before the cart item is cleared.
                    UiEvent.CLEAR_CART -> {
                        val prefModel = AppPreferences.prefModel
                        prefModel.basketId = null
                        AppPreferences.applyPrefModel(prefModel)
                        viewModel.clearCartItem(
                            productData
                        )
                    }

                    UiEvent.PRODUCT_LIKE_SHIMMER -> {
                        setLikeShimmerVisible(event.data as Boolean)
                    }

                    // Once the device token is saved, the logged-in flow runs again with the
                    // current preferences.
                    UiEvent.SAVE_DEVICE_TOKEN_IN_PREF -> {
                        onLoggedIn(AppPreferences.prefModel)
                    }

                    UiEvent.INITIATE_ERROR -> {
                        // Text that is empty after string conversion shows nothing, and any other
                        // payload is displayed.
                        if ("${event.data}".length > 0) {
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = "${event.data}"
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/*
 * Drives the cart screen by reacting to the events that CartViewModel publishes through uiEvent.
 * Depending on the event, it toggles the progress and content layouts, reloads the basket using
 * the id stored in AppPreferences, saves the cart note, shows errors, or navigates to an address
 * screen. Offer counts are written with a singular or plural label. Cross-sell products are kept
 * only when they match crossSellResponseModel's related products, then deduplicated by id. Several
 * events set isPendingRefresh, and refreshMenuAndGoBack hands that flag back as the REFRESH_MENU
 * result.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.api.model.DeliveryAddress
import app.base.BlankFragment
import app.card.model.CardDetails
import app.checkout.CreateSessionRequest
import app.converters.AppPreferences
import databinding.CartFragmentBinding
import app.di.ViewModelFactory
import app.domain.event.Resource
import state.UiEvent
import app.menu.local.MenuMultiListModel
import coupon.CouponsListResponseModel
import com.evnemex.app.order.presentation.view.adapter.CrossSellProductsAdapter
import app.dralanix.DralanixAdapter
import com.starbucks.`in`.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import com.evnemex.app.order.data.model.response.ApplicableOfferResponse
import javax.inject.Inject
import app.model2.ProductItem
import app.model2.ProductListModel
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.CrossSellResponseModel

/**
 * Implements the click, dialog, permission and common callback interfaces, so this fragment can be
 * registered as the listener for each of them.
 */
class CartFragment : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack,
    SingleBtnDialogCallback {
    /**
     * Supplied by injection; because it is lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var isPrefilledProduct = true
    private lateinit var binding: CartFragmentBinding
    private lateinit var viewModel: CartViewModel

    /**
     * Stays null until a basket is assigned. DELIVERY_ADDRESS falls back when it is null, but
     * REORDER_CART_UPDATED force-unwraps it.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private lateinit var cartItemList: ArrayList<CartProductItem>

    private lateinit var removeCartItem: CartProductItem
    private lateinit var cartSummary: CartProductItem

    /**
     * Must be assigned before updateCrossSellProducts gets a non-empty list, because that method
     * unwraps its related products with !!.
     */
    private lateinit var crossSellResponseModel: CrossSellResponseModel
    /**
     * Starts as an empty response and is replaced whenever an APPLICABLE_OFFERS result arrives.
     */
    private var applicableOffers: ApplicableOfferResponse = ApplicableOfferResponse()

    private var dralaNixAdapter: DralanixAdapter? = null

    private var isFirstLoad: Boolean = false
    private var isLoaded = false
    private lateinit var createSessionRequest: CreateSessionRequest
    private lateinit var analyticsHelper: CouponsListResponseModel
    private lateinit var cardList: ArrayList<CardDetails>
    private var plannedStoreId: String = ""
    private var isReloadNeeded: Boolean = false

    /**
     * Set to true by MENU_REFRESH and SHOW_CART_REFRESH_ERROR, and passed back to the previous
     * screen by refreshMenuAndGoBack.
     */
    private var isPendingRefresh = false
    /**
     * May never be assigned, so the navigation code checks isInitialized before putting it in a
     * bundle.
     */
    private lateinit var selectedAddress: DeliveryAddress
    private var couponsEnabled: Boolean = true
    private var source: String = ""
    private var deliveryMode: Boolean = true
    private var previousStoreId: String = ""
    private lateinit var bottomSheet: MenuMultiListModel

    private var bottomNavCallback: HideBottomNavigation? = null

    @SuppressLint("SetTextI18n")
    private fun updateApplicableOffers(event: Resource) {
        // Every other kind of Resource is ignored here, so the loading state is cleared only for
        // offer results.
        if (event.error == UiEvent.APPLICABLE_OFFERS) {
            setOffersLoading(false)

            // The cast is unchecked; data must be an ApplicableOfferResponse or the cast throws.
            applicableOffers = event.data as ApplicableOfferResponse

            if (applicableOffers.response.offers.isEmpty()) {
                binding.couponLayout.tvAvailableOffers.text = "0 " + getString(R.string.available_offer)
            } else {
                val count = buildApplicableCoupons()
                // A count of zero or below shows "0" with the singular label, 1 keeps the singular
                // label, and 3 gives "3 " followed by the plural available_offers text.
                if (count == 0 || count < 0) {
                    binding.couponLayout.tvAvailableOffers.text = "0 " + getString(R.string.available_offer)
                } else if (count == 1) {
                    binding.couponLayout.tvAvailableOffers.text = "$count " + getString(R.string.available_offer)
                } else {
                    binding.couponLayout.tvAvailableOffers.text = "$count " + getString(R.string.available_offers)
                }
            }
        }
    }

    // Scrolls the content down when the focused view gains focus
    private fun onNoteFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.scrollView.P(0, 1100)
        }
    }

    private fun updateCrossSellProducts(crossSell: ProductListModel) {
        // A null or empty list hides the section and returns before crossSellResponseModel is
        // read.
        if (crossSell.response.isNullOrEmpty()) {
            binding.crossSellLayout.crossSellContainer.visibility = View.GONE
            return
        }
        // Walks the related products in order and keeps each one for which findCouponItem returns
        // a match, so the result follows relatedProducts' order.
        val filteredList =
            ArrayList<ProductItem>()
        (crossSellResponseModel.response?.data?.relatedProducts)!!.forEach { relatedProduct ->
            findCouponItem(relatedProduct, crossSell)?.let { filteredList.add(it) }
        }

        if (filteredList.isEmpty()) {
            binding.crossSellLayout.crossSellContainer.visibility = View.GONE
        } else {
            // Assumes the RecyclerView's adapter was already set to a CrossSellProductsAdapter;
            // any other adapter type makes this cast throw.
            val adapter = binding.crossSellLayout.rvCrossSell.adapter as CrossSellProductsAdapter
            // distinctBy keeps the first item for each id, so ids [5, 7, 5] become [5, 7].
            val uniqueList = filteredList.distinctBy { it.id }
            adapter.updateList(uniqueList)

            binding.crossSellLayout.crossSellContainer.visibility = View.VISIBLE

            // Wraps the list in a new ArrayList, so the listener gets its own copy, separate from
            // the list handed to the adapter.
            binding.crossSellLayout.rvCrossSell.m(CartScrollListener(ArrayList(uniqueList)))
        }
    }

    // Passes the menu refresh flag back to the previous screen and closes the cart
    private fun refreshMenuAndGoBack() {
        // The result is stored before leaving, under the key REFRESH_MENU, with the current
        // isPendingRefresh value.
        setNavResult(this, "REFRESH_MENU", isPendingRefresh)
        requireActivity().onBackPressed()
    }

    @SuppressLint("SetTextI18n")
    private fun observeCartEvents() {
        // Observing through viewLifecycleOwner ties the observer to the view, so it is removed
        // when the view is destroyed.
        viewModel.uiEvent.observe(viewLifecycleOwner) { result ->
            when (result.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // True shows the progress layout; null or false takes the else branch, which
                    // hides it and refreshes.
                    if (result.value != null && result.value as Boolean) {
                        // The visibility check skips redundant toggling when progress is already
                        // visible.
                        if (binding.bottomLayout.progressLayout.visibility != View.VISIBLE) {
                            binding.bottomLayout.progressLayout.visibility = View.VISIBLE
                            binding.bottomLayout.contentLayout.visibility = View.GONE
                        }
                    } else {
                        // Once loading ends, the ViewModel's refreshing flag is cleared before
                        // refresh() is called.
                        isLoadingShown = true
                        viewModel.refreshing = false
                        binding.bottomLayout.progressLayout.visibility = View.GONE
                        binding.bottomLayout.contentLayout.visibility = View.VISIBLE
                        refresh()
                    }
                }
                UiEvent.REMOVE_QUANTITY_WARNING -> {
                    // If the cart has not loaded yet, a retry is flagged before the warning dialog
                    // is shown.
                    if (!isLoaded) {
                        isRetryPending = true
                    }
                    successDialogFragment.show(childFragmentManager, "")
                }

                UiEvent.UPDATE_PRODUCT_QUANTITY -> {
                    val idFromPrefs = AppPreferences.prefModel.basketId

                    // Without a stored basket id this event does nothing.
                    idFromPrefs?.let {
                        isCartReady = true
                        viewModel.loadBasket(it)
                        viewModel.refreshing = false
                    }
                }

                UiEvent.ON_TEXT_CHANGES -> {
                    // Reads the preference model, updates cartNote, and writes the model back; a
                    // null value is stored as the text "null" because Kotlin's toString on null
                    // gives that.
                    val prefs = AppPreferences
                    val prefModel = prefs.prefModel
                    prefModel.cartNote = result.value.toString()
                    prefs.applyPrefModel(prefModel)
                }

                // Handled the same way as UPDATE_PRODUCT_QUANTITY: reload the stored basket if
                // there is an id.
                UiEvent.PRODUCT_UPDATED -> {
                    val idFromPrefs = AppPreferences.prefModel.basketId
                    if (idFromPrefs != null) {
                        isCartReady = true
                        viewModel.loadBasket(idFromPrefs)
                        viewModel.refreshing = false
                    }
                }

                UiEvent.ORDER_DETAIL -> {
                    val orderId = result.value.toString()
                    showOrderDetail(orderId)
                }

                UiEvent.INITIATE_ERROR -> {
                    CustomSnackBar.show(
                        view = binding.root,
                        message = result.value.toString(),

                        )
                }

                UiEvent.COUPONS_LIST -> {
                    // A non-null value is passed on to handleCouponsList; null ends loading and
                    // shows zero offers.
                    if (result.value != null) {
                        handleCouponsList(couponsList = result.value)
                    } else {
                        setLoadingState(false)
                        binding.couponLayout.tvAvailableOffers.text = "0 " + getString(R.string.available_offer)
                    }
                }


                UiEvent.REORDER_CART_UPDATED -> {
                    // Requires cartResponse to be non-null. The cart is reordered with false, then
                    // refreshed.
                    viewModel.reorderCart(cartResponse!!, false)
                    refreshCart()
                }


                UiEvent.MENU_REFRESH -> {
                    isPendingRefresh = true
                }

                // Show an error message when the cart could not be refreshed
                UiEvent.SHOW_CART_REFRESH_ERROR -> {
                    // Swaps the cart content for the error layout with no action button, and flags
                    // a menu refresh for when the user goes back.
                    isDialogVisible = false
                    isResumed = false

                    binding.errorLayout.tvErrorTitle.text = getString(R.string.oops_something_went_wrong)
                    binding.errorLayout.tvErrorMessage.text =
                        getString(R.string.reorder_cart_creation_error)
                    binding.errorLayout.errorContainer.visibility = View.VISIBLE
                    binding.errorLayout.errorAction.visibility = View.GONE
                    binding.cartContent.visibility = View.GONE

                    isPendingRefresh = true
                }
                UiEvent.DELIVERY_ADDRESS -> {

                    // Uses the basket's channel first, then the stored selectedStoreId, and
                    // finally an empty string.
                    val storeId =
                        cartResponse?.response?.channel ?: AppPreferences.prefModel.selectedStoreId ?: ""
                    setStoreId(storeId)
                }

                UiEvent.DELIVERY_ADDRESS_PRESENT -> {

                    // The value must be a Boolean. A logged-in user with an address goes to the
                    // address list; everyone else goes to the add-address screen.
                    val isPresent = result.value as Boolean
                    val isLogin = AppPreferences.prefModel.isLoggedIn

                    // Any exception thrown while building the bundle or navigating is caught and
                    // ignored, leaving the screen unchanged.
                    try {
                        if (isLogin && isPresent) {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_FROM_CART", true)


                            if (::selectedAddress.isInitialized) {

                                bundle.putParcelable(
                                    "SELECTED_ADDRESS",
                                    selectedAddress
                                )
                            }

                            findNavController().navigate(
                                R.id.action_cartFragment_to_myAddressesFragment,
                                bundle
                            )
                        } else {
                            val bundle = Bundle()
                            bundle.putBoolean("IS_FROM_CART", true)

                            if (::selectedAddress.isInitialized) {

                                bundle.putParcelable(
                                    "SELECTED_ADDRESS",
                                    selectedAddress
                                )
                            }

                            findNavController().navigate(
                                R.id.action_cartFragment_to_addNewAddressFragment,
                                bundle
                            )
                        }
                    } catch (e: Exception) {
                    }
                }

                // Only clears isDialogVisible; no layout changes are made here.
                UiEvent.STOP_PRODUCT_UPDATE_SHIMMER -> {
                    isDialogVisible = false
                }

                else -> {

                }
            }
        }
    }
}

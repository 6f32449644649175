/*
 * Drives the cart screen's view. It fills the store distance and ordering-channel text from the
 * fetched cart details and a device location, styles the toolbar, and switches the bottom area
 * between a success panel and the checkout and summary panels. It also swaps a shimmer placeholder
 * for the content. Results from other destinations arrive as LiveData on the current back-stack
 * entry's saved-state handle and are routed to payment, refresh and cart-reset handlers; the login
 * and address results also write preferences and hand a store bundle to the previous entry under
 * "STOREDATA". loadBasketArguments starts the cart fetch, and updateLocationDisplay relies on
 * binding and cartDetails already being set.
 */
package com.evnemex.app.order.presentation.view.fragment

import address.Address
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import cart.CartDetails
import cart.CartInfo
import cart.CartItem
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.location.LocationHelper
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import databinding.FragmentCartBinding
import menu.MenuMultiData
import payment.MsrCard
import payment.OtherCard
import preference.PrefConverter
import preference.PrefManager

class CartFragment : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {

    private var hideBottomNavigation: HideBottomNavigation? = null
    private var cardsRefreshed: Boolean = false
    private lateinit var binding: FragmentCartBinding
    private lateinit var viewModel: CartViewModel
    private var cartDetails: CartDetails? = null
    private lateinit var cartItems: java.util.ArrayList<CartItem>
    private var menuMultiData: MenuMultiData? = null
    private lateinit var selectedCartItem: CartItem
    private var selectedCardIndex: Int = 0
    private lateinit var lastCartItem: CartItem
    private var isCartUpdated: Boolean = false
    private lateinit var successDialog: SuccessDialogFragment
    private lateinit var otherCards: ArrayList<OtherCard>
    private var selectedCardNumber: String = ""
    private var isFirstLoad: Boolean = true
    private var sourceScreen: String = ""
    private var cartInfo: CartInfo = CartInfo()
    private var pendingMessage: String = ""
    private var isFirstVisit: Boolean = true

    /**
     * Distances are measured from the given location to the store, with 0.0 used for a missing
     * latitude or longitude; a null location measures from (0.0, 0.0). If the store latitude or
     * longitude is null, the distance text becomes null. Any exception, such as a null cartDetails
     * or a coordinate string that cannot be parsed, is swallowed, and views not yet written keep
     * their old text.
     */
    private fun updateLocationDisplay(location: Location?) {
        try {
            val prefModel = PrefManager.prefModel

            binding.storeSection.storeInfo.distanceText.text = cartDetails!!.response.store.latitude?.let {
                val lat = it.toDouble()
                val lng = cartDetails!!.response.store.longitude?.toDouble()
                lng?.let { it1 ->
                    AppUtils.getDistance(
                        location?.latitude ?: 0.0,
                        location?.longitude ?: 0.0,
                        lat,
                        it1
                    )
                }
            }
            binding.storeSection.storeInfo.distanceText.visibility = View.VISIBLE
            // The channel, or an empty string when unset, picks the text. A mapped value of
            // "mop-delivery" shows the cart's delivery distance (0.0 when absent). A raw
            // "TAKE_AWAY" shows the store label, then a space and the distance, or the label alone
            // when there are no coordinates. Every other channel shows the bare distance.
            if (AppUtils.mapOrderChannel(prefModel.orderingChannel ?: "") == "mop-delivery") {
                binding.orderTypeLayout.channelInfoText.text =
                    AppUtils.formatDeliveryDistance(cartDetails?.response?.deliveryDistance ?: 0.0)
            } else if ((prefModel.orderingChannel ?: "") == "TAKE_AWAY") {
                val store: String = resources.getString(R.string.store)
                val distance: String? = cartDetails!!.response.store.latitude?.let {
                    val lat = it.toDouble()
                    val lng = cartDetails!!.response.store.longitude?.toDouble()
                    lng?.let { it1 ->
                        AppUtils.getDistance(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0,
                            lat,
                            it1
                        )
                    }
                }
                binding.orderTypeLayout.channelInfoText.text = if (distance != null) "$store $distance" else store
            } else {
                binding.orderTypeLayout.channelInfoText.text = cartDetails!!.response.store.latitude?.let {
                    val lat = it.toDouble()
                    val lng = cartDetails!!.response.store.longitude?.toDouble()
                    lng?.let { it1 ->
                        AppUtils.getDistance(
                            location?.latitude ?: 0.0,
                            location?.longitude ?: 0.0,
                            lat,
                            it1
                        )
                    }
                }
            }
        } catch (_: Exception) { }
    }

/**
 * The cast throws if the fragment is hosted by any activity other than HomeActivity. The fragment
 * is registered as the location dialog delegate before the settings check runs.
 */
private fun checkLocation() {
    val activity = activity as HomeActivity
    activity.setLocationCustomDialogDelegate(this@CartFragment)

    LocationHelper.checkLocationSettings(requireActivity(), this@CartFragment)

}

    private fun setupToolbar() {
        with(binding.toolbar) {
            root.setBackgroundColor(
                ContextCompat.getColor(
                    TSBApplication.appContext,
                    R.color.whites_white_100_primary
                )
            )
            titleText.text = getString(R.string.your_cart)
            titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.blacks_black_100))

            backIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.navigation_left_black_058_icon
                )
            )
        }
    }

    /**
     * Needs a created view, because every observer is tied to viewLifecycleOwner. Only
     * SELECTED_ADDRESS and PRODUCT_UNIQUE_ID_CHANGED are removed after handling, so the other keys
     * keep their last value in the handle. An exception in any observer registration inside the
     * try block skips the registrations after it.
     */
    private fun observeNavResults() {
        try {
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<MsrCard>(
                "MSR_CARDS_DATA"
            )?.observe(viewLifecycleOwner) { card ->
                card?.let {
                    setCallback(it)
                    if (getCartItemList() != null) {
                        // The index lookup runs only when a cart item list exists; the payment
                        // label is set either way.
                        setSelectedIndex(findCardIndex(getSelectedCard()))
                    }
                    setPaymentMethod(resolveDisplayNameFor(it), it.cardNumber.toString())
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<OtherCard>(
                "OTHER_CARDS_DATA"
            )?.observe(viewLifecycleOwner) { card ->
                card?.let {
                    setSheetCallback(it)
                    // A card from the other-cards list has no position among the selected cards,
                    // hence -1.
                    setSelectedIndex(-1)
                    setPaymentMethod(it.cardName, it.cardNumber.toString())
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "DEFAULT_OPTION"
            )?.observe(viewLifecycleOwner) { card ->
                card?.let {
                    // Choosing the default option clears both card callbacks and shows the generic
                    // label with an empty card number.
                    setCallback(null)
                    setSheetCallback(null)
                    setPaymentMethod(getString(R.string.other_payment_methods), "")
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                "IS_LOGIN"
            )?.observe(viewLifecycleOwner) { result ->
                if (result) {
                    // Clear the saved address and hand the stored store list back to the previous screen
                    Handler(Looper.getMainLooper()).postDelayed({
                        // This block runs 500 ms later on the main thread, after refresh() and the
                        // cart reset below have already run. Failures inside it are swallowed.
                        try {
                            setPendingRefresh(true)
                            val prefModel = PrefManager.prefModel
                            prefModel.cachedSelectedAddress = ""
                            PrefManager.applyPrefModel(prefModel)
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "STORE_LIST",
                                PrefConverter().toStoreList(prefModel.cachedStore)
                            )
                            bundle.putString("ORDER_CHANNEL_TYPE", prefModel.orderingChannel)
                            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                                "STOREDATA",
                                bundle
                            )
                        } catch (_: Exception) {
                        }
                    }, 500)
                    refresh()

                    // The loading state is turned on only while the success panel is hidden, so a
                    // visible success panel is left as it is.
                    if (binding.cartBottom.successLayout.visibility == View.GONE) setLoadingState(true)
                    resetCartState()
                }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "SOURCE"
            )?.observe(viewLifecycleOwner) { source ->
                source?.let { setSourceScreen(it) }
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(
                "REFRESH_CARDS"
            )?.observe(viewLifecycleOwner) {
                // Each emission on this key triggers a card fetch, whatever value was posted.
                viewModel.fetchCards()
                cardsRefreshed = true
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<List<CartItem>>(
                "PRODUCT_QUANTITY_UPDATE"
            )?.observe(viewLifecycleOwner) {
                if (binding.cartBottom.successLayout.visibility == View.GONE) setLoadingState(true)
                resetCartState()
            }

            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Address>(
                "SELECTED_ADDRESS"
            )?.observe(viewLifecycleOwner) { address ->
                address?.let {
                    setPendingRefresh(true)

                    val prefModel = PrefManager.prefModel

                    // The address is stored as JSON. The login result later clears it back to an
                    // empty string.
                    prefModel.cachedSelectedAddress = Gson().toJson(address)
                    PrefManager.applyPrefModel(prefModel)
                    updateCart(address)
                    val bundle = Bundle().apply {
                        putParcelableArrayList(
                            "STORE_LIST",
                            PrefConverter().toStoreList(prefModel.cachedStore)
                        )
                        putString("ORDER_CHANNEL_TYPE", prefModel.orderingChannel)
                    }
                    // Null address coordinates are stored as 0.0. The preferences are applied a
                    // second time so these fields are saved too.
                    prefModel.storePreviousLatitude = address.latitude ?: 0.0
                    prefModel.storePreviousLongitude = address.longitude ?: 0.0
                    PrefManager.applyPrefModel(prefModel)
                    resetCartState()
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "STOREDATA",
                        bundle
                    )
                }
                // The key is removed even when the posted address was null, so a re-attached
                // observer does not handle the same address again.
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Address>("SELECTED_ADDRESS")
            }

        } catch (_: Exception) {
        }

        // This registration sits outside the try block, so an exception here propagates to the
        // caller.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            "PRODUCT_UNIQUE_ID_CHANGED"
        )?.observe(viewLifecycleOwner) { productUniqueIdChanged ->
            if (productUniqueIdChanged) {
                // Only a true value marks a reload and shows the dialog; the key is cleared for
                // either value.
                setReloadNeeded(true)
                setDialogVisible(true)
            }
            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                "PRODUCT_UNIQUE_ID_CHANGED"
            )
        }
    }

    /**
     * The success panel replaces both the checkout and summary panels; false restores both.
     */
    private fun toggleSuccessVisibility(show: Boolean) {
        if (show) {
            binding.cartBottom.successLayout.visibility = View.VISIBLE
            binding.cartBottom.checkoutLayout.visibility = View.GONE
            binding.cartBottom.summaryLayout.visibility = View.GONE
        } else {
            binding.cartBottom.successLayout.visibility = View.GONE
            binding.cartBottom.checkoutLayout.visibility = View.VISIBLE
            binding.cartBottom.summaryLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The shimmer and the content are never shown together.
     */
    private fun setShimmerVisibility(show: Boolean) {
        if (show) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
    }
    private fun loadBasketArguments() {
        val prefModel = PrefManager.prefModel

        // An argument basket id takes precedence, then the stored one, then an empty string.
        val basketId = arguments?.getString("basketId") ?: prefModel.basketId ?: ""

        // menuMultiData stays null when the argument is absent.
        menuMultiData = arguments?.getParcelable("MENU_MULTI_DATA")
        // The fetch is started here. cartDetails is read elsewhere in this class and is not
        // assigned here.
        viewModel.fetchCart(basketId)
    }

}

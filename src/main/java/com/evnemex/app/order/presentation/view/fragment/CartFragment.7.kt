/*
 * Renders the checkout screen from the basket response held in cartResponse. An absent response
 * clears the cached cart preferences and shows the empty-cart view. Otherwise the code binds
 * totals, coupon badges, per-item offer flags, fulfillment labels, item count and a de-duplicated
 * item list. The address section comes either from a JSON address cached in AppPreferences or,
 * when source is REORDER_SCREEN, from a basket refresh through the view model. binding, viewModel
 * and cartItemList are lateinit and must be assigned before updateCartViews runs, and the cart
 * recycler must already hold an InstantDeliveryAdapter.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.location.Location
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.card.model.CardDetails
import app.card.model.SavedCards
import app.base.BlankFragment
import app.converters.AppPreferences
import app.api.model.DeliveryAddress
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.databinding.CheckoutScreenBinding
import app.adapter.RelatedProductAdapter
import java.util.Locale

/**
 * The fragment acts as the click listener and the dialog and permission callback, and
 * setupRecyclerView hands it to the related-products adapter as that adapter's callback.
 */
class CartFragment() : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack,
    SingleBtnDialogCallback {

    private lateinit var binding: CheckoutScreenBinding
    private lateinit var viewModel: CartViewModel
    /**
     * Reading this before it is assigned throws, and it may hold several entries with the same
     * lineItemId, which are collapsed before display.
     */
    private lateinit var cartItemList: ArrayList<CartProductItem>
    private var currentLocation: Location? = null
    /**
     * Stays empty unless assigned elsewhere, and is what refreshDeliveryAddress sends to
     * refreshBasket on the reorder path.
     */
    private var deliveryAddressOid = ""
    private var selectedAddress: DeliveryAddress? = null
    private var orderType = ""
    private var source = ""
    private var isFirstLoad = false
    private var appliedOffer: CardDetails? = null
    private var selectedOnlineCard: SavedCards? = null
    /**
     * Both a null model and a model whose response is null are treated as an empty cart by
     * updateCartViews.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private var isOffersLoaded: Boolean = false

    @SuppressLint
    private fun updateCartViews() {
        // A missing response means an empty cart, so the cached note, dralanix choice and address
        // are cleared before the empty-cart view is shown.
        if (cartResponse?.response == null) {
            // Clear Cached data
            with(AppPreferences) {
                // The preference model is read, edited and written back through applyPrefModel, so
                // these three fields change together in one write.
                val model = prefModel
                model.cartNote = ""
                model.cartDralanixSelection = ""
                model.cachedSelectedAddress = ""
                applyPrefModel(model)
            }

            binding.offersInclude.emptyCartContainer.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        } else {
            viewModel.totalPrice.value = cartResponse?.response?.total?.value

            bindPriceBreakdown(cartResponse!!)

            // Both header offer views are hidden first, so they reappear only if an invoice-level
            // coupon is found in the loop below.
            binding.headerInclude.appliedOfferIcon.visibility = View.GONE
            binding.headerInclude.appliedOfferText.visibility = View.GONE

            // Every item's flag is reset so that offer marks from an earlier render do not survive
            // a basket that changed.
            cartItemList.indices.forEach { index ->
                cartItemList[index].isOfferApplied = false
            }
            // With no coupons, any manually applied offer code is cleared, and any exception from
            // the preferences is swallowed.
            if (cartResponse?.response?.coupons.isNullOrEmpty()) {
                try {

                    AppPreferences.prefModel?.also { model ->
                        model.manualOfferAppliedCode = null
                        AppPreferences.applyPrefModel(model)
                    }
                } catch (ex: Exception) {
                }
            } else {
                // If several invoice-level coupons are present, each one overwrites the header
                // text and hint, so the last one is shown.
                var size = cartResponse?.response?.coupons!!.size
                for (i in 0 until size) {
                    if (cartResponse?.response?.coupons!![i].couponLevel == "invoice") {
                        binding.headerInclude.appliedOfferText.text =
                            "‘" + (cartResponse?.response!!.coupons!![i].promotionName + "’ " + getString(
                                R.string.applied
                            ))

                        binding.headerInclude.appliedOfferText.hint =
                            cartResponse?.response!!.coupons!![i].couponCode

                        binding.headerInclude.appliedOfferIcon.visibility = View.VISIBLE
                        binding.headerInclude.appliedOfferText.visibility = View.VISIBLE
                    } else {
                        // Flag the cart items that this coupon covers
                        for (j in cartItemList.indices) {
                            // An item is flagged only if it lists this coupon code, the coupon's
                            // itemsIds contain its productId, and some itemIdDetails entry matches
                            // its lineItemId as a string. For example, lineItemId 42 matches a
                            // detail entry of "42".
                            if (cartItemList[j].appliedCoupons
                                    .contains(cartResponse?.response?.coupons!![i].couponCode)
                                && cartResponse?.response!!.coupons!![i].itemsIds.contains(
                                    cartItemList[j].productId
                                )
                            ) {
                                for (k in cartResponse!!.response!!.coupons!![i].itemIdDetails) {
                                    if (k.lineItemId.equals(cartItemList[j].lineItemId.toString())) {
                                        cartItemList[j].isOfferApplied = true
                                    }
                                }
                            } else {
                                // If the item lists the code but fails the stricter match, it is
                                // still flagged when the coupon's promotionType is bxgy, compared
                                // case-insensitively.
                                if (cartItemList[j].appliedCoupons
                                        .contains(cartResponse?.response!!.coupons!![i].couponCode)
                                ) {
                                    if (cartResponse?.response!!.coupons!![i].promotionType.equals(
                                            "bxgy",
                                            ignoreCase = true
                                        )
                                    ) {
                                        cartItemList[j].isOfferApplied = true
                                    }
                                }
                            }
                        }
                    }
                }
            }

            val channelMapping = AppUtils.mapChannelToFulfillment(
                AppPreferences.prefModel.orderingChannel ?: ""
            )

            // A mapping outside these three values leaves the order-type icon and labels as they
            // were.
            when (channelMapping) {
                "DELIVERY" -> {
                    binding.termsInclude.orderTypeIcon.setImageResource(R.drawable.green_home_delivery_icon)
                    binding.termsInclude.orderTypeText.text = resources.getString(R.string.delivering_from)
                    binding.termsInclude.storeNameText.text = cartResponse?.response?.store?.storeName
                }

                "TAKE_AWAY" -> {
                    binding.termsInclude.orderTypeIcon.setImageResource(R.drawable.green_dine_in_icon)
                    binding.termsInclude.orderTypeText.text = resources.getString(R.string.take_away_from)
                    binding.termsInclude.storeNameText.text = cartResponse?.response?.store?.storeName
                }

                "DINE_IN" -> {
                    binding.termsInclude.orderTypeIcon.setImageResource(R.drawable.green_dine_in_at_icon)
                    binding.termsInclude.orderTypeText.text = resources.getString(R.string.dine_in_at)
                    binding.termsInclude.storeNameText.text = cartResponse?.response?.store?.storeName
                }
            }


            binding.taxInclude.storeInclude.storeNameText.text = cartResponse?.response?.store?.storeName ?: ""

            // The location is requested again on every non-empty render.
            requestLocation(true)

            try {
                // Quantities are summed with null counted as 0. For quantities 2 and null the sum
                // is 2, which takes the plural string, while a sum of 1 or 0 takes the singular
                // string. Failures are ignored.
                binding.couponInclude.itemCountText.text =
                    if (cartItemList?.sumOf { it.quantity?:0 }!! > 1) {
                        TSBApplication.appContext().getString(R.string.items_added,cartItemList?.sumOf { it.quantity?:0 })
                    } else {
                        TSBApplication.appContext().getString(R.string.item_added,cartItemList?.sumOf { it.quantity?:0 })
                    }
            } catch (ex: Exception) {
            }



            // HashSet.add returns false for an id it already holds, so only the first item per
            // lineItemId is kept. For ids 5, 5, 7, the first 5 and the 7 remain.
            val uniqueByLineItemId = HashSet<Any>()
            val distinctCartItemList = cartItemList.filter { uniqueByLineItemId.add(it.lineItemId) }
            // Pass the distinct list to the adapter

            (binding.headerInclude.cartItemsRecyclerView.getAdapter() as InstantDeliveryAdapter).setCustomizations(
                cartResponse!!.response!!.coupons
            )
            (binding.headerInclude.cartItemsRecyclerView.getAdapter() as InstantDeliveryAdapter).replaceItems(
                distinctCartItemList
            )

            setupCartList()
            binding.offersInclude.emptyCartContainer.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE
            updateContinueButton()
            val orderingChannel =
                AppPreferences.prefModel.orderingChannel
                    ?: ""


            // The distance text is set only for the mop-delivery channel, and a null distance is
            // shown as formatKm(0.0).
            when (AppUtils.mapToMopChannel(orderingChannel)) {
                "mop-delivery" -> {

                    binding.termsInclude.distanceText.text =
                        AppUtils.formatKm(cartResponse?.response?.distanceFromPOS ?: 0.0)
                }
            }
        }

        // This runs after both branches. A positive subtotal with a total of zero or below means
        // the order is fully covered, so the place-order button is refreshed. Otherwise the screen
        // scrolls only while the payment text still shows the select-payment prompt. The !! on
        // each value throws if the price object is present but its value is null.
        if (cartResponse != null && cartResponse?.response?.subTotal != null && cartResponse?.response?.subTotal!!.value!! > 0
            && cartResponse?.response?.total != null && cartResponse?.response?.total!!.value!! <= 0
        ) {
            updatePlaceOrderButton()
        } else {
            if (binding.paymentInclude.paymentModeText.text.equals(getString(R.string.select_payment_mode))) {
                scrollToFocusedField()
            }

        }
    }

    private fun setupRecyclerView() {
        // The related-products list scrolls horizontally and starts with an empty adapter that is
        // filled later.
        val layoutManager =
            LinearLayoutManager(TSBApplication.appContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.summaryInclude.relatedProductsRecyclerView.setLayoutManager(layoutManager)
        val adapter = RelatedProductAdapter(ArrayList(), this)
        binding.summaryInclude.relatedProductsRecyclerView.setAdapter(adapter)
    }

    private fun showSelectedAddress(address: DeliveryAddress) {
        selectedAddress = address
        val changeAddressText = getString(R.string.change_address)
        binding.addressInclude.addressActionText.text = changeAddressText
        var city = address.getCityName()

        // The landmark replaces the city only when the city is OTHER, ignoring case, and a
        // landmark exists. For example, city "other" with landmark "Near park" gives "NEAR PARK".
        // Otherwise the city is uppercased, or empty when null.
        if (city != null && city.equals(
                "OTHER",
                ignoreCase = true
            ) && !address.getLandMark().isNullOrEmpty()
        ) {
            city = address.getLandMark()!!.uppercase(Locale.ROOT)
        } else {
            city = address.getCityName()?.uppercase(Locale.ROOT) ?: ""
        }
        val deliveryAddressMessage: String
        // Logged-in users see the city inside the delivery_at string, while others get the generic
        // deliver-at text.
        if (AppPreferences.prefModel.isLogin()) {
            deliveryAddressMessage =
                getString(R.string.delivery_at, city)
        } else {
            deliveryAddressMessage = getString(R.string.deliver_at_text)
        }

        binding.addressInclude.addressTitleText.text = deliveryAddressMessage
        // The house number is added without a separator and every later part gets a leading ", ".
        // For example, house "12", an empty address, location "X" and pincode "560001" give "12,
        // X, 560001".
        val addressBuilder = StringBuilder()
        if (!address.getHouseNo().isNullOrEmpty()) {
            addressBuilder.append(address.getHouseNo())
        }
        if (!address.getAddress().isNullOrEmpty()) {
            addressBuilder.append(", ").append(address.getAddress())
        }
        if (!address.getLocationName().isNullOrEmpty()) {
            addressBuilder.append(", ").append(address.getLocationName())
        }
        if (!address.getPincode().isNullOrEmpty()) {
            addressBuilder.append(", ").append(address.getPincode())
        }
        binding.addressInclude.addressDetailsText.text =
            addressBuilder.toString()
        binding.addressInclude.addressDetailsText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.appContext(),
                R.color.blacks_black_087_primary
            )
        )
        // The current-location text and the place-order button are refreshed after each address
        // change.
        updateCurrentLocationText(currentLocation)
        updatePlaceOrderButton()
    }

    private fun updateAddressSection(distanceFromPOS: String) {
        val prefs = AppPreferences.prefModel
        val shouldShowNoAddress = prefs.cachedSelectedAddress.isNullOrEmpty()
        // A null or empty cached value, or one equal to the no-address-found string ignoring case,
        // shows the add-address prompt in error red.
        if (shouldShowNoAddress || prefs.cachedSelectedAddress.equals(
                TSBApplication.appContext().getString(R.string._no_address_found),
                ignoreCase = true
            )
        ) {
            binding.addressInclude.addressActionText.text = getString(R.string.add_address)
            binding.addressInclude.addressTitleText.text =
                getString(R.string.delivery_address)
            binding.addressInclude.addressDetailsText.text =
                getString(R.string.no_saved_addresses)
            binding.addressInclude.addressDetailsText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.appContext(),
                    R.color.ui_kit_error_red
                )
            )
        } else {
            // The cached preference is a Gson JSON string of a DeliveryAddress, and parsing it
            // here is not guarded.
            val selectedAddress = Gson().fromJson(
                prefs.cachedSelectedAddress,
                DeliveryAddress::class.java
            )
            showSelectedAddress(selectedAddress)
        }

        // The badge is visible only when the argument equals "mop-delivery" ignoring case, and
        // hidden for any other value.
        if (distanceFromPOS.equals(
                "mop-delivery",
                ignoreCase = true
            )
        ) viewModel.badgeCountLiveData.value = View.VISIBLE else viewModel.badgeCountLiveData.value =
            View.GONE
    }

    private fun refreshDeliveryAddress(distanceFromPOS: String) {
        // The reorder path asks the view model to refresh the basket with the stored oid and skips
        // the cached address, so updateAddressSection and its badge update do not run there.
        if (source == "REORDER_SCREEN") {
            viewModel.refreshBasket(deliveryAddressOid)
        } else {
            updateAddressSection(distanceFromPOS)
        }
    }
}

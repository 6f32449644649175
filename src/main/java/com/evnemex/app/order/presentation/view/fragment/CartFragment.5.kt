/*
 * Builds the checkout requests for the cart screen, picks how the order is paid, and shows a
 * rotating barista message. submitOrder turns the cart items, the stored address and the profile
 * data in AppPreferences into an InitiateTransactionRequestModel and, when the profile parses, a
 * CreateSessionRequest. It then takes one of three paths. A total at or below zero is sent as a
 * "COUPON" transaction, no applied card goes through initiateTransaction, and an applied card
 * either pays with "MSR" or, when its balance is short, opens the reload screen. fetchSession asks
 * the view model for the stored basket, and showBaristaMessage cycles a counter kept in
 * preferences.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.base.BlankFragment
import app.card.model.CardDetails
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTransactionRequestModel
import app.checkout.LineItem
import app.checkout.MsrRedeemRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.model.BaristaContent
import app.security2.CryptoUtils
import app.databinding.CheckoutScreenBinding
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.ProductItem
import app.payment.PartialPaymentRequest
import app.converters.AppPreferences
import app.api.model.DeliveryAddress
import app.api.model.ProfileData

class CartFragment : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate, CommonCallBack,
    SingleBtnDialogCallback {

    private var backEnabled: Boolean = true

    private lateinit var upPairList: ArrayList<Pair<View, Int>>

    /**
     * Set to false just before each transaction request is sent, and set back to true on the EGIFT
     * early return.
     */
    private var buttonEnabled = true

    private var spinnerEnabled = false

    /**
     * The last basket response. submitOrder reads its channel to build the order type and its
     * total to choose the coupon path. When it is null, the order type is empty and the paid paths
     * are used.
     */
    private var cartResponse: BasketItemResponseModel? = null
    /**
     * Read by submitOrder with no isInitialized check, so it must be set first. Each entry becomes
     * one LineItem.
     */
    private lateinit var cartItemList: ArrayList<CartProductItem>
    /**
     * The card chosen to pay with. When it is null, payment goes through the session request.
     */
    private var appliedOffer: CardDetails? = null
    /**
     * The card list passed to the reload screen. If it was never set, an empty list is sent
     * instead.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    private var shouldRemove = false
    private var cartId = ""
    /**
     * Assigned only when the profile data parses. The no-card path checks isInitialized and sends
     * nothing when it is unset.
     */
    private lateinit var createSessionRequest: CreateSessionRequest
    private lateinit var binding: CheckoutScreenBinding
    private var autoSelect: Boolean = false
    private var originalPairList: ArrayList<Pair<View, Int>>? = null
    private var upReviewList: ArrayList<Pair<View, Int>>? = null

    private var locationDetailsLoaded: Boolean = false
    private var cartResponseLoaded: Boolean = false
    /**
     * Set only when fetchSession actually requests a basket, which needs a stored basketId.
     */
    private var isBasketFetchRequested: Boolean = false
    private var couponsEnabled: Boolean = true

    /**
     * Sent as the order instructions in the transaction request.
     */
    private var instructions = ""
    private var couponCode: String = ""
    private var acceptMarketing: String = ""


    private var isNEBOrStateSelected = false


    private lateinit var viewModel: CartViewModel

    private fun submitOrder() {
        val prefModel = AppPreferences.prefModel
        // Only an empty string skips parsing. A null string still reaches fromJson, because
        // null?.isEmpty() gives null, which is not true.
        val shippingAddress = if (prefModel.deliveryAddress?.isEmpty() != true) Gson().fromJson(
            prefModel.deliveryAddress, DeliveryAddress::class.java
        ) else null

        val orderList = arrayListOf<LineItem>()

        cartItemList.forEach {
            val item = LineItem()
            item.categoryId = it.categoryId.toString()
            item.productId = it.productId.toString()
            // Each cart item stores its product as JSON. The image is the url of the first small
            // image.
            val pItem = Gson().fromJson(it.product, ProductItem::class.java)
            item.productImage = pItem?.images?.small?.get(0)?.url.toString()
            if (pItem != null) item.productName = pItem.name
            orderList.add(item)

        }
        val channel = cartResponse?.response?.channel ?: ""
        // Only pickup channels get a label, chosen by whether orderingChannel contains DINE_IN.
        // For example, a channel mapped to "mop-pickup" with orderingChannel "DINE_IN" gives the
        // _dine_in string, while any other channel gives "".
        val orderType =
            if (AppUtils.mapToMopChannel(channel).startsWith("mop-pickup", ignoreCase = true)) {
                if (prefModel.orderingChannel.isNullOrEmpty()) "" else if (prefModel.orderingChannel!!.contains(
                        "DINE_IN"
                    )
                ) TSBApplication.appContext.getString(
                    R.string._dine_in
                ) else TSBApplication.appContext.getString(
                    R.string._take_away
                )
            } else {
                ""
            }

        // The amount sent is the text shown in tvTotalAmount, so the total must already be
        // rendered. The address is sent as a copy with its deliveryAddressOid encrypted.
        val initiateTransactionRequestModel = InitiateTransactionRequestModel(
            prefModel.basketId,
            "APP",
            cartItemList.size,
            orderType,
            null,
            null,
            null,
            binding.priceInclude.tvTotalAmount.text.toString(),
            AppUtils.mapChannelToOrderType(prefModel.orderingChannel ?: ""),
            shippingAddress?.copy(deliveryAddressOid = CryptoUtils.encrypt(shippingAddress?.deliveryAddressOid)),
            orderList, instructions,
        )

        //Create session request model

        val profileData =
            Gson().fromJson(prefModel.profileData, ProfileData::class.java)

        // When no profile parses, createSessionRequest stays unset, which stops only the no-card
        // payment path below.
        if (profileData != null) {
            var phone: String?
            try {
                // The phone comes from the profile first, then from the separately stored
                // profilePhone, and is otherwise null. If reading throws, it falls back to
                // profilePhone or "".
                phone = if (profileData.phone != null) {
                    profileData.phone
                } else {
                    if (AppPreferences.prefModel.profilePhone != null) {
                        AppPreferences.prefModel.profilePhone ?: ""
                    } else {
                        null
                    }
                }

            } catch (ex: Exception) {
                phone = AppPreferences.prefModel.profilePhone ?: ""
            }
            if (phone != null) {
                // For example, the 12-character "919876543210" becomes "9876543210". A phone of
                // exactly 10 characters is kept as it is.
                if (phone.length > 10) {
                    phone = phone.substring(2, phone.length) // strip a leading country code
                }
            }

            // The amount is the view model's totalPrice as text, so 250.0 is sent as "250.0".
            createSessionRequest = CreateSessionRequest(
                null,
                "${viewModel.totalPrice.value}",
                "INR",
                profileData.email,
                phone ?: "",
                prefModel.pgReturnUrl,
                null,
                null
            )

        }

        // A total of zero or less means there is nothing to pay by card, so the transaction goes
        // out as "COUPON" with no card number or oid.
        if (cartResponse != null && cartResponse!!.response.total != null && cartResponse!!.response.total?.value!! <= 0.0) {

            buttonEnabled = false

            viewModel.initiateTransactionWithCard(
                initiateTransactionRequestModel,
                null,
                null,
                "COUPON"
            )

        } else {

            if (appliedOffer == null) {
                if (::createSessionRequest.isInitialized) {
                    buttonEnabled = false

                    viewModel.initiateTransaction(
                        initiateTransactionRequestModel, createSessionRequest
                    )
                }
            } else {

                // A missing total or balance counts as 0.0. A card with balance 100.0 against a
                // total of 250.0 takes the reload path, while a balance of 250.0 against 250.0
                // pays directly.
                if ((viewModel.totalPrice.value ?: 0.0) > (appliedOffer?.balance ?: 0.0)) {

                    // Stops the refresh indicator, because this branch sends no transaction.
                    viewModel.setRefreshing(false)

                    // Block E-Gift card from reloading
                    if (appliedOffer?.cardType == "EGIFT") {
                        CustomSnackBar.showSnackBar(
                            null,
                            binding.root,
                            null,
                            getString(R.string.you_cannot_reload_gift_card)
                        )
                        // Restores the button and the Place Order label so the user can choose
                        // another way to pay.
                        buttonEnabled = true
                        binding.includePayAndPlace.progressPlaceOrder.visibility = View.GONE
                        binding.includePayAndPlace.tvPlaceOrder.visibility = View.VISIBLE
                        return
                    }

                    // Records the card and the full total to redeem. It travels to the reload
                    // screen inside the payment data, together with the transaction model.
                    val msrRedeemRequest = MsrRedeemRequest().apply {
                        cardOid = appliedOffer?.cardOid
                        txnAmount = viewModel.totalPrice.value
                    }

                    val paymentData = PartialPaymentRequest().apply {
                        this.initiateTrasactionRequestModel = initiateTransactionRequestModel
                        this.msrRedeemRequest = msrRedeemRequest
                        longCardNumber = appliedOffer?.longCardNumber
                        cardOid = appliedOffer?.cardOid
                    }


                    val selectedCardIndex = findCardIndex(appliedOffer)
                    val bundle = Bundle()


                    if (::msrResponse.isInitialized)
                        bundle.putParcelableArrayList("MSR_CARDS_DATA", msrResponse)
                    else bundle.putParcelableArrayList("MSR_CARDS_DATA", arrayListOf())

                    bundle.putInt("CLICK_POSITION", findCardIndex(appliedOffer))
                    bundle.putParcelable("PAYMENT_DATA", paymentData)



                    // Navigation happens only when findCardIndex does not return -1, and a
                    // navigation failure is swallowed. In every case the spinner is hidden below
                    // and the method returns without sending a transaction.
                    if (selectedCardIndex != -1) {
                        try {
                            binding.includePayAndPlace.tvPlaceOrder.findNavController().navigate(
                                R.id.action_cartFragment_to_reloadCardFragment, bundle
                            )
                        } catch (e: Exception) {

                        }

                    }

                    binding.includePayAndPlace.progressPlaceOrder.visibility = View.GONE
                    binding.includePayAndPlace.tvPlaceOrder.visibility = View.VISIBLE
                    return
                } else {
                    buttonEnabled = false
                    val msrRedeemRequest = MsrRedeemRequest().apply {
                        cardOid = appliedOffer?.cardOid
                        txnAmount = viewModel.totalPrice.value
                    }

                    // The balance covers the total, so the card pays the whole amount in an "MSR"
                    // transaction using its long number and oid.
                    viewModel.initiateTransactionWithCard(
                        initiateTransactionRequestModel,
                        appliedOffer?.longCardNumber, appliedOffer?.cardOid,
                        "MSR"
                    )
                }
            }


        }
    }


    private fun fetchSession() {

        // Does nothing when no basketId is stored.
        AppPreferences.prefModel.basketId?.let {
            isBasketFetchRequested = true
            viewModel.loadBasket(it)
        }
    }





    /**
     * Writes data under key into the previous back stack entry's SavedStateHandle, so the screen
     * being returned to can read it. When there is no previous entry, nothing is stored.
     */
    private fun <T> Fragment.setNavResult(key: String, data: T) {
        NavHostFragment
            .findNavController(this).previousBackStackEntry
            ?.savedStateHandle?.set(key, data)
    }


    /**
     * Shows at most one barista message per call, rotating through the "Cart" pages. If the stored
     * counter is in range and that page's dates are current, the page is chosen and the counter
     * advances, wrapping to 0 after the last page. Otherwise page 0 is tried and the counter is
     * reset to 0. For example, with 3 pages and counter "2", page 2 is shown and the counter
     * becomes "0".
     */
    private fun showBaristaMessage() {
        try {
            val prefModel = AppPreferences.prefModel
            // baristaContent holds a JSON map keyed by screen. Its "Cart" entry is serialised
            // again and parsed as a list of pages.
            val obj =
                Gson().fromJson(
                    prefModel.baristaContent,
                    LinkedHashMap<String, Any>()::class.java
                )

            val barisataListToken = object : TypeToken<ArrayList<BaristaContent>>() {}.type
            val baristaContentPages =
                Gson().fromJson<ArrayList<BaristaContent>>(Gson().toJson(obj["Cart"]), barisataListToken)

            val contentCount = Gson().fromJson(
                prefModel.baristaContentCount, LinkedHashMap<String, String>()::class.java
            )
            val i = contentCount["Cart"]?.toInt()
            var barList: BaristaContent? = null

            if (i != null && i < baristaContentPages.size && AppUtils.isDateInRange(
                    baristaContentPages[i].startDate ?: "",
                    baristaContentPages[i].endDate ?: ""
                )
            ) {
                barList = baristaContentPages[i]
                if (i == baristaContentPages.size - 1) {//Last message reached
                    contentCount["Cart"] = "0"
                } else {
                    contentCount["Cart"] = (i + 1).toString()
                }
            } else {
                // If page 0 is out of its date range as well, no page is chosen and the counter
                // keeps its value.
                if (AppUtils.isDateInRange(
                        baristaContentPages[0].startDate ?: "",
                        baristaContentPages[0].endDate ?: ""
                    )
                ) {
                    barList = baristaContentPages[0]
                    contentCount["Cart"] = "0"
                }
            }
            // The counter is saved even when nothing is shown, so the next call continues the
            // rotation.
            prefModel.baristaContentCount = Gson().toJson(contentCount)
            AppPreferences.applyPrefModel(prefModel)

            // A chosen page that is not active is hidden, but the counter has already advanced
            // past it.
            if (barList != null && barList.isBaristaMessageActive == true) {
                binding.layoutBarista.tvBaristaTitle.setText(
                    Html.fromHtml(
                        "<b>" + barList.baristaName + "</b>, " + TSBApplication.appContext.getString(
                            R.string.anand_our_barista_has_a_message_for_you
                        ), Html.FROM_HTML_MODE_COMPACT
                    )
                )
                binding.layoutBarista.tvBaristaMessage.setText(AppUtils.fromHtml(barList.baristaContent))
                ImageLoader.loadImage(
                    binding.layoutBarista.imgBarista,
                    barList.baristaImage?.url,
                    null
                )
                binding.layoutBarista.root.visibility = View.VISIBLE


            } else {
                binding.layoutBarista.root.visibility = View.GONE

            }

        } catch (ex: Exception) {
            // Any parse or index failure, such as missing content or an empty page list, hides the
            // barista layout.
            binding.layoutBarista.root.visibility = View.GONE

        }
    }


}

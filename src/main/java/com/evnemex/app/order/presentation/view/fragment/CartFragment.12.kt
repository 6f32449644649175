/*
 * Routes taps on the checkout screen to navigation, analytics logging, preference writes and
 * CartViewModel calls, choosing the branch by comparing the tapped view's id with ids from the
 * screen's view binding. Branches read shared fragment state: cartResponse supplies store, coupon
 * and total data, source picks where "add more items" goes, and buttonEnabled gates leaving the
 * cart. Most navigation and order actions first check viewModel.isNotRefreshing(), so taps are
 * ignored while a refresh or submission is pending. Placing an order sets refreshing to true
 * before work starts; delivery orders go through a serviceability request, and other channels
 * submit at once.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.SavedCards
import app.api.model.DeliveryAddress
import app.converters.AppPreferences
import app.data.model.GuestUserCartLocalData
import app.databinding.CheckoutScreenBinding
import app.di.ViewModelFactory
import app.menu.local.MenuMultiListModel
import app.model.CouponsListResponseModel
import com.google.gson.Gson
import com.starbucks.`in`.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import java.util.Calendar
import javax.inject.Inject
import app.model2.ApplicableOfferResponse
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.checkout.ServiceAbilityRequest

/**
 * Serves as the click listener for the checkout views; the onClick shown here sends each tap to
 * one branch by view id.
 */
class CartFragment : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback,
    LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {

    /**
     * Every view lookup in onClick goes through this binding, so it must be assigned before any
     * click arrives.
     */
    private lateinit var binding: CheckoutScreenBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var selectedAddress: DeliveryAddress? = null
    private lateinit var analyticsHelper: CouponsListResponseModel
    private lateinit var viewModel: CartViewModel
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Stays null until a cart is loaded; the continue branch reads it with !! outside any try, so
     * it needs a loaded cart, while the coupon toggle and offer branches catch the failure.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private var deliveryMode = true
    /**
     * Passed whole into GuestUserCartLocalData on continue, so it must be initialised before that
     * button can be tapped.
     */
    private lateinit var cartItemList: ArrayList<CartProductItem>
    private lateinit var bottomSheet: MenuMultiListModel
    private lateinit var removeCartItem: CartProductItem
    private lateinit var updatedCartItem: CartProductItem
    private var appliedOffer: CardDetails? = null
    private lateinit var cardList: ArrayList<CardDetails>
    private lateinit var savedCardList: ArrayList<SavedCards>
    private var applicableOffers = ApplicableOfferResponse()
    private var selectedItemPosition = 0
    private var isCartLoaded = false
    private var isOrderPlaced = false
    private var isOfferApplied = false
    private var isItemRemoved = false
    private var isPaymentUpdated = false
    private var isAddressChanged = false
    private var isTipVisible = false

    /**
     * Matched against fixed strings in the add-more-items branch; the empty default falls to the
     * else case, which refreshes the menu and goes back.
     */
    private var source = ""
    /**
     * Sent as CURRENT_ITEM when the address is changed; -1 is the value when nothing has changed
     * it.
     */
    private var currentItemIndex: Int = -1
    private var bottomNavCallback: HideBottomNavigation? = null
    private lateinit var successDialog: SuccessDialogFragment
    private var couponCode = ""
    /**
     * Sent unchanged as GUEST_DRALANIX_DETAILS in the guest continue bundle.
     */
    private var instructions = ""
    private var paymentModeName = ""
    /**
     * Gates the proceed button and the default add-more-items path; both call refreshMenuAndGoBack
     * only while this is true.
     */
    private var buttonEnabled: Boolean = true

    /**
     * v!! throws on a null view; a view whose id matches no branch does nothing, and when checks
     * the branches in order, so the first matching id wins.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            binding.bottomBar.proceedButton.id -> {
                if (buttonEnabled && viewModel.isNotRefreshing()) {
                    refreshMenuAndGoBack()
                }
            }
            binding.offersInclude.addMoreButton.id -> {
                findNavController().navigate(R.id.menuFragment)
            }
            binding.cartProducts.tvAddMoreItems.id -> {
                if (viewModel.isNotRefreshing()) {
                    // The source picks the target: HOME_SCREEN or isFromDynamicLink opens the menu
                    // with the cart's storeId, REORDER_SCREEN opens it with no bundle, and any
                    // other value leaves through refreshMenuAndGoBack.
                    when (source) {
                        "HOME_SCREEN", "isFromDynamicLink" -> {
                            val bundle = Bundle()
                            bundle.putString("storeId", cartResponse?.response?.storeId)
                            binding.cartProducts.tvAddMoreItems.findNavController()
                                .navigate(R.id.action_cartFragment_to_menuFragment, bundle)
                        }
                        "REORDER_SCREEN" -> {
                            binding.cartProducts.tvAddMoreItems.findNavController()
                                .navigate(R.id.action_cartFragment_to_menuFragment)
                        }
                        else -> {
                            if (buttonEnabled) {
                                refreshMenuAndGoBack()
                            }
                        }
                    }
                }
            }
            binding.promoInclude.toggleView.id -> {
                try {
                    // A null coupons list throws at !! and is caught, and an empty list leaves the
                    // toggle as it is, so the panel only opens when coupons exist.
                    if ((cartResponse?.response?.coupons!!).isNotEmpty()) {
                        // Only the tag "0" counts as collapsed; any other tag, null included,
                        // counts as expanded, so if the tag starts null the first tap hides the
                        // list and sets "0".
                        if (binding.promoInclude.toggleView.tag == "0") {
                            binding.promoInclude.toggleView.tag = "1"
                            binding.promoInclude.couponList.visibility = View.VISIBLE
                            // The arrow sits at 0 degrees while the list is open and at 180
                            // degrees while it is closed.
                            binding.promoInclude.arrowIcon.rotation = 0f
                        } else {
                            binding.promoInclude.toggleView.tag = "0"
                            binding.promoInclude.couponList.visibility = View.GONE
                            binding.promoInclude.arrowIcon.rotation = 180f
                        }
                    }
                } catch (ex: Exception) {
                    // ignored
                }
            }
            binding.addressInclude.changeAddressButton.id -> {
                if(viewModel.isNotRefreshing()) {
                    // Runs before the bundle is built, so any fields it sets are read afterwards.
                    readSavedStateArgs()
                    val bundle = Bundle()
                    bundle.putParcelable("CART_PRODUCT_DATA", cartResponse?.response)
                    bundle.putInt("CURRENT_ITEM", currentItemIndex)
                    bundle.putString("SOURCE", "CART_SCREEN")

                    // A failed navigation, such as an action missing from the current destination,
                    // is caught and the tap has no effect.
                    try {
                        binding.root.findNavController()
                            .navigate(R.id.action_cartFragment_to_payWithFragment, bundle)
                    } catch (ex: Exception) {
                        // ignored
                    }
                }
            }
            binding.addressInclude.continueButton.id -> {
                if (viewModel.isNotRefreshing()) {
                    CartEventTracker.logCartEvent(
                        AnalyticsEvent.guest_user_continue_with_payment_click,
                        "cart",
                        CartFragment::class.simpleName,
                        ""
                    )

                    AppUtils.hideKeyboard(requireActivity())
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "CART_SCREEN")
                    bundle.putParcelable(
                        "GUEST_USER_CART_DATA",
                       GuestUserCartLocalData(cartResponse?.response?.store, cartResponse?.response?.storeCode, cartItemList)
                    )
                    // The total goes through AppUtils.formatTwoDecimals; a null total puts null in
                    // the bundle, while a null cartResponse throws here.
                    bundle.putString("GUEST_USER_TOTAL_PRICE", cartResponse!!.response?.total?.value?.let { AppUtils.formatTwoDecimals(it.toDouble()) })
                    val prefModel = AppPreferences.prefModel
                    var pickUpString = ""
                    // The channel is mapped and then compared without regard to case, so a mapped
                    // value like "MOP-PICKUP" also matches; a null or empty ordering channel
                    // leaves pickUpString empty.
                    if (AppUtils.mapToMopChannel(cartResponse?.response?.channel ?: "").startsWith("mop-pickup", true)) {
                        if (!prefModel.orderingChannel.isNullOrEmpty()) {
                            // An ordering channel that contains "DINE_IN" gives the dine-in label,
                            // and any other non-empty value gives take-away.
                            pickUpString = if (prefModel.orderingChannel.orEmpty().contains("DINE_IN")) TSBApplication.mainAppContext.getString(R.string._dine_in)
                            else TSBApplication.mainAppContext.getString(R.string._take_away)
                        }
                    }
                    bundle.putString("GUEST_PICKUP_DETAILS", pickUpString)
                    bundle.putString("GUEST_DRALANIX_DETAILS", instructions)
                    // Reads the instruction field's text at the moment of the tap, so later edits
                    // are not included.
                    bundle.putString("ORDER_INSTRUCTION", binding.priceInclude.instructions.text.toString())
                    try {
                        findNavController().navigate(R.id.action_cartFragment_to_coldLoginFragment, bundle)
                    } catch (ex: Exception) {
                        // ignored
                    }
                }
            }
            binding.addressInclude.placeOrderButton.id -> {
                if(viewModel.isNotRefreshing()) {
                    // Only a checked take-away radio gives "take away"; anything else, including
                    // no selection (-1), is logged as dine-in.
                    val prodType = if (binding.taxInclude.radioGroup.checkedRadioButtonId == binding.taxInclude.takeAwayRadio.id)
                        TSBApplication.mainAppContext.getString(R.string.take_away) else TSBApplication.mainAppContext.getString(R.string.dine_in)
                    CartEventTracker.logCartEvent(
                        AnalyticsEvent.your_cart_place_order_click,
                        "cart",
                        CartFragment::class.simpleName,
                        prodType
                    )
                    // The direct cast requires the items list adapter to be an
                    // InstantDeliveryAdapter.
                    val instantDeliveryAdapter =
                        binding.cartProducts.rvItems.adapter as InstantDeliveryAdapter
                    // When the adapter reports clicks as disabled, nothing happens and the
                    // refreshing flag stays unchanged.
                    if (instantDeliveryAdapter.isClickEnabled) {
                        // Set before the request so the other gated branches ignore taps until the
                        // flag is cleared; the progress view then replaces the place-order button.
                        viewModel.setRefreshing(true)

                        binding.addressInclude.progressView.visibility = View.VISIBLE
                        binding.addressInclude.placeOrderButton.visibility = View.GONE

                        // A null ordering channel becomes an empty string before it is mapped to
                        // an order type.
                        val orderChannel = AppPreferences.prefModel.orderingChannel ?: ""
                        // Delivery orders are checked for serviceability against the store's
                        // coordinates before submission. Missing coordinates fall back to "0.00".
                        // A coordinate string that cannot be parsed also falls back to "0.00".
                        // All other channels submit straight away.
                        if (AppUtils.mapChannelToOrderType(orderChannel) == "DELIVERY") {
                            // This branch only sends the serviceability request and does not
                            // submit the order itself.
                            viewModel.requestServiceAbility(
                                ServiceAbilityRequest(
                                    cartResponse?.response?.store?.lattitude?.toDoubleOrNull() ?: 0.00,
                                    cartResponse?.response?.store?.longitude?.toDoubleOrNull() ?: 0.00,
                                    0,
                                    cartResponse?.response?.storeCode
                                )
                            )
                        } else {
                            // Non-delivery orders skip the serviceability step.
                            submitOrder()
                        }
                    }
                }

            }
            binding.cartSummary.closeButton.id -> {
                binding.cartSummary.container.visibility = View.GONE
                // Inside run, this is the preference model, so the current time in milliseconds is
                // stored in starryTipCloseForDayGroup2 and then saved through applyPrefModel.
                AppPreferences.prefModel.run {
                    starryTipCloseForDayGroup2 = Calendar.getInstance().timeInMillis
                    AppPreferences.applyPrefModel(this)
                }
            }
            binding.paymentInclude.refreshButton.id -> {
                // Not gated by the refreshing flag, so it can fire while a submission is pending.
                viewModel.checkDeliveryAddress()
            }
            binding.cartProducts.clApplyOffer.id -> {
                try {
                    if (viewModel.isNotRefreshing()) {
                        // Only acts while the offers layout is hidden.
                        if(binding.cartProducts.offersLayout.visibility == View.GONE ) {
                            // The payment text decides the label: the select-payment text gives
                            // "NA", the other-methods text gives "ONLINE", and any other text
                            // gives the applied card's type, or "NA" when no card is applied.
                            val loggedInType =
                                if (binding.addressInclude.paymentModeText.text.equals(getString(R.string.select_payment_mode)))
                                    "NA"
                                else if (binding.addressInclude.paymentModeText.text.equals(getString(R.string.other_payment_methods)))
                                    "ONLINE"
                                else appliedOffer?.cardType ?: "NA"
                            CartEventTracker.logCartEvent(
                                AnalyticsEvent.view_cart_apply_offer_click,
                                "cart",
                                CartFragment::class.simpleName,
                                loggedInType
                            )
                            val bundle = Bundle()
                            // Passes the cart and the applicable offers as Gson JSON strings; a
                            // null cartResponse throws at !! and is caught, which cancels the
                            // navigation.
                            bundle.putString("CART_OFFER_DATA", Gson().toJson(cartResponse!!.response))
                            bundle.putString(
                                "APPLICABLE_OFFER_RESPONSE",
                                Gson().toJson(applicableOffers)
                            )
                            binding.cartProducts.clApplyOffer.findNavController()
                                .navigate(R.id.action_cartFragment_to_offerListFragment, bundle)
                        }
                    }
                } catch (ex: Exception) {
                    // ignored
                }
            }

            // The checkbox is given focus first; each tap then switches the details between
            // VISIBLE and GONE, and an INVISIBLE layout becomes VISIBLE.
            binding.optContactDelivery.uncheckedCheckbox.id -> {
                focusView(binding.optContactDelivery.uncheckedCheckbox)
                binding.optContactDelivery.detailsLayout.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        }
    }
}

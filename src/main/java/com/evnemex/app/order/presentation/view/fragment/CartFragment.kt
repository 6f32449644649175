package com.evnemex.app.order.presentation.view.fragment

import android.location.Location
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.home.presentation.viewmodel.HomeViewModel
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import actions.HomeEventAction.CART_DB_CREATED
import actions.HomeEventAction.CART_STORE_ID
import actions.HomeEventAction.CLEAR_CART
import app.dralanix.DralanixAdapter
import app.api.model.DeliveryAddress
import app.base.BlankFragment
import app.card.model.SavedCards
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.model2.CrossSellResponseModel
import cart.OrderDetails
import app.checkout.ApplicableOfferRequest
import app.checkout.CreateSessionRequest
import app.model.CouponsListResponseModel
import app.databinding.CheckoutScreenBinding
import app.di.DaggerViewModelFactory
import msr.MsrItem
import msr.MsrOption
import app.converters.AppPreferences
import dralanix.DralanixData
import javax.inject.Inject
import app.domain.state.UiEvent.*

class CartFragment : BlankFragment(), View.OnClickListener, SuccessDialogFragment.AlertDialogCallback,
    LocationPermissionDelegate, CommonCallBack, SingleBtnDialogCallback {
    private lateinit var binding: CheckoutScreenBinding
    private lateinit var viewModel: CartViewModel
    private var basketResponse: BasketItemResponseModel? = null
    private lateinit var cartItems: ArrayList<CartProductItem>
    private var savedCards: SavedCards? = null
    private lateinit var selectedItem: CartProductItem
    private var selectedPosition = 0
    private lateinit var editedItem: CartProductItem
    private var isEditMode = false
    private var isUpdating = false
    private var orderType = ""
    private var selectedMsrItem: MsrItem? = null
    private var selectedMsrOption: MsrOption? = null
    private lateinit var crossSellResponse: CrossSellResponseModel
    private var isFirstTime = true
    private var isPaymentInProgress = false
    private var isOrderPlaced = false
    private var isCouponApplied = false
    private var paymentMode = ""
    private var paymentId = ""
    private lateinit var msrResponse: ArrayList<MsrItem>
    private lateinit var msrOptions: ArrayList<MsrOption>
    private lateinit var dralanixData: DralanixData
    private var storeId = ""
    private var orderDetails = OrderDetails()
    private var source = ""


    private var instructions = ""
    private var bottomNavCallback: HideBottomNavigation? = null
    private var isProcessing = false
    private var selectedIndex = -1
    private var showLoader = true
    private var successDialogShown = false
    private lateinit var successDialog: SuccessDialogFragment

    private var isLoaded = false

    private var couponCode = ""
    private lateinit var couponsListResponseModel: CouponsListResponseModel


    private lateinit var createSessionRequest: CreateSessionRequest


    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory
    private val homeViewModel: HomeViewModel by activityViewModels {
        viewModelFactory
    }
    private var hasLocationPermission = false
    private var currentLocation: Location? = null

    private lateinit var dralaNixAdapter: DralanixAdapter
    private var isFirstLoad = false
    private lateinit var selectedAddress: DeliveryAddress
    private var buttonEnabled: Boolean = true

    // Position of the item in msrResponse, or -1 if absent or the list is not loaded yet
    private fun getMsrItemIndex(item: MsrItem?): Int {
        // The isInitialized check avoids an exception when this is called before the MSR list has
        // loaded.
        if (item != null && ::msrResponse.isInitialized) {
            for (index in 0 until msrResponse.size) {
                if (msrResponse[index].id == item.id) {
                    return index
                }
            }
        }
        return -1
    }

    private fun observeClearCartEvents() {
        homeViewModel.eventLiveData.observe(viewLifecycleOwner) { data ->
            data?.let { event ->
                when (event.action) {
                    // All three cart events are handled the same way; any other action is ignored.
                    CLEAR_CART, CART_STORE_ID,CART_DB_CREATED -> {
                        // Elvis binds tighter than ==, so a missing arguments bundle or SOURCE key
                        // is treated as no match and the payment state is not refreshed.
                        if (arguments?.getString("SOURCE") ?: "" == "isFromDynamicLink") {
                            refreshPaymentState()
                        }
                    }
                }
            }
        }
    }


    private fun handleCouponsResponse(data: Any?) {
        // The data must be a CouponsListResponseModel; any other type, or null, throws here.
        this.couponsListResponseModel = data as CouponsListResponseModel

        if (this.couponsListResponseModel.response.isNullOrEmpty()) {
            setOfferSectionVisible(false)
            binding.headerInclude.availableOffersText.text =
                "0 " + getString(R.string.available_offer)

        } else {
            val basketId = AppPreferences.basketId
            // Applicable offers can only be requested for an existing basket; without a basket id
            // the section shows zero offers.
            if (basketId.isNullOrEmpty().not()) {
                val request = ApplicableOfferRequest()
                request.basketId = basketId

                val coupons = ArrayList<String>()
                coupons.clear()
                for (coupon in (this.couponsListResponseModel.response)!!) {
                    // Throws if any coupon or its coupon code is null.
                    coupons.add(coupon?.couponCode!!)
                }
                request.coupons = coupons
                // The offer section is re-shown here only while the cart summary is GONE.
                if(binding.headerInclude.cartSummary.visibility == View.GONE){
                    setOfferSectionVisible(true)
                }
                // The offer section stays in whatever state was set above until this request
                // returns.
                viewModel.fetchApplicableOffer(request)
            } else {
                //Offer API Could not be called
                setOfferSectionVisible(false)
                binding.headerInclude.availableOffersText.text =
                    "0 " + getString(R.string.available_offer)
            }
        }
    }


    private fun setupBackKeyListener() {
        // The view has to be focusable and focused, or the key listener below never receives key
        // events.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()

        // Every back key-up is consumed, even while buttons are disabled or the view model is
        // refreshing, so back does nothing in those states. Other keys and back key-down return
        // false and pass through.
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (buttonEnabled) {
                    if (viewModel.isNotRefreshing()) refreshMenuAndGoBack()
                }
                true
            } else false
        }
    }


}

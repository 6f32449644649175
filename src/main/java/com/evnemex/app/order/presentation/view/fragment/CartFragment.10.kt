/*
 * Drives a checkout screen. It enables or disables the place-order and continue buttons from the
 * stock state of `cartResponse`, the payment-mode label and, for delivery orders, the
 * saved-address label. It also counts which applicable offers still apply by matching them against
 * the coupon list and the coupons already on the cart, and it either submits the order or rolls
 * back the busy state when a delivery-availability result comes in. The companion object holds
 * static entry points that take a fragment instance and call its private refresh and availability
 * handlers.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.SavedCards
import app.converters.AppPreferences
import app.databinding.CheckoutScreenBinding
import app.model.CouponsListResponse
import coupon.CouponsListResponseModel
import com.starbucks.`in`.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.model2.ApplicableOfferResponse
import app.model2.ApplicableOffers
import app.model2.BasketItemResponseModel
import app.model2.ProductItem
import app.model2.ProductListModel

class CartFragment : BlankFragment(), View.OnClickListener , SuccessDialogFragment.AlertDialogCallback,
LocationPermissionDelegate, CommonCallBack,
    SingleBtnDialogCallback {

    private var isFirstLoad = false
    private lateinit var binding: CheckoutScreenBinding
    private lateinit var viewModel: CartViewModel

    /**
     * Read by both button updaters and by the coupon builder. When it or its item list is null,
     * the `!!` in the stock checks throws, the catch swallows it and the cart counts as valid.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private var selectedPosition = 0
    private lateinit var successDialog: SuccessDialogFragment
    private var applicableOfferResponse: ApplicableOfferResponse = ApplicableOfferResponse()
    /**
     * Must be assigned before `buildApplicableCoupons` gets past its empty-offer check, or reading
     * it throws `UninitializedPropertyAccessException`.
     */
    private lateinit var couponsListResponseModel: CouponsListResponseModel
    private var source: String = ""
    /**
     * Reset to true when delivery is unavailable, so the order can be tried again.
     */
    private var buttonEnabled: Boolean = true
    private var couponCode : String = ""

    /**
     * When `isAvailable` is false, undoes the in-progress state: stops refreshing, swaps the
     * progress view back to the label, refreshes the header and shows an error snackbar. When it
     * is true, goes on to `submitOrder()`.
     */
    private fun updateDeliveryAvailability(isAvailable: Boolean) {
        if (!isAvailable) {
            buttonEnabled = true
            viewModel.setRefreshing(false)
            binding.includePayAndPlace.placeOrderProgress.visibility = View.GONE
            binding.includePayAndPlace.tvPlaceOrder.visibility = View.VISIBLE
            refreshHeaderVisibility()
            CustomSnackBar.show(
                view = binding.root,
                message = TSBApplication.instance.getString(R.string.delivery_service_is_currently_unavailable),
                isSuccess = false
            )
        } else {
            submitOrder()
        }
    }

    /**
     * Card, default-option, source, refresh and login values come from the previous back-stack
     * entry's `SavedStateHandle`. The product quantity update comes from the current entry. Each
     * value is held only in a local.
     */
    private fun readSavedStateArgs(){
        // Cards
        val currentSelected  = findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<CardDetails>("MSR_CARDS_DATA")
        val otherCardsData = findNavController().previousBackStackEntry
            ?.savedStateHandle?.get<SavedCards>("OTHER_CARDS_DATA")

        val defaultOption  = findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("DEFAULT_OPTION")

        val source  = findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.get<String>("SOURCE")

        val refreshCard = findNavController().previousBackStackEntry
            ?.savedStateHandle?.get<Any>("REFRESH_CARDS")

        val isLogin = findNavController().previousBackStackEntry
            ?.savedStateHandle?.get<Boolean>("IS_LOGIN")

        val productList =  findNavController()
            .currentBackStackEntry?.savedStateHandle?.get<List<String?>?>("PRODUCT_QUANTITY_UPDATE")

    }

    /**
     * The default argument is read at call time, so `binding` must be initialised before any call.
     * Both this and the enable paths set the background drawable to match the state.
     */
    private fun disableButton(button: View = binding.includePayAndPlace.tvPlaceOrder) {
        button.isEnabled = false
        button.setBackgroundResource(R.drawable.disable_pay_buttom)
    }

    /**
     * The cart is valid unless an item is out of stock or any option selection of any item is out
     * of stock. The button is then disabled if the cart is invalid, if the payment-mode text still
     * equals the placeholder (ignoring case), or if a delivery order has no saved address.
     */
    private fun updatePlaceOrderButton() {
        var isCartValid = true
        try {
            // An empty item list skips both branches and leaves the cart valid.
            if (!cartResponse?.response?.items?.isEmpty()!! &&
                cartResponse?.response?.items?.any { !it.isInStock }!!
            ) {
                isCartValid = false
            } else if (!cartResponse?.response?.items?.isEmpty()!!) {
                for (basketItem in cartResponse?.response?.items!!) {
                    val options = basketItem.options ?: ArrayList()
                    for (option in options) {
                        val hasOutOfStock =
                            option.selections.any { !it.isInStock }
                        // Each option overwrites the flag, but the loop breaks on the first false,
                        // so a false always survives. For example, option A with all selections in
                        // stock gives true, then option B with one out of stock gives false and
                        // the loop stops.
                        isCartValid = !hasOutOfStock
                        if (!isCartValid) break
                    }
                    if (!isCartValid) break
                }
            }
        } catch (e: Exception) {
            // Incomplete cart data keeps the last computed state
        }
        if (binding.includePayAndPlace.tvPaymentMode.text.toString().equals(
                other = getString(R.string.select_payment_mode),
                ignoreCase = true
            ) ||
            !isCartValid
        ) {
            disableButton()
            return
        }

        // A null order mode becomes "" before mapping. Only the "mop-delivery" channel needs the
        // address check.
        val mode = AppPreferences.instance.prefModel.getOrderMode() ?: ""
        if (AppUtils.mapToMopChannel(mode) == "mop-delivery") {
            if (binding.paymentInclude.tvDeliveryAddress.text == this.getString(R.string.no_saved_addresses)) {
                disableButton()
                return
            }
        }
        binding.includePayAndPlace.tvPlaceOrder.isEnabled = true
        binding.includePayAndPlace.tvPlaceOrder.setBackgroundResource(R.drawable.white_btn_bg)
    }

    /**
     * Uses the same stock rules as the place-order button but ignores the payment mode. The button
     * is enabled only when the cart is valid and it is not a delivery order without an address.
     */
    private fun updateContinueButton() {
        var isCartValid = true
        try {
            if (!cartResponse?.response?.items?.isEmpty()!! &&
                cartResponse?.response?.items?.any { !it.isInStock }!!
            ) {
                isCartValid = false
            } else if (!cartResponse?.response?.items?.isEmpty()!!) {
                // Deep check for option-level out of stock
                for (basketItem in cartResponse?.response?.items!!) {
                    val options = basketItem.options ?: ArrayList()
                    for (option in options) {
                        val hasOutOfStock =
                            option.selections.any { !it.isInStock }
                        isCartValid = !hasOutOfStock
                        if (!isCartValid) break
                    }
                    if (!isCartValid) break
                }
            }
        } catch (e: Exception) {
            // Incomplete cart data keeps the last computed state
        }

        if (isCartValid) {
            // Delivery orders need a saved address
            val isDelivery = AppUtils.mapToMopChannel(AppPreferences.instance.prefModel.getOrderMode() ?: "") == "mop-delivery"

            val isMopValid =
                !(isDelivery &&
                        binding.paymentInclude.tvDeliveryAddress.text ==
                        getString(R.string.no_saved_addresses))

            if (isMopValid) {
                binding.includePayAndPlace.tvContinueWithPay.isEnabled = true
                binding.includePayAndPlace.tvContinueWithPay.setBackgroundResource(R.drawable.white_btn_bg)
                return
            }
        }
        // Reached for an invalid cart or for a delivery order with no saved address.
        disableButton(binding.includePayAndPlace.tvContinueWithPay)
    }


    /**
     * Searches depth-first through category, then subcategory, then item, and returns the first
     * item whose id string equals `couponItem` (for example "42" matches id 42). A null `response`
     * or `subcatogary` throws.
     */
    private fun findCouponItem(couponItem: String, productListResponseModel: ProductListModel):  ProductItem? {
        productListResponseModel.response!!.forEach { category ->
            category.subcatogary!!.forEach { subCategory ->
                subCategory.productItems.forEach { productItem ->
                    if (couponItem == productItem.id.toString()) {
                        // A missing store id is filled from the list-level `storeId` on a copy, so
                        // the item in the list is not changed.
                        return if (productItem.storeId == null) {
                            productItem.copy(storeId = productListResponseModel.storeId)
                        } else {
                            productItem
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Makes the view focusable in touch mode just long enough for `requestFocus` to take effect
     * there, then turns that off so later touches do not focus it.
     */
    private fun focusView(view: View){
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusableInTouchMode = false
    }

    /**
     * Returns how many applicable offers are left to show. The lists it builds are local, so only
     * the count leaves the method.
     */
    private fun buildApplicableCoupons(): Int {
        if (applicableOfferResponse.response.applicableCoupons.isEmpty()) {
            return 0
        }
        val coupons = ArrayList<ApplicableOffers>()
        val list2: MutableList<CouponsListResponse> = ArrayList<CouponsListResponse>()
        val counts = mutableMapOf<String, Int>()
        // For each coupon in the coupon list, the first applicable offer with the same code is
        // taken and the inner loop breaks. Coupons with no matching offer go to `list2`.
        for (i in couponsListResponseModel.response!!.indices) {
            var isMatch = false
            for (row in 0 until applicableOfferResponse.response.applicableCoupons.size) {
                val applicableOffer = applicableOfferResponse.response.applicableCoupons[row]
                if (couponsListResponseModel.response!![i].couponCode == applicableOffer.couponNo) {
                    if (counts.containsKey(applicableOffer.couponNo)) {
                        val currentCount = counts[applicableOffer.couponNo]
                        currentCount?.let {
                            if (currentCount != 0) {
                                counts[applicableOffer.couponNo!!] = currentCount + 1
                                // Repeats of a code get increasing suffixes. For coupon codes [A,
                                // A, B] and offers [A, B], the results are A_1, A_2 and B_1, with
                                // counts A=2 and B=1.
                                applicableOffer.uniqueIndex = applicableOffer.couponNo + "_" + (currentCount + 1)
                            }
                        }
                    } else {
                        counts[applicableOffer.couponNo!!] = 1
                        applicableOffer.uniqueIndex = applicableOffer.couponNo + "_" + 1
                    }

                    // The copy is taken after the index is set, so each entry keeps its own suffix
                    // while the shared offer object keeps only the latest one.
                    coupons.add(applicableOffer.copy())
                    isMatch = true
                    break
                }
            }
            if (!isMatch) {
                list2.add(couponsListResponseModel.response!![i])
            }
        }
        // Remove the index from offer which are not having duplicate items
        // This will cause the offer to display in offer list
        for ((key, value) in counts) {
            // Codes seen once lose their index. In the example above, B_1 becomes null while A_1
            // and A_2 stay.
            if(value <= 1){
                for (j in coupons){
                    if(j.couponNo == key) j.uniqueIndex = null
                }
            }
        }

        // An offer counts as applied when its code matches a cart coupon and either both indexes
        // are null or empty, or the indexes are equal. A null cart coupon list marks nothing.
        cartResponse?.response?.coupons?.let { appliedCoupons ->
            for (k in 0 until coupons.size) {
                for (ac in appliedCoupons.indices) {
                    if (coupons[k].couponNo == appliedCoupons[ac].couponCode) {
                        if ((coupons[k].uniqueIndex.isNullOrEmpty() && appliedCoupons[ac].uniqueIndex.isNullOrEmpty())
                            || coupons[k].uniqueIndex == appliedCoupons[ac].uniqueIndex
                        ) {
                            coupons[k].isOfferApplied = true
                        }
                    }
                }
            }
        }

        // Applied offers are removed, so only offers not yet on the cart are counted.
        val finalList: MutableList<ApplicableOffers> = ArrayList()
        finalList.addAll(coupons)
        for (j in coupons) {
            if (j.isOfferApplied) finalList.remove(j)
        }
        coupons.clear()
        coupons.addAll(finalList)
        val otherOffers: MutableList<ApplicableOffers> = ArrayList()
        val finalList2: MutableList<ApplicableOffers> = ArrayList()
        // Keep offers without a unique index or with at least one applicable item
        for (applicableOffer in coupons) {
            // Offers with no index are kept as they are. Indexed offers are kept only if at least
            // one of their items is applicable; the rest go to `otherOffers`.
            if (applicableOffer.uniqueIndex.isNullOrEmpty()) {
                finalList2.add(applicableOffer.copy())
            } else {
                var isPresent = false
                for (k in applicableOffer.items) {
                    if (k.isApplicableItem) {
                        isPresent = true
                        break
                    }
                }
                if (isPresent) {
                    finalList2.add(applicableOffer.copy())
                } else {
                    otherOffers.add(applicableOffer.copy())
                }
            }
        }
        coupons.clear()
        coupons.addAll(finalList2)
        return coupons.size
    }

    /**
     * Static helpers that let callers holding a fragment reach its private members; the companion
     * object has access to them.
     */
    companion object {
        @JvmStatic
        fun refreshCart(cartFragment: CartFragment) {
            cartFragment.loadCartData()
        }
        @JvmStatic
        fun refreshPaymentState(cartFragment: CartFragment) {
            cartFragment.updatePaymentDetails()
        }
        @JvmStatic
        fun setDeliveryAvailability(cartFragment: CartFragment, isAvailable: Boolean) {
            cartFragment.updateDeliveryAvailability(isAvailable)
        }
    }
}

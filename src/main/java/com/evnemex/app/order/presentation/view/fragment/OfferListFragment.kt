/*
 * Shows a bottom sheet that sorts the basket's coupons into applied, applicable and non-applicable
 * groups, and lets the user apply or remove an offer or type a coupon code by hand. initializeData
 * reads the cart and an optional earlier applicable-offer response from JSON arguments, then asks
 * the view model for the coupon list; that list leads either straight to buildApplicableOffers or
 * to a request for the applicable offers, whose result is merged with coupon details and the
 * cart's applied coupons. refreshOffers then splits the shared offerList, appliedOffer and
 * nonApplicableCouponList across three adapters and the summary snackbar. Apply and remove
 * requests report back on cartDataLiveData, with the request kind carried in the resource's error
 * field. inProgresss holds off dismissal and manual clicks while a request runs, and
 * isQuantityUpdated makes dismissal post PRODUCT_QUANTITY_UPDATE to the previous back stack entry.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.order.presentation.view.fragment.SuccessDialogFragment.AlertDialogCallback
import com.evnemex.app.core.common.callbacks.OfferSnackbarButtonCallback
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.utils.snackbar.OfferSnackbar
import com.evnemex.app.order.domain.usecase.UsedOfferItemClickListener
import com.evnemex.app.order.presentation.view.adapter.ApplicableOfferListAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import com.evnemex.app.rewards.presentation.fragment.AlertDialogFragment
import app.adapter.OfferRewardAdapter
import app.adapter.OfferRewardAdapter2
import app.checkout.ApplicableOfferRequest
import app.checkout.ApplyOfferRequest
import app.converters.AppPreferences
import app.databinding.OrderEditBinding
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model.CouponsListResponse
import app.model.CouponsListResponseModel
import app.model2.ApplicableOfferResponse
import app.model2.ApplicableOffers
import app.model2.ApplicableProductItem
import app.model2.BasketResponse
import javax.inject.Inject

/**
 * The adapters, the message dialog and the snackbars receive this fragment as their listener, and
 * the override methods near the end answer them; all of these share the list and flag fields
 * below.
 */
class OfferListFragment :
    BottomSheetDialogFragment(),
    View.OnClickListener,
    AlertDialogCallback,
    UsedOfferItemClickListener,
    SnackbarButtonCallback,
    OfferSnackbarButtonCallback {
    /**
     * binding and viewModel are set in onCreateView, before initializeData uses them.
     */
    private lateinit var binding: OrderEditBinding
    private lateinit var viewModel: CartViewModel
    /**
     * Set only in handleCouponsListResponse, so requestCouponValidation, buildApplicableOffers and
     * resetNonApplicableCoupons must not run before the coupon list has arrived.
     */
    private lateinit var couponsListResponseModel: CouponsListResponseModel

    /**
     * Parsed from the CART_OFFER_DATA argument; buildApplicableOffers reads its coupons to mark
     * offers already applied in the basket.
     */
    private lateinit var cartData: BasketResponse
    /**
     * Latest applicable-offer response, taken from the arguments or from an APPLICABLE_OFFERS
     * result; when it is already set as the coupon list arrives, no new request is made, and the
     * snackbar amounts are read from it.
     */
    private var apiResponse: ApplicableOfferResponse? = null
    /**
     * True while a manually typed code is being applied or removed; it picks the branch in the
     * APPLY_OFFERS and DELETE_OFFERS handling and in the failure path, and refreshOffers and the
     * item callbacks set it back to false.
     */
    private var isEnterCoupon: Boolean = false

    /**
     * Adapter position of the offer last applied or removed through a list item, used on success
     * to update that row.
     */
    private var position: Int = 0
    /**
     * Its offerType decides whether the success message speaks of a reward or an offer.
     */
    private var selectedOffer: ApplicableOffers? = null
    /**
     * Set by requestCouponValidation; while true, APPLICABLE_OFFERS results go through the merge
     * path that keeps the current selection state instead of buildApplicableOffers.
     */
    private var retryAction: Boolean = false
    /**
     * Set after any successful apply or remove and by the snackbar button; on dismissal it makes
     * the sheet post PRODUCT_QUANTITY_UPDATE to the previous screen.
     */
    private var isQuantityUpdated: Boolean = false
    /**
     * Holds the uniqueIndex of the offer last applied through onOfferQuantityChanged.
     */
    private var appliedOfferCode: String? = null

    /**
     * Set before each apply or delete request and cleared when its result, success or failure, is
     * handled.
     */
    private var inProgresss: Boolean = false

    /**
     * Offers whose isOfferApplied is true; refreshOffers moves them here from offerList and shows
     * them in optionsList.
     */
    private val appliedOffer: ArrayList<ApplicableOffers> = ArrayList()
    /**
     * After refreshOffers, holds only offers that apply but are not applied; before that it holds
     * every matched offer.
     */
    private val offerList: ArrayList<ApplicableOffers> = ArrayList()
    /**
     * Coupons from the coupon list that matched no applicable offer, plus indexed offers with no
     * applicable item; shown in summaryList.
     */
    private val nonApplicableCouponList: ArrayList<CouponsListResponse> = ArrayList()
    /**
     * True means the next toggleCouponSection call hides the manual-entry row; initializeData
     * starts at true and toggles once, so the sheet opens with the row hidden and this false.
     */
    private var isCollapsed: Boolean = true

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Asks the view model again which coupons apply, sending every code in the coupon list; it
     * does nothing when no basketId is stored. Runs after a manual apply or remove succeeds and
     * from the snackbar button.
     */
    private fun requestCouponValidation() {
        val basketId = AppPreferences.prefModel.basketId
        if (!basketId.isNullOrEmpty()) {
            val applicableOfferRequest = ApplicableOfferRequest()
            applicableOfferRequest.basketId = basketId
            val couponNames: ArrayList<String> = ArrayList()
            couponNames.clear()
            // Each list entry and its couponCode must be non-null; the codes are sent in list
            // order, duplicates included.
            for (i in couponsListResponseModel.response!!.indices) {
                val couponName = couponsListResponseModel.response!![i]!!.couponCode!!
                couponNames.add(couponName)
            }
            applicableOfferRequest.coupons = couponNames
            // Marks later APPLICABLE_OFFERS results for the merge path so the current item
            // selections are carried over.
            retryAction = true
            setLoadingVisible(true)
            viewModel.applyCoupon(applicableOfferRequest)
        }
    }

    /**
     * Rebuilds offerList and nonApplicableCouponList from apiResponse and the coupon list, marks
     * offers the cart already holds as applied, then calls refreshOffers. apiResponse must be
     * non-null. With no applicable coupons, every listed coupon becomes non-applicable.
     */
    private fun buildApplicableOffers() {
        val response = apiResponse!!
        if (response.response.applicableCoupons.isEmpty()) {
            resetNonApplicableCoupons()
            refreshOffers()
        } else {
            offerList.clear()
            nonApplicableCouponList.clear()
            // Counts how many coupon-list entries matched each couponNo, to number repeated
            // coupons.
            val sequenceTracker: MutableMap<String?, Int> = mutableMapOf()

            // Walking the coupon list on the outside keeps offerList in the coupon list's order;
            // each entry matches only the first applicable offer with its code, because of the
            // break.
            for (i in couponsListResponseModel.response!!.indices) {
                var isSelected = false
                for (k in response.response.applicableCoupons.indices) {
                    val couponName = couponsListResponseModel.response!![i].couponCode
                    if (couponName == response.response.applicableCoupons[k].couponNo) {
                        // Display fields come from the coupon list and are written into the
                        // response objects themselves, so apiResponse keeps them for later
                        // rebuilds.
                        response.response.applicableCoupons[k].title =
                            couponsListResponseModel.response!![i].title
                        response.response.applicableCoupons[k].content =
                            couponsListResponseModel.response!![i].content
                        response.response.applicableCoupons[k].endDate =
                            couponsListResponseModel.response!![i].endDate
                        response.response.applicableCoupons[k].imageUrl =
                            couponsListResponseModel.response!![i].imageUrl
                        response.response.applicableCoupons[k].offerType =
                            couponsListResponseModel.response!![i].offerType
                        // Repeated coupons get a running suffix so each instance is told apart
                        if (sequenceTracker.containsKey(response.response.applicableCoupons[k].couponNo)) {
                            val currentSequence =
                                sequenceTracker[response.response.applicableCoupons[k].couponNo]
                            // Counts start at 1 when first stored, so only a missing or zero count
                            // skips numbering.
                            if (currentSequence != null && currentSequence != 0) {
                                sequenceTracker[response.response.applicableCoupons[k].couponNo!!] =
                                    currentSequence + 1
                                // For coupon list [A, A, B] and applicable offers [A, B]: the
                                // first A sets A's count to 1 and index A_1, the second A finds
                                // the same applicable object and sets count 2 and index A_2, and B
                                // gets B_1; the loop below then clears B's index because its count
                                // is 1, while A_1 and A_2 stay.
                                response.response.applicableCoupons[k].uniqueIndex =
                                    "${response.response.applicableCoupons[k].couponNo}" +
                                    "_${currentSequence + 1}"
                            }
                        } else {
                            sequenceTracker[response.response.applicableCoupons[k].couponNo!!] = 1
                            response.response.applicableCoupons[k].uniqueIndex =
                                "${response.response.applicableCoupons[k].couponNo}_1"
                        }
                        isSelected = true
                        // The same applicable object is renamed by each repeated entry, so copying
                        // it here keeps the suffix of this match; without the copy both A entries
                        // would be one object ending as A_2. Items are copied one by one so that
                        // later isSelected changes on offerList items are made on the copies.
                        val copiedOffer = response.response.applicableCoupons[k].copy()
                        val deepCopiedItems = ArrayList<ApplicableProductItem>()
                        for (item in copiedOffer.items) {
                            val copiedProductItem = item.copy()
                            deepCopiedItems.add(copiedProductItem)
                        }
                        copiedOffer.items = deepCopiedItems
                        offerList.add(copiedOffer)
                        break
                    }
                }
                // A listed coupon with no matching applicable offer goes to the non-applicable
                // list unchanged.
                if (!isSelected) {
                    nonApplicableCouponList.add(couponsListResponseModel.response!![i])
                }
            }

            // Coupons that occur only once need no index suffix
            for (couponNo in sequenceTracker.keys) {
                val currentSequence = sequenceTracker[couponNo]
                if (currentSequence != null && currentSequence <= 1) {
                    // Offers that matched once end with a null index, which is what the
                    // blank-index comparison against the cart's coupons below expects.
                    for (offer in offerList) {
                        if (offer.couponNo == couponNo) {
                            offer.uniqueIndex = null
                        }
                    }
                }
            }

            // Coupons already applied in the basket decide which offers start as applied and which
            // items start as selected.
            val appliedCoupons = cartData.coupons
            if (!appliedCoupons.isNullOrEmpty()) {
                for (i in offerList.indices) {
                    for (k in appliedCoupons.indices) {
                        val offerCoupon = offerList[i].couponNo
                        val appliedCoupon = appliedCoupons[k]
                        val couponMatch = offerCoupon == appliedCoupon.couponCode
                        // && binds before ||, so this holds when both indexes are blank or when
                        // they are equal; an offer A with a null index matches an applied A whose
                        // index is an empty string.
                        val indexMatch = offerList[i].uniqueIndex.isNullOrEmpty() &&
                            appliedCoupon.uniqueIndex.isNullOrEmpty() ||
                            offerList[i].uniqueIndex == appliedCoupon.uniqueIndex
                        if (couponMatch && indexMatch) {
                            offerList[i].isOfferApplied = true
                            for (r in offerList[i].items.indices) {
                                // This check needs exact equality, so in the null versus
                                // empty-string case above the offer is marked applied but none of
                                // its items is selected.
                                if (offerList[i].uniqueIndex == appliedCoupon.uniqueIndex) {
                                    for (selectedItem in appliedCoupon.itemIdDetails.indices) {
                                        val thisItemId = offerList[i].items[r].itemId
                                        val otherItemId = appliedCoupon.itemIdDetails[selectedItem].itemId
                                        // A null itemId never matches; both itemId and lineItemId
                                        // must agree before the item is marked selected and the
                                        // product part of the offer is shown.
                                        val idMatch = thisItemId != null && thisItemId == otherItemId
                                        if (idMatch && offerList[i].items[r].lineItemId == appliedCoupon.itemIdDetails[selectedItem].lineItemId) {
                                            offerList[i].items[r].isSelected = true
                                            offerList[i].isProductOfferVisible = true
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // refreshOffers moves the applied offers out of offerList and fills the three lists.
            refreshOffers()
        }
    }

    /**
     * The data must be a CouponsListResponseModel, or the cast throws. An empty list with a basket
     * still requests applicable offers, with no codes; an empty list without a basket shows the
     * empty lists; a non-empty list either reuses apiResponse or requests the applicable offers
     * for all its codes.
     */
    private fun handleCouponsListResponse(data: Any) {
        couponsListResponseModel = data as CouponsListResponseModel
        if (couponsListResponseModel.response.isNullOrEmpty()) {
            val basketId = AppPreferences.prefModel.basketId
            if (!basketId.isNullOrEmpty()) {
                val request = ApplicableOfferRequest()
                request.basketId = basketId
                request.coupons = ArrayList()
                // The result comes back as APPLICABLE_OFFERS and is handled in handleOfferResult.
                viewModel.applyCoupon(request)
            } else {
                resetNonApplicableCoupons()
                refreshOffers()
            }
        } else {
            // A response passed in the arguments is used directly, with no request.
            if (apiResponse != null) {
                buildApplicableOffers()
            } else {
                val basketId = AppPreferences.prefModel.basketId
                if (!basketId.isNullOrEmpty()) {
                    val applicableOfferRequest = ApplicableOfferRequest()
                    applicableOfferRequest.basketId = basketId
                    val couponNames: ArrayList<String> = ArrayList()
                    couponNames.clear()
                    for (i in couponsListResponseModel.response!!.indices) {
                        // Each entry's couponCode must be non-null or the !! throws.
                        val couponName = couponsListResponseModel.response!![i]?.couponCode!!
                        couponNames.add(couponName)
                    }
                    applicableOfferRequest.coupons = couponNames
                    // retryAction is not set here, so unless an earlier validation set it, the
                    // result goes through buildApplicableOffers and takes its applied state from
                    // cartData.
                    viewModel.applyCoupon(applicableOfferRequest)
                } else {
                    resetNonApplicableCoupons()
                    refreshOffers()
                }
            }
        }
    }

    /**
     * Handles a successful result, dispatching on the request kind stored in resource.error: the
     * applicable-offer list, an applied offer or a removed offer. Other kinds are ignored.
     */
    private fun handleOfferResult(resource: Resource) {
        when (resource.error) {
            UiEvent.APPLICABLE_OFFERS -> {
                // The data must be an ApplicableOfferResponse; it replaces apiResponse, which the
                // snackbar amounts are read from.
                apiResponse = resource.data as ApplicableOfferResponse
                // After a re-validation the lists are rebuilt into new lists and the selection
                // state is taken from the in-memory offerList and appliedOffer, not from cartData;
                // otherwise buildApplicableOffers starts from the cart.
                if (this@OfferListFragment.retryAction) {
                    if (!apiResponse!!.response.applicableCoupons.isNullOrEmpty()) {
                        val newOfferList: ArrayList<ApplicableOffers> = ArrayList()
                        val newNonApplicableCouponList: ArrayList<CouponsListResponse> = ArrayList()
                        // Matching, copying and index numbering follow the same rules as in
                        // buildApplicableOffers, so that offers of a repeated coupon get the same
                        // suffixes as before and can be paired with the current ones.
                        val sequenceTracker: MutableMap<String?, Int> = mutableMapOf()

                        for (i in couponsListResponseModel.response!!.indices) {
                            var isSelected = false
                            for (k in apiResponse!!.response.applicableCoupons.indices) {
                                val couponName = couponsListResponseModel.response!![i].couponCode
                                if (couponName == apiResponse!!.response.applicableCoupons[k].couponNo) {
                                    apiResponse!!.response.applicableCoupons[k].title =
                                        couponsListResponseModel.response!![i].title
                                    apiResponse!!.response.applicableCoupons[k].content =
                                        couponsListResponseModel.response!![i].content
                                    apiResponse!!.response.applicableCoupons[k].endDate =
                                        couponsListResponseModel.response!![i].endDate
                                    apiResponse!!.response.applicableCoupons[k].imageUrl =
                                        couponsListResponseModel.response!![i].imageUrl
                                    apiResponse!!.response.applicableCoupons[k].offerType =
                                        couponsListResponseModel.response!![i].offerType
                                    if (sequenceTracker.containsKey(apiResponse!!.response.applicableCoupons[k].couponNo)) {
                                        val currentSequence =
                                            sequenceTracker[apiResponse!!.response.applicableCoupons[k].couponNo]
                                        if (currentSequence != null && currentSequence != 0) {
                                            sequenceTracker[apiResponse!!.response.applicableCoupons[k].couponNo!!] =
                                                currentSequence + 1
                                            apiResponse!!.response.applicableCoupons[k].uniqueIndex =
                                                "${apiResponse!!.response.applicableCoupons[k].couponNo}" +
                                                "_${currentSequence + 1}"
                                        }
                                    } else {
                                        sequenceTracker[apiResponse!!.response.applicableCoupons[k].couponNo!!] = 1
                                        apiResponse!!.response.applicableCoupons[k].uniqueIndex =
                                            "${apiResponse!!.response.applicableCoupons[k].couponNo}_1"
                                    }
                                    isSelected = true
                                    val copiedOffer = apiResponse!!.response.applicableCoupons[k].copy()
                                    val deepCopiedItems = ArrayList<ApplicableProductItem>()
                                    for (item in copiedOffer.items) {
                                        val copiedProductItem = item.copy()
                                        deepCopiedItems.add(copiedProductItem)
                                    }
                                    copiedOffer.items = deepCopiedItems
                                    newOfferList.add(copiedOffer)
                                    break
                                }
                            }
                            if (!isSelected) {
                                newNonApplicableCouponList.add(couponsListResponseModel.response!![i])
                            }
                        }

                        for (couponNo in sequenceTracker.keys) {
                            val currentSequence = sequenceTracker[couponNo]
                            if (currentSequence != null && currentSequence <= 1) {
                                for (offer in newOfferList) {
                                    if (offer.couponNo == couponNo) {
                                        offer.uniqueIndex = null
                                    }
                                }
                            }
                        }

                        // Carry the selection state of the current offers over to the refreshed ones
                        if (newOfferList.isNotEmpty()) {
                            for (i in newOfferList.indices) {
                                for (k in offerList.indices) {
                                    val offerCouponNo = newOfferList[i].couponNo
                                    val existingCouponNo = offerList[k].couponNo
                                    // Indexes must be exactly equal here; a null index does not
                                    // match an empty one.
                                    val uniqueIndexMatch = newOfferList[i].uniqueIndex == offerList[k].uniqueIndex
                                    if (offerCouponNo == existingCouponNo && uniqueIndexMatch) {
                                        newOfferList[i].isOfferApplied = offerList[k].isOfferApplied
                                        for (r in newOfferList[i].items.indices) {
                                            if (newOfferList[i].uniqueIndex == offerList[k].uniqueIndex) {
                                                for (re in offerList[k].items.indices) {
                                                    val newItemId = newOfferList[i].items[r].itemId
                                                    val existingItemId = offerList[k].items[re].itemId
                                                    val newLineItemId = newOfferList[i].items[r].lineItemId
                                                    val existingLineItemId = offerList[k].items[re].lineItemId
                                                    val itemIdMatch = newItemId == existingItemId
                                                    val lineItemIdMatch = newLineItemId == existingLineItemId
                                                    if (itemIdMatch && lineItemIdMatch) {
                                                        // Unlike the cart matching in buildApplicableOffers,
                                                        // null itemIds match each other here, so items with
                                                        // null itemId and equal lineItemId carry their flag
                                                        // over.
                                                        newOfferList[i].items[r].isSelected = offerList[k].items[re].isSelected
                                                        newOfferList[i].isProductOfferVisible = offerList[k].isProductOfferVisible
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // refreshOffers has already moved applied offers out of offerList, so they
                        // are looked up here too. This loop runs after the one above, so an
                        // applied offer's state wins when a coupon matches in both lists.
                        for (i in appliedOffer.indices) {
                            for (k in newOfferList.indices) {
                                val appliedOfferCouponNo = appliedOffer[i].couponNo
                                val newOfferCouponNo = newOfferList[k].couponNo
                                val couponNumberMatch = appliedOfferCouponNo == newOfferCouponNo

                                val appliedIndexBlank = appliedOffer[i].uniqueIndex.isNullOrEmpty()
                                val newIndexBlank = newOfferList[k].uniqueIndex.isNullOrEmpty()
                                val indexesAreBlank = appliedIndexBlank && newIndexBlank

                                val indexEquality = appliedOffer[i].uniqueIndex != newOfferList[k].uniqueIndex
                                // indexDataMatch is true when both indexes are blank or when they
                                // are equal.
                                val indexDataMatch = indexesAreBlank || !indexEquality

                                if (couponNumberMatch && indexDataMatch) {
                                    newOfferList[k].isOfferApplied = appliedOffer[i].isOfferApplied
                                    for (appliedItem in appliedOffer[i].items) {
                                        if (appliedOffer[i].uniqueIndex == newOfferList[k].uniqueIndex) {
                                            for (newItem in newOfferList[k].items) {
                                                val appliedId = appliedItem.itemId
                                                val newId = newItem.itemId
                                                val appliedLineId = appliedItem.lineItemId
                                                val newLineId = newItem.lineItemId

                                                val idsMatch = appliedId == newId
                                                val lineIdsMatch = appliedLineId == newLineId

                                                if (idsMatch && lineIdsMatch) {
                                                    newItem.isSelected = appliedItem.isSelected
                                                    newOfferList[k].isProductOfferVisible = appliedOffer[i].isProductOfferVisible
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // The lists are replaced in place; refreshOffers then splits them again
                        // and clears isSelected on offers that remain unapplied, so the carried
                        // item flags last only on offers that move to appliedOffer.
                        offerList.clear()
                        offerList.addAll(newOfferList)
                        nonApplicableCouponList.clear()
                        nonApplicableCouponList.addAll(newNonApplicableCouponList)
                        refreshOffers()
                    } else {
                        // With no applicable coupons, every listed coupon becomes non-applicable
                        // and no offers are shown.
                        setLoadingVisible(false)
                        offerList.clear()
                        resetNonApplicableCoupons()
                        refreshOffers()
                    }
                } else {
                    buildApplicableOffers()
                }
            }

            // Manual branch: the typed text is stored as the manual code, the field is locked with
            // Remove shown, and the lists are re-validated. Item branch: the stored manual code is
            // written back as read, and the applicable-list adapter marks the row at position,
            // with no new request.
            UiEvent.APPLY_OFFERS -> {
                if (isEnterCoupon) {
                    saveCouponCode(binding.inputField.text.toString())
                    showMessageDialog(getString(R.string.offer_reward_applied_msg))
                    binding.inputField.setBackgroundResource(R.drawable.manual_enter_coupon_green_bg)
                    binding.labelSecond.text = getString(R.string.remove)
                    binding.labelSeventh.visibility = View.VISIBLE
                    binding.inputField.isEnabled = false
                    binding.inputField.isClickable = false
                    requestCouponValidation()
                    isQuantityUpdated = true
                    inProgresss = false
                } else {
                    val savedCoupon = AppPreferences.prefModel.manualOfferAppliedCode
                    saveCouponCode(savedCoupon)
                    // Only the offerType value "msr-reward" gets the reward message; every other
                    // type, and a null selectedOffer, gets the offer message.
                    if (selectedOffer?.offerType == "msr-reward") {
                        showMessageDialog(getString(R.string.offer_reward_applied_msg))
                    } else {
                        showMessageDialog(getString(R.string.offer_offer_applied_msg))
                    }
                    val offerAdapter = binding.listItems.adapter as ApplicableOfferListAdapter
                    offerAdapter.selectOffer(position)
                    isQuantityUpdated = true
                    inProgresss = false
                }
            }

            UiEvent.DELETE_OFFERS -> {
                // For a manual remove, onClick stored null before the request, so null is written
                // back here; for an item remove, the stored manual code stays as it was.
                val couponCode = AppPreferences.prefModel.manualOfferAppliedCode
                saveCouponCode(couponCode)
                if (isEnterCoupon) {
                    showMessageDialog(getString(R.string.offer_reward_remove_msg))
                    // The field is emptied and unlocked with Apply shown, then the lists are
                    // re-validated.
                    binding.inputField.setText("")
                    binding.inputField.setBackgroundResource(R.drawable.manual_enter_coupon_white_bg)
                    binding.labelSecond.text = getString(R.string.apply)
                    binding.labelSeventh.visibility = View.GONE
                    binding.inputField.isEnabled = true
                    binding.inputField.isClickable = true
                    requestCouponValidation()
                    isQuantityUpdated = true
                    inProgresss = false
                } else {
                    if (selectedOffer?.offerType == "msr-reward") {
                        showMessageDialog(getString(R.string.offer_reward_remove_msg))
                    } else {
                        showMessageDialog(getString(R.string.offer_offer_remove_msg))
                    }
                    // The removed offer's row is reset in the applied-offer adapter at the stored
                    // position.
                    val offerAdapter = binding.optionsList.adapter as OfferRewardAdapter
                    offerAdapter.resetOffer(position)
                    isQuantityUpdated = true
                    inProgresss = false
                }
            }

            else -> {}
        }
    }

    /**
     * The remove control shows whenever labelSecond does not read the apply text, that is while a
     * manual code is applied.
     */
    private fun updateRemoveButtonVisibility() {
        if (binding.labelSecond.text == getString(R.string.apply)) {
            binding.labelSeventh.visibility = View.GONE
        } else {
            binding.labelSeventh.visibility = View.VISIBLE
        }
    }

    /**
     * Observes the view model's uiEvent with the view's lifecycle. Text changes recolour the apply
     * button (muted while the field is empty, green otherwise), and the coupon list result starts
     * the offer loading; a coupon list result with no data only refreshes the lists, which at
     * start are empty and so show the empty state.
     */
    private fun observeCouponInputState() {
        viewModel.uiEvent.observe(
            viewLifecycleOwner,
            Observer {
                val eventAction = it.action
                when (eventAction) {
                    UiEvent.ON_TEXT_CHANGES -> {
                        if (binding.inputField.text.isEmpty()) {
                            binding.labelSecond.setTextColor(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.blacks_black_026
                                )
                            )
                        } else {
                            binding.labelSecond.setTextColor(
                                ContextCompat.getColor(
                                    TSBApplication.mainAppContext,
                                    R.color.greens_accent_green
                                )
                            )
                        }
                    }

                    UiEvent.COUPONS_LIST -> {
                        val data = it.data
                        if (data != null) {
                            handleCouponsListResponse(data)
                        } else {
                            refreshOffers()
                        }
                    }

                    else -> {}
                }
            }
        )
    }

    /**
     * Observes results of applicable-offer, apply and delete requests. Success goes to
     * handleOfferResult; failure restores the stored code where needed, ends loading, resets both
     * adapters' selection and shows the error text in a snackbar; any other status only clears
     * inProgresss.
     */
    private fun observeOfferResultState() {
        viewModel.cartDataLiveData.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status) {
                    UiEvent.SUCCESS -> handleOfferResult(it)
                    UiEvent.FAIL -> {
                        // A failed apply or manual remove restores the stored manual code as it
                        // was before the request.
                        if (it.error == UiEvent.APPLY_OFFERS) {
                            val couponCode = AppPreferences.prefModel.manualOfferAppliedCode
                            saveCouponCode(couponCode)
                        } else if (it.error == UiEvent.DELETE_OFFERS && isEnterCoupon) {
                            // onClick stored null before the manual delete request, and the field
                            // still holds the code, so storing its text puts the code back.
                            saveCouponCode(binding.inputField.text.toString())
                        }
                        setLoadingVisible(false)
                        inProgresss = false
                        if (isEnterCoupon) {
                            binding.loadingShimmer.visibility = View.GONE
                            binding.labelSecond.visibility = View.VISIBLE
                        }
                        (binding.optionsList.adapter as OfferRewardAdapter).refreshOffers()
                        (binding.listItems.adapter as ApplicableOfferListAdapter).resetSelections()
                        val errorMessage = it.data
                        CustomSnackBar.showSnackBar(
                            this@OfferListFragment,
                            dialog?.window?.decorView?.rootView,
                            null,
                            "$errorMessage",
                            null,
                            activity,
                            true,
                        )
                    }
                    else -> {
                        inProgresss = false
                    }
                }
            }
        )
    }

    /**
     * Writes the manual coupon code into the preference model and saves the whole model; null
     * means no manual code is applied, which updateCouponField and the snackbar count rely on.
     */
    private fun saveCouponCode(coupon: String?) {
        val preferences = AppPreferences
        val model = preferences.prefModel
        model.manualOfferAppliedCode = coupon
        preferences.applyPrefModel(model)
    }

    /**
     * Puts the value into the previous back stack entry's SavedStateHandle so the screen below can
     * read it when this one closes; with no previous entry nothing is stored.
     */
    private fun <T> setNavigationResult(
        current: Fragment,
        key: String,
        data: T,
    ) {
        val backStackEntry = NavHostFragment.findNavController(current).previousBackStackEntry
        backStackEntry?.savedStateHandle?.set(
            key,
            data,
        )
    }

    /**
     * When isCollapsed is true the manual-entry row is hidden and the flag becomes false;
     * otherwise the row is shown, the flag becomes true, and the remove control follows the button
     * text. The icon is rotated 0 degrees while hidden and 180 while shown.
     */
    private fun toggleCouponSection() {
        if (isCollapsed) {
            isCollapsed = false
            binding.inputField.visibility = View.GONE
            binding.labelSecond.visibility = View.GONE
            binding.labelSeventh.visibility = View.GONE
            binding.iconClear.rotation = 0f
        } else {
            isCollapsed = true
            binding.inputField.visibility = View.VISIBLE
            binding.labelSecond.visibility = View.VISIBLE
            binding.iconClear.rotation = 180f
            updateRemoveButtonVisibility()
        }
    }

    /**
     * Sets the manual-entry field from the stored code: any non-null code gives a locked green
     * field with Remove in green, while null gives an empty editable field with Apply.
     * refreshOffers calls this on every redraw.
     */
    private fun updateCouponField() {
        val savedCoupon = AppPreferences.prefModel.manualOfferAppliedCode
        if (savedCoupon != null) {
            binding.inputField.setText(savedCoupon)
            binding.inputField.setBackgroundResource(R.drawable.manual_enter_coupon_green_bg)
            binding.labelSecond.text = getString(R.string.remove)
            binding.labelSecond.setTextColor(
                ContextCompat.getColor(TSBApplication.mainAppContext, R.color.greens_accent_green)
            )
            binding.labelSeventh.visibility = View.VISIBLE
            binding.inputField.isEnabled = false
            binding.inputField.isClickable = false
        } else {
            binding.inputField.setText("")
            binding.inputField.setBackgroundResource(R.drawable.manual_enter_coupon_white_bg)
            binding.labelSecond.text = getString(R.string.apply)
            binding.labelSeventh.visibility = View.GONE
            binding.inputField.isEnabled = true
            binding.inputField.isClickable = true
        }
    }

    /**
     * Puts every listed coupon into the non-applicable list, used when nothing applies.
     */
    private fun resetNonApplicableCoupons() {
        nonApplicableCouponList.clear()
        val available = couponsListResponseModel.response
        if (available != null) {
            nonApplicableCouponList.addAll(available)
        }
    }

    /**
     * Creates the three lists with empty adapters: optionsList for applied offers and listItems
     * for applicable ones, both with this fragment as listener, and summaryList for non-applicable
     * coupons, with no listener. Other methods cast the adapters back to these types, so they must
     * be set before any refresh.
     */
    private fun setupRecyclerViews() {
        binding.optionsList.layoutManager =
            LinearLayoutManager(TSBApplication.mainAppContext)
        val offerAdapter =
            OfferRewardAdapter(
                ArrayList(),
                this,
            )
        binding.optionsList.adapter = offerAdapter

        binding.listItems.layoutManager =
            LinearLayoutManager(TSBApplication.mainAppContext)
        val applicableAdapter =
            ApplicableOfferListAdapter(
                ArrayList(),
                this,
            )
        binding.listItems.adapter = applicableAdapter

        binding.summaryList.layoutManager =
            LinearLayoutManager(TSBApplication.mainAppContext)
        val summaryAdapter =
            OfferRewardAdapter2(
                ArrayList(),
            )
        binding.summaryList.adapter = summaryAdapter
    }

    private fun setSourceOfferListing() {
        // Tells the screen below that the flow came from the offer listing, under the key SOURCE.
        val backStackEntry = findNavController().previousBackStackEntry
        backStackEntry?.savedStateHandle?.set(
            "SOURCE",
            "OFFER_LISTING",
        )
    }

    /**
     * Fills the empty-state layout with the no-offers image and title but keeps it hidden;
     * refreshOffers decides when it shows.
     */
    private fun showEmptyState() {
        binding.errorLayout.iconImage.setImageResource(R.drawable.no_offers_found)
        binding.errorLayout.titleText.text = getString(R.string.no_offer_found)
        binding.errorLayout.subtitleText.visibility = View.GONE
        binding.errorLayout.container.visibility = View.GONE
    }

    /**
     * Redraws the sheet from the three lists: applied offers move into appliedOffer, indexed
     * offers with no applicable item become non-applicable, each section is shown only when
     * non-empty, the summary snackbar is rebuilt, and the empty state shows when all three lists
     * are empty. It appends to nonApplicableCouponList, so callers fill that list first.
     */
    @SuppressLint
    private fun refreshOffers() {
        updateCouponField()
        setLoadingVisible(false)
        if (isEnterCoupon) {
            binding.loadingShimmer.visibility = View.GONE
            binding.labelSecond.visibility = View.VISIBLE
        }

        // Any manual request has finished by now, so later results take the item paths.
        isEnterCoupon = false
        appliedOffer.clear()
        // Removals go to a copy so the loop over offerList is not disturbed.
        val newOfferList = ArrayList(offerList)

        for (m in offerList.indices) {
            if (offerList[m].isOfferApplied) {
                appliedOffer.add(offerList[m])
                newOfferList.remove(offerList[m])
            }
        }
        offerList.clear()
        offerList.addAll(newOfferList)
        if (appliedOffer.size == 0) {
            binding.labelThird.visibility = View.GONE
            binding.optionsList.visibility = View.GONE
        } else {
            binding.labelThird.visibility = View.VISIBLE
            binding.optionsList.visibility = View.VISIBLE
            (
                binding.optionsList.adapter as OfferRewardAdapter
            ).setOffers(appliedOffer)
        }

        // Indexed offers stay applicable only if one of their items can be picked
        val itemUUOfferList: ArrayList<ApplicableOffers> = ArrayList()
        val sameOfferList: ArrayList<ApplicableOffers> = ArrayList()
        for (i in offerList.indices) {
            // Offers without an index always stay applicable.
            if (offerList[i].uniqueIndex.isNullOrEmpty()) {
                itemUUOfferList.add(offerList[i].copy())
            } else {
                var isSelectiveItem = false
                for (k in offerList[i].items.indices) {
                    // For coupon A matched twice as A_1 and A_2, if none of A_2's items is
                    // applicable, A_2 moves to sameOfferList and its coupon is listed as
                    // non-applicable.
                    if (offerList[i].items[k].isApplicableItem) {
                        isSelectiveItem = true
                        break
                    }
                }
                if (isSelectiveItem) {
                    itemUUOfferList.add(offerList[i].copy())
                } else {
                    sameOfferList.add(offerList[i].copy())
                }
            }
        }
        offerList.clear()
        offerList.addAll(itemUUOfferList)

        if (offerList.size == 0) {
            binding.labelFirst.visibility = View.GONE
            binding.listItems.visibility = View.GONE
        } else {
            binding.labelFirst.visibility = View.VISIBLE
            binding.listItems.visibility = View.VISIBLE
            // Applicable but unapplied offers are shown with no item selected.
            for (k in offerList.indices) {
                for (l in offerList[k].items.indices) {
                    offerList[k].items[l].isSelected = false
                }
            }
            (
                binding.listItems.adapter as ApplicableOfferListAdapter
            ).setOffers(offerList)
        }

        for (m in sameOfferList.indices) {
            var filterOffer: CouponsListResponse? = null
            // Each offer is shown through the first coupon-list entry with its code; offers with
            // no such entry are left out.
            for (k in couponsListResponseModel.response!!.indices) {
                if (couponsListResponseModel.response!![k].couponCode == sameOfferList[m].couponNo) {
                    filterOffer = couponsListResponseModel.response!![k]
                    break
                }
            }
            if (filterOffer != null) {
                nonApplicableCouponList.add(filterOffer)
            }
        }
        if (nonApplicableCouponList.size == 0) {
            binding.labelSixth.visibility = View.GONE
            binding.summaryList.visibility = View.GONE
        } else {
            binding.labelSixth.visibility = View.VISIBLE
            binding.summaryList.visibility = View.VISIBLE
            (
                binding.summaryList.adapter as OfferRewardAdapter2
            ).updateOffers(nonApplicableCouponList)
        }
        dismissSnackbar()
        // Padding is 60 dp without the snackbar and 156 dp while it shows.
        binding.scrollContainer.setPadding(0, 0, 0, AppUtils.dpToPx(60, TSBApplication.mainAppContext))
        if (AppPreferences.prefModel.manualOfferAppliedCode != null && apiResponse != null) {
            // A stored manual code counts as one more applied offer: two applied offers plus a
            // manual code show 3.
            showSnackbar(
                appliedOffer.size + 1,
                apiResponse!!.response.totalCartAmt,
                apiResponse!!.response.totalOrderAmt,
            )
            binding.scrollContainer.setPadding(0, 0, 0, AppUtils.dpToPx(156, TSBApplication.mainAppContext))
        } else if (appliedOffer.size > 0) {
            // appliedOffer is filled only from offers built out of apiResponse, so apiResponse is
            // non-null here.
            showSnackbar(appliedOffer.size, apiResponse!!.response.totalCartAmt, apiResponse!!.response.totalOrderAmt)
            binding.scrollContainer.setPadding(0, 0, 0, AppUtils.dpToPx(156, TSBApplication.mainAppContext))
        }
        // The empty state shows only when all three sections are hidden.
        if (appliedOffer.size == 0 && offerList.size == 0 && nonApplicableCouponList.size == 0) {
            binding.errorLayout.container.visibility = View.VISIBLE
        } else {
            binding.errorLayout.container.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet dialog theme before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Builds the dialog so back press and outside taps cannot close it directly: back press
     * dismisses nothing while a request runs, and otherwise posts the update result when needed
     * and passes the back press on to the activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = object : BottomSheetDialog(requireContext(), theme) {
            override fun onBackPressed() {
                // The dialog is not cancelable, so the base back handling does not close it.
                super.onBackPressed()
                if (!this@OfferListFragment.inProgresss) {
                    if (this@OfferListFragment.isQuantityUpdated) {
                        val emptyList: List<Any> = emptyList()
                        this@OfferListFragment.setNavigationResult(
                            this@OfferListFragment,
                            "PRODUCT_QUANTITY_UPDATE",
                            emptyList,
                        )
                    }
                    this@OfferListFragment.requireActivity().onBackPressed()
                }
            }
        }
        bottomSheetDialog.setOnShowListener {
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // The sheet cannot be dragged away, so the explicit close paths are the only way
                // out.
                behavior.isHideable = false
                // Opened full, so a small window shows the offers' Apply (the sheet was left at its peek).
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // With both set to false, the close label, the dialog callback and the back handling above
        // decide when the sheet closes.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    /**
     * Injection must run first, because the view model is built through the injected factory. The
     * view model is bound into the layout with this fragment as lifecycle owner, and a cart screen
     * view is logged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory).get(CartViewModel::class.java)
        binding.setOrderEditViewModel(viewModel)
        binding.lifecycleOwner = this

        ScreenViewLogger
            .logScreenView(
                AnalyticsEvent.cart,
                OfferListFragment::class.simpleName,
            )
        return binding.root
    }

    /**
     * initializeData runs once the view exists, since its observers use viewLifecycleOwner.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initializeData()
    }

    /**
     * Order matters: the adapters must exist before any refresh casts them, the arguments must be
     * parsed before the coupon list arrives, and the observers must be attached before
     * fetchCoupons delivers COUPONS_LIST.
     */
    fun initializeData() {
        showEmptyState()
        setClickListeners()
        setupRecyclerViews()
        setSourceOfferListing()

        if (this@OfferListFragment.arguments != null) {
            val gson = Gson()
            // cartData is parsed whenever arguments exist, even if the cart key is absent.
            cartData = gson.fromJson(this@OfferListFragment.arguments?.getString("CART_OFFER_DATA") ?: "", BasketResponse::class.java)
            val jsonData = this@OfferListFragment.arguments?.getString("APPLICABLE_OFFER_RESPONSE")
            if (!jsonData.isNullOrEmpty()) {
                val gsonInit = Gson()
                // Only a non-empty APPLICABLE_OFFERS_RESPONSE argument sets apiResponse, letting
                // the coupon list be matched without a new request.
                apiResponse = gsonInit.fromJson(this@OfferListFragment.arguments?.getString("APPLICABLE_OFFER_RESPONSE"), ApplicableOfferResponse::class.java)
            }
        }

        // A new observer is attached only when the LiveData has none; otherwise the call removes
        // those registered with this fragment as owner and attaches nothing.
        if (viewModel.uiEvent.hasObservers()) {
            viewModel.uiEvent.removeObservers(this)
        } else {
            observeCouponInputState()
        }

        if (viewModel.cartDataLiveData.hasObservers()) {
            viewModel.cartDataLiveData.removeObservers(this)
        } else {
            observeOfferResultState()
        }
        updateCouponField()
        // Hides the manual-entry row on opening, since isCollapsed starts true.
        toggleCouponSection()
        setLoadingVisible(true)
        // The coupon list returns through uiEvent as COUPONS_LIST.
        viewModel.fetchCoupons()
    }

    /**
     * Shows a message dialog with a close button, passing this fragment as its callback.
     */
    private fun showMessageDialog(title: String) {
        val close = getString(R.string.close)
        val alertCartUpdateFragment =
            AlertDialogFragment(
                title,
                close,
                this@OfferListFragment,
            )
        alertCartUpdateFragment.show(childFragmentManager, "")
    }

    /**
     * Sets this fragment as the click listener for the close label, the apply or remove button and
     * the divider that toggles the manual row; onClick tells them apart by id.
     */
    fun setClickListeners() {
        binding.labelFifth.setOnClickListener(this)
        binding.labelSecond.setOnClickListener(this)
        binding.dividerLine.setOnClickListener(this)
    }

    /**
     * Attaches the offer snackbar to the dialog window's root view, sets the offer count with the
     * cart and order totals, and routes its button back to this fragment.
     */
    private fun showSnackbar(
        appliedOffers: Int,
        subTotal: Double,
        total: Double,
    ) {
        val snackbar = dialog?.window?.decorView?.rootView
        OfferSnackbar.show(snackbar, activity)
        OfferSnackbar.updateAmounts(appliedOffers, subTotal, total)
        OfferSnackbar.setCallback(this)
    }

    private fun dismissSnackbar() {
        OfferSnackbar.dismiss()
    }

    override fun onCancel() {}

    /**
     * Closes the sheet unless a request is running, posting the update result first when something
     * changed.
     */
    override fun onConfirm() {
        if (!inProgresss) {
            if (isQuantityUpdated) {
                setNavigationResult(
                    this@OfferListFragment,
                    "PRODUCT_QUANTITY_UPDATE",
                    emptyList<Any>(),
                )
            }
            dismiss()
        }
    }

    /**
     * The snackbar button re-validates the offers and empties the manual field.
     */
    override fun onSnackbarButtonClick() {
        requestCouponValidation()
        isQuantityUpdated = true
        inProgresss = false
        binding.inputField.setText("")
    }

    /**
     * Rebuilds the summary snackbar with the same counting and padding as the end of
     * refreshOffers; apiResponse must be non-null here.
     */
    override fun onOfferButtonClick() {
        dismissSnackbar()
        binding.scrollContainer.setPadding(0, 0, 0, AppUtils.dpToPx(60, TSBApplication.mainAppContext))
        if (AppPreferences.prefModel.manualOfferAppliedCode != null) {
            showSnackbar(
                appliedOffer.size + 1,
                apiResponse!!.response.totalCartAmt,
                apiResponse!!.response.totalOrderAmt,
            )
            binding.scrollContainer.setPadding(0, 0, 0, AppUtils.dpToPx(156, TSBApplication.mainAppContext))
        } else if (appliedOffer.size > 0) {
            showSnackbar(appliedOffer.size, apiResponse!!.response.totalCartAmt, apiResponse!!.response.totalOrderAmt)
            binding.scrollContainer.setPadding(0, 0, 0, AppUtils.dpToPx(156, TSBApplication.mainAppContext))
        }
    }

    /**
     * Applies an offer, for one of its items when dialog is true and childPosition falls inside
     * the items. For an offer with two items, childPosition 1 sends item 1's ids, while
     * childPosition 2 sends null for all four.
     */
    override fun onOfferQuantityChanged(
        position: Int,
        childPosition: Int,
        offer: ApplicableOffers,
        dialog: Boolean,
    ) {
        isEnterCoupon = false
        inProgresss = true
        this.position = position
        selectedOffer = offer
        appliedOfferCode = offer.uniqueIndex
        val basketId = AppPreferences.prefModel.basketId
        if (!basketId.isNullOrEmpty()) {
            val productId = if (dialog && childPosition < offer.items.size) offer.items[childPosition].itemId?.toString() else null
            val lineItemId = if (dialog && childPosition < offer.items.size) offer.items[childPosition].lineItemId else null
            val promoSkuId = if (dialog && childPosition < offer.items.size) offer.items[childPosition].promoSkuId else null
            val promoLineItemId = if (dialog && childPosition < offer.items.size) offer.items[childPosition].promoLineItemId else null

            viewModel.callApplyOfferApiWithInternetCheck(
                ApplyOfferRequest(
                    basketId,
                    offer.couponNo,
                    productId,
                    lineItemId,
                    promoSkuId,
                    promoLineItemId,
                    offer.uniqueIndex,
                ),
            )
        }
    }

    /**
     * Removes an applied offer. Invoice-level offers send the first item's line id; others send
     * the line id of the last selected item, or the first item's when none is selected; an offer
     * with no items sends null. Nothing is sent without a basketId or a coupon number.
     */
    override fun onOfferRemoved(position: Int, offer: ApplicableOffers) {
        isEnterCoupon = false
        inProgresss = true
        this.position = position
        selectedOffer = offer
        var lineItemId: String? = null
        val basketId = AppPreferences.prefModel.basketId
        if (!basketId.isNullOrEmpty()) {
            if (offer.items.isNotEmpty()) {
                if (offer.conditionLevel == "invoice") {
                    val couponNo = offer.couponNo
                    if (couponNo != null) {
                        viewModel.deleteOffer(
                            basketId,
                            couponNo,
                            offer.items[0].lineItemId,
                            offer.uniqueIndex,
                        )
                    }
                } else {
                    for (i in offer.items.indices) {
                        if (offer.items[i].isSelected) {
                            lineItemId = offer.items[i].lineItemId
                        }
                    }
                    if (lineItemId == null) {
                        val couponNo = offer.couponNo
                        if (couponNo != null) {
                            viewModel.deleteOffer(
                                basketId,
                                couponNo,
                                offer.items[0].lineItemId,
                                offer.uniqueIndex,
                            )
                        }
                    } else {
                        val couponNo = offer.couponNo
                        if (couponNo != null) {
                            viewModel.deleteOffer(basketId, couponNo, lineItemId, offer.uniqueIndex)
                        }
                    }
                }
            } else {
                val couponNo = offer.couponNo
                if (couponNo != null) {
                    viewModel.deleteOffer(basketId, couponNo, null, offer.uniqueIndex)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.labelFifth.id,
            -> {
                // Closing waits while a request runs, and posts the update result first when
                // something changed.
                if (!inProgresss) {
                    if (isQuantityUpdated) {
                        setNavigationResult(
                            this@OfferListFragment,
                            "PRODUCT_QUANTITY_UPDATE",
                            emptyList<Any>(),
                        )
                    }
                    dismiss()
                }
            }

            binding.labelSecond.id -> {
                if (!inProgresss) {
                    // Hides the keyboard and logs the tap with the typed text, even when the field
                    // is empty.
                    AppUtils.hideKeyboard(requireActivity())
                    CartEventTracker
                        .logCartEvent(
                            AnalyticsEvent.apply_offer_apply_coupon_click,
                            "cart",
                            OfferListFragment::class.simpleName,
                            binding.inputField.text.toString(),
                        )
                    val basketId = AppPreferences.prefModel.basketId
                    if (!basketId.isNullOrEmpty()) {
                        if (binding.inputField.text.toString().isNotEmpty()) {
                            // The button text tells apply from remove: Apply sends the typed code
                            // as a new offer with no item details.
                            if (binding.labelSecond.text == getString(R.string.apply)) {
                                val applyOfferRequest =
                                    ApplyOfferRequest(
                                        basketId,
                                        binding.inputField.text.toString(),
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                    )
                                (
                                    binding.optionsList.adapter as OfferRewardAdapter
                                ).disableClicks()
                                inProgresss = true
                                viewModel.callApplyOfferApiWithInternetCheck(applyOfferRequest)
                            } else {
                                (
                                    binding.optionsList.adapter as OfferRewardAdapter
                                ).disableClicks()
                                // The stored code is cleared before the delete; a failed delete
                                // restores it from the field.
                                saveCouponCode(null)
                                inProgresss = true
                                viewModel.deleteOffer(basketId, binding.inputField.text.toString(), null, null)
                            }
                            // The shimmer replaces the button until the result arrives, and
                            // isEnterCoupon routes that result to the manual branch.
                            isEnterCoupon = true
                            binding.loadingShimmer.visibility = View.VISIBLE
                            binding.labelSecond.visibility = View.GONE
                        }
                    }
                }
            }

            binding.dividerLine.id -> {
                toggleCouponSection()
            }
        }
    }

    /**
     * Switches two view-model values between the pairs (0, 8) and (8, 0); true is passed when a
     * request starts, false when results are drawn or a request fails.
     */
    private fun setLoadingVisible(vis: Boolean) {
        if (vis) {
            viewModel.selectedTab.setValue(0)
            viewModel.itemCount.setValue(8)
        } else {
            viewModel.selectedTab.setValue(8)
            viewModel.itemCount.setValue(0)
        }
    }

    /**
     * The layout that onCreateView inflates through data binding.
     */
    val layoutId: Int get() = R.layout.fragment_offer_list
}

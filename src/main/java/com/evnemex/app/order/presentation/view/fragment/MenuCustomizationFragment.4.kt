/*
 * Drives a product customization screen in the order flow. It fills the addon and condiment bottom
 * sheets, shows a rotating barista message, and starts checkout for the one customized product.
 * placeOrder reads productData, appliedPromotion, the stored profile and msrCards. From these it
 * either pays through the view model with the card, opens a partial-payment reload screen, or
 * starts an internet payment session. updateBaristaMessage keeps a rotation index in
 * AppPreferences, so successive calls move through the in-range messages. The player helpers act
 * on this fragment's ExoPlayer and, when pausing, also on the one held by HomeActivity.
 */
package com.evnemex.app.order.presentation.view.fragment

import app.adapter.AddonListAdapter
import app.adapter.ProductCondimentsAdapter
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.BaristaContent
import app.base.BlankFragment
import app.card.model.CardDetails
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.LineItems
import app.checkout.MsrRedeemRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.databinding.OrderDetailBinding7
import app.menu.local.ProductCondimentsDisplayModel
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.ModifiersItems
import model.ProductItems
import app.payment.PartialPaymentRequest
import app.converters.AppPreferences
import app.api.model.ProfileData

/**
 * Handles click, common and single-button dialog callbacks, and passes itself as the callback to
 * the addon and condiment adapters it creates.
 */
class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    private lateinit var binding: OrderDetailBinding7
    /**
     * The three sheet behaviors are lateinit and must be assigned before use; collapseSheets calls
     * setupBottomSheets before touching them.
     */
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorCondiments: BottomSheetBehavior<*>
    /**
     * The product being customized. Null-safe reads in placeOrder turn a missing value into null,
     * 0.0 or the text "null".
     */
    private var productData: ProductItems? = null
    private lateinit var productList: MutableList<CartProductItem>
    private lateinit var viewModel: OrderMenuViewModel
    private lateinit var addToBasketResponse: AddToBasketResponse
    private lateinit var condimentsSection: AddToBasketResponse
    /**
     * When true, updateBaristaMessage hides the barista section without reading preferences.
     */
    private var isSubscription: Boolean = false
    private var checkoutFlag: Boolean = false
    /**
     * The selected stored-value card. Null sends checkout to the internet payment session;
     * non-null goes to the balance checks in placeOrder.
     */
    private var msrCards: CardDetails? = null
    /**
     * The full card list handed to the reload screen. placeOrder checks isInitialized and sends an
     * empty list if it was never assigned.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    /**
     * Supplies the basket id for the transaction; while null, the basket id is an empty string.
     */
    private var appliedPromotion: ActiveBasketResponse? = null
    private var isCartChecked: Boolean = false

    /**
     * The fragment-owned player. releasePlayer sets it back to null, so later pause and release
     * calls skip it.
     */
    private var exoPlayer: ExoPlayer? = null
    private var isPlayerReady: Boolean = false
    private var playerView: PlayerView? = null

    private var defaultOption: String = ""

    private fun placeOrder() {

        val initiateTransactionRequestModel = InitiateTrasactionRequestModel()
        val lineItem = LineItems()
        val orderBasketItem = appliedPromotion?.response?.basketId ?: ""
        initiateTransactionRequestModel.basketId = orderBasketItem
        // Calling toString on a null chain gives the text "null", not null, for the category and
        // product ids.
        lineItem.categoryId = productData?.categoryId.toString()
        lineItem.productId = productData?.id.toString()
        lineItem.productImage =
            productData?.images?.small?.get(0)?.url.toString()
        lineItem.productName = productData?.name
        // Customized products
        initiateTransactionRequestModel.lineItems.add(lineItem)
        initiateTransactionRequestModel.omniChannel = "APP"
        // The request always carries exactly one line item, matching noOfProducts.
        initiateTransactionRequestModel.noOfProducts = 1
        initiateTransactionRequestModel.orderInstructions = ""

        val gson = Gson()
        val json = AppPreferences.prefModel.profileData
        val pd = gson.fromJson(json, ProfileData::class.java)
        var mobileNumber = pd.mobileNumber!!
        // Numbers longer than 10 characters keep only their last 10. The `!!` throws when the
        // stored profile has no mobile number.
        if (mobileNumber.length > 10) {
            // For a 13-character value, substring(3, 13) keeps the last ten characters.
            mobileNumber = mobileNumber.substring(mobileNumber.length - 10, mobileNumber.length)
        }

        // Used only on the internet-payment branch: the grand total as text, in INR, with the MSR
        // redeem fields left null.
        val orderCheckoutRequestModel = CreateSessionRequest(
            orderId = null,
            productData?.itemGrandTotal.toString(),
            currency = "INR",
            email = pd.emailId,
            phoneNo = mobileNumber,
            returnUrl = AppPreferences.prefModel.pgReturnUrl,
            isMsrRedeem = null,
            isMsrRedeemAmt = null
        )

        if (msrCards != null) {
            // A missing total or balance counts as 0.0. The comparison is strict, so a total of
            // 300.0 against a balance of 300.0 goes to the full card payment below. A total of
            // 500.0 against 300.0 enters the shortfall path.
            if ((productData?.itemGrandTotal ?: 0.0) > (msrCards?.balance ?: 0.0)) {
                // With a shortfall, a card with no type or of type EGIFT stops here with a
                // snackbar; any other type goes on to the reload flow.
                if (msrCards?.cardType == null || msrCards?.cardType == "EGIFT") {
                    setLoadingVisible(false)
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = getString(R.string.insufficient_balance)
                    )
                } else {
                    setLoadingVisible(false)

                    // Bundles the transaction request, the redeem amount and the card identifiers
                    // so the reload screen can carry on with the payment.
                    val partialPaymentRequest = PartialPaymentRequest()
                    val msrRedeemRequest = MsrRedeemRequest()
                    msrRedeemRequest.cardOid = msrCards?.cardOid
                    msrRedeemRequest.txnAmount = productData?.itemGrandTotal
                    partialPaymentRequest.initiateTrasactionRequestModel = initiateTransactionRequestModel
                    partialPaymentRequest.msrRedeemRequest = msrRedeemRequest
                    partialPaymentRequest.longCardNumber = msrCards?.longCardNumber
                    partialPaymentRequest.cardOid = msrCards?.cardOid

                    val clickPosition = indexOfItem(msrCards)

                    val bundle = Bundle().apply {
                        // Pass the full list of CardDetails objects
                        if (this@MenuCustomizationFragment::msrResponse.isInitialized) {
                            putParcelableArrayList("MSR_CARDS_DATA", msrResponse)
                        } else {
                            // No cards loaded: pass an empty list
                            putParcelableArrayList("MSR_CARDS_DATA", ArrayList<CardDetails>())
                        }
                        putInt("CLICK_POSITION", indexOfItem(msrCards))
                        putParcelable("PAYMENT_DATA", partialPaymentRequest)
                    }

                    try {
                        // Each navigate call sits in its own try, so an exception from the first,
                        // such as an action unknown to the current destination, does not stop the
                        // second attempt.
                        Navigation.findNavController(binding.addToCardInclude.includePayAndPlace.tvPlaceOrder)
                            .navigate(
                                R.id.action_menuCustomizationFragment_to_reloadCardFragment,
                                bundle
                            )

                    } catch (e: Exception) {
                    }

                    try {
                        // The second action is tried only when indexOfItem returned something
                        // other than -1.
                        if (clickPosition != -1) {
                            Navigation.findNavController(binding.addToCardInclude.includePayAndPlace.tvPlaceOrder)
                                .navigate(
                                    R.id.action_merchandiseSelectStoreFragment_to_reloadCardFragment,
                                    bundle
                                )
                        }
                    } catch (e: Exception) {
                    }

                }
            } else {
                val msrRedeemRequest = MsrRedeemRequest()
                msrRedeemRequest.cardOid = msrCards?.cardOid
                msrRedeemRequest.txnAmount = productData?.itemGrandTotal
                // The balance covers the total, so the whole amount is paid from the card through
                // the view model with the "MSR" type.
                viewModel.initiateTransaction(
                    initiateTransactionRequestModel,
                    msrCards?.longCardNumber,
                    msrCards?.cardOid,
                    "MSR"
                )
            }
        } else {
            // No card is selected, so the transaction starts together with a payment-gateway
            // session built from the stored profile.
            viewModel.callInitiateTransactionInternet(
                initiateTransactionRequestModel, orderCheckoutRequestModel
            )
        }
    }

    /**
     * Tears down the fragment's player at most once. The calls run in order on the non-null
     * player, then exoPlayer becomes null so a repeated call does nothing. The player view is
     * detached and its ad overlay cleared only inside this block, so both stay untouched when
     * there is no player. An exception partway through leaves the later steps undone.
     */
    private fun releasePlayer() {
        try {
            exoPlayer?.let { player ->
                playerView?.let {
                    it.B()
                }

                player.n(false)
                player.T()
                player.stop()
                player.release()
                exoPlayer = null

                // Detach the player and clear the ad overlay views
                playerView?.let {
                    it.player = null
                }
                playerView?.adViewGroup?.removeAllViews()
            }
        } catch (e: Exception) {
            // Errors while releasing are ignored
        }
    }

    /**
     * Fills the addons sheet. The title, default and description texts come from productData's
     * addon options, while the rows shown come from the addons argument. A new AddonListAdapter,
     * with this fragment as its callback, replaces the previous one on every call.
     */
    private fun bindAddonsSheet(addons: MutableList<ModifiersItems>) {
        binding.addonsListSheet.tvAddonsTitle.text = productData?.options?.addons?.title ?: ""
        bindSheetSection(
            productData?.options?.addons?.modifiersItems ?: emptyList(),
            false,
            binding.addonsListSheet.tvDefault,
            binding.addonsListSheet.tvAddonDescription
        )
        binding.addonsListSheet.rvAddons.layoutManager =
            LinearLayoutManager(getAppContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = AddonListAdapter(TSBApplication.appContext, this)
        binding.addonsListSheet.rvAddons.adapter = adapter
        adapter.updateAddonList(addons)
    }

    /**
     * Stores value under key on the previous back stack entry's savedStateHandle before navigating
     * up, so that destination can read it on return. With no previous entry the value is dropped,
     * but navigateUp still runs. bool, true by default, also clears HomeActivity's navigation
     * flag.
     */
    private fun <T> navigateBackWithResult(fragment: Fragment, key: String, value: T, bool: Boolean = true) {
        val navBackStackEntry = NavHostFragment.findNavController(fragment).previousBackStackEntry
        navBackStackEntry?.savedStateHandle?.set(key, value)
        if (bool) {
            HomeActivity.setNavigationFlag(false)
        }

        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /**
     * Chooses one barista message from the stored "Product Description" content, using a rotating
     * index saved in preferences. It shows the message only if the entry is in its date range and
     * marked active. Any exception, including a malformed preference or an empty list, ends in the
     * catch, which hides the section.
     */
    private fun updateBaristaMessage() {
        try {
            if (!isSubscription) {

                val appPreferences = AppPreferences
                val gson = Gson()

                // Parse condition content (Map)
                val conditionMap = gson.fromJson(
                    appPreferences.prefModel.baristaContent,
                    LinkedHashMap::class.java
                ) as Map<String, String>

                // Use TypeToken to parse the list of BaristaContent (with generics)
                val productDescriptionListType = object : TypeToken<ArrayList<BaristaContent>>() {}.type
                // Re-serializing the map value turns whatever Gson stored under the key back into
                // JSON, which the TypeToken can then read as a typed list.
                val productDescriptionJson = gson.toJson(conditionMap["Product Description"])

                val productDescriptionList: ArrayList<BaristaContent> =
                    gson.fromJson(productDescriptionJson, productDescriptionListType)

                // Parse count map (Map<String, String>)
                val contentCount = gson.fromJson(
                    appPreferences.prefModel.baristaContentCount,
                    LinkedHashMap::class.java
                ) as MutableMap<String, String>

                // A missing key gives null, which skips straight to the first-entry fallback.
                // Non-numeric text throws NumberFormatException and hides the section.
                val index: Int? = contentCount["Product Description"]?.toInt()

                var count = index
                var filteredSection: BaristaContent? = null

                // Ensure valid count before indexing
                if (count != null && count < productDescriptionList.size) {
                    if (AppUtils.isDateInRange(
                            productDescriptionList[count].baristaStartDate ?: "",
                            productDescriptionList[count]?.baristaEndDate ?: ""
                        )
                    ) {
                        filteredSection = productDescriptionList[count]
                        // With 3 entries, a stored count of 2 shows entry 2 and stores 0; a count
                        // of 1 shows entry 1 and stores 2.
                        count = when {
                            count == (productDescriptionList.size - 1) -> 0
                            else -> count + 1
                        }
                        contentCount["Product Description"] = count.toString()
                    } else {
                        filteredSection = null
                    }
                }

                // Fallback for an index that was missing, out of range, or pointing at an entry
                // outside its dates. Entry 0 is used if it is in range, and the index restarts at
                // 0.
                if (filteredSection == null) {
                    if (AppUtils.isDateInRange(
                            productDescriptionList[0].baristaStartDate ?: "",
                            productDescriptionList[0].baristaEndDate ?: ""
                        )
                    ) {
                        filteredSection = productDescriptionList[0]
                        contentCount["Product Description"] = "0"
                    } else {
                        filteredSection = null
                    }
                }

                // Update preferences
                val prefModel = appPreferences.prefModel
                // The index is written back on every non-subscription call; when nothing was
                // chosen, the stored value stays as it was read.
                prefModel.baristaContentCount = gson.toJson(contentCount)
                appPreferences.applyPrefModel(prefModel)

                // An in-range entry is still hidden unless isBaristaMessageActive is exactly true;
                // null counts as inactive.
                if (filteredSection != null && filteredSection.isBaristaMessageActive == true) {
                    binding.baristaInclude.tvBaristaMessage.text = Html.fromHtml(
                        "<b>${filteredSection.baristaName}</b>, ${TSBApplication.appContext.getString(R.string.anand_our_barista_has_a_message_for_you)}",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    binding.baristaInclude.tvBaristaContent.text = AppUtils.fromHtml(filteredSection.baristaContent)
                    ImageLoader.loadAnyImageWithPlaceholder(
                        binding.baristaInclude.imgBarista,
                        filteredSection.baristaImage?.url,
                        null
                    )
                    binding.baristaInclude.root.visibility = View.VISIBLE
                } else {
                    binding.baristaInclude.root.visibility = View.GONE
                }

            } else {
                binding.baristaInclude.root.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.baristaInclude.root.visibility = View.GONE
        }
    }

    /**
     * setupBottomSheets runs first, so the lateinit behaviors used next are set up by the time L0
     * is called on each.
     */
    private fun collapseSheets() {
        setupBottomSheets()
        // Apply the same flag to all three sheets
        sheetBehaviorCustomization.L0(false)
        sheetBehaviorAddons.L0(false)
        sheetBehaviorCondiments.L0(false)
    }

    /**
     * Fills the condiments sheet the same way as the addons sheet. The header texts come from
     * productData's condiment options and the rows from the condiments argument, shown in a new
     * ProductCondimentsAdapter each call.
     */
    private fun bindCondimentsSheet(condiments: MutableList<ProductCondimentsDisplayModel>) {
        binding.condimentsSheet.tvCondimentsTitle.text =
            productData?.options?.condiments?.title ?: ""
        bindSheetSection(
            productData?.options?.condiments?.modifiersItems ?: emptyList(),
            false,
            binding.condimentsSheet.tvDefault,
            binding.condimentsSheet.tvCondimentsDescription
        )
        binding.condimentsSheet.rvCondiments.layoutManager =
            LinearLayoutManager(getAppContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = ProductCondimentsAdapter(TSBApplication.appContext, this)
        binding.condimentsSheet.rvCondiments.adapter = adapter
        adapter.updateProductCondiments(condiments)
    }

    /**
     * Pauses the activity's player and this fragment's player.
     */
    private fun pausePlayers() {
        // Pause global exoPlayer in HomeActivity
        (activity as HomeActivity).exoPlayer?.n(false)
        (activity as HomeActivity).exoPlayer?.T()

        // Pause local exoPlayer in this fragment
        exoPlayer?.n(false)
        // Skipped while exoPlayer is null, as after releasePlayer. The activity casts above throw
        // unless the fragment is attached to a HomeActivity.
        exoPlayer?.T()
    }
}

/*
 * Routes the results of the menu-customization screen's view-model calls to UI updates, further
 * requests and navigation. A single observer on toastEventsLive reads each event's status and, on
 * success, switches on the operation tag held in `error` to cast `data` to that operation's
 * response type. Several successes chain into the next request: a created basket leads to an
 * add-to-basket call, an added item leads to cross-sell loading or completion, and a card list in
 * edit mode leads to order confirmation or a subscription request. Failures clear loading and show
 * `data` in a snackbar, and a failed basket delete resets the stored basket id and creates a new
 * basket. Fragment fields such as crossSellData, crossSellResponse and selectedProduct carry state
 * between these events.
 */
package com.evnemex.app.order.presentation.view.fragment

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import databinding.FragmentMenuCustomizationBinding
import app.device.DeviceTokenResponseModel
import app.menu.local.MenuMultiListModel
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CreateBasketResponse
import app.model2.CreateSessionResponseModel
import app.model2.CrossSellResponseModel
import app.model2.FavouriteMenuModel
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import app.card.model.SavedCards
import app.converters.AppPreferences
import app.model.PromotionDataModel
import app.domain.state.UiEvent
import app.checkout.SubscriptionRequestBody

class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    private var playerView: PlayerView? = null
    private var msrCards: CardDetails? = null
    private var adapter: SavedCards? = null
    private var lastClickTime: Long = 0
    private lateinit var binding: FragmentMenuCustomizationBinding
    private var hideBottomNavigation: HideBottomNavigation? = null
    lateinit var mContext: Context
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private var selectedProduct: CartProductItem? = null
    private lateinit var productList: List<CartProductItem>
    private lateinit var viewModel: OrderMenuViewModel
    private var isSubscription: Boolean = false
    /**
     * Lateinit and assigned only when an MSR_CARD event succeeds, so reading it before that event
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    private var exoPlayer: ExoPlayer? = null
    /**
     * Passed as the screen name to addToBasket, onLineItemUpdated and createLineItemRequest, so
     * each basket request made here carries the same value.
     */
    private var screenName = "MENU_CUSTOMIZATION_SCREEN"
    private var collapsedRatio: Float = 0.64f
    private var selectedIndex: Int = -1

    /**
     * Registers against viewLifecycleOwner, so delivery stops when the fragment's view is
     * destroyed; it must be called after the view exists and viewModel is assigned.
     */
    private fun observeMenuState() {
        // The lambda ignores its parameter and rereads the LiveData value; a null value ends this
        // delivery with no effect.
        viewModel.toastEventsLive.observe(viewLifecycleOwner) { _ ->
            with(viewModel.toastEventsLive.value ?: return@observe) {
                // status tells success from failure, while `error` names the operation that
                // produced the event and `data` holds that operation's response or, on failure,
                // the value shown in the snackbar.
                when (status) {
                    UiEvent.SUCCESS -> {
                        // Every successful event first dismisses the shared progress dialog,
                        // whatever operation it belongs to.
                        AppUtils.dismissDialog()
                        when (error) {
                            UiEvent.FAVOURITE_MENU -> {
                                setMenuConfig(data as FavouriteMenuModel)
                                setLoading(false)
                                // The local favourite flag flips only after the server call
                                // succeeds, so each confirmed toggle changes it once, for example
                                // false to true, before it is tracked and the views are refreshed.
                                crossSellData?.isFavourite = !crossSellData?.isFavourite!!
                                AnalyticsTracker.trackFavourite(
                                    crossSellData?.id.toString(),
                                    crossSellData?.name,
                                )
                                refreshFavouriteState()
                                refreshMenuViews()
                            }

                            UiEvent.CREATE_BASKET -> {
                                val response = data as CreateBasketResponse
                                // Stores the new basket id in preferences; a missing id is stored
                                // as "", which makes the following isEmpty check skip the add
                                // call.
                                AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                                    basketId = response.response?.id ?: ""
                                })
                                // While isProcessing is true the item is not added, and the flag
                                // is then cleared, so the next successful basket creation does add
                                // the item.
                                if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId) && !isProcessing
                                ) {
                                    // copy(qty = 1) sends a quantity of one, whatever quantity
                                    // crossSellData holds.
                                    viewModel.addToBasket(
                                        crossSellData?.copy(qty = 1),
                                        AppPreferences.prefModel.basketId ?: "",
                                        screenName,
                                    )
                                }
                                if (isProcessing)
                                    setProcessing(false)
                            }

                            UiEvent.ADD_TO_BASKET -> {
                                // crossSellResponse is lateinit and set only by a successful
                                // GET_CROSS_SELL_PRODUCT event, so the isInitialized check below
                                // keeps it from being read before that event arrives.
                                addToBasketResponse = data as AddToBasketResponse
                                // Offer related products when there are any; otherwise finish adding to the basket.
                                if (::crossSellResponse.isInitialized &&
                                    !crossSellResponse.response?.data?.relatedProducts.isNullOrEmpty()
                                ) {
                                    // Without a selected menu item, a MenuMultiListModel is built
                                    // from crossSellData with an empty vendorId and
                                    // isStoreSelected defaulting to false, so cross-sell loading
                                    // still gets a store context.
                                    if (selectedMenuItem != null) {
                                        viewModel.loadCrossSellProducts(
                                            crossSellResponse.response?.data,
                                            selectedMenuItem,
                                        )
                                    } else viewModel.loadCrossSellProducts(
                                        crossSellResponse.response?.data,
                                        MenuMultiListModel(
                                            storeId = crossSellData?.storeId?.toString(),
                                            vendorId = "",
                                            isStoreSelected = crossSellData?.isStoreSelected
                                                ?: false,
                                        ),
                                    )
                                } else {
                                    // With no related products, the add is reported straight to
                                    // the view model with quantity one and the add response.
                                    viewModel.onItemAddedToBasket(
                                        crossSellData?.copy(qty = 1),
                                        addToBasketResponse,
                                    )
                                }
                            }

                            UiEvent.UPDATE_LINE_ITEM -> {
                                updateItemToBasketResponse = data as AddToBasketResponse
                                // The selected cart line goes along with the update response;
                                // selectedProduct may be null here.
                                viewModel.onLineItemUpdated(
                                    crossSellData?.copy(qty = 1),
                                    updateItemToBasketResponse,
                                    screenName,
                                    selectedProduct,
                                )
                            }

                            UiEvent.DELETE_LINE_ITEM -> {
                                // A successful delete is followed at once by submitting a new
                                // line-item request built from the current product and the
                                // selected cart line.
                                viewModel.submitLineItem(
                                    viewModel.createLineItemRequest(
                                        crossSellData,
                                        screenName,
                                        selectedProduct,
                                    )
                                )
                            }

                            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                                // The response is only cached here; it is read later when
                                // ADD_TO_BASKET succeeds.
                                crossSellResponse = data as CrossSellResponseModel
                            }

                            UiEvent.MSR_CARD -> {
                                val response = data as MsrCardListResponseModel
                                msrResponse = response.msrResponse!!
                                // The card list drives the flow only in edit mode: edit mode is
                                // switched off first, then each card whose cardOid matches
                                // selectedItem's becomes the selected card, name and index; with
                                // duplicate cardOid values the last match wins, since the loop
                                // never stops early.
                                if (isEditMode) {
                                    setEditMode(false)
                                    for (i in msrResponse) {
                                        if (selectedItem?.cardOid.equals(i.cardOid)) {
                                            setSelectedPaymentId(i.cardName.toString())
                                            setSelectedProduct(i)
                                            setSelectedIndex(getItemIndex(i))
                                        }
                                    }
                                    // With listModel present the order is confirmed directly;
                                    // otherwise a one-unit subscription is requested, passing the
                                    // store id as text only when it is positive, so storeId 12
                                    // gives "12" while null or 0 gives "".
                                    if (listModel != null) {
                                        onOrderConfirmed()
                                    } else {
                                        if ((crossSellData?.storeId ?: 0) > 0) {
                                            viewModel.addSubscriptionItem(
                                                SubscriptionRequestBody(
                                                    crossSellData?.id,
                                                    1,
                                                    crossSellData?.storeId?.toString() ?: "",
                                                    promotionDataModel.promotionId,
                                                ),
                                            )
                                        } else {
                                            viewModel.addSubscriptionItem(
                                                SubscriptionRequestBody(
                                                    crossSellData?.id,
                                                    1,
                                                    "",
                                                    promotionDataModel.promotionId,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }

                            UiEvent.CREATE_SESSION -> {
                                val response = data as CreateSessionResponseModel
                                // Forwards the session payload, the card display values and the
                                // incoming product and promotion arguments to the payment flow.
                                val args = Bundle().apply {
                                    putParcelable("PAYLOAD", response)
                                    putString("CARD_NAME", defaultOption)
                                    putString("CARD_NUMBER", sourceName)
                                    putString("SOURCE", "MENU_CUSTOMIZATION")
                                    putParcelable(
                                        "PRODUCT_DATA",
                                        arguments?.getParcelable("PRODUCT_DATA"),
                                    )
                                    // requireArguments throws IllegalStateException when the
                                    // fragment has no arguments, unlike the arguments?. reads
                                    // beside it, which yield null.
                                    putString(
                                        "promotionId",
                                        requireArguments().getString("promotionId"),
                                    )
                                    putParcelable(
                                        "PROMOTION_DATA",
                                        arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA"),
                                    )
                                }
                                try {
                                    // The NavController is looked up from the place-order view
                                    // rather than from the fragment.
                                    Navigation
                                        .findNavController(binding.addToCardInclude.includePayAndPlace.tvPlaceOrder)
                                        .navigate(
                                            R.id.action_menuCustomizationFragment_to_paymentFlowFragment,
                                            args
                                        )
                                } catch (e: Exception) {
                                }
                            }

                            UiEvent.SAVE_DEVICE_TOKEN -> {
                                // Only a guest stores the returned token, as guestToken, and then
                                // the whole preference model is saved through the view model.
                                if (!AppPreferences.prefModel.isLogin) {
                                    val prefModel = AppPreferences.prefModel
                                    prefModel.guestToken = (data as DeviceTokenResponseModel).response.token
                                    viewModel.saveUserSettings(prefModel)
                                }
                            }

                            UiEvent.COMMIT_TRASACTION -> {
                                // A committed transaction opens the e-card confirmation with the
                                // same source, product and promotion arguments plus the order id
                                // from the view model.
                                findNavController()
                                    .navigate(
                                        R.id.action_menuCustomizationFragment_to_eCardConfirmationFragment,
                                        Bundle().apply {
                                            putString(
                                                "SOURCE",
                                                "MENU_CUSTOMIZATION",
                                            )
                                            putParcelable(
                                                "PRODUCT_DATA",
                                                arguments?.getParcelable("PRODUCT_DATA"),
                                            )
                                            putString(
                                                "promotionId",
                                                requireArguments().getString("promotionId"),
                                            )
                                            putString(
                                                "order_id",
                                                viewModel.getOrderId(),
                                            )
                                            putParcelable(
                                                "PROMOTION_DATA",
                                                arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA"),
                                            )
                                        },
                                    )
                            }

                            UiEvent.SUBSCRIPTION_BASKET -> {
                                // Stores the active basket, then takes the same confirmation step
                                // reached from MSR_CARD when listModel is set.
                                activeBasketResponse = data as ActiveBasketResponse
                                onOrderConfirmed()
                            }
                        }
                    }

                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        // A failed basket delete clears the stored id and creates a fresh basket
                        // for the current product; its success then reaches CREATE_BASKET above.
                        if (error == UiEvent.DELETE_BASKET) {
                            AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                                basketId = null
                            })
                            viewModel.createBasket(crossSellData)
                        }
                        setLoading(false)
                        // Cross-sell failures are silent: loading is cleared but no snackbar is
                        // shown, so a missing related-product list does not interrupt the user.
                        if (error == UiEvent.GET_CROSS_SELL_PRODUCT) return@observe
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${data}",
                        )
                    }

                    else -> {
                        // Any other status also clears loading and shows `data` as the message.
                        setLoading(false)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${data}",
                        )
                    }
                }
            }
        }
    }
}

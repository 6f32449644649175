/*
 * Routes every click on the product customization screen to the matching action. Three bottom
 * sheets (customization, add-ons, condiments) are opened and closed by three toggle buttons, and
 * the tab and card colours follow whichever sheets are still open. Other buttons save the product
 * as a favourite, add it to the cart, open the pay-with and city-picker screens, or request a
 * subscription basket through OrderMenuViewModel. The back button returns its results through the
 * navigation saved state. The binding, the view model and all three sheet behaviors are lateinit,
 * so they must be assigned before the first click reaches onClick.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.base.BlankFragment
import app.card.model.CardDetails
import constants.DialogTypes
import databinding.OrderDetailBinding
import app.dialog.SingleButtonDialog
import product.FavouriteProductListModel
import product.PlaceBasketData
import model.ProductItems
import app.model.PromotionDataModel
import app.checkout.SubscriptionRequestBody

/**
 * One onClick serves every clickable view and picks the action by view id. The SingleButtonDialog
 * for a store change receives this fragment as its callback.
 */
class MenuCustomizationFragment :
    BlankFragment(),
    View.OnClickListener,
    CommonCallBack,
    SingleBtnDialogCallback {

    /**
     * Set to true once a favourite save has been requested. On back it is sent as
     * REFRESH_FAVOURITE, and it decides whether the favourite model and product are sent too.
     */
    private var isPlayerReady: Boolean = false
    private lateinit var binding: OrderDetailBinding
    private lateinit var viewModel: OrderMenuViewModel
    /**
     * onClick reads the state and peekHeight of each sheet, so all three must be assigned before
     * any click.
     */
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorCondiments: BottomSheetBehavior<*>
    private lateinit var viewPager: ViewPager2
    private var productData: ProductItems? = null
    private var isSubscription: Boolean = false
    /**
     * Sent as SOURCE when navigating back.
     */
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    /**
     * The proceed button reads planId from this whenever no promotion is applied, so it must be
     * initialized by then.
     */
    private lateinit var promotionDataModel: PromotionDataModel
    private var appliedPromotion: PlaceBasketData? = null
    private lateinit var favouriteProductListModel: FavouriteProductListModel
    private var msrCards: CardDetails? = null
    /**
     * Put into the pay-with bundle as CURRENT_ITEM; it stays -1 unless something assigns it.
     */
    private var selectedIndex: Int = -1
    private var collapsedRatio = 0.64f
    /**
     * One timestamp shared by all three toggle buttons, so a click on any toggle blocks all of
     * them for 400 ms. For example, a click at 10,000 ms followed by another toggle at 10,300 ms
     * is ignored, because 300 is less than 400.
     */
    private var lastClickTime = 0L
    /**
     * Timestamp of the last add-button click that was not ignored, used for that button's own 1000
     * ms window.
     */
    private var endPosition = 0L

    override fun onClick(v: View?) {
        // A null view throws here.
        val viewId = v!!.id
        binding.apply {
            val clickedOnSpanView = when (viewId) {
                iconIndicator.id,
                noteText.id,
                nameText.id,
                countText.id -> true

                else -> false
            }

            // Tapping any of these views collapses all three sheets and restores the card colours;
            // return skips the id dispatch below.
            if (clickedOnSpanView) {
                applyCardColors()
                setSheetsExpanded(false)
                sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehaviorAddons.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }

            when (viewId) {
                iconBack.id -> {
                    CustomSnackBar.scheduleDismiss()
                    // Results are written to the current back stack entry's saved state handle
                    // before navigateUp is called.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("REFRESH_FAVOURITE", isPlayerReady)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set("SOURCE", screenName)
                    // The isInitialized check avoids reading the lateinit model when it was never
                    // assigned.
                    if (isPlayerReady && ::favouriteProductListModel.isInitialized) {
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("FAVOURITE_DATA", favouriteProductListModel)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("FAVOURITE_PRODUCT", productData)
                    }
                    HomeActivity.flags.setFlag(false)
                    binding.root.findNavController().navigateUp()
                }

                iconCart.id -> {
                    // While the favourite progress indicator is visible, clicks are ignored, so a
                    // second save is not sent. The request asks for the opposite of the product's
                    // current myFavourite, and it throws if productData or myFavourite is null.
                    if (headerSection.favouriteProgress.visibility != View.VISIBLE) {
                        isPlayerReady = true
                        viewModel.callSaveFavourite(viewModel.getSaveFavouriteRequest(productData!!, !productData?.myFavourite!!))
                    }
                }

                sliderSection.toggleButton.id -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    detailGroup.visibility = View.VISIBLE
                    highlightFirstTab()

                    // An opening click puts the customization sheet into half-expanded first. The
                    // when below then closes the first sheet it finds half-expanded, checking
                    // add-ons, then condiments, then customization.
                    if (sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        setSheetsExpanded(true)
                        sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                    when {
                        // When takes only the first branch that matches. Closing add-ons also
                        // closes condiments, while closing condiments leaves the sheets below it
                        // alone.
                        sheetBehaviorAddons.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorAddons.state = BottomSheetBehavior.STATE_COLLAPSED
                            sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        // Only when customization is the last sheet open are the card colours
                        // restored and the sheets marked not expanded.
                        sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            applyCardColors()
                            setSheetsExpanded(false)

                            sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    detailGroup.visibility = View.VISIBLE
                }

                footerSection.toggleButton.id -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    resetTabColors()

                    // Opening add-ons also half-expands customization whenever customization has a
                    // positive peek height.
                    if (sheetBehaviorAddons.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        setSheetsExpanded(true)
                        sheetBehaviorAddons.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        if (sheetBehaviorCustomization.peekHeight > 0) {
                            sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                    }

                    when {
                        sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        // Closing add-ons sets the colours from what is still open: customization
                        // still half-expanded means the first tab is highlighted; otherwise card
                        // colours return and the sheets are marked not expanded.
                        sheetBehaviorAddons.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorAddons.state = BottomSheetBehavior.STATE_COLLAPSED
                            if (sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                highlightFirstTab()
                            } else {
                                applyCardColors()
                                setSheetsExpanded(false)
                            }
                        }
                    }
                }

                bannerSection.toggleButton.id -> {
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    highlightSecondTab()

                    // Opening condiments also half-expands every lower sheet whose peek height is
                    // positive.
                    if (sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        setSheetsExpanded(true)
                        sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        if (sheetBehaviorAddons.peekHeight > 0) {
                            sheetBehaviorAddons.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                        if (sheetBehaviorCustomization.peekHeight > 0) {
                            sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                    } else if (sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                        sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        if (sheetBehaviorAddons.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                            resetTabColors()
                        } else {
                            if (sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                highlightFirstTab()
                            } else {
                                applyCardColors()
                                setSheetsExpanded(false)
                            }
                        }
                    }
                }

                iconShare.id -> shareProduct()

                headerSection.addButton.id -> {
                    // A separate 1000 ms window for the add button; it does not share the toggle
                    // timestamp.
                    if (SystemClock.elapsedRealtime() - endPosition < 1000L) return
                    endPosition = SystemClock.elapsedRealtime()
                    // Clicks are ignored while the loading shimmer is visible.
                    if (!binding.loadingShimmer.isVisible) {
                        // If the database is null, deletedRows is null, the condition fails, and
                        // the else branch runs.
                        val dao = DatabaseHolder.getDatabase()
                        val itemsToClear = dao?.cartProductItemDao()
                        // The cart's store id (0 for an empty cart) is what the condition below
                        // compares.
                        val deletedRows = itemsToClear?.getCartStoreId(AppUtils.getUserIdOrEmpty())
                        val selectedStore = AppUtils.getSelectedStore()
                        // A cart bound to another store needs confirmation first
                        if (deletedRows != null && selectedStore != null && deletedRows != 0 && deletedRows != selectedStore.shopId?.toInt()) {
                            // Not cancelable, so the dialog closes only through its single confirm
                            // button.
                            val dialog: Dialog = SingleButtonDialog(
                                getString(R.string.store_change_message),
                                getString(R.string.confirm),
                                this@MenuCustomizationFragment, requireActivity(), DialogTypes.STORE_CHANGE
                            )
                            dialog.setCancelable(false)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()
                        } else {
                            // Taken when there is no cart store, no selected store, or the cart
                            // store matches the selected store.
                            viewModel.clearCartItem(productData)
                        }
                    }
                }

                binding.addressText.id -> {
                    // The source string passed here is the same as the default value of
                    // screenName.
                    viewModel.loadCustomization(
                        productData, "MENU_CUSTOMIZATION_SCREEN"
                    )
                }

                headerSection.paymentSection.payWithButton.id -> {
                    // readNavArguments is called before selectedIndex and isSubscription are put
                    // into the bundle. PRODUCT_DATA is forwarded from this fragment's arguments
                    // rather than from productData.
                    readNavArguments()
                    val bundle = Bundle()
                    bundle.putInt("CURRENT_ITEM", selectedIndex)
                    bundle.putParcelable("PRODUCT_DATA", arguments?.getParcelable("PRODUCT_DATA"))
                    bundle.putBoolean("IS_SUBSCRIPTION", isSubscription)
                    binding.root.findNavController().navigate(R.id.action_menuCustomizationFragment_to_payWithFragment, bundle)
                }

                headerSection.paymentSection.proceedButton.id -> {
                    // Order of choice: an applied promotion places the order; otherwise the
                    // product's positive storeId is used, for example 42 becomes "42". A null or
                    // non-positive storeId falls back to the fixed id below. Each request asks for
                    // quantity 1.
                    if (appliedPromotion != null) {
                        placeOrder()
                    } else if ((productData?.storeId ?: 0) > 0) {
                        viewModel.callSubscriptionBasket(
                            SubscriptionRequestBody(
                                productData?.id,
                                1,
                                (productData?.storeId ?: "").toString(),
                                promotionDataModel.planId
                            )
                        )
                    } else {
                        viewModel.callSubscriptionBasket(
                            SubscriptionRequestBody(
                                productData?.id,
                                1,
                                "6707",
                                promotionDataModel.planId
                            )
                        )
                    }
                }

                headerSection.paymentSection.selectCityButton.id -> {
                    // requireArguments throws when the fragment has no arguments; the catch below
                    // swallows that as well as navigation errors. CITY_LIST and PROMOTION_DATA
                    // come from the arguments, and the product comes from productData.
                    try {
                        val bundle = Bundle()
                        bundle.putStringArrayList("CITY_LIST", arguments?.getStringArrayList("CITY_LIST"))
                        bundle.putParcelable("PRODUCT_DATA", productData)
                        bundle.putString("SOURCE", "MENU_CUSTOMIZATION")
                        bundle.putString("promotionId", requireArguments().getString("promotionId"))
                        bundle.putParcelable("PROMOTION_DATA", arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA"))
                        binding.root.findNavController().navigate(R.id.action_menuCustomizationFragment_to_merchandiseSelectCityFragment, bundle)
                    } catch (e: Exception) {
                        // Navigation failures are ignored
                    }
                }

            }
        }
    }

}

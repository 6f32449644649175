/*
 * Drives a cart screen: it binds the basket held in cartResponse to a login-dependent header, an
 * item list, an applied-coupon list, dine-in serving options and a rotating offer banner, and it
 * forwards item actions to CartViewModel or to navigation. Item rows report taps through an
 * adapter listener that records the affected line and position in fields before calling the view
 * model or navigating with a Bundle. Preference values from AppPreferences decide login state,
 * ordering channel and saved choices. After the serving choice or the banner rotation changes, the
 * preference model is written back with applyPrefModel. loadCartData starts the view model
 * requests, and the setup methods bind data that cartResponse and preferences already hold.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BlankFragment
import card.MsrItemModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.starbucks.`in`.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.CartEventTracker
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.permission.LocationPermissionDelegate
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.order.presentation.view.adapter.InstantDeliveryAdapter
import com.evnemex.app.order.presentation.viewModel.CartViewModel
import app.adapter.AppliedCouponAdapter
import app.databinding.CheckoutScreenBinding
import dinein.ServewareItem
import app.menu.local.MenuMultiListModel
import app.model2.BasketItemResponseModel
import app.model2.CartProductItem
import app.api.model.DeliveryAddress
import app.model2.ProductItem
import app.model2.ApplicableOfferResponse
import app.converters.AppPreferences
import app.dralanix.DralanixAdapter
import app.model.StarryContent
import java.util.Calendar

class CartFragment : BlankFragment(), View.OnClickListener,
    SuccessDialogFragment.AlertDialogCallback, LocationPermissionDelegate,
    CommonCallBack, SingleBtnDialogCallback {
    private lateinit var binding: CheckoutScreenBinding

    private lateinit var viewModel: CartViewModel
    private lateinit var dralaNixAdapter: DralanixAdapter
    private lateinit var applicableOffers: ApplicableOfferResponse
    /**
     * Last basket response; it is null until one is assigned, so every reader below falls back to
     * defaults such as storeId "0" or an empty channel.
     */
    private var cartResponse: BasketItemResponseModel? = null
    private lateinit var cartItemList: ArrayList<CartProductItem>
    /**
     * Passed as the "MENU_MULTI_DATA" argument when navigating to customization or repeat-order
     * screens; onItemRemoved leaves it out of the Bundle while it is null.
     */
    private var bottomSheet: MenuMultiListModel? = null
    /**
     * Cart line most recently touched in the item list; the add, decrement and delete callbacks
     * overwrite it before calling the view model.
     */
    private lateinit var removeCartItem: CartProductItem
    /**
     * Adapter position of the row last touched through onItemAdded or onItemDecremented.
     */
    private var selectedPosition: Int = 0
    private lateinit var cartSummary: CartProductItem
    /**
     * Set to false when a line is sent to addItemToBasket and to true when the repeat-order screen
     * is opened.
     */
    private var isDialogShown: Boolean = false
    private var isScreenReady: Boolean = false
    private var isRefreshRequested: Boolean = false
    private lateinit var msrItems: ArrayList<MsrItemModel>
    private var savedText: String = ""
    private var pendingText: String = ""
    /**
     * Display name of the selected dralanix option, filled by setupDralaNix.
     */
    private var instructions: String = ""
    /**
     * Entry tag compared in loadCartData to decide whether card details are requested.
     */
    private var source: String = ""
    private var selectedAddress: DeliveryAddress = DeliveryAddress()
    /**
     * Starts at -1, which is not a valid adapter position.
     */
    private var lastSelectedIndex: Int = -1
    private var bottomNavCallback: HideBottomNavigation? = null

    /**
     * Updates the header for the login state and refreshes it for the current ordering channel.
     */
    private fun refreshHeaderVisibility() {
        // Login state and the fallback ordering channel are both read from the same preference
        // snapshot.
        val prefModel = AppPreferences.prefModel
        val isLogin = prefModel.isLogin
        if (isLogin) {
            binding.headerLayout.loggedInView.visibility = View.VISIBLE
            binding.headerLayout.loggedOutView.visibility = View.GONE
        } else {
            binding.headerLayout.loggedInView.visibility = View.GONE
            binding.headerLayout.loggedOutView.visibility = View.VISIBLE
        }
        // Channel priority is the basket response channel, then the saved ordering channel, then
        // an empty string; for example, a null response with a saved "DINE_IN" channel passes
        // "DINE_IN".
        val ot = cartResponse?.response?.channel ?: prefModel.orderingChannel ?: ""
        refreshDeliveryAddress(ot)
    }

    /**
     * Initializes the item RecyclerView adapter and layout manager.
     */
    private fun setupItemAdapter() {
        // Items scroll vertically and are not reversed; the adapter starts with an empty list and
        // is filled later.
        binding.cartContent.itemsRecyclerView.layoutManager =
            LinearLayoutManager(TSBApplication.context(), RecyclerView.VERTICAL, false)

        val adapter = InstantDeliveryAdapter(
            requireActivity(), arrayListOf(),
            object : InstantDeliveryAdapter.OnPlusMinusItemClickListener {
                override fun onItemAdded(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    // Records the row and line before the menu request so that a later result can
                    // be matched to the item that was tapped.
                    selectedPosition = position
                    permissionGranted = true
                    removeCartItem = cartProductItem
                    // Store and channel come from the current basket response; with no response
                    // the request uses "0" and an empty channel.
                    val storeId = cartResponse?.response?.storeId ?: "0"
                    val channel = cartResponse?.response?.channel ?: ""
                    viewModel.fetchUpdatedMenu(storeId, channel)
                }

                override fun onItemRemoved(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    CartEventTracker.logCartEvent(AnalyticsEvent.view_cart_customised_click, "cart", CartFragment::class.simpleName, "")
                    val bundle = Bundle()
                    if (bottomSheet != null)
                        bundle.putParcelable("MENU_MULTI_DATA", bottomSheet)
                    // The cart line keeps its product as a JSON string, so it is parsed back into
                    // a ProductItem before being passed on.
                    val productItem = Gson().fromJson(cartProductItem.product, ProductItem::class.java)
                    productItem.apply {
                        // The copy carries the line's productUniqueId and row position, so the
                        // customization screen can tell which cart line it edits rather than
                        // treating it as a new product.
                        bundle.putParcelable("PRODUCT_DATA", copy(productUniqueId = cartProductItem.productUniqueId, position = position))
                        bundle.putParcelable("CART_PRODUCT_DATA", cartProductItem)
                        bundle.putString("SOURCE", "CART_SCREEN")
                        bundle.putString("PRODUCT_UNIQUE_ID", cartProductItem.productUniqueId)
                        bundle.putBoolean("IS_FROM_MENU", isFromMenu)
                        binding.root.findNavController().navigate(R.id.action_cartFragment_to_menuCustomizationFragment, bundle)
                    }
                }

                override fun onItemDecremented(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    // The line is passed back to addItemToBasket unchanged, so any quantity change
                    // must already be set on it by the adapter.
                    selectedPosition = position
                    isDialogShown = false
                    removeCartItem = cartProductItem
                    viewModel.addItemToBasket(cartProductItem)
                    pendingRefresh = true
                }

                override fun onItemIncremented(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    // The tapped line is kept in cartSummary before opening the repeat-order
                    // screen with the parsed product and its position.
                    isDialogShown = true
                    cartSummary = cartProductItem
                    val productItem =
                        Gson().fromJson(cartProductItem.product, ProductItem::class.java)

                    try {
                        val bundle = Bundle().apply {
                            putParcelable("MENU_MULTI_DATA", bottomSheet)
                            putParcelable("PRODUCT_DATA", productItem.copy(position = position))
                            putString("SOURCE", "CART_SCREEN")
                            putParcelable("CART_PRODUCT_DATA", cartProductItem)
                        }
                        // Any exception thrown while navigating is caught here and ignored, so the
                        // screen stays as it is.
                        binding.root.findNavController().navigate(
                            R.id.action_cartFragment_to_menuRepeatOrderFragment,
                            bundle
                        )
                    } catch (exception: Exception) {
                    }
                }

                override fun onItemSelected(
                    position: Int,
                    cartProductItem: CartProductItem
                ) {
                    removeCartItem = cartProductItem
                    // Lines without a lineItemId send no delete request; the basket id falls back
                    // to an empty string when preferences hold none.
                    cartProductItem.lineItemId?.let { lineItemId ->
                        viewModel.deleteCartItem(AppPreferences.prefModel.basketId ?: "", lineItemId)
                    }
                }

            }, viewModel
        )
        // The listener and the view model are given to the adapter, so row actions reach this
        // fragment only through the callbacks above.
        binding.cartContent.itemsRecyclerView.adapter = adapter
    }

    /**
     * Sets up the applied coupons section.
     */
    private fun setupCartList() {
        binding.couponsLayout.couponsRecyclerView.layoutManager = LinearLayoutManager(
            TSBApplication.context(),
            RecyclerView.VERTICAL, false
        )
        // When the basket response is null, the adapter becomes null and the coupon views keep
        // their current visibility.
        val adapter = cartResponse?.response?.let {
            if (it.coupons.size > 0) {
                binding.couponsLayout.couponsArrow.visibility = View.VISIBLE
                // The arrow's rotation acts as the expand state: 0 degrees shows the coupon list,
                // and any other angle keeps it collapsed.
                if (binding.couponsLayout.couponsArrow.rotation == 0f) {
                    binding.couponsLayout.couponsRecyclerView.visibility = View.VISIBLE
                } else {
                    binding.couponsLayout.couponsRecyclerView.visibility = View.GONE
                }
            } else {
                binding.couponsLayout.couponsArrow.visibility = View.GONE
                // With no coupons the arrow is hidden and an open list is collapsed, so no empty
                // section remains on screen.
                if (binding.couponsLayout.couponsRecyclerView.isVisible)
                    binding.couponsLayout.couponsRecyclerView.visibility = View.GONE
            }
            AppliedCouponAdapter(it.coupons)
        }
        binding.couponsLayout.couponsRecyclerView.adapter = adapter
    }

    /**
     * Initializes and configures the Dralanix RecyclerView for dine-in orders.
     *
     * This method performs the following actions:
     * - Shows the dralanix options only when the ordering channel contains "DINE_IN"
     *   and the given list is not empty; otherwise hides the dralanix container.
     * - Marks the dralanix option saved in the preferences as selected, or else selects
     *   the first option and saves it.
     * - Creates and sets a [DralanixAdapter] on the dralanix RecyclerView with a horizontal
     *   scrolling layout.
     * - Makes the dralanix container visible to the user.
     */
    private fun setupDralaNix(dralaNixList: List<ServewareItem>?) {
        val appPreferences = AppPreferences
        val prefModel = appPreferences.prefModel
        val orderingChannel = prefModel.orderingChannel ?: ""
        // The channel test is a substring match, so any channel whose name contains "DINE_IN"
        // qualifies.
        if (orderingChannel.contains("DINE_IN") && !dralaNixList.isNullOrEmpty()) {
            if (!prefModel.cartDralanixSelection.isNullOrEmpty()) {
                // Finds a serving option whose display name equals the saved selection.
                val list = dralaNixList.stream().filter { dralaNixItem: ServewareItem ->
                    dralaNixItem.displayName.equals(prefModel.cartDralanixSelection)
                }.findAny().orElse(null)
                if (list != null) {
                    // The match is marked selected on the caller's list itself, so the adapter
                    // built below shows it checked; the saved value already matches, so nothing is
                    // persisted.
                    dralaNixList[dralaNixList.indexOf(list)].isSelected = true
                    instructions = dralaNixList[dralaNixList.indexOf(list)].displayName
                } else {
                    // A saved name that no longer matches any option is replaced by the first
                    // option, and the new choice is saved over the stale one.
                    dralaNixList[0].isSelected = true
                    instructions = dralaNixList[0].displayName
                    // Apply the model to preferences
                    persistDralaNix(instructions)
                }
            } else {
                // With no saved selection, the first option becomes the default and is persisted,
                // so later visits restore it.
                dralaNixList[0].isSelected = true
                instructions = dralaNixList[0].displayName
                persistDralaNix(instructions)
            }
            binding.cartContent.dralanixLayout.dralanixRecyclerView.layoutManager =
                LinearLayoutManager(
                    TSBApplication.context(),
                    RecyclerView.HORIZONTAL,
                    false
                )

            // This fragment is passed to the adapter as its callback target.
            dralaNixAdapter = DralanixAdapter(dralaNixList, this)
            binding.cartContent.dralanixLayout.dralanixRecyclerView.adapter = dralaNixAdapter
            binding.cartContent.dralanixLayout.dralanixContainer.visibility = View.VISIBLE
        } else binding.cartContent.dralanixLayout.dralanixContainer.visibility = View.GONE
    }

    /**
     * Utility method to persist Dralanix selection to Preferences
     */
    private fun persistDralaNix(dralaNixSelection: String) {
        val appPreferences = AppPreferences
        val prefModel = appPreferences.prefModel
        // Changes the preference model in memory; applyPrefModel then stores it.
        prefModel.cartDralanixSelection = dralaNixSelection
        appPreferences.applyPrefModel(prefModel)
    }

    /**
     * The function `updateOfferBanner` updates the offer banner in the app based on
     * the user's preferences and the current date.
     */
    private fun updateOfferBanner() {
        try {
            val appPreferences = AppPreferences
            val prefModel = appPreferences.prefModel
            val selectedCalendar = Calendar.getInstance().apply {
                // Timestamp for a close-for-the-day action; the banner is skipped while it falls
                // on today's date.
                timeInMillis = prefModel.starryTipCloseForDayGroup2
            }
            // The banner is considered only when this preference equals 1; any other value hides
            // it.
            if (prefModel.lastPickedStarrytipGroup1 == 1) {
                if (!AppUtils.isSameDay(Calendar.getInstance(), selectedCalendar)) {
                    // Get Starry StarryTip contents from preferences
                    val starryTipContents =
                        Gson().fromJson(
                            prefModel.starryTipContent,
                            LinkedHashMap<String, Any>().javaClass
                        )

                    // Parse the cart's content list
                    val listType = object : TypeToken<ArrayList<StarryContent>>() {}.type
                    // The "Cart" entry of the stored content map is serialized again and parsed as
                    // a typed StarryContent list, because Gson first reads it as untyped maps.
                    val starryTipList = Gson().fromJson<ArrayList<StarryContent>>(
                        Gson().toJson(starryTipContents["Cart"]), listType
                    )

                    // Get content counts map
                    val contentCountMap =
                        Gson().fromJson(
                            prefModel.starryTipContentCount,
                            LinkedHashMap<String, Any?>().javaClass
                        )
                    var targetContent: StarryContent? = null
                    // The stored counter is the index of the next content to show; a missing
                    // counter skips straight to the fallback below.
                    val currentCount = (contentCountMap["Cart"] as String?)?.toInt()
                    if (currentCount != null && currentCount < starryTipList.size) {
                        val starryTipModel = starryTipList[currentCount]
                        // Check if current content is in date range
                        if (AppUtils.isDateInRange(
                                starryTipModel.starryTipStartDate.orEmpty(),
                                starryTipModel.starryTipEndDate.orEmpty()
                            )
                        ) {
                            targetContent = starryTipModel
                            // The index wraps around: with 3 contents, counter "1" shows index 1
                            // and stores "2", and counter "2" shows index 2 and stores "0".
                            if (currentCount == starryTipList.size - 1) {
                                contentCountMap["Cart"] = "0"
                            } else {
                                contentCountMap["Cart"] = (currentCount + 1).toString()
                            }
                        }
                    }
                    // Fall back to the first content if the current one is not available
                    if (targetContent == null) {
                        // Fallback to index 0 when the counter is missing, out of range, or its
                        // content is outside its date range; an empty list throws here, and the
                        // catch block hides the banner.
                        targetContent = starryTipList[0]
                        if (AppUtils.isDateInRange(
                                targetContent.starryTipStartDate.orEmpty(),
                                targetContent.starryTipEndDate.orEmpty()
                            )
                        ) {
                            // Resets the rotation so the next visit starts from index 0; if the
                            // first content is also out of range, nothing is shown.
                            contentCountMap["Cart"] = "0"
                        } else {
                            targetContent = null
                        }
                    }

                    // Update counts in the model
                    prefModel.starryTipContentCount = Gson().toJson(contentCountMap)
                    // The counter is saved even when no banner is shown, so the rotation state
                    // persists across visits.
                    appPreferences.applyPrefModel(prefModel)

                    // Update UI based on content
                    if (targetContent != null) {
                        // An empty or null name keeps the title the layout already shows.
                        targetContent.starryTipName?.let {
                            if (it.isNotEmpty()) {
                                binding.offerBanner.bannerTitle.text = it
                            }
                        }
                        // The content is rendered from HTML markup rather than set as plain text.
                        binding.offerBanner.bannerContent.text =
                            AppUtils.fromHtml(targetContent.starryTipContent)
                        binding.offerBanner.bannerContainer.visibility = View.VISIBLE
                    } else {
                        binding.offerBanner.bannerContainer.visibility = View.GONE
                    }
                } else {
                    binding.offerBanner.bannerContainer.visibility = View.GONE
                }
            } else {
                binding.offerBanner.bannerContainer.visibility = View.GONE
            }

        } catch (exception: Exception) {
            // A parse or lookup failure anywhere above hides the banner instead of crashing the
            // screen.
            binding.offerBanner.bannerContainer.visibility = View.GONE
        }
    }

    /**
     * Loads cart data from ViewModel.
     */
    private fun loadCartData() {
        // The cart request is built from the current basket response, which may still be null on
        // the first load.
        viewModel.fetchCart(
            viewModel.buildCartRequest(
                cartResponse
            )
        )
        // Dine-in orders also need the dralanix options
        val prefModel = AppPreferences.prefModel
        val orderingChannel = prefModel.orderingChannel

        // Dralanix options are fetched only for dine-in channels, matching the visibility rule in
        // setupDralaNix.
        if (!orderingChannel.isNullOrEmpty() && orderingChannel.contains("DINE_IN")) {
            viewModel.requestRecentSearches();
        }

        // Card details are requested only for logged-in users who arrived with no source or with
        // one of the three listed source tags.
        if (prefModel.isLogin && (source.isEmpty() || source == "REORDER_SCREEN" || source == "HOME_SCREEN" || source == "isFromDynamicLink"))
            viewModel.fetchCardDetails()
        // Called last, after the other requests have been started.
        viewModel.refreshCartState()
    }

}

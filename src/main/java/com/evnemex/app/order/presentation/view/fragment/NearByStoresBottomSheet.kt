/*
 * Shows a bottom sheet that lets the user pick one of several stores near them, then sends them on
 * to the screen their entry point asked for. onViewCreated calls loadArguments, which reads the
 * navigation arguments and registers the view-model observers. It then keeps the sheet only when
 * the favourites table yields more than one store inside the radius; otherwise it hands over to
 * the Order tab's store picker. Taps on a row come back through onCallBack and change
 * selectedStore, and the title tap in onClick saves that store and asks the view model for the
 * cart's store id. The reply arrives as a CART_STORE_ID UiEvent: a cart tied to another store
 * first raises a dialog, whose onOkay/onCancel callbacks continue. Otherwise the `source` string
 * picks the menu, cart, category or customization destination.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import app.adapter.NearbyStoreAdapter
import app.adapter.ShopImageAdapter
import app.converters.AppPreferences
import app.converters.TypeConverters2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import app.databinding.ProductPagerBinding
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.OrderViewModel
import model.ProductItems
import store.GetStoreResponse
import store.ShopImages
import javax.inject.Inject

/**
 * Acts as the row-click callback for NearbyStoreAdapter (CommonCallBack) and as the button
 * callback for SingleButtonDialog (SingleBtnDialogCallback), so both report back into this
 * fragment.
 */
class NearByStoresBottomSheet : BottomSheetDialogFragment(), View.OnClickListener,
    CommonCallBack, SingleBtnDialogCallback {

    lateinit var binding: ProductPagerBinding
    lateinit var adapter: NearbyStoreAdapter
    lateinit var viewModel: OrderViewModel

    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * Caller-supplied entry point read in loadArguments; nearly every branch in loadArguments,
     * observeStoreChange, onOkay and onClick keys on this exact string.
     */
    var source: String? = ""
        private set
    private var isFromMenu: Boolean = true
    private var productData: ProductItems? = null
    private var selectedMainCategory: String = ""
    /**
     * Stays -1 only when the fragment has no arguments at all; with arguments but no
     * "menuSubCategory" key, getInt sets it to 0.
     */
    private var menuSubCategory: Int = -1
    /**
     * Kept as the selected store's shopId string and parsed with toInt() when it is written into a
     * product for customization.
     */
    private var storeId: String? = ""
    /**
     * Read once when the fragment is constructed, so later writes to the stored ordering channel
     * do not change this field.
     */
    private var orderChannelType: String? = AppPreferences.prefModel.orderingChannel
    /**
     * History of stores chosen in this sheet, newest first; it is serialised into cachedStore and
     * passed on as STORE_LIST.
     */
    private var storeList: ArrayList<GetStoreResponse> = ArrayList()
    /**
     * Set by onOkay once the user confirms a store change; the category navigators then clear the
     * cart and pass previousCartStoreID on.
     */
    private var storeChangePending: Boolean =  false

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Assigned by setStoreList, onCallBack or onClick; until then it is uninitialized, and reads
     * from observeStoreChange fall into its catch.
     */
    private lateinit var selectedStore: GetStoreResponse
    private lateinit var filteredStoreList: List<GetStoreResponse>

    /**
     * Focus has to be requestable in touch mode, or the view never receives key events. Only
     * ACTION_UP is handled, so one back press navigates up once rather than on both down and up.
     */
    private fun attachBackKeyListener() {
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    findNavController().navigateUp()
                    true
                } else {
                    false
                }
            }

        }
    }

    /**
     * The cart destination always gets SOURCE "HOME_SCREEN" and IS_FROM_MENU false, whatever
     * source opened this sheet. Any exception from navigate is caught and ignored, after the sheet
     * is already dismissed.
     */
    private fun navigateToCart() {
        dismissAllowingStateLoss()
        val appPref = AppPreferences.prefModel
        val bundle = Bundle()
        bundle.putString("basketId", appPref.basketId)
        bundle.putString("SOURCE", "HOME_SCREEN")
        bundle.putBoolean("IS_FROM_MENU", false)
        try {
            findNavController().navigate(
                R.id.action_nearByStoresBottomSheet_to_cartFragment,
                bundle
            )
        } catch (e: Exception) {
        }
    }

    private fun navigateToMenu() {
        dismissAllowingStateLoss()
        try {
            findNavController().navigate(
                R.id.action_nearByStoresBottomSheet_to_menuFragment
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Writes the parsed store id into the passed product before bundling it, so the customization
     * screen receives the product tagged with the chosen store. A non-numeric storeId makes
     * toInt() throw here.
     */
    private fun navigateToCustomization(productData: ProductItems?) {
        dismissAllowingStateLoss()
        val bundle = Bundle()
        if (storeId.isNullOrEmpty().not() && productData != null) {
            productData.storeId = storeId!!.toInt()
        }
        bundle.putParcelable("PRODUCT_DATA", productData)
        bundle.putBoolean("IS_FROM_MENU", false)
        bundle.putString("storeId", storeId)

        // The favourites source is passed through unchanged; every other source is replaced by
        // "NEARBY_STORES_FRAGMENT".
        if (source == "HOME_FAVOURITE_SCREEN") {
            bundle.putString("SOURCE", source)
        } else {
            bundle.putString("SOURCE", "NEARBY_STORES_FRAGMENT")
        }

        try {
            findNavController().navigate(
                R.id.action_nearByStoresBottomSheet_to_menuCustomizationFragment,
                bundle
            )
        } catch (e: Exception) {
        }
    }

    /**
     * When a store change was confirmed, clearCart and blanking cachedSelectedAddress run before
     * navigation. The menu then gets previousCartStoreID as storeId instead of no store id.
     */
    private fun navigateToMainCategoryMenu() {
        dismissAllowingStateLoss()
        val bundle = Bundle()
        bundle.putString("SELECTED_MAIN_CATEGORY", selectedMainCategory)
        if(storeChangePending) {
            viewModel.clearCart()
            val appPref = AppPreferences
            val prefModel = appPref.prefModel
            prefModel.cachedSelectedAddress = ""
            appPref.applyPrefModel(prefModel)
            bundle.putString("storeId",AppPreferences.prefModel.previousCartStoreID)
        }
        navigateToMenuWithArgs(bundle)
    }

    /**
     * Shared end point of the menu navigations. Calling dismissAllowingStateLoss again after a
     * caller already did is harmless here because the sheet is already going away.
     */
    private fun navigateToMenuWithArgs(bundle: Bundle) {
        dismissAllowingStateLoss()
        try {
            findNavController().navigate(
                R.id.action_nearByStoresBottomSheet_to_menuFragment,
                bundle
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Same as navigateToMainCategoryMenu but also passes the sub-category index, which is -1 or 0
     * when none was supplied.
     */
    private fun navigateToSubCategoryMenu() {
        dismissAllowingStateLoss()
        val bundle = Bundle()
        bundle.putString("SELECTED_MAIN_CATEGORY", selectedMainCategory)
        bundle.putInt("menuSubCategory", menuSubCategory)
        if(storeChangePending) {
            viewModel.clearCart()
            val appPref = AppPreferences
            val prefModel = appPref.prefModel
            prefModel.cachedSelectedAddress = ""
            appPref.applyPrefModel(prefModel)
            bundle.putString("storeId",AppPreferences.prefModel.previousCartStoreID)
        }

        navigateToMenuWithArgs(bundle)
    }

    /**
     * The cart survives only when a cached store exists and findNearestStore on the cache returns
     * a store with the same shopId as the selection. A missing cache, no nearest store or a
     * different id all clear it; for example cached nearest "7" with selected "9" clears. The
     * chosen store's coordinates are then saved as the previous store location, and the menu gets
     * the store, the history list and the current channel.
     */
    private fun proceedWithSelectedStore() {
        dismissAllowingStateLoss()
        try {
            if (!TextUtils.isEmpty(AppPreferences.prefModel.cachedStore)) {
                if (AppUtils.findNearestStore(refreshCache = false) != null) {
                    val storeResponseFromCache = AppUtils.findNearestStore(refreshCache = false)
                    val storeId = storeResponseFromCache?.shopId
                    if (storeId != selectedStore.shopId)
                        viewModel.clearCart()
                } else {
                    viewModel.clearCart()
                }
            } else viewModel.clearCart()
        } catch (e: Exception) {
        }
        val bundle = Bundle()
        bundle.putParcelable("STORE", selectedStore)
        bundle.putParcelableArrayList("STORE_LIST", storeList)
        bundle.putString("ORDER_CHANNEL_TYPE", AppPreferences.prefModel.orderingChannel)
        bundle.putString("SOURCE", "NEARBY_STORES_FRAGMENT")
        val appPref = AppPreferences
        val prefModel = appPref.prefModel
        prefModel.storePreviousLatitude = selectedStore.latitude
        prefModel.storePreviousLongitude = selectedStore.longitude
        appPref.applyPrefModel(prefModel)
        navigateToMenuWithArgs(bundle)
    }

    /**
     * Marks the first store selected and shows it, building a new adapter each call with this
     * fragment as its click callback. Null or empty input leaves the list and selectedStore
     * untouched, and any exception is swallowed.
     */
    private fun setStoreList(any: List<GetStoreResponse>?) {
        try {
            if (any.isNullOrEmpty().not() && any!!.isNotEmpty() && any.size > 0) {
                any[0].isSelected = true
                selectedStore = any[0]
                storeId = selectedStore.shopId
                adapter = NearbyStoreAdapter(this)
                adapter.storesList = any
                binding.recycler.adapter = adapter
                updateBannerVisibility(selectedStore)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The indicator is bound after the pager has its adapter, since it reads its page count from
     * the pager.
     */
    private fun setupBanners(shopImages: ArrayList<ShopImages>) {
        binding.pager.adapter = ShopImageAdapter(shopImages)
        binding.indicator.setViewPager(binding.pager)
    }

    /**
     * Each call prepends, even when the same store is already in the list, and then rewrites the
     * whole list into cachedStore.
     */
    private fun addSelectedStoreToHistory() {
        storeList.add(0, selectedStore)

        val appPref = AppPreferences
        val prefModel = appPref.prefModel
        prefModel.cachedStore = TypeConverters2().fromStoreList(storeList)
        appPref.applyPrefModel(prefModel)
    }

    /**
     * The dialog cannot be cancelled by back or outside touch, so the user must answer through
     * onOkay or onCancel. Each answer carries back the UiEvent given here.
     */
    private fun showStoreChangeDialog(msg: Int, uiEvent: UiEvent) {
        val string = TSBApplication.mainAppContext.getString(msg)
        val no = TSBApplication.mainAppContext.getString(R.string.confirm)
        val lifecycleOwner = requireActivity()
        val manageStoreDialog = SingleButtonDialog(string, no, this, lifecycleOwner, uiEvent)
        manageStoreDialog.setCancelable(false)
        manageStoreDialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        manageStoreDialog.show()
    }

    /**
     * A null or empty image list hides both the pager and its indicator; otherwise both are shown
     * and rebound to the store's images.
     */
    private fun updateBannerVisibility(store: GetStoreResponse) {
        if (store.shopImages.isNullOrEmpty()) {
            binding.pager.visibility = View.GONE
            binding.indicator.visibility = View.GONE
        } else {
            binding.pager.visibility = View.VISIBLE
            binding.indicator.visibility = View.VISIBLE
            setupBanners(store.shopImages)
        }
    }


    /**
     * The adapter sends its whole list in `any` and the tapped row index in `source`. Selection is
     * rewritten so exactly one flag is true: with four stores and position 2, rows 0, 1 and 3
     * become false and row 2 true. The adapter is refreshed only when the RecyclerView is neither
     * laying out nor animating, because notifying during layout is not allowed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCallBack(commonDataModel: CommonDataModel?) {
        val storeList = commonDataModel?.any as List<GetStoreResponse>
        val position = commonDataModel.source

        selectedStore = storeList[position]
        for (i in storeList.indices) {
            storeList[i].isSelected = i == position
        }
        storeId = selectedStore.shopId

        if (!binding.recycler.isComputingLayout && !binding.recycler.isAnimating) {
            adapter.storesList = storeList
            adapter.notifyDataSetChanged()
        }

        updateBannerVisibility(selectedStore)
    }

    /**
     * No choice to offer here (no stores kept from a lookup near the device, or one only): the Order tab's store
     * picker opens in this sheet's place, and the store picked there opens its menu.
     */
    private fun pickStoreInstead() = requireView().post {
        // Posting defers the navigation to the view's message queue, after the current lifecycle
        // callback returns. popUpTo with inclusive true removes this sheet from the back stack, so
        // back from the Order tab does not return here.
        findNavController().navigate(R.id.orderFragment, bundleOf("SOURCE" to "HOME_SCREEN", "ORDER_CHANNEL_TYPE" to "TAKE_AWAY"),
            NavOptions.Builder().setPopUpTo(R.id.nearByStoresBottomSheet, true).build())
    }

    fun loadCartStoreId() {
        viewModel.loadCartStoreId()
    }

    /**
     * Must run after onCreateView, because it uses viewModel and binding and observes with
     * viewLifecycleOwner; onViewCreated calls it.
     */
    fun loadArguments() {
        if (arguments != null) {
            // A missing SOURCE leaves `source` as the empty string, which matches no case below.
            if (requireArguments().getString("SOURCE") != null) {
                source = requireArguments().getString("SOURCE")
            }
            if (arguments?.containsKey("IS_FROM_MENU") == true) {
                isFromMenu = requireArguments().getBoolean("IS_FROM_MENU")
            }
            productData = requireArguments().getParcelable("PRODUCT_DATA")
            // toString() on a missing value gives the text "null", so this field is never empty
            // after arguments are read.
            selectedMainCategory =
                requireArguments().getString("SELECTED_MAIN_CATEGORY").toString()
            menuSubCategory = requireArguments().getInt("menuSubCategory")
        }

        // When uiEvent already has an observer, this only removes this fragment's observers and
        // registers none; a new observer is added only when there were none.
        if (viewModel.uiEvent.hasObservers()) {
            viewModel.uiEvent.removeObservers(this)
        } else {
            observeStoreChange()
        }

        if (viewModel.cartDataLiveData.hasObservers()) {
            viewModel.cartDataLiveData.removeObservers(this)
        } else {
            observeBasketErrors()
        }

        //get favorite store list from local DB
        val favoritesResults =
            DatabaseHolder.getDatabase()?.storeDao()?.getAllFavorites()
        // Only the first favourites row is used; its storesList and storeRadius feed the filter.
        val response = favoritesResults?.firstOrNull()?.response

        val nearByStoreList = response?.storesList
        val radius = response?.storeRadius

        // the sheet stays only when more than one store passes the filter
        if (favoritesResults.isNullOrEmpty()
            || response == null
            || nearByStoreList.isNullOrEmpty()
            || radius == null
        ) {
            pickStoreInstead()
        } else {

            // Example: if filterStores returns three stores, the list shows with the first
            // preselected; if it returns one, the Order tab opens instead.
            filteredStoreList = viewModel.filterStores(requireActivity(), nearByStoreList, radius)

            if (filteredStoreList.isNotEmpty() && filteredStoreList.size > 1) {
                setStoreList(this.filteredStoreList)
            } else {
                pickStoreInstead()
            }
        }

        // These view-model values back the sheet's title and subtitle through the data binding set
        // in onCreateView.
        viewModel.storeName.value = TSBApplication.mainAppContext.getString(R.string.confirm_nearest_store)
        viewModel.deliveryAddress.value = TSBApplication.mainAppContext.getString(R.string.multiple_stores_identified_near_you)

        bindClickListeners()

        // Listed sources keep the bottom navigation as it is. Any other source casts the activity
        // to HideBottomNavigation so onResume can hide it; an activity without that interface
        // throws, and the catch leaves the field null.
        when (source) {
            "BARISTA_RECOMMENDS" -> {}

            "HOME_FAVOURITE_SCREEN" -> {}

            "GLOBAL_SEARCH_SCREEN" -> {}

            "HomeActivity" -> {}

            "NAV_ORDER_CLICK" -> {}

            "LATEST_OFFERING_CLICK" -> {}

            "DASHBOARD_VIEW_CART_CLICK" -> {}

            "isFromDynamicLink" -> {}

            "MENU_SUB_CATEGORY_DYNAMIC_LINK" -> {}

            "HANDCRAFTED_CURATIONS" -> {}

            "HOME_VIEW_MENU" -> {}

            else -> {
                try {
                    hideBottomNavigation = activity as HideBottomNavigation?
                } catch (e: Exception) {
                }
            }
        }
    }


    /**
     * Handles the replies to loadCartStoreId (CART_STORE_ID) and to clearCart (CLEAR_CART), then
     * routes by source. Each routed branch returns from the lambda so that only one navigation
     * happens per event.
     */
    fun observeStoreChange() {
        viewModel.uiEvent.observe(viewLifecycleOwner, {
            when (it.action) {
                UiEvent.CART_STORE_ID -> {
                    val intValue = it.data as Int
                    try {
                        // A cart store id of 0 means no cart store and continues. Cart id 12 with
                        // selected shopId "12" also continues, while cart id 12 with shopId "15"
                        // shows the change dialog and stops until the user answers.
                        val isContinue = if (intValue != 0 && intValue != selectedStore.shopId?.toInt()) {
                            when (source) {
                                "DASHBOARD_VIEW_CART_CLICK" -> showStoreChangeDialog(
                                    R.string.near_by_store_change,
                                    uiEvent = UiEvent.STORE_CHANGE
                                )
                                else -> showStoreChangeDialog(
                                    R.string.store_change_message,
                                    uiEvent = UiEvent.STORE_CHANGE
                                )
                            }
                            // Returning false here leaves navigation to onOkay or onCancel.
                            false
                        } else true

                        if(isContinue){
                            when (source) {

                                "HOME_VIEW_MENU" -> {
                                    navigateToMenu()
                                    return@observe
                                }

                                "RECENT_ORDER_FRAGMENT" -> {
                                    navigateToMenu()
                                    return@observe
                                }

                                "isFromDynamicLink" -> {
                                    navigateToMainCategoryMenu()
                                    return@observe
                                }

                                "DASHBOARD_VIEW_CART_CLICK" -> {
                                    navigateToCart()
                                    return@observe
                                }

                                "STARBUCK_USE_REWARD_SCREEN" -> {
                                    navigateToMenu()
                                    return@observe
                                }

                                "NAV_ORDER_CLICK" -> {
                                    proceedWithSelectedStore()
                                    return@observe
                                }

                                "MENU_SUB_CATEGORY_DYNAMIC_LINK" -> {
                                    navigateToSubCategoryMenu()
                                    return@observe
                                }

                                "Promotion Details" -> {
                                    dismissAllowingStateLoss()
                                    return@observe
                                }

                                "GLOBAL_SEARCH_SCREEN" -> {
                                    dismissAllowingStateLoss()
                                    return@observe
                                }
                                "HANDCRAFTED_CURATIONS"->{
                                    navigateToMainCategoryMenu()
                                    return@observe
                                }

                            }
                            // Reached for any source without a case above, including
                            // HOME_FAVOURITE_SCREEN and an empty source.
                            navigateToCustomization(productData)
                        }

                    } catch (e: Exception) {
                    }
                }

                // The basket id is cleared in preferences before routing, so screens opened from
                // here start without the old basket.
                UiEvent.CLEAR_CART -> {
                    val appPref = AppPreferences
                    val tappPref = appPref.prefModel
                    tappPref.basketId = null
                    appPref.applyPrefModel(tappPref)

                        // This list mirrors the CART_STORE_ID routing, except that the cart source
                        // opens the menu directly without dismissing the sheet first.
                        when (source) {

                            "HOME_VIEW_MENU" -> {
                                navigateToMenu()
                                return@observe
                            }

                            "RECENT_ORDER_FRAGMENT" -> {
                                navigateToMenu()
                                return@observe
                            }

                            "isFromDynamicLink" -> {
                                navigateToMainCategoryMenu()
                                return@observe
                            }

                            "DASHBOARD_VIEW_CART_CLICK" -> {
                                try {
                                    findNavController().navigate(
                                        R.id.action_nearByStoresBottomSheet_to_menuFragment
                                    )
                                } catch (e: Exception) {
                                }
                                return@observe
                            }

                            "STARBUCK_USE_REWARD_SCREEN" -> {
                                navigateToMenu()
                                return@observe
                            }

                            "NAV_ORDER_CLICK" -> {
                                proceedWithSelectedStore()
                                return@observe
                            }

                            "MENU_SUB_CATEGORY_DYNAMIC_LINK" -> {
                                navigateToSubCategoryMenu()
                                return@observe
                            }

                            "Promotion Details" -> {
                                dismissAllowingStateLoss()
                                return@observe
                            }

                            "GLOBAL_SEARCH_SCREEN" -> {
                                dismissAllowingStateLoss()
                                return@observe
                            }
                            "HANDCRAFTED_CURATIONS"->{
                                navigateToMainCategoryMenu()
                                return@observe
                            }
                        }
                    // Sources without a case here also end in customization with the product read
                    // from the arguments.
                    navigateToCustomization(productData)

                }

                else -> {

                }
            }
        })
    }


    /**
     * Only a FAIL_400 or FAIL status whose error is DELETE_BASKET reaches the view model's failure
     * handler; every other status or error is ignored.
     */
    fun observeBasketErrors() {

        viewModel.cartDataLiveData.observe(viewLifecycleOwner, {
            // Reads the live data's current value rather than the lambda argument; both hold the
            // value being delivered.
            val cartData = viewModel.cartDataLiveData.value
            if (cartData != null) {
                when (cartData.status) {

                    UiEvent.FAIL_400, UiEvent.FAIL -> {
                        when (cartData.error) {
                            UiEvent.DELETE_BASKET -> {
                                viewModel.handleDeleteBasketFailure()
                            }
                            else -> {
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        })
    }


    fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
    }

    /**
     * Applies the bottom-sheet theme before the dialog is created in onCreateDialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * The design_bottom_sheet container only exists once the dialog is shown, so it is configured
     * in the show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // configures the sheet once the dialog is on screen
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = false
                // 3 equals BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
                bottomSheetDialog.behavior.state = 3
                // Requesting layout on the container's grandparent lets the expanded state take
                // effect on the first show.
                bottomSheet.parent.parent.requestLayout()
                bottomSheetDialog.behavior.isDraggable = false
                // With dragging, hiding, outside touches and cancel all disabled, the sheet closes
                // only through this fragment's own navigation or the back key listener.
                setCancelable(false)
            }
        }
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    /**
     * Dagger injection must come first, because daggerViewModelFactory is needed to build the
     * OrderViewModel below.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getAppContext().appComponent.inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.nearby_stores_bottom_sheet,
            container,
            false
        )

        // Scoped to this fragment, so the view model lives as long as the sheet does.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(OrderViewModel::class.java)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is set only in loadArguments, which runs in onViewCreated before
        // the first onResume; it stays null for the listed sources.
        hideBottomNavigation?.onClose()

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back key listener needs the view from onViewCreated, and loadArguments needs
        // viewLifecycleOwner for its observers.
        attachBackKeyListener()
        loadArguments()
    }

    /**
     * Only a declined STORE_CHANGE dialog reaches the view model; other statuses are ignored.
     */
    override fun onCancel(status: UiEvent) {
        if (status == UiEvent.STORE_CHANGE) {
            viewModel.cancelStoreChange()
        }
    }

    override fun onOkay(status: UiEvent) {
        // Set before the status check, so it is true after any onOkay call.
        storeChangePending = true
        if (status == UiEvent.STORE_CHANGE) {
            // For the cart source, navigation happens only when a basket id is stored; with none,
            // the dialog closes and the sheet stays.
            if (source=="DASHBOARD_VIEW_CART_CLICK") {
                val appPref = AppPreferences
                val prefModel = appPref.prefModel
                if (!TextUtils.isEmpty(prefModel.basketId)) {
                    prefModel.cachedSelectedAddress = ""
                    appPref.applyPrefModel(prefModel)
                    navigateToCart()
                }
            } else if (source=="isFromDynamicLink") {
                // These sources go through the category navigators, which see storeChangePending
                // and clear the cart there.
                navigateToMainCategoryMenu()
            } else if (source=="MENU_SUB_CATEGORY_DYNAMIC_LINK") {
                navigateToSubCategoryMenu()
            } else if (source=="HANDCRAFTED_CURATIONS") {
                navigateToMainCategoryMenu()
            } else {
                // Every other source clears the cart now and opens the menu with
                // previousCartStoreID; an exception skips the navigation.
                try {
                    viewModel.clearCart()
                    val appPref = AppPreferences
                    val prefModel = appPref.prefModel
                    prefModel.cachedSelectedAddress = ""
                    appPref.applyPrefModel(prefModel)
                    val bundle = Bundle()
                    bundle.putString(
                        "storeId",
                        AppPreferences.prefModel.previousCartStoreID
                    )
                    navigateToMenuWithArgs(bundle)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The title text acts as the confirm button for the highlighted store.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleText.id -> {
                HomeActivity.setFlag(true)
                // A store picked here is for pickup: the menu and its cart are take-away (the stored channel may be delivery).
                AppPreferences.savePrefModel(AppPreferences.prefModel.copy(orderingChannel = "TAKE_AWAY"))
                // Falls back to the first filtered store when no row was ever selected; with
                // neither set, no history is written, and a later read of selectedStore fails.
                if(this::selectedStore.isInitialized) {
                    addSelectedStoreToHistory()
                }  else if (this::filteredStoreList.isInitialized && filteredStoreList.isNotEmpty() && filteredStoreList.size > 0){
                    selectedStore = filteredStoreList[0]
                    addSelectedStoreToHistory()
                }

                // The listed sources only request the cart store id; the CART_STORE_ID reply in
                // observeStoreChange does the routing.
                when (source) {

                    "HOME_VIEW_MENU" -> {
                        loadCartStoreId()
                        return
                    }

                    "HOME_FAVOURITE_SCREEN" -> {
                        loadCartStoreId()
                        return
                    }

                    "RECENT_ORDER_FRAGMENT" -> {
                        loadCartStoreId()
                        return
                    }

                    "isFromDynamicLink" -> {
                        loadCartStoreId()
                        return
                    }

                    "DASHBOARD_VIEW_CART_CLICK" -> {
                        loadCartStoreId()
                        return
                    }

                    "STARBUCK_USE_REWARD_SCREEN" -> {
                        loadCartStoreId()
                        return
                    }

                    "HomeActivity" -> {
                        loadCartStoreId()
                        return
                    }

                    "BARISTA_RECOMMENDS" -> {
                        loadCartStoreId()
                        return
                    }

                    "MENU_SUB_CATEGORY_DYNAMIC_LINK" -> {
                        loadCartStoreId()
                        return
                    }

                    "LATEST_OFFERING_CLICK" -> {
                        loadCartStoreId()
                        return
                    }

                    "Promotion Details" -> {
                        // The store id is written to the screen beneath this sheet, so it can read
                        // it from its savedStateHandle when it becomes active again.
                        if (storeId.isNullOrEmpty().not()) {
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("storeId", storeId)
                        }
                        loadCartStoreId()
                        return
                    }

                    "GLOBAL_SEARCH_SCREEN" -> {
                        if (storeId.isNullOrEmpty().not()) {
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("storeId", storeId)
                            findNavController().previousBackStackEntry?.savedStateHandle?.set("SOURCE", "NEARBY_STORES_FRAGMENT")
                        }
                        loadCartStoreId()
                        return
                    }
                    "HANDCRAFTED_CURATIONS" ->{
                        loadCartStoreId()
                        return
                    }
                }
                // Reached only for sources without a case above, such as NAV_ORDER_CLICK or an
                // empty source.
                val appPref = AppPreferences
                val prefModel = appPref.prefModel
                prefModel.nearByAddress = ""

                // Example: with the constructed channel "mop-delivery" and a store whose
                // mopDelivery is inactive, or a store with no mopDelivery details at all, the
                // channel becomes TAKE_AWAY. Otherwise the preferences are saved with only
                // nearByAddress cleared.
                val alternateMOPCheck = (orderChannelType?.equals("mop-delivery")!!
                        && (selectedStore.channelDetails?.mopDelivery?.active == false))

                if (alternateMOPCheck || selectedStore.channelDetails?.mopDelivery == null) {
                    orderChannelType = "TAKE_AWAY"
                    val value = prefModel.copy(
                        orderingChannel = "TAKE_AWAY"
                    )
                    appPref.applyPrefModel(value)
                } else {
                    appPref.applyPrefModel(prefModel)
                }
                // As in the branches above, the cart store id reply drives the navigation, here
                // usually into proceedWithSelectedStore for NAV_ORDER_CLICK.
                loadCartStoreId()
            }

        }
    }

}

/*
 * Drives a product customization screen. initViews reads the navigation arguments into fields and,
 * depending on them, asks OrderMenuViewModel for menu, cross-sell and basket data. It then
 * attaches observers, sets up the sheets, pager and carousel, and registers a back handler that
 * hands results to the previous back-stack entry. The viewModel must exist before any observer or
 * call, which is why initViews creates it first. showSelectedCard rewrites the payment label and
 * keeps the chosen card, and onUiEvent answers every event with the same basket create-and-load
 * call.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.fragment.findNavController
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.base.BlankFragment
import app.card.model.CardDetails
import app.checkout.CreateBasketModel
import app.checkout.FetchCrossSellRequestModel
import app.converters.AppPreferences
import app.domain.state.UiEvent
import app.databinding.OrderDetailBinding7
import app.menu.local.MenuMultiListModel
import app.model.PromotionDataModel
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import model.ProductItems
import analytics.AnalyticsTracker

/**
 * Acts as its own click listener and dialog callback, so every view registered in
 * setClickListeners reports back to this instance.
 */
class MenuCustomizationFragment : BlankFragment(), View.OnClickListener,
    CommonCallBack ,
    SingleBtnDialogCallback {

    //region UI FIELDS
    private lateinit var binding: OrderDetailBinding7
    /**
     * Assigned inside the try block in initViews after the activity cast, so it stays unset if
     * that cast throws; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context
    private var hideBottomNavigation: HideBottomNavigation? = null

    //endregion

    //region SHEETS
    private lateinit var sheetBehaviorCustomization : BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons : BottomSheetBehavior<*>
    //endregion

    //region CAROUSEL
    private lateinit var viewPager: ViewPager2
    private var carouselAdapter: MenuMultiListModel? = null
    //endregion

    //region MENU DATA
    private var productData: ProductItems? = null
    private var selectedProduct: CartProductItem? = null
    private var productUniqueId : String? = null
    private lateinit var productList: List<CartProductItem>
    private lateinit var menuRepository: PromotionDataModel
    //endregion

    //region VIEWMODEL
    private lateinit var viewModel: OrderMenuViewModel
    //endregion

    private lateinit var addToBasketResponse: AddToBasketResponse
    private var activeBasketResponse: ActiveBasketResponse? = null
    //region CONDIMENT SECTION
    private lateinit var condimentsSection: AddToBasketResponse
    private var isSubscription = false
    private var isFavourite = false
    //endregion

    //payment related
    private lateinit var msrCards2 : ArrayList<CardDetails>
    private var isCartChecked = false

    //region EXOPLAYER
    private var playerView: PlayerView? = null
    private var exoPlayer: ExoPlayer? = null
    //endregion

    //region CONFIG
    private val cache: Cache = TSBApplication.cache

    private var currentVideoUrl: String = ""
    //endregion

    //region UI STATE
    private var addonsPeekRatio = 0.72f
    //endregion

    private var lastClickTime = 0L
    /**
     * Reset to -1 by showSelectedCard when the "other payment methods" entry is chosen.
     */
    private var selectedIndex = -1
    /**
     * Holds the card label from showSelectedCard, with a null or "null" label stored as an empty
     * string.
     */
    private var defaultOption = ""
    /**
     * Holds the full card number last passed to showSelectedCard, in both of its branches.
     */
    private var pendingThumbnailUrl = ""
    /**
     * Overwritten by the SOURCE argument and set back to this default when the source is
     * NEARBY_STORES_FRAGMENT.
     */
    private var screenName = "MENU_CUSTOMIZATION_SCREEN"
    /**
     * Keeps its default of true unless an IS_FROM_MENU argument is present.
     */
    private var isCustomizationMode = true


    //region ACTIONS
    override fun initViews() {
        // Created first, because every observer and call below goes through it; the provider
        // scopes it to this fragment.
        viewModel = ViewModelProvider(this, getDaggerViewModelFactory()).get(OrderMenuViewModel::class.java)
        binding.orderViewModel = viewModel
        binding.lifecycleOwner = this

        try {
            // A null activity casts to null, but an activity that does not implement
            // HideBottomNavigation throws, which the empty catch swallows.
            hideBottomNavigation = activity as HideBottomNavigation?
            appContext = TSBApplication.getMainAppContext()
        } catch (ignored: Exception) {
        }
        if (arguments != null) {
            if (arguments?.containsKey("SOURCE") == true) {
                // toString on a null string value gives the text "null", so screenName never
                // becomes null here.
                screenName = requireArguments().getString("SOURCE").toString()
            }
            if (arguments?.containsKey("IS_FROM_MENU") == true) {
                val isFromMenu = requireArguments().getBoolean("IS_FROM_MENU")
                isCustomizationMode = isFromMenu
            }
            // Assigned only when the argument is present; otherwise the lateinit field stays
            // unset.
            arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA")?.let {
                menuRepository = it
            }
            // Both flags default to false when their keys are absent.
            isSubscription =  requireArguments().getBoolean("IS_SUBSCRIPTION", false)
            isFavourite = requireArguments().getBoolean("IS_STORE_SELECTION", false)
            carouselAdapter = requireArguments().getParcelable("MENU_MULTI_DATA")
            productData = requireArguments().getParcelable("PRODUCT_DATA")
            selectedProduct= requireArguments().getParcelable("CART_PRODUCT_DATA")
            productUniqueId= requireArguments().getString("PRODUCT_UNIQUE_ID")
            // A missing "storeId" key yields the text "null", which is not empty and so passes the
            // check at the nearby-stores branch.
            currentVideoUrl = requireArguments().getString("storeId").toString()

            AnalyticsTracker.trackViewProduct(productData?.id.toString(),productData?.name,
                productData?.defaultPrice,1)
            // Coming from nearby stores, the screen name is normalised and the menu is requested
            // for currentVideoUrl, but only when an ordering channel is stored.
            if (screenName == "NEARBY_STORES_FRAGMENT") {
                screenName = "MENU_CUSTOMIZATION_SCREEN"

                if (arguments != null) {

                    if(currentVideoUrl.isNotEmpty()){
                        val prefModel = AppPreferences.prefModel
                        if (prefModel.orderingChannel != null) {
                            viewModel.callMenuApiWithInternet(
                                currentVideoUrl,
                                AppUtils.map(prefModel.orderingChannel.toString())
                            )
                        }
                    }
                }
            }

            // Snapshot taken before productData may be replaced below, so the analytics call at
            // trackViewItem still receives the original item.
            val productData1 = productData
            if (productData1 != null) {
                val productIds = ArrayList<String>()
                productIds.add(productData?.id.toString())
                // The cross-sell request carries exactly one id, the current product's.
                val fetchModel = FetchCrossSellRequestModel("Menu", productIds)
                viewModel.callFetchCrossSellProducts(fetchModel)
                if(productData?.storeId!=null){
                    val storeId = productData?.storeId
                    // A store id of zero or less is replaced when a cached store exists; for
                    // example storeId 0 and shop id "125" give a copy with storeId 125, and a
                    // missing shop id gives 0. parseInt throws NumberFormatException on a
                    // non-numeric shop id.
                    if (storeId != null && storeId <= 0 && !TextUtils.isEmpty(
                            AppPreferences.prefModel.cachedStore
                        )
                    ) {
                        if (AppUtils.getSelectedStore() != null) {
                            val store = AppUtils.getSelectedStore()
                            val id = store?.getShopId() ?: "0"
                            productData =
                                productData?.copy(storeId = Integer.parseInt(id))
                        }
                    }
                }

                EcommerceAnalytics2.trackViewItem(
                    productData1,
                    MenuCustomizationFragment::class.simpleName
                )

                // Runs only when no basket id is stored and isCartChecked is already true; the
                // basket is created with productData's storeId, which may have been replaced just
                // above.
                if (TextUtils.isEmpty(AppPreferences.prefModel.basketId) && isCartChecked) {
                    val prefModel = AppPreferences.prefModel
                    isCartChecked = true
                    viewModel.callCreateBasket(
                        CreateBasketModel(
                            AppUtils.map(prefModel.orderingChannel ?: ""),
                            productData?.storeId.toString(),
                            AppUtils.getOrderType(prefModel.orderingChannel ?: "")
                        ), true, prefModel.isLogin()
                    )
                }
            }

            // Uses the possibly updated productData; the non-null assertion throws when arguments
            // exist but PRODUCT_DATA is absent.
            bindOrderDetails(productData!!)
        }
        // Observers are attached when the stream has none. Otherwise this owner's observers
        // are removed and then attached again.
        if(viewModel.getToastEvents().hasObservers()){
            viewModel.getToastEvents().removeObservers(this)
            observeViewModel2()
        }else{
            observeViewModel2()
        }
        if(viewModel.getToastEventsLive().hasObservers()){
            viewModel.getToastEventsLive().removeObservers(this)
            observeMenuState()
        }else{
            observeMenuState()
        }
        if(viewModel.getProductStateLive().hasObservers()){
            viewModel.getProductStateLive().removeObservers(this)
            observeViewModel()
        }else{

            observeViewModel()
        }
        binding.addressText.paintFlags = binding.addressText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        collapseSheets()

        // Receives productData after any store id replacement and screenName after the
        // nearby-stores reset.
        viewModel.loadCustomization(productData, screenName)
        setUpViewPager()
        setUpSheets()
        updateBaristaMessage()

        try {
            requireActivity().onBackPressedDispatcher
                .addCallback(this, true) {
                    CustomSnackBar.scheduleDismiss()
                    // Results go into the previous entry's savedStateHandle before navigateUp, so
                    // the earlier screen can read them once it is shown again. REFRESH_FAVOURITE
                    // mirrors whether the sheet is expanded.
                    findNavController()
                        .previousBackStackEntry?.savedStateHandle?.set("REFRESH_FAVOURITE", isSheetExpanded())

                    findNavController()
                        .previousBackStackEntry?.savedStateHandle?.set("SOURCE", getScreenName())

                    val isExpended = isSheetExpanded()
                    val menuModel = getMenuData()
                    // FAVOURITE_DATA and FAVOURITE_PRODUCT are written only when the sheet is
                    // expanded and menu data exists; otherwise any values already in the handle
                    // are left as they were.
                    if (isExpended && menuModel != null   ) {
                        findNavController()
                                        .previousBackStackEntry?.savedStateHandle?.set("FAVOURITE_DATA",
                                menuModel
                            )
                       val product =  getCrossSellData()
                        findNavController()
                            .previousBackStackEntry?.savedStateHandle?.set("FAVOURITE_PRODUCT",
                                product
                            )

                    }
                    // Clears a static flag shared through HomeActivity before leaving the screen.
                    HomeActivity.flags = false
                    Navigation.findNavController(binding.root).navigateUp()
                }
        }catch (ignored:Exception){}


        setUpCarousel()
        updatePaymentButton()

    }





    /**
     * Builds the label from the last four characters of cardNumber: value "Visa" with cardNumber
     * "12345678" shows "(*5678) Visa", and a null or "null" value shows "(*5678) ". A cardNumber
     * shorter than four characters makes substring throw StringIndexOutOfBoundsException.
     */
    @SuppressLint
    fun showSelectedCard(value: String?, cardNumber: String) {
        // Enables the action button first, so it is enabled for every selection, including "other
        // payment methods".
        enableActionButton()

        // Kotlin's String?.equals accepts a null value, so a null label falls through to the card
        // branch.
        if (value.equals(getString(R.string.other_payment_methods))) {
            selectedIndex = -1
            binding.headerSection.paymentSection.paymentMethodText.text = value
        } else {

            binding.headerSection.paymentSection.paymentMethodText.text =
                "(*${
                    cardNumber.substring(
                        cardNumber.length - 4,
                        cardNumber.length
                    )
                }) ${if (value.equals("null", true) || value == null) "" else value}"
        }

        // Both fields are stored in both branches, so choosing "other payment methods" also
        // records its cardNumber and label.
        pendingThumbnailUrl = cardNumber
        defaultOption = if (value.equals("null", true) || value == null) "" else value
    }

    /**
     * Every view here shares this fragment as its listener, so a tap on any of them reaches this
     * class's onClick.
     */
    override fun setClickListeners() {
        binding.iconBack.setOnClickListener(this)
        binding.iconCart.setOnClickListener(this)
        binding.sliderSection.sliderAction.setOnClickListener(this)
        binding.footerSection.footerAction.setOnClickListener(this)
        binding.bannerSection.bannerAction.setOnClickListener(this)
        binding.iconShare.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        binding.iconIndicator.setOnClickListener(this)
        binding.noteText.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.headerSection.captionHeader.setOnClickListener(this)
        binding.addressText.setOnClickListener(this)
        binding.headerSection.paymentSection.paymentSelector.setOnClickListener(this)
        binding.headerSection.paymentSection.paymentEditIcon.setOnClickListener(this)
        binding.headerSection.paymentSection.paymentActionButton.setOnClickListener(this)
    }
    //endregion

    //region  VIEWMODEL DATA BINDINGS
    override fun onUiEvent(status : UiEvent) {
        // The status argument is ignored, so every UI event leads to the same create-and-load
        // call.
        viewModel.callCreateBasketAndLoad()
    }

}

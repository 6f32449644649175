/*
 * Drives the product customization screen. It reads the product and its context from the fragment
 * arguments, asks OrderMenuViewModel for customization data, and fills up to three bottom sheets
 * whose rows report choices back through onCallBack to adjust the displayed total. Three view
 * model LiveData streams (toastEvents, toastEventsLive, productStateLive) carry the results of its
 * calls, and their observers chain the next step: a strict-selection success leads to token or
 * basket creation, a basket result leads to cross-sell loading or line updates, and the flow ends
 * by navigating back with the cart list. In subscription mode it instead collects a payment card
 * through back stack results and places an order by card redemption or an online payment session.
 * initViews must run after the binding exists, because it builds the view model and sheet
 * behaviours that the observers and click handlers use.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.SavedCards
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.order.presentation.viewModel.OrderMenuViewModel
import app.databinding.OrderDetailBinding7
import app.di.DaggerViewModelFactory
import javax.inject.Inject
import app.menu.local.MenuMultiListModel
import app.model2.ActiveBasketResponse
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.CrossSellResponseModel
import app.model2.FavouriteMenuModel
import model.ProductItems
import app.model.PromotionDataModel
import app.domain.state.UiEvent
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsTracker
import com.evnemex.app.core.analytics.CartEventTracker
import app.converters.AppPreferences
import java.util.ArrayList
import android.text.TextUtils
import androidx.navigation.Navigation
import app.device.DeviceTokenResponseModel
import app.model2.CreateBasketResponse
import app.model2.CreateSessionResponseModel
import app.card.model.MsrCardListResponseModel
import app.checkout.SubscriptionRequestBody
import app.adapter.AddonListAdapter
import app.adapter.ProductCondimentsAdapter
import android.text.Html
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.BaristaContent
import app.checkout.CreateSessionRequest
import app.checkout.InitiateTrasactionRequestModel
import app.checkout.LineItems
import app.checkout.MsrRedeemRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.core.utils.ImageLoader
import app.menu.local.ProductCondimentsDisplayModel
import app.model2.ModifiersItems
import app.payment.PartialPaymentRequest
import app.api.model.ProfileData
import app.adapter.CustomizeAdapter
import app.adapter.IngredientsAdapter
import app.adapter.ProductImageAdapter
import android.util.DisplayMetrics
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.menu.local.ProductCustomizableDisplayModel
import app.model2.ProductIngredients
import app.model2.Small
import androidx.lifecycle.Observer
import androidx.media3.common.MediaItem
import app.checkout.CreateBasketModel
import app.menu.local.CategoryListDataModel
import com.google.firebase.messaging.FirebaseMessaging
import com.evnemex.app.core.utils.DeviceInfoUtils
import app.model2.Images
import app.converters.PrefModel
import app.device.CommonDataModel
import android.annotation.SuppressLint
import android.graphics.Paint
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.evnemex.app.core.analytics.EcommerceAnalytics2
import app.checkout.FetchCrossSellRequestModel
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import com.evnemex.app.core.database.DatabaseHolder
import app.dialog.SingleButtonDialog

// Screen for customizing a menu item: it shows the add-ons, condiments and
// customization sheets and keeps the item's total price up to date.
/**
 * Menu customization screen. It plays a looping, muted-controls product video, shows three option
 * tabs and lists cross-sell products loaded through OrderMenuViewModel.
 *
 * Product customization screen. The binding is kept across view recreation, so later onCreateView
 * calls return the same root.
 *
 * Menu item customisation screen. One observer handles the results of favourite, basket, card,
 * payment-session and subscription calls.
 *
 * Lets the user customise a menu item through add-on and condiment sheets, shows a rotating
 * barista message, and places the order through card or online payment.
 */
class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    /**
     * Set in initViews from the application context. The tab colour helpers and sheet adapters
     * read it, so they must not run before initViews.
     */
    lateinit var appContext: Context
    /**
     * Every view access goes through this binding. It is lateinit, so touching it before
     * onCreateView throws.
     */
    private lateinit var binding: OrderDetailBinding7
    /**
     * Assigned in bindProductImages. openImagePopup reads its current page to pick the image URL.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var condimentsSection: AddToBasketResponse
    /**
     * Set from the ADD_TO_BASKET result and read again when MENU_CROSS_SELL_RESULT arrives. That
     * event must therefore follow ADD_TO_BASKET, or this lateinit throws.
     */
    private lateinit var addToBasketResponse: AddToBasketResponse
    /**
     * Comes from the IS_SUBSCRIPTION argument. When true, the screen shows the payment controls
     * instead of add to cart, hides the barista message and the favourite heart, and onStart
     * leaves the activity screen name alone.
     */
    private var isSubscription = false
    /**
     * Read from the IS_STORE_SELECTION argument. On add-to-cart it decides whether favourite data
     * is passed back. In subscription mode it swaps the free place-order view for the select-store
     * view.
     */
    private var isFavourite = false
    /**
     * Holds the SUBSCRIPTION_BASKET response. Once it is set, place-order taps go straight to
     * placeOrder, which takes its basket id from it.
     */
    private var appliedPromotion: ActiveBasketResponse? = null
    /**
     * Comes from PRODUCT_UNIQUE_ID. On the cart path it is compared, ignoring case, with a freshly
     * computed id to tell the cart whether the product's identity changed.
     */
    private var productUniqueId: String? = null
    /**
     * The three behaviours are created in setupBottomSheets. configureSheets and the tab clicks
     * read them, so both depend on setupBottomSheets having run first.
     */
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorCondiments: BottomSheetBehavior<*>
    /**
     * Filled by the inject call at the top of onCreateView. initViews needs it to build the view
     * model.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Created in initViews and scoped to this fragment. onDestroyView nulls its three event
     * LiveData values, so a recreated view does not receive the last event again.
     */
    private lateinit var viewModel: OrderMenuViewModel
    /**
     * The MSR card chosen on the pay-with screen, delivered as the MSR_CARDS_DATA result. When
     * non-null, placeOrder pays with it. When null, placeOrder opens an online payment session.
     */
    private var msrCards: CardDetails? = null
    /**
     * The card list from the MSR_CARD result. It is lateinit, so indexOfItem, placeOrder and the
     * card result observer check isInitialized before reading it.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>
    private lateinit var menuRepository: PromotionDataModel
    /**
     * Set only by a successful FAVOURITE_MENU result. Back navigation and add-to-cart hand it to
     * the previous screen only when it has been initialized.
     */
    private lateinit var favouriteProductListModel: FavouriteMenuModel
    /**
     * Holds a non-MSR saved card picked on the pay-with screen (OTHER_CARDS_DATA).
     * readNavArguments resets it to null.
     */
    private var adapter: SavedCards? = null
    /**
     * The product being customised, taken from PRODUCT_DATA. Its itemGrandTotal is the running
     * total shown in labelSix and sent in payment requests. Many paths apply !! to it, so the
     * screen expects this argument.
     */
    private var productData: ProductItems? = null
    /**
     * The MenuMultiListModel from MENU_MULTI_DATA. It is used for cross-sell loading and for
     * putting the favourites category first after a favourite toggle.
     */
    private var carouselAdapter: MenuMultiListModel? = null
    /**
     * The cart line from CART_PRODUCT_DATA when the screen is opened from the cart. It is passed
     * to the view model when that line is updated or deleted.
     */
    private var selectedProduct: CartProductItem? = null
    /**
     * The cart items carried by PRODUCT_UPDATED or PRODUCT_INSERTED. They are handed back to the
     * previous screen under PRODUCT_QUANTITY_UPDATE.
     */
    private lateinit var productList: List<CartProductItem>
    /**
     * Set by GET_CROSS_SELL_PRODUCT on either success stream. When it has related products,
     * ADD_TO_BASKET goes through cross-sell loading before the product is added.
     */
    private lateinit var crossSellResponse: CrossSellResponseModel
    /**
     * Starts as this screen's name and is replaced by the SOURCE argument or a SOURCE navigation
     * result. The value CART_SCREEN selects line-item updates instead of adding. initViews checks
     * for NEARBY_STORES_FRAGMENT.
     */
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    /**
     * Comes from IS_FROM_MENU and defaults to true. onStart uses it to choose the screen name
     * given to the activity.
     */
    private var isCustomizationMode: Boolean = true
    /**
     * Set when a REFRESH_CARDS result reloads cards. The next MSR_CARD result clears it and goes
     * on to order placement, so an ordinary card load does not place an order.
     */
    private var checkoutFlag = false
    /**
     * When true, a CREATE_BASKET result only resets the flag and does not add the product.
     * addToBasket sets it to false before creating a basket, so that basket does receive the
     * product.
     */
    private var isCartChecked: Boolean = false

    /**
     * Points at binding.videoPlayer once initializePlayer has run and is null before that.
     * releasePlayer reaches it only through safe calls.
     */
    private var playerView: PlayerView? = null
    /**
     * Set to true once the favourite heart is tapped. Both back paths send it as
     * REFRESH_FAVOURITE, and they pass favourite data back only when it is true.
     */
    private var isPlayerReady = false
    /**
     * A debounce shared by the three sheet tabs. A tap on any tab within 400 ms of the last
     * accepted tab tap is dropped: taps at 1000 and 1300 ms elapsed keep only the first.
     */
    private var lastClickTime: Long = 0
    /**
     * The elapsed time of the last accepted add-to-cart tap. Taps less than 1000 ms after it are
     * ignored.
     */
    private var endPosition: Long = 0
    /**
     * Created in initializePlayer, then released and nulled in releasePlayer. Any previous
     * instance is released before a new one replaces it.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Rebuilt on every initializePlayer call. Cross-protocol redirects are allowed, so a redirect
     * from http to https is followed.
     */
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    /**
     * The application-wide media cache, shared by every player built here. CacheDataSource serves
     * cached segments from it before going to the network.
     */
    private val cache: Cache = TSBApplication.cache
    /**
     * Holds the storeId argument as a string. In initViews it is the store id sent with the menu
     * request for the nearby-stores source.
     */
    private var currentVideoUrl = ""

    /**
     * Half-expanded ratios for the customization, add-ons and condiments sheets, in that order.
     * configureSheets may overwrite them through applyPeekRatio and then applies all three.
     */
    private var customizationPeekRatio: Float = 0.8f
    private var addonsPeekRatio: Float = 0.72f
    private var collapsedRatio: Float = 0.64f

    /**
     * The host activity, cast in initViews. onResume calls onClose on it every time the screen
     * resumes.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * The position of the chosen card in msrResponse. It is -1 for no card or for a non-MSR card.
     * It is sent as CURRENT_ITEM when the pay-with screen opens.
     */
    private var selectedIndex: Int = -1

    /**
     * The display name of the chosen payment option. It is sent as CARD_NAME with the payment
     * session. showSelectedCard turns a null name or the text "null" into empty.
     */
    private var defaultOption: String = ""
    /**
     * Holds the chosen card's number, or an empty string for other payment methods. It is sent as
     * CARD_NUMBER to the payment flow.
     */
    private var pendingThumbnailUrl: String = ""

    /**
     * Marks the customization tab as active: its card turns green with white text and its detail
     * layout shows. The add-ons and condiments cards get white backgrounds with black text.
     * resetTabColors and highlightSecondTab do the same for the other two tabs.
     */
    private fun highlightFirstTab() {
        binding.sliderSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.greens_house_green
            )
        )
        binding.sliderSection.firstText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.sliderSection.secondText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.sliderSection.thirdText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.sliderSection.detailsLayout.visibility = View.VISIBLE

        binding.footerSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.footerSection.totalText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.footerSection.footerText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.footerSection.headerText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))

        binding.bannerSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.bannerSection.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.bannerSection.footerText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.bannerSection.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
    }

    /**
     * Marks the add-ons tab as active with a green card and white text, and hides the
     * customization details. The customization tab keeps its inactive style, including a green
     * subtitle.
     */
    private fun resetTabColors() {
        binding.sliderSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.sliderSection.firstText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.sliderSection.secondText.setTextColor(ContextCompat.getColor(appContext, R.color.greens_house_green))
        binding.sliderSection.thirdText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.sliderSection.detailsLayout.visibility = View.GONE

        binding.footerSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.greens_house_green
            )
        )
        binding.footerSection.totalText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.footerSection.footerText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.footerSection.headerText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))

        binding.bannerSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.bannerSection.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.bannerSection.footerText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.bannerSection.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
    }

    /**
     * Marks the condiments tab as active. The other two tabs get the inactive white style, and the
     * customization details hide.
     */
    private fun highlightSecondTab() {
        binding.sliderSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.sliderSection.firstText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.sliderSection.secondText.setTextColor(ContextCompat.getColor(appContext, R.color.greens_house_green))
        binding.sliderSection.thirdText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.sliderSection.detailsLayout.visibility = View.GONE

        binding.footerSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.footerSection.totalText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.footerSection.footerText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.footerSection.headerText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))

        binding.bannerSection.card.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.greens_house_green
            )
        )
        binding.bannerSection.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.bannerSection.footerText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.bannerSection.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
    }


    /**
     * Returns the first non-empty value of cardName, personalizedName and cardTitle. A card with
     * all three empty shows as an empty string.
     */
    private fun getDisplayText(item: CardDetails): String {
        return when {
            !item.cardName.isNullOrEmpty() -> item.cardName!!
            !item.personalizedName.isNullOrEmpty() -> item.personalizedName!!
            !item.cardTitle.isNullOrEmpty() -> item.cardTitle!!
            else -> ""
        }
    }

    /**
     * A linear search by cardOid rather than by object identity, so a card object coming back from
     * a navigation result still matches its list entry. It returns -1 for a null card, for a list
     * not yet loaded, or when nothing matches.
     */
    private fun indexOfItem(item: CardDetails?): Int {
        if (item == null || !::msrResponse.isInitialized) return -1
        for (i in msrResponse.indices) {
            if (msrResponse[i].cardOid == item.cardOid) return i
        }
        return -1
    }



    /**
     * Builds a fresh ExoPlayer whose media reads go through the shared cache and fall back to
     * HTTP. The previous player is released first, so loading a second URL leaves only one player
     * alive. The controller is hidden, the video fills the view, and REPEAT_MODE_ONE loops it
     * before prepareVideo loads the stream.
     */
    @OptIn
    private fun initializePlayer(videoUrl: String) {
        playerView = binding.videoPlayer

        val trackSelector: DefaultTrackSelector =
            DefaultTrackSelector(TSBApplication.mainAppContext)

        // Rebuilds the track selector's parameters unchanged. The builder starts from the
        // selector's current parameters, so nothing is restricted.
        val videoTrackingFormat = trackSelector
            .getParameters()
            .buildUpon()
        trackSelector.setParameters(videoTrackingFormat)
        httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        val cacheDataSourceFactory: CacheDataSource.Factory =
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(httpDataSourceFactory)
        exoPlayer?.release()
        exoPlayer = ExoPlayer.Builder(TSBApplication.mainAppContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .setTrackSelector(trackSelector)
            .build()
        // playWhenReady is set before prepare, so playback starts on its own as soon as enough of
        // the stream has buffered.
        exoPlayer?.playWhenReady = true
        // The true flag lets the player handle audio focus itself, so it pauses when another app
        // takes focus.
        exoPlayer?.setAudioAttributes(
            AudioAttributes.DEFAULT, true
        )

        playerView?.player = exoPlayer
        playerView?.useController = false
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        playerView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        playerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        playerView?.requestLayout()

        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE

        prepareVideo(videoUrl)
    }

    /**
     * Handles productStateLive. On success, only a cross-sell response is kept. A failed
     * cross-sell call is silent, and any other failure shows its payload text in a snackbar. Null
     * values, which onDestroyView writes to clear the stream, are skipped.
     */
    private fun observeViewModel() {
        viewModel.productStateLive.observe(viewLifecycleOwner) {
            val productStateLive = viewModel.productStateLive.value
            if (productStateLive != null) {
                when (productStateLive.status) {
                    UiEvent.SUCCESS -> {
                        when (productStateLive.error) {
                            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                                val crossSellResponse =
                                    productStateLive.data as CrossSellResponseModel
                                this.crossSellResponse = crossSellResponse
                            }

                            else -> {}
                        }
                    }

                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        when (productStateLive.error) {
                            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                            }

                            else -> {
                                CustomSnackBar.showSnackBar(
                                    view = binding.root,
                                    message = productStateLive.data.toString()
                                )
                            }
                        }

                    }

                    else -> {}
                }
            }
        }
    }
    private lateinit var msrCards2: ArrayList<CardDetails>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    /**
     * Injection runs on every call, before the early return, so the factory is set even when the
     * kept binding is reused. The screen view is logged only when the layout is first inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.instance.appComponent.inject(this)
        // Reuse the already inflated binding when the view is recreated
        if (::binding.isInitialized) {
            return binding.root
        }
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.product_details,
            MenuCustomizationFragment::class.simpleName
        )
        return binding.root
    }

    /**
     * Only here is the player released. onPause and onDestroyView just pause it, so the same
     * player survives a view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        pausePlayers()
        releasePlayer()
    }

    /**
     * Nulls the three event streams, so a new view observing the same view model is not sent the
     * last event again, such as a PRODUCT_INSERTED that would navigate back. The host must be a
     * HomeActivity for the cast here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.toastEvents.value = null
        viewModel.toastEventsLive.value = null
        viewModel.productStateLive.value = null
        (activity as HomeActivity).resetSource()
        pausePlayers()
    }

    /**
     * Pauses both the activity's player and this fragment's player whenever the screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        pausePlayers()
    }

    /**
     * On every resume, the bottom navigation is hidden again, the description's two-line read-more
     * collapse is reapplied, and the add button is restyled from the stock state.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigation?.onClose()
        AppUtils.setExpandableText(
            binding.dateText,
            2,
            mContext.getString(R.string.read_more),
            false,
            mContext,
            requireActivity(),
            screenName
        )
        updateAddToCartButton()
    }

    /**
     * Outside subscription mode, the activity gets MENU_CUSTOMIZATION when IS_FROM_MENU is true or
     * absent, and HOME_SCREEN when it is false.
     */
    override fun onStart() {
        super.onStart()
        if (!isSubscription) {
            (activity as HomeActivity).setScreenName(
                if (isCustomizationMode) "MENU_CUSTOMIZATION" else "HOME_SCREEN"
            )
        }


    }

    /**
     * initViews runs first because it creates the view model, observers and sheet behaviours.
     * Click listeners attach after that, and the add button is then styled from productData's
     * stock flag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        setClickListeners()

        updateAddToCartButton()
    }

    protected override fun getLayout(): Int {
        return R.layout.fragment_menu_customization
    }

    fun onStatusChanged(status: UiEvent) {

    }

    /** The store-change dialog: confirming empties the cart of the other store before the product is added. */
    override fun onOkay(status: UiEvent) {
        // The clearCart result then arrives as CLEAR_CART on toastEvents. That handler drops the
        // stored basket id and passes the product to clearCartItem.
        if (status == UiEvent.STORE_CHANGE) viewModel.clearCart()
    }

    /**
     * Cancelling the store-change dialog leaves both the cart and the product untouched.
     */
    override fun onCancel(status: UiEvent) {}

    /**
     * Shares only the product name, as plain text, through the system chooser. With no product, an
     * empty string is shared.
     */
    private fun shareProduct() {
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, productData?.name ?: ""), null))
    }

    /**
     * When enabled, the label has black text on the white background. When disabled, it has faded
     * white text on the inactive background, and isEnabled false stops it taking taps.
     */
    fun styleActionButton(actionButton: TextView, enabled: Boolean) {
        if (enabled) {
            actionButton.isEnabled = true
            actionButton.setTextColor(
                ContextCompat.getColor(TSBApplication.context, R.color.blacks_black_100)
            )
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(
                ContextCompat.getColor(TSBApplication.context, R.color.whites_white_040_secondary)
            )
        }
        actionButton.background = if (enabled) {
            ContextCompat.getDrawable(TSBApplication.context, R.drawable.white_btn_bg)
        } else {
            ContextCompat.getDrawable(TSBApplication.context, R.drawable.in_active_button_background)
        }
    }

    /**
     * Re-enables the action label with the white background once a payment option is shown. Unlike
     * styleActionButton, it leaves the text colour unchanged.
     */
    fun enableActionButton() {
        binding.headerSection.labelFour.isEnabled = true
        binding.headerSection.labelFour.setBackgroundResource(R.drawable.white_btn_bg)
    }


    /**
     * The fragment's own context, taken with requireContext in initViews. It supplies colours in
     * applyCardColors and updatePaymentButton, and the read-more string in onResume.
     */
    lateinit var mContext: Context
    private var listModel: ActiveBasketResponse? = null

    private var fromFavouriteFlag: Boolean = false


    // Reacts to the view model's status events and updates the screen accordingly.
    private fun observeViewModel2(){
        // Each event is read from the LiveData's current value. The null that onDestroyView writes
        // is skipped by the let.
        viewModel.toastEvents.observe(viewLifecycleOwner) {
            viewModel.toastEvents.value?.let { event ->
                when (event.action) {
                    // Recomputes the total from the product's default selections before the sheets
                    // are filled, and the header price then shows it with two decimals. All three
                    // lists are forced non-null, so the view model must supply each one, even if
                    // empty.
                    UiEvent.CUSTOMIZATION_DATA -> {
                        val responseData = event.data as MenuMultiListModel
                        productData?.itemGrandTotal = viewModel.getFormattedTotalPrice(
                            productData!!,
                            screenName
                        ).toDouble()
                        // optionsDynamicHeight maps each sheet that is present to its type code
                        // and peek height. That pair decides which sheets show and how far each
                        // one peeks.
                        configureSheets(responseData.optionsDynamicHeight)
                        val customs = responseData.productCustomizeList
                        renderCustomizations(customs!!)

                        val addons = responseData.productAddonList
                        bindAddonsSheet(addons!!.toMutableList())

                        val condiments = responseData.productCondiments
                        bindCondimentsSheet(condiments!!.toMutableList())

                        binding.headerSection.labelSix.text = AppUtils.formatTwoDecimals(
                            productData?.itemGrandTotal!!
                        )
                    }

                    // The event carries the loading flag. true swaps the price row and the add
                    // label for shimmers.
                    UiEvent.SHOW_PROGRESS -> {
                        setHeaderLoading(event.data as Boolean)
                    }

                    // Passes its flag to the header loader and also shows the generic error text.
                    UiEvent.HIDE_SHIMMER -> {
                        setHeaderLoading(event.data as Boolean)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = TSBApplication.getAppContext().getString(R.string.default_error)
                        )
                    }

                    UiEvent.STRICT_SELECTION_FAIL -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${event.data}"
                        )
                    }

                    // Reached once the view model has accepted the required selections. A guest
                    // goes through the token check first, and a logged-in user goes straight to
                    // the basket.
                    UiEvent.STRICT_SELECTION_SUCCESS -> {
                        CartEventTracker.logProductCustomiseEvent(productData)
                        val prefModel = AppPreferences.prefModel

                        if (prefModel.isLogin.not()) {
                            checkTokenAndAddToBasket(prefModel)
                        } else {
                            addToBasket(prefModel)
                        }
                    }

                    // After the cart is written, the previous screen receives REFRESH_FAVOURITE
                    // and SOURCE, plus the product and favourites model when favourite data
                    // exists. navigateBackWithResult then pops this screen with the item list.
                    UiEvent.PRODUCT_UPDATED, UiEvent.PRODUCT_INSERTED -> {
                        AnalyticsTracker.trackAddToCart(
                            addedFrom = screenName,
                            productId = productData?.id.toString(),
                            productName = productData?.name,
                            productPrice = productData?.defaultPrice,
                            productQuantity = 1
                        )
                        setHeaderLoading(false)
                        productList = event.data as List<CartProductItem>
                        findNavController()
                            .previousBackStackEntry
                            ?.savedStateHandle
                            ?.set(
                                "REFRESH_FAVOURITE",
                                isFavourite
                            )
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("SOURCE", screenName)
                        if (isFavourite && ::favouriteProductListModel.isInitialized) {
                            findNavController()
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(
                                    "FAVOURITE_PRODUCT",
                                    productData
                                )
                            findNavController()
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set(
                                    "FAVOURITE_DATA",
                                    favouriteProductListModel
                                )
                        }

                        // Only for edits coming from the cart, and only when the cart sent an id.
                        // If the id recomputed from the customised product differs from it,
                        // ignoring case, the cart is told the line's identity changed.
                        if (screenName == "CART_SCREEN" && productUniqueId != null &&
                            !viewModel.makeProductUniqueId(productData)
                                .equals(productUniqueId, ignoreCase = true)) {
                            findNavController()
                                .previousBackStackEntry
                                ?.savedStateHandle
                                ?.set("PRODUCT_UNIQUE_ID_CHANGED", true)
                        }
                        navigateBackWithResult(this@MenuCustomizationFragment,
                            "PRODUCT_QUANTITY_UPDATE",
                            productList
                        )

                    }

                    // The chosen cross-sell items are added to the basket together with a copy of
                    // the product fixed at quantity 1.
                    UiEvent.MENU_CROSS_SELL_RESULT -> {
                        val crossSellItems = event.data as List<ProductItems>
                        viewModel.addToBasketWithResponse(
                            productData?.copy(
                                quantity = 1
                            ), addToBasketResponse,
                            crossSellItems
                        )
                    }

                    // The stored basket id is dropped before clearCartItem runs. A later
                    // addToBasket call then finds no basket id and creates a new basket.
                    UiEvent.CLEAR_CART -> {
                        val prefModel = AppPreferences.prefModel
                        prefModel.basketId = null
                        AppPreferences.applyPrefModel(prefModel)
                        viewModel.clearCartItem(
                            productData
                        )
                    }

                    // The event's flag drives the shimmer over the favourite heart while the
                    // favourite call runs.
                    UiEvent.PRODUCT_LIKE_SHIMMER -> {
                        setFavouriteLoading(event.data as Boolean)
                    }

                    // Once the guest token is in preferences, the add resumes using the freshly
                    // read preferences.
                    UiEvent.SAVE_DEVICE_TOKEN_IN_PREF -> {
                        addToBasket(AppPreferences.prefModel)
                    }

                    // Only a payload whose string form is non-empty is shown as a snackbar.
                    UiEvent.INITIATE_ERROR -> {
                        if ("${event.data}".length > 0) {
                            CustomSnackBar.showSnackBar(
                                view = binding.root,
                                message = "${event.data}"
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Handles toastEventsLive, where the error field names the call that finished. Every success
     * first dismisses the global progress dialog. Failures clear the favourite shimmer and show
     * the payload, except for cross-sell failures.
     */
    private fun observeMenuState() {
        viewModel.toastEventsLive.observe(viewLifecycleOwner) { _ ->
            with(viewModel.toastEventsLive.value ?: return@observe) {
                when (status) {
                    UiEvent.SUCCESS -> {
                        AppUtils.dismissDialog()
                        when (error) {
                            UiEvent.FAVOURITE_MENU -> {
                                favouriteProductListModel = data as FavouriteMenuModel
                                setFavouriteLoading(false)
                                // This flips the local flag only after the favourite call
                                // succeeds. productData and its isFavourite must be non-null
                                // here, or the !! throws.
                                productData?.isFavourite = !productData?.isFavourite!!
                                AnalyticsTracker.trackAddToFavourite(
                                    productData?.id.toString(),
                                    productData?.name,
                                )
                                // The icon, the category list and the favourite data are refreshed
                                // only after the server has accepted the change.
                                updateFavouriteState()
                                addFavouritesCategory()
                            }

                            UiEvent.CREATE_BASKET -> {
                                // A missing basket id is stored as an empty string. The product is
                                // then added to the new basket only when a non-empty id came back
                                // and isCartChecked is false. When isCartChecked is true, the flag
                                // is only reset.
                                val response = data as CreateBasketResponse
                                AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                                    basketId = response.response?.id ?: ""
                                })
                                if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId) && !isCartChecked
                                ) {
                                    viewModel.updateBasketQuantity(
                                        productData?.copy(quantity = 1),
                                        AppPreferences.prefModel.basketId ?: "",
                                        screenName,
                                    )
                                }
                                if (isCartChecked)
                                    isCartChecked = false
                            }

                            UiEvent.ADD_TO_BASKET -> {
                                addToBasketResponse = data as AddToBasketResponse
                                // Offer related products when there are any; otherwise finish adding to the basket.
                                if (::crossSellResponse.isInitialized &&
                                    !crossSellResponse.response?.data?.relatedProducts.isNullOrEmpty()
                                ) {
                                    // Prefers the selected menu item. Otherwise it builds one from
                                    // productData with an empty vendorId and isStoreSelected
                                    // defaulting to false.
                                    if (carouselAdapter != null) {
                                        viewModel.loadCrossSellProducts(
                                            crossSellResponse.response?.data,
                                            carouselAdapter,
                                        )
                                    } else viewModel.loadCrossSellProducts(
                                        crossSellResponse.response?.data,
                                        MenuMultiListModel(
                                            storeId = productData?.storeId?.toString(),
                                        ),
                                    )
                                } else {
                                    viewModel.addToBasketWithResponse(
                                        productData?.copy(quantity = 1),
                                        addToBasketResponse,
                                    )
                                }
                            }

                            // The response is kept in lastAddToBasketResponse, and the existing
                            // cart line in selectedProduct is updated with a copy of the product
                            // at quantity 1.
                            UiEvent.UPDATE_LINE_ITEM -> {
                                lastAddToBasketResponse = data as AddToBasketResponse
                                viewModel.updateItemInBasket(
                                    productData?.copy(quantity = 1),
                                    lastAddToBasketResponse,
                                    screenName,
                                    selectedProduct,
                                )
                            }

                            // After a DELETE_LINE_ITEM success, an update request is rebuilt from
                            // the current product, the screen name and the selected cart line, and
                            // sent through callUpdateToCartApi.
                            UiEvent.DELETE_LINE_ITEM -> {
                                viewModel.callUpdateToCartApi(
                                    viewModel.buildUpdateRequest(
                                        productData,
                                        screenName,
                                        selectedProduct,
                                    )
                                )
                            }

                            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                                crossSellResponse = data as CrossSellResponseModel
                            }

                            // Stores the card list. It goes on to ordering only when checkoutFlag
                            // is set. The chosen card is then looked up by cardOid in the fresh
                            // list, so its balance, name and position come from the newly loaded
                            // data.
                            UiEvent.MSR_CARD -> {
                                val response = data as MsrCardListResponseModel
                                msrResponse = response.msrResponse!!
                                if (checkoutFlag) {
                                    checkoutFlag = false
                                    for (i in msrResponse) {
                                        if (msrCards?.cardOid.equals(i.cardOid)) {
                                            defaultOption = i.cardName.toString()
                                            msrCards = i
                                            selectedIndex = indexOfItem(i)
                                        }
                                    }
                                    if (listModel != null) {
                                        placeOrder()
                                    } else {
                                        // A store id above 0 goes into the subscription basket
                                        // request. A missing or non-positive id sends an empty
                                        // store id instead.
                                        if ((productData?.storeId ?: 0) > 0) {
                                            viewModel.callSubscriptionBasket(
                                                SubscriptionRequestBody(
                                                    productData?.id,
                                                    1,
                                                    productData?.storeId?.toString() ?: "",
                                                    promotionDataModel.promotionId,
                                                ),
                                            )
                                        } else {
                                            viewModel.callSubscriptionBasket(
                                                SubscriptionRequestBody(
                                                    productData?.id,
                                                    1,
                                                    "",
                                                    promotionDataModel.promotionId,
                                                ),
                                            )
                                        }
                                    }
                                }
                            }

                            // Passes the payment session, the chosen card's name and number, and
                            // the original product and promotion arguments to the payment flow.
                            // requireArguments throws if the fragment has no arguments. A failed
                            // navigate is caught, and the user stays on this screen.
                            UiEvent.CREATE_SESSION -> {
                                val response = data as CreateSessionResponseModel
                                val args = Bundle().apply {
                                    putParcelable("PAYLOAD", response)
                                    putString("CARD_NAME", defaultOption)
                                    putString("CARD_NUMBER", pendingThumbnailUrl)
                                    putString("SOURCE", "MENU_CUSTOMIZATION")
                                    putParcelable(
                                        "PRODUCT_DATA",
                                        arguments?.getParcelable("PRODUCT_DATA"),
                                    )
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
                                    Navigation
                                        .findNavController(binding.headerSection.placeOrderInclude.tvPlaceOrder)
                                        .navigate(
                                            R.id.action_menuCustomizationFragment_to_paymentFlowFragment,
                                            args
                                        )
                                } catch (e: Exception) {
                                }
                            }

                            // For guests, the returned guest token is written into the preference
                            // model and saved through saveUserSettings. A logged-in user's
                            // preferences are left unchanged.
                            UiEvent.SAVE_DEVICE_TOKEN -> {
                                if (!AppPreferences.prefModel.isLogin) {
                                    val prefModel = AppPreferences.prefModel
                                    prefModel.guestToken = (data as DeviceTokenResponseModel).response.guestToken
                                    viewModel.saveUserSettings(prefModel)
                                }
                            }

                            // The confirmation screen receives the order id from the view model,
                            // along with the original product, promotion id and promotion data.
                            UiEvent.COMMIT_TRASACTION -> {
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

                            // Keeps the new basket in appliedPromotion and places the order
                            // straight away, so placeOrder reads its basket id from this response.
                            UiEvent.SUBSCRIPTION_BASKET -> {
                                appliedPromotion = data as ActiveBasketResponse
                                placeOrder()
                            }

                            else -> {}
                        }
                    }

                    // A failed DELETE_BASKET drops the stored basket id and asks for a new basket
                    // to be created and loaded, before the error text is shown.
                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        if (error == UiEvent.DELETE_BASKET) {
                            AppPreferences.applyPrefModel(AppPreferences.prefModel.apply {
                                basketId = null
                            })
                            viewModel.callCreateBasketAndLoad()
                        }
                        // The favourite shimmer is cleared on every failure, so a failed favourite
                        // call does not leave the heart hidden.
                        setFavouriteLoading(false)
                        // Cross-sell failures are silent. crossSellResponse stays uninitialized,
                        // and ADD_TO_BASKET then adds the product without related products.
                        if (error == UiEvent.GET_CROSS_SELL_PRODUCT) return@observe
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${data}",
                        )
                    }

                    else -> {
                        // Any status that is neither success nor failure also clears the favourite
                        // shimmer and shows the payload.
                        setFavouriteLoading(false)
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${data}",
                        )
                    }
                }
            }
        }
    }




    /**
     * Builds a one-line transaction request on the basket from appliedPromotion, then pays in one
     * of three ways. A chosen card whose balance covers the total is redeemed. A chosen card with
     * a non-null type other than EGIFT and too little balance opens the reload screen for a
     * partial payment. No card starts an online session. For example, a total of 350.0 against a
     * balance of 200.0 on an EGIFT card shows insufficient balance.
     */
    private fun placeOrder() {

        val initiateTransactionRequestModel = InitiateTrasactionRequestModel()
        val lineItem = LineItems()
        val orderBasketItem = appliedPromotion?.response?.basketId ?: ""
        initiateTransactionRequestModel.basketId = orderBasketItem
        lineItem.categoryId = productData?.categoryId.toString()
        lineItem.productId = productData?.id.toString()
        lineItem.productImage =
            productData?.images?.small?.get(0)?.url.toString()
        lineItem.productName = productData?.name
        // Customized products
        initiateTransactionRequestModel.lineItems.add(lineItem)
        initiateTransactionRequestModel.omniChannel = "APP"
        initiateTransactionRequestModel.noOfProducts = 1
        initiateTransactionRequestModel.orderInstructions = ""

        val gson = Gson()
        val json = AppPreferences.prefModel.profileData
        // The profile is kept as JSON in preferences and parsed here for the email and phone sent
        // with the payment session.
        val pd = gson.fromJson(json, ProfileData::class.java)
        var mobileNumber = pd.mobileNumber!!
        // Numbers longer than 10 characters keep only their last 10. The `!!` throws when the
        // stored profile has no mobile number.
        if (mobileNumber.length > 10) {
            // Example: a 12-character value with a two-digit prefix becomes substring(2, 12),
            // which keeps its last 10 characters.
            mobileNumber = mobileNumber.substring(mobileNumber.length - 10, mobileNumber.length)
        }

        // The amount is the current total as text, so 350.0 is sent as "350.0". A null total
        // becomes "null".
        val orderCheckoutRequestModel = CreateSessionRequest(
            orderId = null,
            productData?.itemGrandTotal.toString(),
            currency = "INR",
            customerEmail = pd.emailId,
            customerPhone = mobileNumber,
            returnUrl = AppPreferences.prefModel.pgReturnUrl
        )

        if (msrCards != null) {
            // A null total and a null balance both count as 0.0. A card with no balance and a
            // positive total is therefore treated as having too little.
            if ((productData?.itemGrandTotal ?: 0.0) > (msrCards?.balance ?: 0.0)) {
                if (msrCards?.cardType == null || msrCards?.cardType == "EGIFT") {
                    setHeaderLoading(false)
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = getString(R.string.insufficient_balance)
                    )
                } else {
                    setHeaderLoading(false)

                    val partialPaymentRequest = PartialPaymentRequest()
                    val msrRedeemRequest = MsrRedeemRequest()
                    msrRedeemRequest.cardOid = msrCards?.cardOid
                    msrRedeemRequest.txnAmount = productData?.itemGrandTotal
                    partialPaymentRequest.initiateTrasactionRequestModel = initiateTransactionRequestModel
                    partialPaymentRequest.msrRedeemRequest = msrRedeemRequest
                    partialPaymentRequest.longCardNumber = msrCards?.longCardNumber
                    partialPaymentRequest.cardOid = msrCards?.cardOid

                    // The card's position in the loaded list, or -1 when it is not there. The
                    // second navigation attempt below is made only when the card was found.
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

                    // Navigation failures here are caught and ignored, and the header shimmer has
                    // already been cleared.
                    try {
                        Navigation.findNavController(binding.headerSection.placeOrderInclude.tvPlaceOrder)
                            .navigate(
                                R.id.action_menuCustomizationFragment_to_reloadCardFragment,
                                bundle
                            )

                    } catch (e: Exception) {
                    }

                    try {
                        if (clickPosition != -1) {
                            Navigation.findNavController(binding.headerSection.placeOrderInclude.tvPlaceOrder)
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
                // When the balance covers the total, the transaction starts with the card's long
                // number and oid under the MSR method, and no online session is opened.
                viewModel.initiateTransactionWithInternet(
                    initiateTransactionRequestModel,
                    msrCards?.longCardNumber,
                    msrCards?.cardOid,
                    "MSR"
                )
            }
        } else {
            // With no card chosen, the transaction and an online payment session are requested
            // together in one view model call.
            viewModel.callInitiateTransactionInternet(
                initiateTransactionRequestModel, orderCheckoutRequestModel
            )
        }
    }

    /**
     * Stops and releases the player, nulls the reference so later pause calls do nothing, and
     * detaches it from the view. Exceptions during teardown are caught. Nothing happens when no
     * player was ever created.
     */
    private fun releasePlayer() {
        try {
            exoPlayer?.let { player ->
                playerView?.let {
                    it.onPause()
                }

                player.playWhenReady = false
                player.playbackState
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
     * Fills the add-ons sheet: the title and the default-choice summary come from the product's
     * add-on options, and the rows come from the view model's display models. The adapter gets
     * this fragment as its CommonCallBack, so row changes come back through onCallBack.
     */
    private fun bindAddonsSheet(addons: MutableList<ModifiersItems>) {
        binding.footerSection.totalText.text = productData?.options?.addons?.title ?: ""
        bindModifierSummary(
            productData?.options?.addons?.modifiersItems ?: emptyList(),
            false,
            binding.footerSection.footerText,
            binding.footerSection.headerText
        )
        binding.footerSection.itemsList.layoutManager =
            LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        val adapter = AddonListAdapter(TSBApplication.appContext, this)
        binding.footerSection.itemsList.adapter = adapter
        adapter.updateAddonList(addons)
    }

    /**
     * Stores the value on the previous back stack entry's saved state, where that screen can
     * observe it, and then pops this screen. bool defaults to true, which also clears the
     * HomeActivity navigation flag before the pop.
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
     * Rotates through the Product Description barista messages stored in preferences. The stored
     * count picks an entry. If that entry's dates are current, it is shown and the count moves on,
     * wrapping to 0 after the last entry. Otherwise entry 0 is tried. Example: with 3 entries and
     * count 2 current, entry 2 shows and the count becomes 0. A parse failure or an empty list
     * hides the message.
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
                // The nested value is serialised back to JSON so that it can be parsed again with
                // the typed list token.
                val productDescriptionJson = gson.toJson(conditionMap["Product Description"])

                val productDescriptionList: ArrayList<BaristaContent> =
                    gson.fromJson(productDescriptionJson, productDescriptionListType)

                // Parse count map (Map<String, String>)
                val contentCount = gson.fromJson(
                    appPreferences.prefModel.baristaContentCount,
                    LinkedHashMap::class.java
                ) as MutableMap<String, String>

                // The stored count is a string. A missing key leaves it null, which skips straight
                // to the entry-0 fallback. Non-numeric text throws and hides the message.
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
                        count = when {
                            count == (productDescriptionList.size - 1) -> 0
                            else -> count + 1
                        }
                        contentCount["Product Description"] = count.toString()
                    } else {
                        filteredSection = null
                    }
                }

                // Reached when the stored count was missing or past the end, or its entry was out
                // of date. Entry 0 is then used and the count reset to "0" if its dates are
                // current.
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
                // The count map is written back on every call, so the next opening of this screen
                // shows the following message.
                prefModel.baristaContentCount = gson.toJson(contentCount)
                appPreferences.applyPrefModel(prefModel)

                // Only an entry flagged as active shows. Its barista name is bolded ahead of the
                // fixed prompt string, and its image loads into the toolbar.
                if (filteredSection != null && filteredSection.isBaristaMessageActive == true) {
                    binding.toolbarSection.titleText.text = Html.fromHtml(
                        "<b>${filteredSection.baristaName}</b>, ${TSBApplication.appContext.getString(R.string.anand_our_barista_has_a_message_for_you)}",
                        Html.FROM_HTML_MODE_COMPACT
                    )
                    binding.toolbarSection.messageText.text = AppUtils.fromHtml(filteredSection.baristaContent)
                    ImageLoader.loadAnyImageWithPlaceholder(
                        binding.toolbarSection.baristaImage,
                        filteredSection.baristaImage?.url,
                        null
                    )
                    binding.toolbarSection.root.visibility = View.VISIBLE
                } else {
                    binding.toolbarSection.root.visibility = View.GONE
                }

            } else {
                binding.toolbarSection.root.visibility = View.GONE
            }
        } catch (e: Exception) {
            binding.toolbarSection.root.visibility = View.GONE
        }
    }

    /**
     * Creates the three sheet behaviours and turns dragging off, so the sheets move only through
     * the tab clicks and the span views.
     */
    private fun collapseSheets() {
        setupBottomSheets()
        // Apply the same flag to all three sheets
        sheetBehaviorCustomization.isDraggable = false
        sheetBehaviorAddons.isDraggable = false
        sheetBehaviorCondiments.isDraggable = false
    }

    /**
     * Same as the add-ons binder, for the condiments sheet: title, default summary and rows, with
     * row callbacks going to onCallBack.
     */
    private fun bindCondimentsSheet(condiments: MutableList<ProductCondimentsDisplayModel>) {
        binding.bannerSection.titleText.text =
            productData?.options?.condiments?.title ?: ""
        bindModifierSummary(
            productData?.options?.condiments?.modifiersItems ?: emptyList(),
            false,
            binding.bannerSection.subtitleText,
            binding.bannerSection.footerText
        )
        binding.bannerSection.recyclerView.layoutManager =
            LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        val adapter = ProductCondimentsAdapter(TSBApplication.appContext, this)
        binding.bannerSection.recyclerView.adapter = adapter
        adapter.updateProductCondiments(condiments)
    }

    /**
     * Pauses the activity's player and this fragment's player.
     */
    private fun pausePlayers() {
        // Pause global exoPlayer in HomeActivity
        (activity as HomeActivity).exoPlayer?.playWhenReady = false
        (activity as HomeActivity).exoPlayer?.playbackState

        // Pause local exoPlayer in this fragment
        exoPlayer?.playWhenReady = false
        exoPlayer?.playbackState
    }



    private var selectedCard: CardDetails? = null
    private var savedCards: SavedCards? = null
    /**
     * Set when a tab opens its sheet, and cleared whenever the tabs return to the neutral colours.
     */
    private var isCardSelected: Boolean = false
    private var selectedPosition: Int = -1


    /**
     * Fills the customization sheet like the other binders, then chooses the header media. A
     * non-empty videoURL hides the image pager and share icon and starts the player. Otherwise the
     * video view hides and any existing player stops auto-playing. CUSTOMIZATION_DATA can arrive
     * again when the address text is tapped, so each call rebuilds the player for the URL.
     */
    private fun renderCustomizations(customizableList: List<ProductCustomizableDisplayModel>) {
        val title = binding.sliderSection.firstText
        title.text = productData?.options?.customization?.title ?: ""
        val list = productData?.options?.customization?.modifiersItems ?: emptyList()
        val defaultText = binding.sliderSection.secondText
        val descText = binding.sliderSection.thirdText
        bindModifierSummary(list, true, defaultText, descText)
        val layoutManager = LinearLayoutManager(
            appContext, LinearLayoutManager.VERTICAL, false
        )
        binding.sliderSection.recycler.layoutManager = layoutManager
        val adapter = CustomizeAdapter(TSBApplication.mainAppContext, this)
        binding.sliderSection.recycler.adapter = adapter
        adapter.updateCustomizeList(customizableList)
        val videoUrl = productData?.videoURL
        if (!videoUrl.isNullOrEmpty()) {
            binding.imagePager.visibility = View.GONE
            binding.iconShare.visibility = View.GONE
            binding.videoPlayer.visibility = View.VISIBLE
            initializePlayer(videoUrl)
        } else {
            binding.videoPlayer.visibility = View.GONE
            exoPlayer?.playWhenReady = false
            binding.imagePager.visibility = View.VISIBLE
        }
    }

    /**
     * Binds the main product data to the header UI components.
     * Passes the product to the view model, sets the product name and the rupee symbol,
     * initializes the product image slider and renders the list of ingredient chips.
     */
    private fun bindOrderDetails(productItem: ProductItems) {
        // The view model gets the product with its base price, which must be present or !! throws.
        viewModel.bindProduct(
            productItem, TSBApplication.mainAppContext, productItem.basePrice!!
        )
        binding.headerSection.labelFive.text = productItem.name

        val rupee = getString(R.string.rupees_symbol)
        binding.headerSection.labelOne.text = rupee
        // The small image list must be non-null. The pager and its indicator are built from it.
        bindProductImages(productItem.images?.small!!)

        // Only the light ingredient options become chips. With none, the chip list is empty.
        val chips = productItem.productIngredientsOptions?.light ?: arrayListOf()
        bindChips(chips)
        // The favourite heart (bound to newLaunchBadgeVisibility) shows with the product's state, not only after a first tap.
        updateFavouriteState()
    }

    /**
     * Configures the Bottom Sheets based on the available options.
     *
     * Shows the sheets listed in [sheetMap] and sets their peek heights, adjusts the
     * bottom margin by the number of sections and applies each sheet's ratio.
     */
    private fun configureSheets(sheetMap: LinkedHashMap<Int, Pair<Int, Int>>) {
        // All three sheets start hidden, and only the types present in the map become visible, so
        // a product without add-ons shows no add-ons tab.
        binding.sliderSection.root.visibility = View.GONE
        binding.footerSection.root.visibility = View.GONE
        binding.bannerSection.root.visibility = View.GONE

        for (sheet in sheetMap) {
            // The type codes 113, 114 and 115 select the customization, add-ons and condiments
            // sheet. The second value of the pair is the peek height in dp.
            if (sheet.value.first == 113) {
                binding.sliderSection.root.visibility = View.VISIBLE
                sheetBehaviorCustomization.peekHeight = AppUtils.dpToPx(sheet.value.second, TSBApplication.mainAppContext)
            }
            if (sheet.value.first == 114) {
                binding.footerSection.root.visibility = View.VISIBLE
                sheetBehaviorAddons.peekHeight = AppUtils.dpToPx(sheet.value.second, TSBApplication.mainAppContext)
            }
            if (sheet.value.first == 115) {
                binding.bannerSection.root.visibility = View.VISIBLE
                sheetBehaviorCondiments.peekHeight = AppUtils.dpToPx(sheet.value.second, TSBApplication.mainAppContext)
            }
        }

        // Adjust bottom margin based on the number of active sections
        when (sheetMap.size) {
            // The bottom margin grows with the number of sheets: 128, 189 and 250 dp for one to
            // three, and 80 dp otherwise. For one or two sheets the ratios are looked up under map
            // keys 0 and 1: the first gets 0.80 and the second 0.72.
            1 -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(128, TSBApplication.mainAppContext))
                applyPeekRatio(sheetMap[0], 0.80f)
            }

            2 -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(189, TSBApplication.mainAppContext))
                applyPeekRatio(sheetMap[0], 0.80f)
                applyPeekRatio(sheetMap[1], 0.72f)
            }

            3 -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(250, TSBApplication.mainAppContext))
            }

            else -> {
                val params = binding.bottomLayout.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, 0, 0, AppUtils.dpToPx(80, TSBApplication.mainAppContext))
            }
        }
        // All three ratios are applied whether or not their sheets are shown. With three sheets
        // they keep their current values, 0.8, 0.72 and 0.64 unless an earlier call changed them.
        sheetBehaviorCustomization.halfExpandedRatio = customizationPeekRatio
        sheetBehaviorAddons.halfExpandedRatio = addonsPeekRatio
        sheetBehaviorCondiments.halfExpandedRatio = collapsedRatio
    }

    /**
     * Applies the correct peek ratio for the given sheet type.
     */
    private fun applyPeekRatio(sheet: Pair<Int, Int>?, ratio: Float) {
        // Only the field whose type code matches changes, and a null or unknown pair changes
        // nothing. Example: (114, 60) with 0.80 sets the add-ons ratio to 0.80.
        if (sheet?.first == 113) customizationPeekRatio = ratio
        if (sheet?.first == 114) addonsPeekRatio = ratio
        if (sheet?.first == 115) collapsedRatio = ratio
    }

    /**
     * Binds a list of product ingredients to the chips list using a flexbox layout manager.
     */
    private fun bindChips(chipList: List<ProductIngredients>) {
        // The ingredient chips sit in one row that does not wrap, and the adapter is given white
        // as its colour.
        val flexboxLayoutManager = FlexboxLayoutManager(TSBApplication.mainAppContext)
        flexboxLayoutManager.flexDirection = (FlexDirection.ROW)
        flexboxLayoutManager.flexWrap = (FlexWrap.NOWRAP)
        binding.listItems.layoutManager = flexboxLayoutManager

        val ingredientsAdapter = IngredientsAdapter(
            TSBApplication.mainAppContext,
            ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_100_primary)
        )
        binding.listItems.adapter = ingredientsAdapter
        ingredientsAdapter.setIngredients(chipList)
    }

    /**
     * Binds product images to the ViewPager and configures the corresponding page indicator.
     * The page indicator is shown only when there is more than one image.
     */
    private fun bindProductImages(imageSizeList: List<Small>) {
        if (!imageSizeList.isNullOrEmpty() && imageSizeList.size > 1) {
            binding.pageIndicator.visibility = View.VISIBLE
        } else binding.pageIndicator.visibility = View.GONE
        // The pager is kept in viewPager so openImagePopup can read which page is showing.
        viewPager = binding.imagePager
        viewPager.adapter = ProductImageAdapter(appContext, imageSizeList)
        binding.pageIndicator.setViewPager(binding.imagePager)
    }

    /**
     * Updates the UI state of the payment button based on subscription status.
     * If a subscription exists, initializes the relevant card APIs and displays the payment button.
     * Otherwise, it hides the payment button container and shows the add to cart container.
     */
    private fun updatePaymentButton() {
        if (isSubscription) {
            viewModel.callCardApisInternet()
            binding.headerSection.contentLayout.visibility = View.GONE
            binding.headerSection.placeOrderInclude.clPayWith.visibility = View.VISIBLE
            binding.headerSection.placeOrderInclude.tvContinueWithPay.text =
                getString(R.string.make_payment)
            // With isFavourite set, the select-store action replaces the free place-order action,
            // and its tap opens city selection.
            if (isFavourite) {
                binding.headerSection.placeOrderInclude.tvFreePlaceOrder.visibility = View.GONE
                binding.headerSection.placeOrderInclude.tvSelectStore.visibility = View.VISIBLE
            }
        } else {
            // Outside subscription mode, the payment controls hide and the add-to-cart row shows.
            binding.headerSection.placeOrderInclude.root.visibility = View.GONE
            binding.headerSection.contentLayout.visibility = View.VISIBLE
            // The item bar goes dark under the white Add to cart, its name and price white on it.
            binding.headerSection.root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.greens_house_green))
            listOf(binding.headerSection.labelFive, binding.headerSection.labelOne, binding.headerSection.labelSix).forEach { it.setTextColor(Color.WHITE) }
        }
    }


    /**
     * Initializes and configures the bottom sheets for the menu customization screen.
     * Sets the dynamic height to match the device screen and initializes the
     * [BottomSheetBehavior] for the customization, add-ons and condiments sections.
     */
    private fun setupBottomSheets() {
        // Each sheet view is made as tall as the display, and isFitToContents is set to false,
        // which lets the behaviour use halfExpandedRatio for its middle state.
        // BottomSheetBehavior.from reads each behaviour from the view's CoordinatorLayout params.
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels

        val customizationLayoutParams =
            binding.sliderSection.root.layoutParams
        customizationLayoutParams.height = screenHeight
        binding.sliderSection.root.layoutParams = customizationLayoutParams
        sheetBehaviorCustomization =
            BottomSheetBehavior.from<View>(binding.sliderSection.root)
        sheetBehaviorCustomization.isFitToContents = false

        val addonsLayoutParams =
            binding.footerSection.root.layoutParams
        addonsLayoutParams.height = screenHeight
        binding.footerSection.root.layoutParams = addonsLayoutParams
        sheetBehaviorAddons = BottomSheetBehavior.from<View>(binding.footerSection.root)
        sheetBehaviorAddons.isFitToContents = false


        val condimentsLayoutParams =
            binding.bannerSection.root.layoutParams
        condimentsLayoutParams.height = screenHeight
        binding.bannerSection.root.layoutParams = condimentsLayoutParams
        sheetBehaviorCondiments =
            BottomSheetBehavior.from<View>(binding.bannerSection.root)
        sheetBehaviorCondiments.isFitToContents = false
        // An open sheet lies over the tabs stacked below it (on a short window they hid its options), under the item bar with Add to cart.
        binding.headerSection.root.translationZ = 2f
        listOf(sheetBehaviorCustomization, sheetBehaviorAddons, sheetBehaviorCondiments).forEach { it.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // The sheet is screen-tall: its part below the item bar's top is padding, so its list ends above the bar and scrolls.
            override fun onStateChanged(sheet: View, state: Int) { sheet.translationZ = if (state == BottomSheetBehavior.STATE_COLLAPSED) 0f else 1f; onSlide(sheet, 0f) }
            // Example: with the sheet's bottom at 2400 px and the item bar's top at 2200 px, the
            // bottom padding is 200 px. A sheet ending above the bar gets 0.
            override fun onSlide(sheet: View, offset: Float) { sheet.setPadding(0, 0, 0, maxOf(0, sheet.bottom - binding.headerSection.root.top)) }
        }) }
    }



    private lateinit var promotionData: PromotionDataModel
    private var activeBasketResponse: ActiveBasketResponse? = null
    private var cartProductItem: CartProductItem? = null
    private lateinit var cartProductItems: List<CartProductItem>
    /**
     * Holds the last UPDATE_LINE_ITEM response, which is passed on to updateItemInBasket.
     */
    private lateinit var lastAddToBasketResponse: AddToBasketResponse
    private var heightRatio: Float = 0.72f

    /**
     * true hides the price row and the add label and shows both shimmers. The price row uses
     * INVISIBLE, so it keeps its space. false reverses every change.
     */
    private fun setHeaderLoading(loading: Boolean) {
        if (loading) {
            binding.headerSection.shimmerBottom.setVisibility(View.VISIBLE)

            binding.headerSection.footerLayout.setVisibility(View.INVISIBLE)

            binding.headerSection.shimmerTop.setVisibility(View.VISIBLE)

            binding.headerSection.labelFour.setVisibility(View.GONE)
        } else {
            binding.headerSection.shimmerBottom.setVisibility(View.INVISIBLE)

            binding.headerSection.footerLayout.setVisibility(View.VISIBLE)

            binding.headerSection.shimmerTop.setVisibility(View.GONE)

            binding.headerSection.labelFour.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Asks the view model to split the non-null modifiers into two flags and a summary text. The
     * first view shows only when the first flag is true and the second is false. The summary goes
     * into the second view, and that same condition is returned.
     */
    private fun bindModifierSummary(
        list: List<ModifiersItems?>?,
        modifierFlag: Boolean,
        view: TextView,
        view2: TextView
    ): Boolean {
        val splitModifiers = this.viewModel.splitModifiers(list.orEmpty().filterNotNull(), modifierFlag)
        val (booleanValue, booleanValue2) = splitModifiers.first
        view.setVisibility(if (booleanValue && !booleanValue2) View.VISIBLE else View.GONE)
        view2.setText(splitModifiers.second)
        return (booleanValue && !booleanValue2)
    }

    /**
     * Opens the image popup with the URL of the image on the current pager page. A missing image
     * list or a bad index is caught, and nothing opens.
     */
    private fun openImagePopup() {
        try {
            val bundle = Bundle()
            val images: Images = this.productData?.images!!

            val small: List<Small> =
                images.small!!

            val imageUrl = small.get(this.viewPager.getCurrentItem()).url

            bundle.putString("PRODUCT_IMAGE_URL", imageUrl)
            val v = binding.root
            Navigation.findNavController(v).navigate(
                R.id.action_menuCustomizationFragment_to_imagePopupDialog,
                bundle
            )
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The heart shows only for logged-in users outside subscription mode, through
     * newLaunchBadgeVisibility. The icon then switches between the selected and deselected
     * drawables from productData.isFavourite, which must be non-null.
     */
    private fun updateFavouriteState() {
        this.viewModel.newLaunchBadgeVisibility.value = (
            if (AppPreferences.prefModel.isLogin && !this.isSubscription
            ) View.VISIBLE else View.GONE
        )

        val isFavourite: Boolean = this.productData?.isFavourite!!
        if (isFavourite) {
            binding.iconCart.setImageDrawable(
                ContextCompat.getDrawable(
                    appContext,
                    R.drawable.favorite_selected_white
                )
            )

            return
        }
        binding.iconCart.setImageDrawable(
            ContextCompat.getDrawable(
                appContext,
                R.drawable.ui_24_favorite_deselected
            )
        )
    }

    /**
     * Shows the price row and hides the header subtitle. initViews calls it once.
     */
    private fun showHeaderContent() {
        binding.headerSection.footerLayout.setVisibility(View.VISIBLE)
        binding.headerSection.subtitleText.setVisibility(View.GONE)
    }

    /**
     * While loading, the heart is INVISIBLE rather than GONE, so the header does not shift.
     * onClick ignores heart taps while the shimmer is visible.
     */
    private fun setFavouriteLoading(loading: Boolean) {
        if (loading) {
            binding.loadingShimmer.setVisibility(View.VISIBLE)
            binding.iconCart.setVisibility(View.INVISIBLE)
        } else {
            binding.loadingShimmer.setVisibility(View.GONE)
            binding.iconCart.setVisibility(View.VISIBLE)
        }
    }

    private fun setCustomizationLoading(loading: Boolean) {
        if (loading) {
            viewModel.customizationVisibility.value = View.VISIBLE
            viewModel.menuVisibility.value = View.GONE
            viewModel.emptyStateVisibility.value = View.GONE
            binding.imagePager.setAlpha(0.5f)
        } else {
            binding.imagePager.setAlpha(1f)
            viewModel.customizationVisibility.value = View.GONE
            viewModel.menuVisibility.value = View.VISIBLE
            viewModel.emptyStateVisibility.value = View.VISIBLE
        }
    }

    private fun startPlayback() {
        try {
            exoPlayer?.let {
                it.playWhenReady = true
                it.playbackState
            }
        } catch (e: java.lang.Exception) {
        }
    }

    // Loads the HLS stream at the given URL into the player
    private fun prepareVideo(str: String?) {
        // The MIME type is set explicitly, so the media source factory uses its HLS source even
        // when the URL has no .m3u8 ending. repeatMode 1 is REPEAT_MODE_ONE, the same as
        // initializePlayer sets.
        val mediaItem = MediaItem.Builder().setUri(str).setMimeType("application/x-mpegURL").build()
        exoPlayer?.apply {
            setMediaItem(mediaItem)
            prepare()
            repeatMode = 1
        }
    }

    // Puts the favourites category first if it is not already there
    private fun addFavouritesCategory() {
        // The list is cast to MutableList and changed in place, so whatever else holds
        // carouselAdapter sees the added category.
        if (carouselAdapter != null) {
            if (carouselAdapter?.mainCategoryList!!.get(0).name != this.getString(R.string.favourites)
            ) {
                (carouselAdapter?.mainCategoryList!! as MutableList).add(
                    0,
                    CategoryListDataModel(
                        TSBApplication.mainAppContext().getString(R.string.favourites),
                        false
                    )
                )
            }
        }
    }

    /**
     * With a stored basket id, the cart path updates its existing line by line item id, and other
     * sources add a quantity-1 copy to that basket. Without one, a basket is created for the
     * product's store and ordering channel. Because isCartChecked was just cleared, the
     * CREATE_BASKET result then adds the product.
     */
    private fun addToBasket(prefModel: PrefModel) {
        if (!TextUtils.isEmpty(prefModel.basketId)) {
            if (screenName == "CART_SCREEN") {
                viewModel.updateLineItem(
                    productData?.copy(quantity = 1),
                    cartProductItem?.lineItemId!!,
                    screenName
                )
            } else {
                viewModel.updateBasketQuantity(
                    productData?.copy(quantity = 1),
                    prefModel.basketId ?: "",
                    screenName
                )
            }
        } else {
            isCartChecked = false
            viewModel.callCreateBasket(
                CreateBasketModel(
                    AppUtils.toMopChannel(prefModel.orderingChannel ?: ""),
                    productData?.storeId.toString(), AppUtils.toOrderType(
                        prefModel.orderingChannel ?: ""
                    )
                ), flag = prefModel.isLogin
            )
        }
    }

    /**
     * Listens on this screen's own back stack entry for results written by the pay-with and card
     * screens. An MSR card sets msrCards and its position. Another saved card resets the position
     * to -1. A default-option result shows other payment methods. SOURCE overrides screenName, and
     * REFRESH_CARDS reloads the cards with checkoutFlag set.
     */
    private fun observeCardResults() {
        // Listen for selected card from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<CardDetails>("MSR_CARDS_DATA")
            ?.observe(viewLifecycleOwner, Observer<CardDetails> { response ->
                response?.let {
                    msrCards = response
                    if (::msrResponse.isInitialized) {
                        selectedIndex = indexOfItem(msrCards)
                    }
                    showSelectedCard(
                        getDisplayText(response),
                        response.shortCardNumber.toString()
                    )
                }
            })

        // Listen for selected card from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<SavedCards>("OTHER_CARDS_DATA")
            ?.observe(viewLifecycleOwner, Observer<SavedCards> { response ->
                response?.let {
                    adapter = response
                    selectedIndex = -1
                    showSelectedCard(response.nameOnCard, response.cardNumber.toString())
                }
            })

        // Listen for the default payment option from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("DEFAULT_OPTION")
            ?.observe(
                viewLifecycleOwner,
                Observer<String> { response ->
                    response?.let {
                        showSelectedCard(getString(R.string.other_payment_methods), "")
                    }
                })

        // Listen for the source screen from result
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("SOURCE")
            ?.observe(
                viewLifecycleOwner,
                Observer<String> { response ->
                    response?.let {
                      screenName = it
                    }
                })

        // Reload the cards when asked to refresh
        NavHostFragment.findNavController(this).currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>("REFRESH_CARDS")
            ?.observe(
                viewLifecycleOwner,
                Observer<Any> {
                    // The reload is sent first, and checkoutFlag is set right after. The MSR_CARD
                    // result arrives later through the observer, so it still sees the flag.
                    viewModel.callCardApisInternet()
                    checkoutFlag = true
                })
    }

    // Without a guest token the device token is saved first, otherwise the product goes to the basket
    private fun checkTokenAndAddToBasket(prefModel: PrefModel) {
        // A guest without a guest token needs a device token registered first. An existing device
        // token is registered right away. Otherwise one is fetched from Firebase Messaging, stored
        // and then registered. A failed fetch still registers through onPrefsLoadFailed.
        if (TextUtils.isEmpty(prefModel.guestToken)) {
            DeviceInfoUtils.fetchFirebaseInstanceId()
            if (TextUtils.isEmpty(prefModel.deviceToken)) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        prefModel.deviceToken = task.result as String
                        AppPreferences.applyPrefModel(prefModel)
                        viewModel.callSaveDeviceToken()
                    }
                }.addOnFailureListener { e -> onPrefsLoadFailed(this, prefModel, e) }
            } else {
                viewModel.callSaveDeviceToken()
            }
        } else {
            addToBasket(prefModel)
        }
    }



    /**
     * In stock enables the add label. Anything else, including a null product or a null inStock,
     * disables it and changes its text to out of stock. The in-stock branch does not reset the
     * text.
     */
    private fun updateAddToCartButton() {
        if (productData?.inStock == true) {
            styleActionButton(binding.headerSection.labelFour, true)
        } else {
            binding.headerSection.labelFour.text = TSBApplication.appContext().getString(R.string.out_of_stock)
            styleActionButton(binding.headerSection.labelFour, false)
        }
    }

    /**
     * Puts all three tabs in the neutral style: white cards, black titles and a green
     * customization subtitle. It also shows the customization content layout. It is used whenever
     * every sheet is collapsed.
     */
    private fun applyCardColors()
    {
        binding.sliderSection.contentLayout.visibility = View.VISIBLE

        binding.footerSection.card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
        binding.footerSection.totalText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.footerSection.headerText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.footerSection.footerText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))

        binding.bannerSection.card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
        binding.bannerSection.titleText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.bannerSection.subtitleText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.bannerSection.footerText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))

        binding.sliderSection.card.setCardBackgroundColor(ContextCompat.getColor(mContext,R.color.whites_white_100_primary))
        binding.sliderSection.firstText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
        binding.sliderSection.secondText.setTextColor(ContextCompat.getColor(mContext,R.color.greens_house_green))
        binding.sliderSection.thirdText.setTextColor(ContextCompat.getColor(mContext,R.color.blacks_black_100))
    }

    // Clears the selected cards and takes the navigation results off the current back stack entry.
    private fun readNavArguments() {
        // Both chosen cards are reset before the pay-with screen opens, so a fresh result decides
        // the new choice.
        msrCards = null
        adapter = null
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<CardDetails>("MSR_CARDS_DATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<SavedCards>("OTHER_CARDS_DATA")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("DEFAULT_OPTION")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<String>("SOURCE")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("REFRESH_CARDS")
        findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("IS_LOGIN")
    }

    // 105-107 and 116 change the item total, 108/109 carry a message to show,
    // 110-112 refresh the default text of the add-ons, condiments and customization sheets.
    override fun onCallBack(c: CommonDataModel?) {
        when (c?.source) {
            // Example: with a total of 250.0, event 105 carrying 40.0 makes it 290.0, and labelSix
            // shows it with two decimals.
            105 -> {
                productData?.itemGrandTotal = (c.any as Double) + productData?.itemGrandTotal!!
                binding.headerSection.labelSix.text = AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            106 -> {
                productData?.itemGrandTotal = productData?.itemGrandTotal!! - (c.any as Double)
                binding.headerSection.labelSix.text = AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            // The list holds the price to add first and the price to remove second. A total of
            // 290.0 with [60.0, 40.0] becomes 290.0 - 40.0 + 60.0 = 310.0.
            107 -> {
                val priceList = c.any as ArrayList<Double>
                productData?.itemGrandTotal = productData?.itemGrandTotal!! - priceList[1] + priceList[0]
                binding.headerSection.labelSix.text = AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            // Subtracts only the first value of the list: 310.0 with [60.0] leaves 250.0.
            116 -> {
                val priceList = c.any as ArrayList<Double>
                productData?.itemGrandTotal = productData?.itemGrandTotal!! - priceList[0]
                binding.headerSection.labelSix.text =
                    AppUtils.formatTwoDecimals(productData?.itemGrandTotal!!)
            }
            109, 108 -> {
                val message = c.any as String
                CustomSnackBar.showSnackBar(
                    view = binding.root,
                    message = message
                )
            }
            // The summary is recomputed from the group's modifiers, and the returned condition is
            // stored as isDefaultItemIdPresent on that option group. Groups absent from the
            // product are skipped.
            112 -> {
                val optionGroup = productData?.options?.customization
                if (optionGroup != null) {
                    val optionLabels = productData?.options?.customization?.modifiersItems ?: emptyList()
                    val isDefaultSelected =
                        bindModifierSummary(optionLabels, true, binding.sliderSection.secondText, binding.sliderSection.thirdText)
                    optionGroup.isDefaultItemIdPresent = isDefaultSelected
                }
            }
            110 -> {
                val optionGroup = productData?.options?.addons
                if (optionGroup != null) {
                    val optionLabels = productData?.options?.addons?.modifiersItems ?: emptyList()
                    val isDefaultSelected =
                        bindModifierSummary(optionLabels, false, binding.footerSection.footerText, binding.footerSection.headerText)
                    optionGroup.isDefaultItemIdPresent = isDefaultSelected
                }
            }
            111 -> {
                val optionGroup = productData?.options?.condiments
                if (optionGroup != null) {
                    val optionLabels = productData?.options?.condiments?.modifiersItems ?: emptyList()
                    val isDefaultSelected =
                        bindModifierSummary(optionLabels, false, binding.bannerSection.subtitleText, binding.bannerSection.footerText)
                    optionGroup.isDefaultItemIdPresent = isDefaultSelected
                }
            }
        }
    }

    companion object {

        /**
         * The failure path of the Firebase token fetch. Device token registration still goes ahead
         * with whatever the preferences hold.
         */
        private fun onPrefsLoadFailed(fragment: MenuCustomizationFragment, prefModel: PrefModel, it: Exception) {
            fragment.viewModel.callSaveDeviceToken()
        }
    }

    //region UI FIELDS

    //endregion

    //region SHEETS
    //endregion

    //region CAROUSEL
    //endregion

    //region MENU DATA
    //endregion

    //region VIEWMODEL
    //endregion

    //region CONDIMENT SECTION
    //endregion

    //payment related

    //region EXOPLAYER
    //endregion

    //region CONFIG

    //endregion

    //region UI STATE
    //endregion



    //region ACTIONS
    override fun initViews() {
        // The view model is scoped to this fragment, so it survives view recreation along with the
        // kept binding.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(OrderMenuViewModel::class.java)
        binding.setOrderViewModel(viewModel)
        binding.lifecycleOwner = this

        try {
            hideBottomNavigation = activity as HideBottomNavigation?
            appContext = TSBApplication.getMainAppContext()
            mContext = requireContext()
        } catch (ignored: Exception) {
        }
        // All product and mode fields come from the arguments. Without arguments none of them is
        // set, and bindOrderDetails is not called.
        if (arguments != null) {
            if (arguments?.containsKey("SOURCE") == true) {
                screenName = requireArguments().getString("SOURCE").toString()
            }
            if (arguments?.containsKey("IS_FROM_MENU") == true) {
                val isFromMenu = requireArguments().getBoolean("IS_FROM_MENU")
                isCustomizationMode = isFromMenu
            }
            arguments?.getParcelable<PromotionDataModel>("PROMOTION_DATA")?.let {
                promotionDataModel = it
            }
            // Both flags default to false when their argument is absent.
            isSubscription =  requireArguments().getBoolean("IS_SUBSCRIPTION", false)
            isFavourite = requireArguments().getBoolean("IS_STORE_SELECTION", false)
            carouselAdapter = requireArguments().getParcelable("MENU_MULTI_DATA")
            productData = requireArguments().getParcelable("PRODUCT_DATA")
            selectedProduct= requireArguments().getParcelable("CART_PRODUCT_DATA")
            productUniqueId= requireArguments().getString("PRODUCT_UNIQUE_ID")
            currentVideoUrl = requireArguments().getString("storeId").toString()

            AnalyticsTracker.trackViewProduct(productData?.id.toString(),productData?.name,
                productData?.defaultPrice,1)
            // From the nearby stores screen, the source is renamed to this screen. When a store id
            // and an ordering channel exist, that store's menu is requested for the channel.
            if (screenName == "NEARBY_STORES_FRAGMENT") {
                screenName = "MENU_CUSTOMIZATION_SCREEN"

                if (arguments != null) {

                    if(currentVideoUrl.isNotEmpty()){
                        val prefModel = AppPreferences.prefModel
                        if (prefModel.orderingChannel != null) {
                            viewModel.callMenuApiWithInternet(
                                currentVideoUrl,
                                AppUtils.toMopChannel(prefModel.orderingChannel.toString())
                            )
                        }
                    }
                }
            }

            val productData1 = productData
            if (productData1 != null) {
                val productIds = ArrayList<String>()
                productIds.add(productData?.id.toString())
                // Cross-sell products for this one product id are requested on entry.
                // ADD_TO_BASKET uses them only if the result has been stored by then.
                val fetchModel = FetchCrossSellRequestModel("Menu", productIds)
                viewModel.callFetchCrossSellProducts(fetchModel)
                if(productData?.storeId!=null){
                    val storeId = productData?.storeId
                    // A product with store id 0 or less takes the selected store's id when a
                    // cached store exists. For example, storeId 0 with shopId "42" gives a copy
                    // with storeId 42. A missing shopId gives 0.
                    if (storeId != null && storeId <= 0 && !TextUtils.isEmpty(
                            AppPreferences.prefModel.cachedStore
                        )
                    ) {
                        if (AppUtils.getSelectedStore() != null) {
                            val store = AppUtils.getSelectedStore()
                            val id = store?.shopId ?: "0"
                            productData =
                                productData?.copy(storeId = Integer.parseInt(id))
                        }
                    }
                }

                // The view event uses productData1, the product as received, before any store id
                // replacement.
                EcommerceAnalytics2.trackViewItem(
                    productData1,
                    MenuCustomizationFragment::class.simpleName
                )

                if (TextUtils.isEmpty(AppPreferences.prefModel.basketId) && isCartChecked) {
                    val prefModel = AppPreferences.prefModel
                    isCartChecked = true
                    viewModel.callCreateBasket(
                        CreateBasketModel(
                            AppUtils.toMopChannel(prefModel.orderingChannel ?: ""),
                            productData?.storeId.toString(),
                            AppUtils.toOrderType(prefModel.orderingChannel ?: "")
                        ), true, prefModel.isLogin
                    )
                }
            }

            // bindOrderDetails needs a product. Without a PRODUCT_DATA argument, this !! throws.
            bindOrderDetails(productData!!)
        }
        if(viewModel.toastEvents.hasObservers()){
            viewModel.toastEvents.removeObservers(this)
        }else{
            observeViewModel2()
        }
        if(viewModel.toastEventsLive.hasObservers()){
            viewModel.toastEventsLive.removeObservers(this)
        }else{
            observeMenuState()
        }
        if(viewModel.productStateLive.hasObservers()){
            viewModel.productStateLive.removeObservers(this)
        }else{

            observeViewModel()
        }
        // The address text is underlined. Tapping it reloads the customization data.
        binding.addressText.paintFlags = binding.addressText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The sheet behaviours must exist before loadCustomization, because its CUSTOMIZATION_DATA
        // result sets their peek heights and ratios in configureSheets.
        collapseSheets()

        viewModel.loadCustomization(productData, screenName)
        observeCardResults()
        setupBottomSheets()
        updateBaristaMessage()

        try {
            // The back press callback follows this fragment's lifecycle and mirrors the back icon.
            // It passes REFRESH_FAVOURITE and SOURCE back. After a favourite tap with favourite
            // data loaded, it also passes the favourites model and the product. Errors while
            // registering it are ignored.
            requireActivity().onBackPressedDispatcher
                .addCallback(this, true) {
                    CustomSnackBar.scheduleDismiss()
                    findNavController()
                        .previousBackStackEntry?.savedStateHandle?.set("REFRESH_FAVOURITE", isPlayerReady)

                    findNavController()
                        .previousBackStackEntry?.savedStateHandle?.set("SOURCE", screenName)

                    val isExpended = isPlayerReady
                    val menuModel = if (::favouriteProductListModel.isInitialized) favouriteProductListModel else null
                    if (isExpended && menuModel != null   ) {
                        findNavController()
                                        .previousBackStackEntry?.savedStateHandle?.set("FAVOURITE_DATA",
                                menuModel
                            )
                       val product =  productData
                        findNavController()
                            .previousBackStackEntry?.savedStateHandle?.set("FAVOURITE_PRODUCT",
                                product
                            )

                    }
                    HomeActivity.setFlag(false)
                    Navigation.findNavController(binding.getRoot()).navigateUp()
                }
        }catch (ignored:Exception){}


        showHeaderContent()
        updatePaymentButton()

    }





    /**
     * Shows the chosen payment option and re-enables the action label. A card shows as "(*" plus
     * the last four characters of cardNumber, then the name: Gold ending 1234 gives "(*1234)
     * Gold". A null or "null" name shows only the number part. cardNumber needs at least four
     * characters here.
     */
    @SuppressLint
    fun showSelectedCard(value: String?, cardNumber: String) {
        enableActionButton()

        if (value.equals(getString(R.string.other_payment_methods))) {
            selectedIndex = -1
            binding.headerSection.placeOrderInclude.tvCardName.text = value
        } else {

            binding.headerSection.placeOrderInclude.tvCardName.text =
                "(*${
                    cardNumber.substring(
                        cardNumber.length - 4,
                        cardNumber.length
                    )
                }) ${if (value.equals("null", true) || value == null) "" else value}"
        }

        pendingThumbnailUrl = cardNumber
        defaultOption = if (value.equals("null", true) || value == null) "" else value
    }

    /**
     * All clickable views share this fragment's onClick, which tells them apart by view id.
     */
    override fun setClickListeners() {
        binding.iconBack.setOnClickListener(this)
        binding.iconCart.setOnClickListener(this)
        binding.sliderSection.table.setOnClickListener(this)
        binding.footerSection.table.setOnClickListener(this)
        binding.bannerSection.table.setOnClickListener(this)
        binding.iconShare.setOnClickListener(this)
        binding.countText.setOnClickListener(this)
        binding.iconIndicator.setOnClickListener(this)
        binding.noteText.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.headerSection.labelFour.setOnClickListener(this)
        binding.addressText.setOnClickListener(this)
        binding.headerSection.placeOrderInclude.clPayWith.setOnClickListener(this)
        binding.headerSection.placeOrderInclude.upArrowImage.setOnClickListener(this)
        binding.headerSection.placeOrderInclude.tvPlaceOrder.setOnClickListener(this)
        binding.headerSection.placeOrderInclude.tvSelectStore.setOnClickListener(this)
    }
    //endregion

    //region  VIEWMODEL DATA BINDINGS
    fun onUiEvent(status : UiEvent) {
        viewModel.callCreateBasketAndLoad()
    }


    /**
     * An empty model unless PROMOTION_DATA is passed. Its promotionId goes into every subscription
     * basket request.
     */
    private var promotionDataModel = PromotionDataModel()

    override fun onClick(v: View?) {
        val viewId = v!!.id
        binding.apply {
            // The four span views close every sheet and return the tabs to the neutral style
            // before any other handling.
            val clickedOnSpanView = when (viewId) {
                iconIndicator.id,
                noteText.id,
                nameText.id,
                countText.id -> true

                else -> false
            }

            if (clickedOnSpanView) {
                applyCardColors()
                isCardSelected = false
                sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehaviorAddons.state = BottomSheetBehavior.STATE_COLLAPSED
                sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                return
            }

            when (viewId) {
                // The back icon does the same as the back press callback in initViews, but resets
                // the HomeActivity flag through flags.
                iconBack.id -> {
                    CustomSnackBar.scheduleDismiss()
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("REFRESH_FAVOURITE", isPlayerReady)
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("SOURCE", screenName)
                    if (isPlayerReady && ::favouriteProductListModel.isInitialized) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("FAVOURITE_DATA", favouriteProductListModel)
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("FAVOURITE_PRODUCT", productData)
                    }
                    HomeActivity.flags.setFlag(false)
                    binding.root.findNavController().navigateUp()
                }

                iconCart.id -> {
                    // Ignored while the favourite shimmer shows. Otherwise it records the tap and
                    // requests the opposite of the current favourite state.
                    if (loadingShimmer.visibility != View.VISIBLE) {
                        isPlayerReady = true
                        viewModel.callSaveFavourite(viewModel.getSaveFavouriteRequest(productData!!, !productData?.isFavourite!!))
                    }
                }

                sliderSection.table.id -> {
                    // A collapsed customization sheet opens half way. The when then closes what is
                    // open: an open add-ons sheet closes along with the condiments sheet. Failing
                    // that, an open condiments sheet closes. Otherwise, a half-open customization
                    // sheet closes and the tabs return to neutral.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    detailGroup.visibility = View.VISIBLE
                    highlightFirstTab()

                    if (sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        isCardSelected = true
                        sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    }

                    when {
                        sheetBehaviorAddons.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorAddons.state = BottomSheetBehavior.STATE_COLLAPSED
                            sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            applyCardColors()
                            isCardSelected = false

                            sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                    }

                    detailGroup.visibility = View.VISIBLE
                }

                footerSection.table.id -> {
                    // Opening add-ons also half-opens the customization sheet when that sheet has
                    // a peek height. The when closes an open condiments sheet. Failing that, a
                    // half-open add-ons sheet closes, and the highlight moves to customization if
                    // that stays open, or to neutral otherwise.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    resetTabColors()

                    if (sheetBehaviorAddons.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        isCardSelected = true
                        sheetBehaviorAddons.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        if (sheetBehaviorCustomization.peekHeight > 0) {
                            sheetBehaviorCustomization.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                        }
                    }

                    when {
                        sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorCondiments.state = BottomSheetBehavior.STATE_COLLAPSED
                        }

                        sheetBehaviorAddons.state == BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                            sheetBehaviorAddons.state = BottomSheetBehavior.STATE_COLLAPSED
                            if (sheetBehaviorCustomization.state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                                highlightFirstTab()
                            } else {
                                applyCardColors()
                                isCardSelected = false
                            }
                        }
                    }
                }

                bannerSection.table.id -> {
                    // Opening condiments also half-opens the add-ons and customization sheets when
                    // they have peek heights. Closing it hands the highlight to add-ons if that is
                    // open, otherwise to customization if that is open, otherwise to neutral.
                    if (SystemClock.elapsedRealtime() - lastClickTime < 400) return
                    lastClickTime = SystemClock.elapsedRealtime()
                    highlightSecondTab()

                    if (sheetBehaviorCondiments.state == BottomSheetBehavior.STATE_COLLAPSED) {
                        isCardSelected = true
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
                                isCardSelected = false
                            }
                        }
                    }
                }

                iconShare.id -> shareProduct()

                headerSection.labelFour.id -> {
                    // Add-to-cart ignores taps within 1000 ms of the last one and taps while the
                    // favourite shimmer shows. Otherwise it compares the cart's store with the
                    // selected store. Example: cart store 12 with selected store 15 shows the
                    // confirmation dialog, and a matching store goes straight to clearCartItem.
                    if (SystemClock.elapsedRealtime() - endPosition < 1000L) return
                    endPosition = SystemClock.elapsedRealtime()
                    if (!binding.loadingShimmer.isVisible) {
                        val dao = DatabaseHolder.getDatabase()
                        val itemsToClear = dao?.cartProductItemDao()
                        // The cart's store id (0 for an empty cart) is what the condition below
                        // compares.
                        val deletedRows = itemsToClear?.getCartStoreId(AppUtils.getUserIdOrEmpty())
                        val selectedStore = AppUtils.getSelectedStore()
                        // A cart bound to another store needs confirmation first
                        if (deletedRows != null && selectedStore != null && deletedRows != 0 && deletedRows != selectedStore.shopId?.toInt()) {
                            val dialog: Dialog = SingleButtonDialog(
                                getString(R.string.store_change_message),
                                getString(R.string.confirm),
                                this@MenuCustomizationFragment, requireActivity(), UiEvent.STORE_CHANGE
                            )
                            dialog.setCancelable(false)
                            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            dialog.show()
                        } else {
                            viewModel.clearCartItem(productData)
                        }
                    }
                }

                // Reloads the customization data under this screen's own name, whatever the source
                // was.
                binding.addressText.id -> {
                    viewModel.loadCustomization(
                        productData, "MENU_CUSTOMIZATION_SCREEN"
                    )
                }

                // readNavArguments clears earlier card choices first. The pay-with screen then
                // gets the current card position, the original product and the subscription flag.
                headerSection.placeOrderInclude.clPayWith.id -> {
                    readNavArguments()
                    val bundle = Bundle()
                    bundle.putInt("CURRENT_ITEM", selectedIndex)
                    bundle.putParcelable("PRODUCT_DATA", arguments?.getParcelable("PRODUCT_DATA"))
                    bundle.putBoolean("IS_SUBSCRIPTION", isSubscription)
                    binding.root.findNavController().navigate(R.id.action_menuCustomizationFragment_to_payWithFragment, bundle)
                }

                headerSection.placeOrderInclude.tvPlaceOrder.id -> {
                    // A basket from an earlier SUBSCRIPTION_BASKET goes straight to placeOrder.
                    // Otherwise the basket is requested first, and its result places the order.
                    // Without a positive store id, a fixed store id string is sent.
                    if (appliedPromotion != null) {
                        placeOrder()
                    } else if ((productData?.storeId ?: 0) > 0) {
                        viewModel.callSubscriptionBasket(
                            SubscriptionRequestBody(
                                productData?.id,
                                1,
                                (productData?.storeId ?: "").toString(),
                                promotionDataModel.promotionId
                            )
                        )
                    } else {
                        viewModel.callSubscriptionBasket(
                            SubscriptionRequestBody(
                                productData?.id,
                                1,
                                "6707",
                                promotionDataModel.promotionId
                            )
                        )
                    }
                }

                // Opens store selection through the city list, passing the product, this source,
                // and the promotion id and data.
                headerSection.placeOrderInclude.tvSelectStore.id -> {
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

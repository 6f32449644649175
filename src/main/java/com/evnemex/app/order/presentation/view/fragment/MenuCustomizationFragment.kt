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

/**
 * Menu customization screen. It plays a looping, muted-controls product video, shows three option
 * tabs and lists cross-sell products loaded through OrderMenuViewModel.
 */
class MenuCustomizationFragment : BlankFragment(), View.OnClickListener, CommonCallBack,
    SingleBtnDialogCallback {

    lateinit var appContext: Context
    private lateinit var binding: OrderDetailBinding7
    private lateinit var viewPager: ViewPager2
    private lateinit var condimentsSection: AddToBasketResponse
    private lateinit var addToBasketResponse: AddToBasketResponse
    private var isSubscription = false
    private var isFavourite = false
    private var appliedPromotion: ActiveBasketResponse? = null
    private var productUniqueId: String? = null
    private lateinit var sheetBehaviorCustomization: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorAddons: BottomSheetBehavior<*>
    private lateinit var sheetBehaviorCondiments: BottomSheetBehavior<*>
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: OrderMenuViewModel
    private var msrCards: CardDetails? = null
    private lateinit var msrResponse: ArrayList<CardDetails>
    private lateinit var menuRepository: PromotionDataModel
    private lateinit var favouriteProductListModel: FavouriteMenuModel
    private var adapter: SavedCards? = null
    private var productData: ProductItems? = null
    private var carouselAdapter: MenuMultiListModel? = null
    private var selectedProduct: CartProductItem? = null
    private lateinit var productList: List<CartProductItem>
    private lateinit var crossSellResponse: CrossSellResponseModel
    private var screenName: String = "MENU_CUSTOMIZATION_SCREEN"
    private var isCustomizationMode: Boolean = true
    private var checkoutFlag = false
    private var isCartChecked: Boolean = false

    private var playerView: PlayerView? = null
    private var isPlayerReady = false
    private var lastClickTime: Long = 0
    private var endPosition: Long = 0
    private var exoPlayer: ExoPlayer? = null
    private lateinit var httpDataSourceFactory: HttpDataSource.Factory
    /**
     * One cache held by the application, reused by every player this fragment builds.
     */
    private val cache: Cache = TSBApplication.cache
    private var currentVideoUrl = ""

    private var customizationPeekRatio: Float = 0.8f
    private var addonsPeekRatio: Float = 0.72f
    private var collapsedRatio: Float = 0.64f

    private var hideBottomNavigation: HideBottomNavigation? = null
    private var selectedIndex: Int = -1

    private var defaultOption: String = ""
    private var pendingThumbnailUrl: String = ""

    /**
     * Exactly one tab ends up green with white text and the other two white with black text.
     * highlightFirstTab, highlightSecondTab and resetTabColors must stay in step when a tab or a
     * text view is added.
     */
    private fun highlightFirstTab() {
        binding.firstTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.greens_house_green
            )
        )
        binding.firstTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.firstTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.firstTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.firstTab.badgeView.visibility = View.VISIBLE

        binding.thirdTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.thirdTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.thirdTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.thirdTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))

        binding.secondTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.secondTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.secondTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.secondTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
    }

    /**
     * Despite its name, this does not clear the selection. It leaves the third tab green with
     * white text, and the first and second tabs white. The first tab's subtitle stays green and
     * its badge is hidden.
     */
    private fun resetTabColors() {
        binding.firstTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.firstTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        // The first tab's subtitle is green whenever that tab is not the highlighted one, unlike
        // the black subtitles of the other tabs.
        binding.firstTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.greens_house_green))
        binding.firstTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.firstTab.badgeView.visibility = View.GONE

        binding.thirdTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.greens_house_green
            )
        )
        binding.thirdTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.thirdTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.thirdTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))

        binding.secondTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.secondTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.secondTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.secondTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
    }

    private fun highlightSecondTab() {
        binding.firstTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.firstTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.firstTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.greens_house_green))
        binding.firstTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.firstTab.badgeView.visibility = View.GONE

        binding.thirdTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.whites_white_100_primary
            )
        )
        binding.thirdTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.thirdTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))
        binding.thirdTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.blacks_black_100))

        binding.secondTab.cardView.setCardBackgroundColor(
            ContextCompat.getColor(
                appContext,
                R.color.greens_house_green
            )
        )
        binding.secondTab.titleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.secondTab.descriptionText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
        binding.secondTab.subtitleText.setTextColor(ContextCompat.getColor(appContext, R.color.whites_white_100_primary))
    }


    /**
     * The first non-empty name wins: cardName, then personalizedName, then cardTitle. A card with
     * cardName null and personalizedName "Gift" shows "Gift". If all three are null or empty, the
     * result is "".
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
     * Cards are matched by cardOid, not by reference, so a fresh copy of a saved card still finds
     * its slot. The first match wins if oids repeat. The result is -1 for a null card, for a list
     * not yet assigned, or for no match. The isInitialized check avoids
     * UninitializedPropertyAccessException on the lateinit list.
     */
    private fun indexOfItem(item: CardDetails?): Int {
        if (item == null || !::msrResponse.isInitialized) return -1
        for (i in msrResponse.indices) {
            if (msrResponse[i].cardOid == item.cardOid) return i
        }
        return -1
    }



    /**
     * Each call builds a new ExoPlayer with the application context, so the player holds no
     * reference to this fragment's context.
     */
    @OptIn
    private fun initializePlayer(videoUrl: String) {
        playerView = binding.videoPlayer

        val trackSelector: DefaultTrackSelector =
            DefaultTrackSelector(TSBApplication.mainAppContext)

        val videoTrackingFormat = trackSelector
            .getParameters()
            .buildUpon()
        trackSelector.setParameters(videoTrackingFormat)
        // Redirects that switch between http and https are followed. The default factory refuses
        // them.
        httpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
        // Reads are served from the shared cache first, and only a miss goes to the network
        // through httpDataSourceFactory.
        val cacheDataSourceFactory: CacheDataSource.Factory =
            CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(httpDataSourceFactory)
        exoPlayer = ExoPlayer.Builder(TSBApplication.mainAppContext)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .setTrackSelector(trackSelector)
            .build()
        exoPlayer?.playWhenReady = true
        // Passing true lets the player take audio focus and pause when another app takes it.
        exoPlayer?.setAudioAttributes(
            AudioAttributes.DEFAULT, true
        )

        playerView?.player = exoPlayer
        // No on-screen controls. RESIZE_MODE_FILL stretches the video to the view, ignoring its
        // aspect ratio.
        playerView?.useController = false
        playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        playerView?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        playerView?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        playerView?.requestLayout()

        // The single media item restarts from the beginning when it ends.
        exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE

        // The URL is set only after the player is attached and configured, so playback starts with
        // these settings.
        playVideo(videoUrl)
    }

    private fun observeViewModel() {
        // The value is read back from the LiveData instead of the lambda argument. On the main
        // thread both are the same emission.
        viewModel.productStateLive.observe(viewLifecycleOwner) {
            val productStateLive = viewModel.productStateLive.value
            if (productStateLive != null) {
                when (productStateLive.status) {
                    UiEvent.SUCCESS -> {
                        // On this state, error carries the request tag that says which call the
                        // result belongs to, not only a failure reason.
                        when (productStateLive.error) {
                            UiEvent.GET_CROSS_SELL_PRODUCT -> {
                                // Under GET_CROSS_SELL_PRODUCT, data must be a
                                // CrossSellResponseModel, otherwise this cast throws
                                // ClassCastException.
                                val crossSellResponse =
                                    productStateLive.data as CrossSellResponseModel
                                setMenu(crossSellResponse)
                            }

                            else -> {}
                        }
                    }

                    UiEvent.FAIL, UiEvent.FAIL_400 -> {
                        when (productStateLive.error) {
                            // Cross-sell failures are dropped silently. Any other failed request
                            // shows data's text in a snackbar.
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
}

/*
 * Shows one promotion in detail: a swipeable media carousel, an HTML description, promoted
 * products with basket controls, tier rules, FAQs, up to two call-to-action buttons and a discount
 * card. onCreate reads the promotion id. onCreateView injects dependencies and inflates the
 * binding and view model only once, reusing them when the view is recreated. onViewCreated runs
 * initViews, which starts the fetches on first creation and attaches observers every time. The
 * view model's apiResponse and basketState LiveData drive the UI, while adapter, dialog and
 * snackbar callbacks lead to navigation or basket updates. Shared fields such as the loaded
 * promotion model, productList, promotionItems and currentPosition link the scroll listeners and
 * lifecycle methods that pause, resume and release the carousel video player.
 */
package com.evnemex.app.home.presentation.view.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.get
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.common.callbacks.SnackbarVisibilityCallback
import com.evnemex.app.core.common.callbacks.ViewCartSnackbarCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CartSnackbarManager
import com.evnemex.app.core.viewpager_indicator.UnderlinePageIndicator
import com.evnemex.app.home.presentation.view.adapter.LatestOfferingsAdapter
import com.evnemex.app.home.presentation.view.adapter.PromotionalDetailsAdapter
import com.evnemex.app.home.presentation.viewmodel.BannerDetailsViewModel
import com.evnemex.app.rewards.presentation.adapter.RewardFaqAdapter
import com.evnemex.app.rewards.presentation.adapter.TermsConditionsAdapter
import app.databinding.HomeBinding3
import app.dialog.SingleButtonDialog
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.model2.AddToBasketResponse
import app.model2.CartProductItem
import app.model2.DeleteLineItemResponse
import model.ProductItems
import app.model.CtaButtonRes
import app.model.PromotionDataModel
import app.model.PromotionDetailsResponseModel
import app.model.PromotionalVideoDisplayModel
import app.model.AppPromoMedia
import app.reward.RewardFAQQuestions
import app.reward.RewardsResponseModel
import app.reward.TierRule
import app.converters.AppPreferences
import app.domain.state.UiEvent
import javax.inject.Inject
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Receives product events from the offers adapter through CommonCallBack, clicks on the logo and
 * the FAQ subtitle through View.OnClickListener, and dialog and cart snackbar events through the
 * other callback interfaces.
 */
class BannerDetails :
    BlankFragment(),
    CommonCallBack,
    View.OnClickListener,
    SingleBtnDialogCallback,
    ViewCartSnackbarCallback,
    SnackbarVisibilityCallback {
    /**
     * Created in onCreateView only when the binding is first inflated, so it lives as long as the
     * kept binding.
     */
    private lateinit var viewModel: BannerDetailsViewModel
    /**
     * Kept across view destruction, so a later onCreateView returns the same root instead of
     * inflating again.
     */
    private lateinit var binding: HomeBinding3
    /**
     * Set to true when onCreateView reuses an existing binding; initViews then skips the fetches
     * and one-time view setup.
     */
    private var isBindingCreated = false
    /**
     * Stays null when the hosting activity cannot be cast, because initViews swallows the cast
     * exception; onResume calls it with a null-safe call.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    lateinit var latestOfferingsAdapter: LatestOfferingsAdapter
    /**
     * Mirrors the add-button progress state; while it is true, source 109 events in onCallBack are
     * ignored so a second quantity change cannot start mid-request.
     */
    private var isKeepMenuOpen = false
    /**
     * View holder of the product last tapped for a quantity change; setAddButtonProgress toggles
     * its progress indicator.
     */
    lateinit var latestOfferingsViewPagerViewHolder: LatestOfferingsAdapter.LatestOfferingViewHolder
    /**
     * Products returned for the promotion's ids, possibly with repeated ids; positions from
     * indexOf on this list are used for adapter updates.
     */
    lateinit var productList: List<ProductItems>
    /**
     * Set by source 109 events and read again when a DELETE_LINE_ITEM success arrives, so a delete
     * result must follow at least one such event.
     */
    private lateinit var basketProduct: ProductItems
    private lateinit var updateItemToBasketResponse: AddToBasketResponse

    /**
     * Assigned on a PROMOTION_DETAIL success; until then every read throws, which is why
     * showCartSnackbar and the REFRESH_MENU observer wrap their reads in try/catch.
     */
    private lateinit var promotionDetailsResponseModel: PromotionDetailsResponseModel
    /**
     * Turns true after any basket quantity change or REFRESH_MENU result, and is sent back as the
     * REFRESH_MENU result when this screen is left.
     */
    private var isFromMenu: Boolean = false

    /**
     * Carousel entries, videos first (itemType 2) then images (itemType 1); entries are only
     * appended here, and its size sets the number of dots.
     */
    val promotionItems: MutableList<PromotionalVideoDisplayModel> = mutableListOf()
    lateinit var promotionalDetailsAdapter: PromotionalDetailsAdapter
    /**
     * Index of the selected carousel page, kept by the page change callback and used to check
     * whether the current item is a video.
     */
    private var currentPosition = 0
    /**
     * Becomes true once the scroll passes the header pager so the video is paused only once; it is
     * reset 200 ms after the scroll returns to the top.
     */
    private var isScrollPastHeader = false
    /**
     * Tells onResume whether to resume or pause a video that is the current carousel item.
     */
    private var isScrollingTop = true

    /**
     * Injected at the start of onCreateView, before the view model is requested from it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Replaced in onCreate by the promotionId argument; it must parse as an Int for the details
     * request to be sent.
     */
    private var promotionId = "0"

    override fun getLayout(): Int = R.layout.fragment_banner_details

    /**
     * Runs from onViewCreated on every view creation; only the block guarded by isBindingCreated
     * is limited to the first one.
     */
    override fun initViews() {
        try {
            // If the activity does not implement HideBottomNavigation the cast throws and the
            // exception is swallowed, leaving the field null.
            hideBottomNavigation = activity as HideBottomNavigation?
        } catch (e: Exception) {
        }
        if (!isBindingCreated) {
            // Shows the shimmer and hides the content while the details load; SHOW_SHIMMER events
            // toggle these flags again later.
            viewModel.contentVisibility.value = View.GONE
            viewModel.shimmerVisibility.value = View.VISIBLE
            try {
                // A non-numeric promotionId throws NumberFormatException here and is swallowed.
                // This includes the string "null" produced in onCreate when the argument is
                // missing. In that case no details request is made and the error state is shown.
                viewModel.fetchPromotionDetails(promotionId.toInt())
            } catch (e: Exception) {
                viewModel.shimmerVisibility.value = View.GONE
                showErrorState()
            }
            // FAQs are requested whether or not the promotion id parsed, so the FAQ section can
            // still fill in on the error state.
            viewModel.fetchFaqs()
            // Tier rules start hidden and setTierRules shows them only when the promotion has
            // rules.
            binding.tierRulesLayout.root.visibility = View.GONE
            binding.tierRulesLayout.imageView.visibility = View.GONE
            binding.tierRulesLayout.tvLearnMore.visibility = View.GONE
            // Fills the shared error layout's texts and icon once, so showErrorState only has to
            // switch visibility flags.
            binding.commonErrorLayout.primaryText.visibility = View.GONE
            binding.commonErrorLayout.titleText.text = TSBApplication.appContext.getString(R.string.oops_something_went_wrong)
            binding.commonErrorLayout.subtitleText.text = TSBApplication.appContext.getString(R.string.try_agian)
            binding.commonErrorLayout.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.no_internet_error_img
                )
            )

            // Both listeners route to onClick, which tells the views apart by id.
            binding.logoImage.setOnClickListener(this)
            binding.faqLayout.subtitleText.setOnClickListener(this)
        }
        // Observers are bound to viewLifecycleOwner, which is new for each view, so they are
        // attached again even when the binding was reused.
        observeApiResponse()
        observeBasketState()
        setToolbarScrollListener()
        try {
            // The callback is tied to this fragment's lifecycle; on back it hands REFRESH_MENU
            // with isFromMenu to the previous destination and pops, the same as tapping the logo.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                true
            ) {
                setResultAndPop(this@BannerDetails, "REFRESH_MENU", isFromMenu)
            }
        } catch (e: Exception) {
        }
        observeNavigationResults()
        // Before the details arrive, the unset promotion model makes showCartSnackbar throw
        // internally, so no snackbar appears until the success handler calls it again.
        showCartSnackbar()
        setScrollListener()
    }

    private fun observeBasketState() {
        // Handles UI events raised by basket actions; the current value is read again instead of
        // the lambda argument, and it is null after onDestroyView clears it.
        viewModel.basketState.observe(
            viewLifecycleOwner
        ) { basketStatus ->
            val basketResponse = viewModel.basketState.value
            if (basketResponse != null) {
                when (basketResponse.status) {
                    UiEvent.SHOW_SHIMMER -> {
                        // A data value of true means loading, so the shimmer covers the content;
                        // false or null brings the content back.
                        if (basketResponse.data != null && basketResponse.data as Boolean) {
                            viewModel.contentVisibility.value = View.GONE
                            viewModel.shimmerVisibility.value = View.VISIBLE
                        } else {
                            viewModel.contentVisibility.value = View.VISIBLE
                            viewModel.shimmerVisibility.value = View.GONE
                        }
                    }

                    UiEvent.PRODUCT_ADD_CLICK -> {
                        // Without a selected store the user goes to the menu first; with one, the
                        // product is passed on for customisation.
                        if (TextUtils.isEmpty(AppPreferences.prefModel.storeId)) {
                            findNavController().navigate(R.id.menuFragment)
                        } else {
                            val bundle = Bundle()
                            bundle.putParcelable("PRODUCT_DATA", basketResponse.data as ProductItems)
                            findNavController().navigate(R.id.menuCustomizationFragment, bundle)
                        }

                    }

                    UiEvent.SHOW_ADD_BTN_PROGRESS ->
                        setAddButtonProgress(basketResponse.data as Boolean)

                    // The data is either a single ProductItems, handled as a removal that sets
                    // quantity 0, or the list of cart lines for one product.
                    UiEvent.UPDATE_PRODUCT_QUANTITY -> {
                        setAddButtonProgress(false)
                        if (basketResponse.data is ProductItems) {
                            updateProductQuantity(productItem = basketResponse.data as ProductItems)
                        } else {
                            updateProductQuantity(basketResponse.data as List<CartProductItem>)
                        }
                    }

                    UiEvent.REMOVE_QUANTITY_WARNING -> {
                        // Its button is mapped to VIEW_CART, which onOkay turns into navigation to
                        // the cart.
                        val dialog =
                            SingleButtonDialog(
                                getString(R.string.removal_alert_dialog),
                                getString(R.string.view_cart),
                                this,
                                requireActivity(),
                                UiEvent.VIEW_CART
                            )
                        dialog.setCancelable(false)
                        val window: Window? = dialog.window
                        // 0.toDrawable() gives a ColorDrawable of colour 0, which is fully
                        // transparent, so the window adds no background of its own behind the
                        // dialog.
                        window?.setBackgroundDrawable(0.toDrawable())
                        dialog.show()
                    }

                    UiEvent.CATEGORY -> {
                        val bundle = Bundle()
                        // The category value is passed as a string and opens the menu on that main
                        // category.
                        bundle.putString("SELECTED_MAIN_CATEGORY", basketResponse.data.toString())
                        findNavController().navigate(R.id.menuFragment, bundle)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Writes the result into the previous back stack entry's SavedStateHandle before popping, so
     * that destination can observe the key; with no previous entry only the pop happens.
     */
    private fun <T> setResultAndPop(fragment: Fragment, key: String, value: T?) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, value)
        NavHostFragment.findNavController(fragment).popBackStack()
    }

    private fun observeApiResponse() {
        // On SUCCESS the error field holds the kind of request that finished, not an error, and
        // selects which branch handles the data.
        viewModel.apiResponse.observe(
            viewLifecycleOwner
        ) {
            val pair = viewModel.apiResponse.value
            if (pair != null) {
                when (pair.status) {
                    UiEvent.SUCCESS -> {
                        if (pair.error == UiEvent.PROMOTION_DETAIL) {
                            promotionDetailsResponseModel = pair.data as PromotionDetailsResponseModel
                            // Media is set first so the carousel adapter exists before the title
                            // and the rest of the page are filled.
                            setPromotionMedia(promotionDetailsResponseModel.data.promotion.media)
                            viewModel.promotionTitle.value = promotionDetailsResponseModel.data.promotion.title
                            // JavaScript is enabled for the HTML description, and the asset base
                            // URL lets relative references in it resolve against the app's bundled
                            // assets.
                            binding.webView.settings.javaScriptEnabled = true
                            binding.webView.webViewClient = WebViewClient()
                            binding.webView.loadDataWithBaseURL(
                                "file:///android_asset/",
                                promotionDetailsResponseModel.data.promotion.description!!,
                                "text/html; charset=UTF-8",
                                null,
                                "about:blank"
                            )
                            // Products are loaded only when the promotion lists ids; otherwise the
                            // offers container keeps its layout default.
                            if (!promotionDetailsResponseModel.data.promotion.productIds.isNullOrEmpty()) {
                                setProducts(promotionDetailsResponseModel.data.promotion.productIds)
                            }
                            if (promotionDetailsResponseModel.data.promotion.rules != null && promotionDetailsResponseModel.data.promotion.rules?.tierRules
                                    ?.isNotEmpty() == true
                            ) {
                                setTierRules(promotionDetailsResponseModel.data.promotion.rules?.tierRules!!)
                            } else {
                                binding.tierRulesLayout.tvTitle.visibility = View.GONE
                                binding.tierRulesLayout.root.visibility = View.GONE
                            }
                            // The rules title is set even when the section is hidden, falling back
                            // to an empty string.
                            binding.tierRulesLayout.tvTierRulesDescription.text =
                                promotionDetailsResponseModel.data.promotion.rules?.title ?: ""
                            // Called again here because the promotion model is now set, letting
                            // showCartSnackbar decide by isSubscription.
                            showCartSnackbar()
                            val data = promotionDetailsResponseModel.data.promotion
                            // The first CTA is the primary button: a LIGHT theme, matched ignoring
                            // case, gives green text on a bordered background; any other theme
                            // gives white text on a filled green background.
                            if (!data.ctaButton.isNullOrEmpty()) {
                                if (data.ctaButton[0] != null) {
                                    binding.tvLearnMore.visibility = View.VISIBLE
                                    if (data.ctaButton[0].text?.isNotEmpty() == true)
                                        binding.tvLearnMore.text = data.ctaButton[0].text
                                    if (data.ctaButton[0].theme?.equals("LIGHT", true) == true) {
                                        binding.tvLearnMore.setTextColor(
                                            ContextCompat.getColor(
                                                TSBApplication.appContext,
                                                R.color.order_bottom_nav
                                            )
                                        )
                                        binding.tvLearnMore.background = ContextCompat.getDrawable(
                                            TSBApplication.appContext,
                                            R.drawable.common_button_green_border_16dp
                                        )
                                    } else {
                                        binding.tvLearnMore.setTextColor(
                                            ContextCompat.getColor(
                                                TSBApplication.appContext,
                                                R.color.whites_white_100_primary
                                            )
                                        )

                                        binding.tvLearnMore.background = ContextCompat.getDrawable(
                                            TSBApplication.appContext,
                                            R.drawable.green_common_button_bg_16dp
                                        )
                                    }
                                    binding.tvLearnMore.setOnClickListener {
                                        handleCtaClick(
                                            data.ctaButton[0]
                                        )
                                    }
                                    // With a single CTA the primary button stretches to its
                                    // maximum constraint width, with 32 dp side margins and a 26
                                    // dp top margin converted by setMargins.
                                    if (data.ctaButton.size <= 1) {
                                        val layoutParams =
                                            binding.tvLearnMore.layoutParams as ConstraintLayout.LayoutParams
                                        layoutParams.width = layoutParams.matchConstraintMaxWidth
                                        binding.tvLearnMore.layoutParams = layoutParams
                                        setMargins(binding.tvLearnMore, 32, 26, 32, 0)
                                    }
                                } else {
                                    binding.tvLearnMore.visibility = View.GONE
                                }
                                // A second CTA is shown only when the list has at least two
                                // entries, styled by the same LIGHT theme rule as the first.
                                if (data.ctaButton.size > 1 && data.ctaButton[1] != null) {
                                    binding.tvSecondaryCta.visibility = View.VISIBLE
                                    if (data.ctaButton[1].text?.isNotEmpty() == true)
                                        binding.tvSecondaryCta.text = data.ctaButton[1].text

                                    if (data.ctaButton[1].theme?.equals("LIGHT", true) == true) {
                                        binding.tvSecondaryCta.setTextColor(
                                            ContextCompat.getColor(
                                                TSBApplication.appContext,
                                                R.color.order_bottom_nav
                                            )
                                        )
                                        binding.tvSecondaryCta.background = ContextCompat.getDrawable(
                                            TSBApplication.appContext,
                                            R.drawable.common_button_green_border_16dp
                                        )
                                    } else {
                                        binding.tvSecondaryCta.setTextColor(
                                            ContextCompat.getColor(
                                                TSBApplication.appContext,
                                                R.color.whites_white_100_primary
                                            )
                                        )
                                        binding.tvSecondaryCta.background = ContextCompat.getDrawable(
                                            TSBApplication.appContext,
                                            R.drawable.green_common_button_bg_16dp
                                        )
                                    }
                                    binding.tvSecondaryCta.setOnClickListener {
                                        handleCtaClick(
                                            data.ctaButton[1]
                                        )
                                    }
                                } else {
                                    binding.tvSecondaryCta.visibility = View.GONE
                                }
                            }
                            // The discount card appears only with discount text; the icon and
                            // background images are loaded independently of each other.
                            if (!data.discountText.isNullOrEmpty()) {
                                binding.discountLayout.cardContainer.visibility = View.VISIBLE
                                binding.discountLayout.discountText.text = data.discountText
                                ImageLoader.loadImage(binding.discountLayout.discountIcon, data.discountIcon, null)
                                ImageLoader.loadImage(binding.discountLayout.discountBackground, data.discountBg, null)
                            } else {
                                binding.discountLayout.root.visibility = View.GONE
                            }
                            // The share action opens only after the details have loaded, because
                            // the listener is attached here.
                            binding.secondaryImage.setOnClickListener {
                                sharePromotion()
                            }
                        } else if (pair.error == UiEvent.REWARD_FAQ) {
                            // Takes the questions of the first category whose type is exactly
                            // "Promotion Details"; if no category matches, setFaqList is not
                            // called and the FAQ section stays as it was.
                            val response = pair.data as RewardsResponseModel
                            val catList = response.response.data
                            for (i in catList.indices) {
                                if (catList[i].attributes.faqCategoryType == "Promotion Details") {
                                    val faq = catList[i].attributes.questions
                                    setFaqList(faq as ArrayList<RewardFAQQuestions>)
                                    break
                                }
                            }
                        } else if (pair.error == UiEvent.UPDATE_LINE_ITEM) {
                            updateItemToBasketResponse = pair.data as AddToBasketResponse
                            // Both basket results are handed to the view model, which is expected
                            // to raise the matching basketState event.
                            viewModel.handleUpdateLineItem(updateItemToBasketResponse)
                        } else if (pair.error == UiEvent.DELETE_LINE_ITEM) {
                            // Uses basketProduct from the last source 109 event, so a delete
                            // result arriving before any such event throws on the uninitialised
                            // property.
                            viewModel.handleDeleteLineItem(
                                basketProduct,
                                pair.data as DeleteLineItemResponse
                            )
                        }
                    }

                    UiEvent.FAIL -> {
                        // Any FAIL status switches the whole page to the error state, whatever
                        // request it came from.
                        showErrorState()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setScrollListener() {
        // Pauses a playing carousel video once the scroll passes the header pager's height. With a
        // 600 px pager, scrollY 601 pauses it and sets the flag, so scrollY 700 does nothing more.
        // Back at scrollY 0 the player resumes after 200 ms, but only if the current item is a
        // video.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > binding.headerLayout.pager.height && !isScrollPastHeader) {
                if (::promotionalDetailsAdapter.isInitialized && promotionItems.isNotEmpty() && promotionItems[currentPosition].itemType == 2) {
                    promotionalDetailsAdapter.pausePlayer()
                }
                isScrollPastHeader = true
                isScrollingTop = false
            }
            if (scrollY == 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    isScrollPastHeader = false
                    if (::promotionalDetailsAdapter.isInitialized && promotionItems.isNotEmpty() && promotionItems[currentPosition].itemType == 2) {
                        promotionalDetailsAdapter.resumePlayer()
                    }
                }, 200)
                // Set immediately, unlike isScrollPastHeader, so onResume sees the top position
                // even before the delayed resume runs.
                isScrollingTop = true
            }
        })
    }

    @RequiresApi
    private fun setToolbarScrollListener() {
        // Colours the toolbar by scroll offset: dark at 150 px or more, transparent at or below
        // the toolbar height. Both checks run in order, so with a 168 px toolbar, scrollY 160 is
        // first set dark and then transparent, and transparent wins; between the two thresholds
        // the last colour stays.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener {
            val height = binding.toolbar.height
            val scrollY: Int = binding.scrollView.scrollY
            if (scrollY >= 150) {
                binding.toolbar.setBackgroundColor(
                    TSBApplication.appContext.getColor(R.color.blacks_black_058_secondary)
                )
            }
            if (scrollY <= height) {
                binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Shows the tier rules of the promotion, or hides the section when there are none.
     */
    private fun setTierRules(list: List<TierRule>?) {
        if (!list.isNullOrEmpty()) {
            binding.tierRulesLayout.tvTitle.visibility = View.VISIBLE
            binding.tierRulesLayout.root.visibility = View.VISIBLE
            binding.tierRulesLayout.tvLearnMore.visibility = View.GONE
            // The adapter is built with true and collapse() is called after it is attached, so the
            // rules start collapsed.
            binding.tierRulesLayout.recyclerView.layoutManager =
                LinearLayoutManager(TSBApplication.appContext)
            val tierRuleAdapter = TermsConditionsAdapter(list as ArrayList<TierRule>, true)
            binding.tierRulesLayout.recyclerView.adapter = tierRuleAdapter
            tierRuleAdapter.collapse()
        } else {
            binding.tierRulesLayout.tvTitle.visibility = View.GONE
            binding.tierRulesLayout.root.visibility = View.GONE
        }
    }

    /**
     * Populates notes for the selected promotion to the carousel.
     */
    private fun setPromotionMedia(media: AppPromoMedia?) {
        if (media != null) {
            // Releases the previous adapter's player before a new adapter replaces it on the
            // pager.
            if (::promotionalDetailsAdapter.isInitialized) {
                promotionalDetailsAdapter.releasePlayer()
            }
            // Only entries with non-empty data are added; videos are appended before images, so
            // with 1 video and 2 images page 0 is the video.
            if (media.videos != null && media.videos?.isNotEmpty() == true) {
                for (i in 0 until media.videos.size) {
                    val carousalItem = PromotionalVideoDisplayModel(2, media.videos[i])
                    if (!carousalItem.data.isNullOrEmpty()) promotionItems.add(carousalItem)
                }
            }
            if (media.images != null && media.images?.isNotEmpty() == true) {
                for (i in 0 until media.images.size) {
                    val carousalItem = PromotionalVideoDisplayModel(1, media.images[i])
                    if (!carousalItem.data.isNullOrEmpty()) promotionItems.add(carousalItem)
                }
            }
            promotionalDetailsAdapter = PromotionalDetailsAdapter(promotionItems)
            binding.headerLayout.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            binding.headerLayout.pager.adapter = promotionalDetailsAdapter
            binding.headerLayout.toolbar.visibility = View.VISIBLE
            // The first dot is drawn after a 100 ms delay, once the pager has the new adapter.
            Handler(Looper.getMainLooper()).postDelayed({ setDots(0) }, 100)
            val viewPagerHeader: ViewPager2 = binding.headerLayout.pager
            // A new page callback is registered each time media is set; each one updates
            // currentPosition and the dots.
            viewPagerHeader.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    // An image page pauses the player and any other page resumes it.
                    if (promotionItems.isNotEmpty() && promotionItems[currentPosition].itemType == 1) {
                        promotionalDetailsAdapter.pausePlayer()
                    } else {
                        promotionalDetailsAdapter.resumePlayer()
                    }
                    setDots(position)
                }
            })
        }
    }

    /**
     * Builds one dot per carousel item and highlights the one at the given position.
     */
    private fun setDots(position: Int) {
        // Draws one dot per carousel item and marks the one at position active. With 3 items and
        // position 1 there are three dots and the second is active. Margins are 8 raw pixels, not
        // dp. With one item or none the container is hidden instead, and position must be below
        // the item count.
        val dotscount = promotionItems.size
        val dots = arrayOfNulls<ImageView>(dotscount)
        binding.headerLayout.tabContainer.removeAllViews()
        if (dotscount > 1) {
            for (i in 0 until dotscount) {
                dots[i] = ImageView(TSBApplication.appContext)
                dots[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        TSBApplication.appContext,
                        R.drawable.slider_deactive_dot
                    )
                )
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(8, 0, 8, 0)
                binding.headerLayout.tabContainer.addView(dots[i], params)
            }
            dots[position]!!.setImageDrawable(
                ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.slider_active_dot
                )
            )
        } else {
            // Once hidden, the container is not made visible again by this method.
            binding.headerLayout.tabContainer.visibility = View.GONE
        }
    }

    private fun sharePromotion() {
        // The share text is built from share_content formatted with an empty argument.
        AppUtils.shareText(
            requireContext(),
            getString(R.string.coffee_event_details),
            getString(R.string.share_content, "")
        )
    }

    private fun showCartSnackbar() {
        try {
            // Subscription promotions show no cart snackbar; any exception, including the unset
            // promotion model, is swallowed.
            if (promotionDetailsResponseModel.data.promotion.isSubscription != true) {
                CartSnackbarManager.show(
                    this,
                    binding.root,
                    activity, false
                )
            }
        } catch (e: Exception) {
        }
    }

    override fun onCancel(status: UiEvent) {
        when (status) {
            // Cancelling the store-change dialog still opens the cart when a basket id exists.
            UiEvent.STORE_CHANGE -> {
                if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
                    val bundle = Bundle()
                    bundle.putString(
                        "basketId",
                        AppPreferences.prefModel.basketId
                    )
                    bundle.putBoolean("IS_FROM_MENU", false)
                    try {
                        Navigation.findNavController(binding.root)
                            .navigate(R.id.action_BannerDetailFragment_to_CartFragment, bundle)
                    } catch (e: Exception) {
                    }
                }
            }

            else -> {}
        }
    }

    override fun onViewCartClick() {
        // Compares the value from getCartStoreId for the user's cart with the selected store's
        // shopId. If both are present, the cart value is not 0 and they differ, a store-change
        // dialog is shown: cart 12 against selected store 15 shows it, while cart 0 goes straight
        // to the cart. Nothing happens without a basket id.
        val dialog = SingleButtonDialog(
            getString(R.string.store_change_message),
            getString(R.string.confirm),
            this, requireActivity(), UiEvent.STORE_CHANGE
        )
        if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
            val qty = DatabaseHolder.getDatabase()?.cartProductItemDao()
                ?.getCartStoreId(AppUtils.getUserIdOrEmpty())
            val store = AppUtils.getSelectedStore()
            if (qty != null && store != null && qty != 0 && qty != store.shopId?.toInt()) {
                // The dialog must be dismissed through its buttons, which come back as onOkay or
                // onCancel with STORE_CHANGE.
                dialog.setCancelable(false)
                val window: Window? = dialog.window
                window?.setBackgroundDrawable(0.toDrawable())
                dialog.show()
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "basketId",
                    AppPreferences.prefModel.basketId
                )
                bundle.putBoolean("IS_FROM_MENU", false)
                try {
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.action_BannerDetailFragment_to_CartFragment, bundle)
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onOkay(status: UiEvent) {
        when (status) {
            UiEvent.STORE_CHANGE -> {
                try {
                    // Recalculates the bottom padding before leaving for the menu.
                    onSnackbarVisibilityChanged(false)
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.action_bannerDetailsFragment_to_menuFragment)
                } catch (e: Exception) {
                }
            }

            UiEvent.VIEW_CART -> {
                // The view cart action only navigates when a basket id exists.
                if (!TextUtils.isEmpty(AppPreferences.prefModel.basketId)) {
                    val bundle = Bundle()
                    bundle.putString("basketId", AppPreferences.prefModel.basketId)
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.action_BannerDetailFragment_to_CartFragment, bundle)
                }
            }

            else -> {}
        }
    }

    override fun onSnackbarVisibilityChanged(isVisible: Boolean) {
        // The 300 ms delay lets the snackbar state settle, and isAdded skips the update once the
        // fragment is detached.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (isAdded) {
                    // Padding follows CartSnackbarManager.isSnackbarShown() when the delay ends: 170
                    // dp if a snackbar is showing, otherwise 60 dp.
                    var offset = if (CartSnackbarManager.isSnackbarShown()) {
                        170
                    } else {
                        60
                    }
                    binding.scrollView.setPadding(0, 0, 0, AppUtils.dpToPx(offset, requireActivity()))
                    binding.scrollView.invalidate()
                }
            } catch (e: Exception) {
            }
        }, 300)
    }

    /**
     * Loads the products with the given ids into the offers pager.
     */
    fun setProducts(productIds: ArrayList<String>) {
        // Products are looked up locally by id; an empty result hides the offers section.
        productList = viewModel.getProductsByIds(productIds)

        if (productList != null && productList.size > 0) {
            binding.RecBuyThemToday.container.visibility = View.VISIBLE
            // distinctBy keeps the first product for each id, so the adapter shows each product
            // once.
            val uniqueProductList: List<ProductItems> = productList.distinctBy { it.id }.toList()
            latestOfferingsAdapter =
                LatestOfferingsAdapter(
                    uniqueProductList,
                    this,
                    "Promotion Details",
                    promotionDetailsResponseModel.data.promotion.isSubscription == true
                )
            val viewPagerOffers: ViewPager2 = binding.RecBuyThemToday.pager
            // Keeps two pages on each side of the current one bound, which together with the
            // padding below lets neighbouring cards show.
            viewPagerOffers.offscreenPageLimit = 2
            // ViewPager2's first child is its internal RecyclerView, which is what receives the
            // padding.
            val recyclerView = viewPagerOffers.getChildAt(0) as RecyclerView
            recyclerView.apply {
                // Pads the inner list without clipping so the neighbouring pages stay partly visible
                setPadding(30, 0, 160, 0)
                clipToPadding = false
            }
            viewPagerOffers.adapter = latestOfferingsAdapter
            viewPagerOffers.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            val uniqueListSize: List<ProductItems> = productList.distinctBy { it.id }.toList()
            // With at most one distinct product the indicator is made invisible but keeps its
            // space.
            if (uniqueListSize.size <= 1)
                binding.RecBuyThemToday.pageIndicator.visibility = View.INVISIBLE
            val indicator: UnderlinePageIndicator = binding.RecBuyThemToday.pageIndicator
            indicator.setViewPager(binding.RecBuyThemToday.pager)
            binding.RecBuyThemToday.pageIndicator.setFades(false)
        } else {
            binding.RecBuyThemToday.container.visibility = View.GONE
        }
    }

    private fun setFaqList(list: ArrayList<RewardFAQQuestions>) {
        // An empty list hides the FAQ section through both the layout and the view model flag.
        val isVisible = list.isNotEmpty()
        if (isVisible) {
            binding.faqLayout.sectionsRecyclerView.layoutManager =
                LinearLayoutManager(TSBApplication.appContext)
            val faqAdapter = RewardFaqAdapter(list)
            binding.faqLayout.sectionsRecyclerView.adapter = faqAdapter
            binding.faqLayout.rootLayout.visibility = View.VISIBLE
            viewModel.faqVisibility.value = View.VISIBLE
        } else {
            viewModel.faqVisibility.value = View.GONE
            binding.faqLayout.rootLayout.visibility = View.GONE
        }
    }

    fun showErrorState() {
        // Hides the content and FAQ but does not change the shimmer flag; callers that start
        // loading hide the shimmer themselves.
        viewModel.errorVisibility.value = View.VISIBLE
        viewModel.contentVisibility.value = View.GONE
        viewModel.faqVisibility.value = View.GONE
        binding.faqLayout.rootLayout.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        // Only the logo and the FAQ subtitle are registered with this listener; the logo returns
        // REFRESH_MENU like the back button.
        val id = view!!.id
        if (id == binding.logoImage.id) {
            setResultAndPop(this, "REFRESH_MENU", isFromMenu)
        } else if (id == binding.faqLayout.subtitleText.id) {
            findNavController().navigate(R.id.action_bannerDetailsFragment_to_helpCentreFragment)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The argument is read only when the fragment was given a bundle; otherwise the default
        // "0" remains.
        arguments?.let {
            promotionId = requireArguments().getString("promotionId").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Injection runs on every view creation, before the factory is used below.
        TSBApplication.appComponent.homeComponent().inject(this)
        // When the fragment comes back from the back stack the existing binding and its state are
        // returned unchanged.
        if (::binding.isInitialized) {
            isBindingCreated = true
            return binding.root
        }
        binding =
            DataBindingUtil.inflate(inflater, getLayout(), group, false)
        viewModel =
            ViewModelProvider(
                this,
                daggerViewModelFactory
            )[BannerDetailsViewModel::class.java]
        // Binding with the fragment as lifecycle owner lets the layout follow the view model's
        // LiveData.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onCallBack(event: CommonDataModel?) {
        // Only sources 110, 109 and 111 are handled; any other source or a null event does
        // nothing.
        when (event?.source) {
            110 -> {
                // A guest user on a subscription promotion is sent to login first; everyone else
                // goes to customisation.
                if (!AppPreferences.prefModel.isLogin && promotionDetailsResponseModel.data.promotion.isSubscription == true) {
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "BANNER_DETAIL_PAGE")
                    findNavController()
                        .navigate(R.id.action_BannerDetailFragment_to_coldLoginFragment, bundle)
                } else {
                    val bundle = Bundle()
                    if (promotionDetailsResponseModel.data.promotion.isSubscription == true) {
                        bundle.putParcelable("PRODUCT_DATA", event?.any as ProductItems)
                        bundle.putBoolean("IS_SUBSCRIPTION", true)
                        bundle.putString("promotionId", requireArguments().getString("promotionId"))
                        // toIntOrNull gives a null id instead of throwing when the argument is not
                        // numeric.
                        bundle.putParcelable("PROMOTION_DATA", PromotionDataModel(promotionId = requireArguments().getString("promotionId")?.toIntOrNull()))
                        // A promotion sold at chosen stores: its customisation offers the city, then the store.
                        bundle.putBoolean("IS_STORE_SELECTION", promotionDetailsResponseModel.data.promotion.isStoreSelection == true)
                        bundle.putStringArrayList("CITY_LIST", promotionDetailsResponseModel.data.promotion.cities)
                    } else {
                        bundle.putParcelable("PRODUCT_DATA", event?.any as ProductItems)
                    }
                    Navigation.findNavController(binding.root)
                        .navigate(R.id.action_bannerDetailsFragments_to_menuCustmization, bundle)
                }
            }

            109 -> {
                if (!isKeepMenuOpen) {
                    // The view holder is looked up at the product's productList index; if none is
                    // bound there, the previously saved holder stays in place.
                    basketProduct = event?.any as ProductItems
                    try {
                        val productPosition = productList.indexOf(basketProduct)
                        if ((binding.RecBuyThemToday.pager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                productPosition
                            ) is LatestOfferingsAdapter.LatestOfferingViewHolder
                        ) {
                            latestOfferingsViewPagerViewHolder =
                                (binding.RecBuyThemToday.pager[0] as RecyclerView).findViewHolderForAdapterPosition(
                                    productPosition
                                ) as LatestOfferingsAdapter.LatestOfferingViewHolder
                        }
                    } catch (ex: java.lang.Exception) {
                    }
                    // The update is requested only after basketProduct is set, because the later
                    // delete result reads it.
                    viewModel.updateBasketProduct(basketProduct)
                }
            }

            111 -> try {
                // Opens the repeat-order screen for the product; a failed cast or navigation is
                // swallowed.
                val product = event?.any as ProductItems
                val bundle = Bundle()
                bundle.putParcelable("PRODUCT_DATA", product)
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_bannerDetailsFragment_menuRepeatOrderFragment, bundle)
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    /**
     * Handles the changes when a product is added or updated in the basket.
     */
    private fun updateProductQuantity(
        list: List<CartProductItem> = emptyList(),
        productItem: ProductItems? = null
    ) {
        // Marks that basket contents changed, so leaving the screen tells the previous destination
        // to refresh.
        isFromMenu = true
        val cartProductItem: List<CartProductItem>? =
            DatabaseHolder.getDatabase()?.cartProductItemDao()?.listCartItems(
                AppUtils.getUserIdOrEmpty()
            )
        // Collects the ids of products that list the changed product as a cross-sell, taken from
        // every cart line whose cross-sell list contains it; insertion order is kept.
        val updatedForProduct = LinkedHashSet<Long>()
        if (!cartProductItem.isNullOrEmpty() && list.isNotEmpty()) {
            for (cartItem in cartProductItem) {
                val cartProduct: ProductItems? = cartItem.menuCrossSellProducts?.stream()
                    ?.filter { it.id == list[0].productId }
                    ?.findAny()?.orElse(null)
                if (cartProduct != null && !cartProduct.crossSellProductOf.isNullOrEmpty()) {
                    updatedForProduct.addAll(cartProduct.crossSellProductOf!!)
                }
            }
        }
        // An empty list means the product was removed, so its quantity is set to 0 and no
        // cross-sell data is passed.
        if (list.isEmpty()) {
            val cartProduct: ProductItems? =
                productList.stream().filter { it.id == productItem?.id }
                    .findAny().orElse(null)
            if (cartProduct != null) {

                cartProduct.let {
                    updateProduct(
                        it,
                        productItem?.id,
                        0,
                        updatedForProduct = null
                    )
                }
            }
        } else {
            val cartProduct: ProductItems? = productList.stream()
                .filter { it.id == list[0].productId }
                .findAny().orElse(null)
            if (cartProduct != null) {
                // Holds the product id, which updateProduct compares against the product's id in
                // its quantity parameter.
                val quantity1 = list[0].productId
                var quantity = 0
                // Sums the quantities of every cart line for the product, counting nulls as 0:
                // lines of 2 and 3 give 5.
                for (c in list) {
                    quantity += if (c.quantity != null) {
                        c.quantity?.toInt() ?: 0
                    } else 0
                }
                cartProduct.let {
                    updateProduct(
                        it,
                        quantity1,
                        quantity,
                        list.first().menuCrossSellProducts,
                        updatedForProduct
                    )
                }
            }
        }
        showCartSnackbar()
    }

    /**
     * Updates the quantity and options of a product in the basket.
     */
    private fun updateProduct(
        cartProduct: ProductItems,
        quantity: Long?,
        updatedQuantity: Int,
        product: List<ProductItems>? = null,
        updatedForProduct: LinkedHashSet<Long>?
    ) {
        // The second argument carries a product id, and nothing changes unless it equals this
        // product's id.
        if (cartProduct.id == quantity) {
            // Cross-sell products are copied only when the product has none yet, so an existing
            // list is never replaced.
            if (cartProduct.menuCrossSellProducts.isNullOrEmpty() && !product.isNullOrEmpty()) {
                cartProduct.menuCrossSellProducts = product.toMutableList()
            }
            if (!updatedForProduct.isNullOrEmpty()) {
                cartProduct.crossSellProductOf = updatedForProduct
            }
            cartProduct.quantity = updatedQuantity
            // cartProduct was found in productList, so indexOf returns its position there, which
            // is then used for the adapter refresh.
            val position = productList?.indexOf(cartProduct)
            latestOfferingsAdapter.notifyItemChanged(position!!)
        }
    }

    /**
     * Updates the add button progress state and refreshes the offer's view holder if one is set.
     */
    private fun setAddButtonProgress(isLoading: Boolean) {
        // Also blocks further source 109 events while the add request runs.
        isKeepMenuOpen = isLoading
        if (::latestOfferingsViewPagerViewHolder.isInitialized) {
            latestOfferingsViewPagerViewHolder.setProgressVisible(isLoading)
        }
    }

    private fun observeNavigationResults() {
        // attach observers for menu update
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>("REFRESH_MENU")?.observe(viewLifecycleOwner) {
                if (it) {
                    isFromMenu = true
                    try {
                        setProducts(
                            promotionDetailsResponseModel.data.promotion.productIds
                        )
                        Handler(Looper.getMainLooper()).postDelayed({
                            showCartSnackbar()
                        }, 200)
                    } catch (e: Exception) {
                    }
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Boolean>("REFRESH_MENU")
                }
            }
        // Cart lines sent back by a child screen are applied to the offers through
        // updateProductQuantity.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<List<CartProductItem>>("PRODUCT_QUANTITY_UPDATE")
            ?.observe(viewLifecycleOwner) { cartItems: List<CartProductItem> ->
                cartItems.let {
                    updateProductQuantity(cartItems)
                }

            }
        // When the view is destroyed, the quantity update key is removed from the previous back
        // stack entry's handle.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.remove<List<CartProductItem>>("PRODUCT_QUANTITY_UPDATE")
            }
        })
    }


    /**
     * Navigates to the destination that the CTA button points to.
     */
    private fun handleCtaClick(cta: CtaButtonRes) {
        // Branches are checked in order with contains, so the first matching word wins: a type
        // containing both "Menu" and "Category" opens the menu.
        when {
            cta.type.contains("Gifting") -> findNavController().navigate(R.id.giftFragment)
            cta.type.contains("Menu") -> findNavController().navigate(R.id.menuFragment)
            cta.type.contains("Pay") -> findNavController().navigate(R.id.payFragment)
            cta.type.contains("Global Search") -> findNavController().navigate(
                R.id.searchFragment
            )

            cta.type.contains("Dashboard") -> findNavController().navigate(R.id.homeFragment)
            cta.type.contains("Promotion Detail") -> {
                val bundle = Bundle()
                // Opens another instance of this screen for the promotion id in the CTA value.
                bundle.putString("promotionId", cta.value)
                findNavController().navigate(R.id.bannerDetailsFragment, bundle)
            }

            cta.type.contains("Stores") -> findNavController()
                .navigate(R.id.findStoreFragment)

            cta.type.contains("Profile") -> findNavController()
                .navigate(R.id.accountScreenFragment)

            cta.type.contains("External Link") -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cta.value)))
            }

            cta.type.contains("Category") -> {
                // Category and product values must be numeric, because toLong throws on any other
                // text.
                cta.value?.toLong()?.let { viewModel.fetchCategory(it) }
            }

            cta.type.contains("Product") -> {
                if (!TextUtils.isEmpty(cta.value)) {
                    cta.value?.toLong()?.let { viewModel.fetchProduct(it) }
                }
            }
        }
    }

    private fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        // Converts dp to px with rounding: at density 2.75, 32 dp becomes (32 × 2.75 +
        // 0.5).toInt() = 88 px; views without margin parameters are left unchanged.
        if (view.layoutParams is ViewGroup.MarginLayoutParams) {
            val p =
                view.layoutParams as ViewGroup.MarginLayoutParams
            val density = TSBApplication.appContext.resources.displayMetrics.density
            p.setMargins(
                (left * density + 0.5f).toInt(),
                (top * density + 0.5f).toInt(),
                (right * density + 0.5f).toInt(),
                (bottom * density + 0.5f).toInt()
            )
            view.requestLayout()
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the bottom navigation every time the screen resumes.
        hideBottomNavigation?.onClose()
        if (::promotionalDetailsAdapter.isInitialized && promotionItems.isNotEmpty()) {
            if (promotionItems[currentPosition].itemType == 2) {
                // A video resumes only if the page was at the top; otherwise it stays paused.
                if (isScrollingTop)
                    promotionalDetailsAdapter.resumePlayer()
                else
                    promotionalDetailsAdapter.pausePlayer()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses only when the current carousel item is a video.
        if (::promotionalDetailsAdapter.isInitialized && promotionItems.isNotEmpty()) {
            if (promotionItems[currentPosition].itemType == 2) {
                promotionalDetailsAdapter.pausePlayer()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::promotionalDetailsAdapter.isInitialized && promotionItems.isNotEmpty()) {
            // The player is released whichever item is current.
            promotionalDetailsAdapter.releasePlayer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the last events so observers attached for the next view do not replay old
        // navigations or dialogs.
        viewModel.apiResponse.value = null
        viewModel.basketState.value = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // initViews needs the view lifecycle owner, so it runs here and not in onCreateView.
        initViews()
    }
}

/*
 * Shows the gift-card screen: it fetches e-card categories and banners through ECardViewModel and
 * renders them in one data-binding layout that is inflated once and reused when the view is
 * created again. Card data flows from cardResult through observeCardData into updateCategories,
 * which builds a sorted category list headed by a synthetic Featured entry. setupMsrList shows
 * that list as horizontal tabs, and setupFeatureList or showCategoryCards fills the vertical card
 * list. itemlist is shared by the tabs, the Featured view and the card click handler, so it is
 * rebuilt before either adapter is set up. Banner state drives the collapsing toolbar pager and
 * also the empty and no-internet layouts, and a rotating barista message is read from
 * AppPreferences and written back on each view creation.
 */
package com.evnemex.app.gift.presentation.view.fragment

import app.adapter.TopBannerAdapter
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.GiftEventTracker
import com.evnemex.app.core.analytics.PromotionLogger
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.gift.presentation.view.adapter.CardDetailAdapter
import com.evnemex.app.gift.presentation.view.adapter.GiftCategoryAdapter
import com.evnemex.app.gift.presentation.view.adapter.MSRListAdapter
import com.evnemex.app.gift.presentation.viewModel.ECardViewModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.converters.AppPreferences
import app.databinding.GiftDetailBinding
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.model.ecard.ECardAttributes
import app.model.ecard.ECardCards
import app.model.ecard.ECardResponseModel
import app.model.BannerRes
import app.model.BaristaContent
import app.model.CtaButton
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import java.util.ArrayList
import java.util.Collections
import javax.inject.Inject

/**
 * Acts as its own click listener for the toolbar buttons and as the CommonCallBack handed to
 * TopBannerAdapter, so banner CTA taps arrive in onCallBack.
 */
class GiftFragment : BlankFragment(), View.OnClickListener, CommonCallBack {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var msrCardViewModel: ECardViewModel
    private lateinit var binding: GiftDetailBinding
    /**
     * Holds the application context from initViews, not the activity; it is used for adapters,
     * strings and drawables.
     */
    private var context: Context? = null
    private lateinit var msrListAdapter: MSRListAdapter
    /**
     * Horizontal manager created in setupMsrList; the scroll listener reads its counts with !!, so
     * it must be set before the tab list scrolls.
     */
    var layoutManager: LinearLayoutManager? = null
    private lateinit var featureAdapter: GiftCategoryAdapter
    private var bottomNavigation: HideBottomNavigation? = null
    /**
     * Set in onCreateView when an existing binding is returned; initViews then skips its one-time
     * setup.
     */
    private var isBindingReused: Boolean = false
    /**
     * Last selected banner page; onPageSelected logs a promotion view only when the new position
     * is not behind it.
     */
    private var currentPage: Int = 0
    /**
     * Categories sorted by ItemOrderComparator with the Featured entry at index 0; tab positions
     * index into this list.
     */
    var itemlist: ArrayList<ECardAttributes> = ArrayList()
    /**
     * Unsorted categories straight from the response, without the Featured entry; this is what the
     * search screen receives.
     */
    private var msrList: ArrayList<ECardAttributes> = ArrayList()
    private var cardList: ArrayList<ECardCards> = ArrayList()
    private var selectedCards: ArrayList<ECardCards> = ArrayList()
    private var searchText: String = ""

    private fun registerBackKey() {
        // The view must hold focus for its key listener to receive the back key.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                // On key release only: from the confirmation destination the user goes to home,
                // any other destination uses the activity's normal back handling. Returning true
                // consumes the event, and other keys return false and pass through.
                if (findNavController()
                        .currentBackStackEntry?.destination?.label == "ECardConfirmationFragment"
                ) {
                    findNavController().navigate(R.id.homeFragment)
                } else {
                    requireActivity().onBackPressed()
                }
                true
            } else {
                false
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A binding kept from an earlier view creation is returned as is, so injection and the
        // screen-view log happen only on the first inflation.
        return if (this::binding.isInitialized) {
            isBindingReused = true
            binding.root
        } else {
            TSBApplication.appContext.appComponent.inject(this)
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.gifts,
                GiftFragment::class.simpleName
            )
            binding.root
        }
    }

    override fun onResume() {
        super.onResume()
        // bottomNavigation is assigned in initViews, which onViewCreated runs before onResume.
        bottomNavigation!!.onOpen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackKey()
        initViews()
    }

    override fun onCallBack(mData: CommonDataModel?) {
        // Only source 700 carries a CtaButton here. Every CTA except one linking to "Gifting" is
        // handed to HomeActivity.
        if (mData?.source == 700 && mData != null) {
            if (!(mData.any as CtaButton).linkTo.equals("Gifting")) {
                (activity as HomeActivity).handleCtaButton(mData.any as CtaButton)
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_gift

    override fun initViews() {
        context = TSBApplication.mainAppContext
        binding.lifecycleOwner = this

        // A reused binding already holds the screen state, so the one-time setup is skipped
        if (!isBindingReused) {

            // Starting state: loader on, and footer, banner and header hidden until a data or
            // banner event calls showMainContent or reveals them.
            binding.includedCard.loader.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.collapsingToolbar.bannerContainer.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE

            bottomNavigation = activity as HideBottomNavigation?

            msrCardViewModel =
                ViewModelProvider(this, daggerViewModelFactory)[ECardViewModel::class.java]
            binding.setViewModel(msrCardViewModel)
            msrCardViewModel.fetchECardDetails()
            // An observer is attached only when cardResult has none active; otherwise this
            // fragment's observers are removed instead.
            if (msrCardViewModel.cardResult.hasActiveObservers()) {
                msrCardViewModel.cardResult.removeObservers(this)
            } else {
                observeCardData()
            }
            observeBanners()
            fetchCohortBanner()
            attachScrollListener()
            setupToolbarClicks()
        }


        // Runs on every initViews, including a reused binding, so the banner fade follows the app
        // bar after each view creation.
        binding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        }

        // Called on every view creation, so the saved message counter advances once per visit.
        loadGiftingMessage()
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = layoutManager!!.childCount
            val totalItemCount = layoutManager!!.itemCount
            val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
            // Example: 10 items, 3 laid out, first visible at 2 gives 10 - (3 + 2) = 5 items still
            // to the right.
            val remainingItems = totalItemCount - (visibleItemCount + firstVisibleItemPosition)

            // Nothing to count while the list is empty
            if (totalItemCount == 0) {
                return
            }

            if (remainingItems == 0) {
                binding.priceText.visibility = View.GONE

            } else {
                binding.priceText.visibility = View.VISIBLE
                // Shows the _plus string followed by the remaining count, e.g. 5; hidden when the
                // last item is on screen.
                binding.priceText.text = getString(R.string._plus) + remainingItems
            }

            if (firstVisibleItemPosition == 0) {
                binding.actionText.visibility = View.GONE

            } else {
                binding.actionText.visibility = View.VISIBLE
                // Shows how many tabs have scrolled off to the left, using the first visible
                // position, e.g. 2; hidden at the start of the list.
                binding.actionText.text = getString(R.string._plus) + firstVisibleItemPosition
            }
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Get the total height of the AppBarLayout
        val appBarTotalHeight = binding.appBar.totalScrollRange

        // Calculate how much of the AppBarLayout has been collapsed
        // The result runs from 0 (fully expanded) towards -1 (fully collapsed)
        val offsetAppbar = appBarLayout.y / appBarTotalHeight

        // Calculate the new alpha value based on the collapsed state
        // Fully expanded gives 1 (fully opaque); collapsing lowers it towards 0 (fully transparent)
        val newAlpha = 1 - offsetAppbar * -1

        // Set the new alpha to the background container
        binding.collapsingToolbar.bannerContainer.alpha = newAlpha

        // The toolbar background is set to the same green on every offset change, whatever the
        // offset.
        binding.collapsingToolbar.toolbarBackground.setBackgroundColor(
            TSBApplication.mainAppContext.getColor(
                R.color.greens_house_green
            )
        )
    }

    private fun observeBanners() {
        msrCardViewModel.getBannerState().observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.BANNER_DATA_FAIL -> {
                    binding.collapsingToolbar.bannerContainer.visibility = GONE
                }

                UiEvent.BANNER_DATA_SUCCESS -> {
                    // Each success event builds a new TopBannerAdapter over the banner list and
                    // registers another page callback on the pager.
                    binding.collapsingToolbar.vpCardPager.adapter =
                        TopBannerAdapter(
                            (event.data as ArrayList<BannerRes>),
                            this,
                            "E_GIFT_CARD"
                        )
                    binding.collapsingToolbar.vpCardPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    binding.collapsingToolbar.vpCardPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            if (ListUtils.isNotEmpty(event.data as ArrayList<BannerRes>)) {
                                // Logging is forward-only: with currentPage 2, going back to page
                                // 1 logs nothing but stores 1, so moving to page 2 then logs
                                // again.
                                if ((event.data as ArrayList<BannerRes>).size > position && currentPage <= position) {
                                    PromotionLogger.logPromotionView(
                                        (event.data as ArrayList<BannerRes>).toMutableList(),
                                        position,
                                        "MenuFragment",
                                        0, AnalyticsEvent.gifts.toString(),
                                        AnalyticsEvent.gift.toString()
                                    )
                                }
                                currentPage = position
                            }
                        }
                    })

                    // An empty list hides the whole banner area; the page indicator is shown only
                    // for two or more banners.
                    if ((event.data as ArrayList<BannerRes>).isEmpty()) {
                        binding.collapsingToolbar.bannerContainer.visibility = View.GONE
                        binding.collapsingToolbar.pagerIndicator.visibility = View.GONE
                    } else {
                        binding.collapsingToolbar.bannerContainer.visibility = View.VISIBLE
                    }

                    if ((event.data as ArrayList<BannerRes>).size > 1) {
                        binding.collapsingToolbar.pagerIndicator.visibility = View.VISIBLE
                        binding.collapsingToolbar.pagerIndicator.setViewPager(binding.collapsingToolbar.vpCardPager)
                        binding.collapsingToolbar.pagerIndicator.setFades(false)
                    } else {
                        binding.collapsingToolbar.pagerIndicator.visibility = View.GONE
                    }

                }

                UiEvent.NO_DATA_FOUND -> {
                    // No gift data: the loader is cleared, then the card list is swapped for the
                    // empty scroll view and the header is hidden again.
                    showMainContent()
                    binding.nestedScroll.visibility = GONE
                    binding.scrollView.visibility = VISIBLE
                    binding.headerLayout.visibility = GONE
                }

                UiEvent.NO_INTERNET_CONNECTION -> {
                    // Same swap as the no-data case, with the title, subtitle and image replaced
                    // by the no-internet texts and drawable.
                    showMainContent()
                    binding.nestedScroll.visibility = GONE
                    binding.scrollView.visibility = VISIBLE
                    binding.headerLayout.visibility = GONE
                    binding.subtitleText.text =
                        context!!.getString(R.string.no_internet_title_on_screen)
                    binding.titleText.text = getString(R.string.no_internet_msg_on_screen)
                    binding.backgroundImage.setImageDrawable(
                        context!!.getDrawable(
                            R.drawable.no_internet_error_img
                        )
                    )
                }

                else -> {}
            }
        }
    }

    private fun observeCardData() {
        msrCardViewModel.cardResult.observe(viewLifecycleOwner) { event ->
            when (event.status) {
                // The nested scroll holds the card lists and the scroll view holds the empty
                // layout; success shows the first and hides the second.
                UiEvent.SUCCESS -> {
                    try {
                        showMainContent()
                        val response = event.data as ECardResponseModel
                        binding.nestedScroll.visibility = VISIBLE
                        binding.scrollView.visibility = GONE
                        // Any exception while building the lists shows the empty layout instead
                        // of the card list.
                        updateCategories(response)
                    } catch (e: Exception) {
                        binding.nestedScroll.visibility = GONE
                        binding.scrollView.visibility = VISIBLE
                        binding.headerLayout.visibility = GONE
                    }
                }
                // Dismisses any open dialog, then shows the event data as a snackbar message.
                UiEvent.FAIL_400 -> {
                    AppUtils.dismissDialog()
                    showMainContent()
                    CustomSnackBar.showSnackBar(
                        null,
                        binding.root,
                        null,
                        "${event.data}",
                        null,
                        activity,
                        false
                    )
                }

                UiEvent.FAIL_403 -> {
                    showMainContent()
                    // Forbidden responses are passed to PermissionUtil with the event data rather
                    // than shown as a snackbar.
                    PermissionUtil.handleForbiddenError("${event.data}",this)
                }
                else -> {
                    // Every status other than success, 400 and 403 clears the loader and shows the
                    // event data as a snackbar.
                    showMainContent()
                    CustomSnackBar.showSnackBar(
                        null,
                        binding.root,
                        null,
                        "${event.data}",
                        null,
                        activity,
                        false
                    )
                }
            }

        }
    }

    private fun loadGiftingMessage() {
        try {
            var selectedMessage: BaristaContent? = null // Holds the currently selected message
            val appPreferences = AppPreferences
            val baristaContent = appPreferences.prefModel.baristaContent
            // Barista content is stored as JSON keyed by screen; the "Gifting" entry is
            // re-serialized and parsed again as a BaristaContent list.
            val mContents =
                Gson().fromJson(baristaContent, LinkedHashMap<String, Any>().javaClass)
            val typeDataSearch = object : TypeToken<ArrayList<BaristaContent?>?>() {}.type
            val mBaristaContent: ArrayList<BaristaContent> = Gson().fromJson(
                Gson().toJson(mContents["Gifting"]), typeDataSearch
            )
            //message counter object get
            val savedList = appPreferences.prefModel.baristaContentCount
            // A second JSON map in preferences stores, per screen, the index of the next message
            // to show as a string.
            val contentCount = Gson().fromJson(savedList, LinkedHashMap<String, Any>().javaClass)
            val savedPosition: String? = contentCount["Gifting"] as String?
            var index: Int? = savedPosition?.let {
                Integer.valueOf(it)
            }
            //barista message selection logic, falling back to the first message
            if (index != null && index < mBaristaContent.size && AppUtils.isDateInRange(
                    mBaristaContent.get(index).baristaStartDate ?: "",
                    mBaristaContent.get(index).baristaEndDate ?: ""
                )
            ) {
                selectedMessage = mBaristaContent.get(index)
                if (index == mBaristaContent.size - 1) {
                    index = 0
                } else index += 1
                contentCount["Gifting"] = index.toString()
            } else if (AppUtils.isDateInRange(
                    mBaristaContent.get(0).baristaStartDate ?: "",
                    mBaristaContent.get(0).baristaEndDate ?: ""
                )
            ) {
                selectedMessage = mBaristaContent.get(0)
                index = 0
                contentCount["Gifting"] = index.toString()
            }
            //save updated message counter
            val model = appPreferences.prefModel
            model.baristaContentCount = Gson().toJson(contentCount)
            appPreferences.applyPrefModel(model)

            //show the selected message only when it is active
            if (selectedMessage == null || selectedMessage.isBaristaMessageActive != true) {
                binding.baristaMsgCardlayout.root.visibility = View.GONE
            } else {
                // The barista name is bolded through HTML and followed by a string resource.
                binding.baristaMsgCardlayout.baristaName.text = Html.fromHtml(
                    "<b>" + selectedMessage.baristaName + "</b>, " + TSBApplication.mainAppContext.getString(
                        R.string.anand_our_barista_has_a_message_for_you
                    ), Html.FROM_HTML_MODE_COMPACT
                )
                binding.baristaMsgCardlayout.baristaMessage.text =
                    AppUtils.fromHtml(selectedMessage.baristaContent)
                ImageLoader.loadImage(
                    binding.baristaMsgCardlayout.imgVwPersonIBC,
                    selectedMessage.baristaImage?.url,
                    null
                )
                binding.baristaMsgCardlayout.root.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            // Any failure, such as missing preferences, a non-numeric counter or an empty list
            // read at index 0, hides the card instead.
            binding.baristaMsgCardlayout.root.visibility = View.GONE
        }
    }

    private fun setupMsrList(it: ECardResponseModel) {
        // Appends to msrList; updateCategories resets it first, so each response is added once.
        msrList.addAll(it.attributes!!)
        layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.secondaryRecycler.layoutManager = layoutManager
        // The adapter is given itemlist by reference, so later edits to that list show after
        // notifyDataSetChanged.
        msrListAdapter = MSRListAdapter(context,
            itemlist, object : MSRListAdapter.TypeClickListener {
                override fun onTypeSelected(position: Int) {
                    try {
                        // Tabs are told apart by category name: the one matching the featured
                        // string rebuilds the Featured view, and any other shows that category's
                        // cards.
                        if (itemlist[position].categoryName.equals(
                                TSBApplication.mainAppContext.getString(
                                    R.string.featured
                                )
                            )
                        ) {
                            setupFeatureList()
                        } else {
                            showCategoryCards(position)
                        }
                    } catch (e: Exception) {
                    }

                    try {
                        // The tapped tab ends up focused and every other tab loses focus; errors
                        // in either block are ignored and the tabs are still redrawn.
                        if (itemlist[position].isFocused == false) {
                            itemlist[position].isFocused = !itemlist[position].isFocused

                        }
                        if (itemlist[position].isFocused) {
                            for (i in itemlist.indices) {
                                if (i != position) {
                                    itemlist[i].isFocused = false
                                }
                            }
                        } else {
                            itemlist[position].isFocused = false
                        }
                    } catch (e: Exception) {
                    }
                    msrListAdapter.notifyDataSetChanged()
                }
            })
        binding.secondaryRecycler.adapter = msrListAdapter
    }

    /**
     * Overwrites the page used by the banner pager's forward-only logging check.
     */
    fun setCurrentPage(page: Int) {
        currentPage = page
    }


    private fun setupFeatureList() {
        // Builds a Featured view by copying each category with only its cards marked isFeatured; a
        // null isFeatured counts as not featured.
        var data: ArrayList<ECardAttributes> = ArrayList()
        // Example: category A with cards [featured, plain] and B with [plain] yields one copy of A
        // holding only the featured card. The Featured entry itself has no cards and never adds
        // one.
        for (i in itemlist.indices) {
            itemlist[i].cards?.let {
                var cardList: ArrayList<ECardCards> = ArrayList()
                for (j in 0 until itemlist[i].cards!!.size) {
                    if (itemlist[i].cards!![j].isFeatured == true)
                        cardList.add(itemlist[i].cards!![j])
                }
                if (cardList.size > 0) {
                    data.add(
                        ECardAttributes(
                            itemlist[i].categoryName,
                            itemlist[i].sortOrder,
                            itemlist[i].categoryImageUrl,
                            cardList, itemlist[i].isFocused
                        )
                    )
                }
            }

        }
        if (data.size > 0) {
            binding.rVwCategory.visibility = View.VISIBLE
            val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            binding.rVwCategory.layoutManager = layoutManager
            // Each copy keeps its category's name, sort order, image and focus flag, and
            // GiftCategoryAdapter renders them as grouped lists.
            featureAdapter = GiftCategoryAdapter(context, data)
            binding.rVwCategory.adapter = featureAdapter

        } else {
            // With no featured cards anywhere, the Featured tab at index 0 is dropped, the next
            // category becomes the focused first tab and its cards are shown.
            itemlist.removeAt(0)
            itemlist[0].isFocused = true
            msrListAdapter.notifyDataSetChanged()
            showCategoryCards(0)
        }
    }

    private fun showCategoryCards(position: Int) {
        binding.rVwCategory.visibility = View.VISIBLE
        // A fresh list is built on each call, so the adapter holds a copy of the category's cards,
        // not the category's own list.
        cardList = ArrayList()
        cardList.addAll(itemlist[position].cards!!)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rVwCategory.layoutManager = layoutManager
        val cardDetailAdapter = CardDetailAdapter(
            context,
            cardList,
            object : CardDetailAdapter.OnItemClickListener {
                // position is the itemlist index captured when the adapter was built, and it
                // supplies the category name for the analytics event and the bundle.
                override fun onItemClick(card: ECardCards, cardPosition: Int) {
                    if (isAdded && activity != null) {
                        AppUtils.hideKeyboard(requireActivity())
                    }
                    GiftEventTracker.logAddItemClick(
                        "${itemlist[position].categoryName}",
                        GiftCategoryAdapter::class.simpleName
                    )
                    val bundle = Bundle()
                    if (isAdded) {
                        try {
                            // The chosen card and its category name travel under keys read from
                            // string resources, then navigation opens the merchandise screen;
                            // failures are ignored.
                            bundle.putParcelable(
                                TSBApplication.mainAppContext.getString(R.string.cardDetail_param),
                                card
                            )
                            bundle.putString(
                                TSBApplication.mainAppContext.getString(R.string.cardCategory_param),
                                itemlist[position].categoryName
                            )

                            Navigation.findNavController(binding.rVwCategory)
                                .navigate(
                                    R.id.action_giftFragment_to_GiftMerchandiseFragment,
                                    bundle
                                )

                        } catch (e: Exception) {
                        }
                    }
                }
            }, position
        )
        binding.rVwCategory.adapter = cardDetailAdapter

    }


    private fun fetchCohortBanner() {
        try {
            // Failures while starting the banner request are ignored, and results arrive through
            // the banner state observed in observeBanners.
            msrCardViewModel.fetchCohortBannerData()
        } catch (e: Exception) {
        }
    }

    private fun updateCategories(it: ECardResponseModel) {
        // Both lists are replaced rather than cleared, so a repeated success event does not
        // duplicate categories.
        itemlist = ArrayList()
        msrList = ArrayList()
        itemlist.addAll(it.attributes!!)
        Collections.sort(itemlist, ItemOrderComparator())
        // The synthetic Featured entry has sort order 1, no image and no cards, and starts
        // focused, so the first view is the Featured one.
        val featured = ECardAttributes(
            getString(R.string.featured), 1, "",
            ArrayList(), true
        )
        itemlist.add(0, featured)
        // The tab list must exist before setupFeatureList, whose fallback path updates
        // msrListAdapter.
        setupMsrList(it)
        setupFeatureList()

    }

    private fun attachScrollListener() {
        binding.secondaryRecycler.setOnScrollListener(scrollListener)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.collapsingToolbar.imgBack.id -> {
                Navigation.findNavController(binding.collapsingToolbar.imgBack)
                    .navigateUp()
            }

            binding.collapsingToolbar.searchButton.id -> {
                val bundle = Bundle()
                // The search screen gets the unsorted response categories, without the Featured
                // entry.
                bundle.putParcelableArrayList(UiConstants.ecardSearchDataKey, msrList)
                Navigation.findNavController(binding.root)
                    .navigate(R.id.searchGiftCardFragment, bundle)
            }
        }
    }

    fun setupToolbarClicks() {
        // Both buttons route through onClick, which tells them apart by view id.
        binding.collapsingToolbar.imgBack.setOnClickListener(this)
        binding.collapsingToolbar.searchButton.setOnClickListener(this)
    }

    /**
     * Clears the loading state shared by every data outcome; callers that show the empty layout
     * hide the header again afterwards.
     */
    private fun showMainContent() {
        binding.includedCard.loader.visibility = GONE
        binding.footerLayout.visibility = VISIBLE
        binding.headerLayout.visibility = VISIBLE
    }
}

/*
 * Shows the screen for buying digital gift cards: a banner pager, a horizontal strip of categories
 * and a vertical list of cards for the selected category. initViews asks PaymentViewModel to fetch
 * the cards. Two LiveData observers then fill the screen: responseLiveData carries the fetched
 * list, and uiEvents carries the category lists, featured models and banners. The binding is kept
 * across view recreation, so the observers and the fetch are set up only on the first creation.
 * Back and refresh both pop the screen and pass a REFRESH_CARDS result to the previous back stack
 * entry.
 */
package com.evnemex.app.payment.presentation.fragment

import app.adapter.TopBannerAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.model.BannerRes
import app.model.CtaButton
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import model.filter.FeaturedCategoryModel
import app.card.model.Attributes
import app.card.model.Cards
import app.card.model.CachedCardCategories
import com.evnemex.app.payment.presentation.adapter.CardListAdapter
import com.evnemex.app.payment.presentation.adapter.CategoryListAdapter
import com.evnemex.app.payment.presentation.adapter.FeaturedAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import app.device.CommonDataModel
import app.databinding.PaymentOptionsBinding2
import app.di.DaggerViewModelFactory
import javax.inject.Inject
import app.domain.state.UiEvent.BANNER_DATA_FAIL
import app.domain.state.UiEvent.BANNER_DATA_SUCCESS
import app.domain.state.UiEvent.FAIL
import app.domain.state.UiEvent.FETCH_DIGITAL_CARD
import app.domain.state.UiEvent.FILTER_CATEGORY_CARD_DATA
import app.domain.state.UiEvent.FILTER_CATEGORY_DATA
import app.domain.state.UiEvent.NO_DATA_FOUND
import app.domain.state.UiEvent.NO_INTERNET_CONNECTION
import app.domain.state.UiEvent.SUCCESS
import app.domain.state.UiEvent.*

class BuyDigitalFragment : BlankFragment(), View.OnClickListener, CommonCallBack {
    // Kept for the fragment instance's lifetime, so a returning fragment reuses the same view tree
    // instead of inflating again.
    private lateinit var binding: PaymentOptionsBinding2
    private lateinit var viewModel: PaymentViewModel
    private var bottomNavigation: HideBottomNavigation? = null
    // Set only when onCreateView reuses an existing binding; initViews then skips observer setup,
    // the fetch and listener wiring.
    private var viewCreated = false
    // Read from the REFRESH_CARDS argument in initViews and handed back unchanged to the previous
    // screen on back or refresh.
    private var refreshCards: Boolean = false

    // categories holds the chip data from FILTER_CATEGORY_DATA, cards the featured groups from
    // FILTER_CATEGORY_CARD_DATA, and digitalCards every attribute from successful fetches, which
    // goes to the search screen.
    private var categories = ArrayList<Attributes>()
    private var cards = ArrayList<FeaturedCategoryModel>()
    private var digitalCards = ArrayList<Attributes>()

    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Returning to this fragment from the back stack reaches this branch, which skips
        // injection, view model lookup and the screen view log.
        if (::binding.isInitialized) {
            viewCreated = true
            return binding.root
        }
        // Injection must run before viewModelFactory is read on the next lines.
        TSBApplication.getInstance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[PaymentViewModel::class.java]
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        ScreenViewLogger.logScreenView(AnalyticsEvent.buy_a_digital_card, BuyDigitalFragment::class.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_buy_digital_card
    }

    private fun observeBanners() {
        // Each branch casts event.data to the list type it expects for that action, so the view
        // model must pair each action with the matching payload type.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                FILTER_CATEGORY_DATA -> {
                    categories.clear()
                    categories.addAll(event.data as ArrayList<Attributes>)
                    // The first category is marked focused before its adapter is built, so a fresh
                    // list always starts with the first chip selected.
                    if (categories.size > 0)
                        categories[0].isFocused = true
                    setupCategories(categories)
                    // A featured first category shows nothing here; its list appears when
                    // FILTER_CATEGORY_CARD_DATA arrives. Whichever of the two handlers runs last
                    // decides what savedList shows.
                    if (categories.size > 0 && !categories[0].categoryName!!.contains(getString(R.string.featured)))
                        setupCardList(categories[0].cards as ArrayList<Cards>, categories[0].categoryName)
                }

                FILTER_CATEGORY_CARD_DATA -> {
                    cards.clear()
                    cards.addAll(event.data as ArrayList<FeaturedCategoryModel>)
                    setupFeaturedCards(cards)
                }

                BANNER_DATA_SUCCESS -> {
                    binding.collapsingToolbar.vpCardPager.adapter =
                        TopBannerAdapter(event.data as ArrayList<BannerRes>, this)
                    binding.collapsingToolbar.vpCardPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    // The indicator is wired only for two or more banners; with one banner it is
                    // hidden, because there is nothing to page.
                    if ((event.data as ArrayList<BannerRes>).size > 1) {
                        binding.collapsingToolbar.pageIndicator.visibility = View.VISIBLE
                        binding.collapsingToolbar.pageIndicator.setViewPager(binding.collapsingToolbar.vpCardPager)
                        binding.collapsingToolbar.pageIndicator.setFades(false)
                    } else {
                        binding.collapsingToolbar.pageIndicator.visibility = View.GONE
                    }
                }

                NO_DATA_FOUND -> {
                    viewModel.loadingVisibility.value = View.GONE
                    viewModel.errorVisibility.value = View.VISIBLE
                    // The summary texts are filled in while their container stays hidden; the
                    // error itself is shown through the view model's errorVisibility.
                    binding.summary.container.visibility = View.GONE
                    binding.summary.titleText.text = getString(R.string.oops_something_went_wrong)
                    binding.summary.subtitleText.text = getString(R.string.gift_not_found_msg)
                }

                // With no banners the whole collapsing banner area is removed instead of leaving
                // an empty pager.
                BANNER_DATA_FAIL -> {
                    binding.collapsingToolbar.rootLayout.visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    private fun observeDigitalCards() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                SUCCESS -> {
                    viewModel.loadingVisibility.value = View.GONE
                    viewModel.contentVisibility.value = View.VISIBLE
                    // The error field tags which request succeeded. Only the digital card fetch is
                    // handled: the first cached entry's response is used, and a null response does
                    // nothing.
                    if (resource.error == FETCH_DIGITAL_CARD) {
                        (resource.data as List<CachedCardCategories>).get(0).response?.let {
                            // Items are appended without clearing first, so this list grows with
                            // every successful fetch handled here.
                            digitalCards.addAll(it)
                            viewModel.buildCategoryFilters(
                                TSBApplication.getInstance(),
                                it
                            )
                        }
                    }
                }

                FAIL -> {
                    // The full error view appears only when offline and the view model reports no
                    // cards. Every other failure shows a snackbar that uses the resource data as
                    // its message.
                    if (resource.error == NO_INTERNET_CONNECTION && viewModel.hasDigitalCards.value == false) {
                        viewModel.errorVisibility.value = View.VISIBLE
                    } else {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = resource.data.toString()
                        )
                    }
                }
                else -> Unit
            }
        }
    }


    // Writes the value into the previous back stack entry's savedStateHandle, then pops. With no
    // previous entry the write is skipped, but the pop still runs.
    private fun <T> Fragment.setResultAndPop(key: String, value: T) {
        NavHostFragment.findNavController(this@setResultAndPop)
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set(key, value)
        this@setResultAndPop.findNavController().popBackStack()
    }

    private fun setupCategories(categoryList: ArrayList<Attributes>) {
        val gridLayoutManager = LinearLayoutManager(
            TSBApplication.getAppContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.optionsList.layoutManager = gridLayoutManager
        binding.optionsList.adapter =
            CategoryListAdapter(categoryList, object : CategoryListAdapter.TypeClickListener {
                override fun onTypeClick(position: Int) {
                    // A category whose name contains the featured string shows the grouped
                    // featured models; any other shows its own card list under its name.
                    if (categories[position].categoryName!!.contains(getString(R.string.featured))) {
                        setupFeaturedCards(cards)
                    } else {
                        setupCardList(categories[position].cards as ArrayList<Cards>, categories[position].categoryName)
                    }
                }
            })
        // Shows how many categories are still off screen as "+N"
        binding.optionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Worked example: 10 categories, first visible at position 3, 4 visible gives 10 -
                // (3 + 4) = 3, shown as "+3". At 0 the label hides, and an empty list leaves it as
                // it was.
                val visibleItemCount = gridLayoutManager.childCount
                val totalItemCount = gridLayoutManager.itemCount
                val bal = (totalItemCount - (gridLayoutManager.findFirstVisibleItemPosition() + visibleItemCount))
                if (totalItemCount != 0) {
                    if (bal == 0) {
                        binding.titleText.visibility = View.GONE
                    } else {
                        binding.titleText.visibility = View.VISIBLE
                        binding.titleText.text = getString(R.string._plus) + bal
                    }
                }
            }
        })
    }

    // Replaces savedList's layout manager and adapter each call, so switching categories rebuilds
    // the list rather than updating it.
    private fun setupFeaturedCards(featuredCategoryModels: ArrayList<FeaturedCategoryModel>) {
        binding.savedList.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        binding.savedList.adapter = FeaturedAdapter(
            featuredCategoryModels,
            object : CardListAdapter.OnItemClickEvent {
                override fun onItemClick(data: Cards, categoryDisplayName: String?) {
                    // The category name is written onto the shared Cards object before it is
                    // parcelled, so the detail screen receives it.
                    data.categoryName = categoryDisplayName
                    val bundle = Bundle()
                    bundle.putParcelable("CARD_DATA", data)
                    // Only the featured path adds this extra; the plain category path in
                    // setupCardList navigates to the same destination without it.
                    bundle.putString("DIGITAL_OR_MSR_GIFT_CARD", "Digital")
                    this@BuyDigitalFragment.findNavController()
                        .navigate(
                            R.id.action_buyDigitalFragment_to_digitalCardDetailFragment,
                            bundle
                        )
                }
            })
    }

    private fun showErrorState() {
        // Prepares the icon and message of the summary view while keeping it hidden.
        binding.summary.iconImage.setImageResource(R.drawable.no_internet_error_img)
        binding.summary.subtitleText.text = getString(R.string.digital_card_not_found_error)
        binding.summary.container.visibility = View.GONE
    }

    private fun setupCardList(
        giftCardResponses: ArrayList<Cards>,
        categoryDisplayName: String?
    ) {
        binding.savedList.layoutManager = LinearLayoutManager(
            TSBApplication.getInstance(),
            LinearLayoutManager.VERTICAL, false
        )
        binding.savedList.adapter =
            CardListAdapter(giftCardResponses, object : CardListAdapter.OnItemClickEvent {
                override fun onItemClick(data: Cards, categoryDisplayName: String?) {
                    data.categoryName = categoryDisplayName
                    val bundle = Bundle()
                    bundle.putParcelable("CARD_DATA", data)
                    this@BuyDigitalFragment.findNavController()
                        .navigate(
                            R.id.action_buyDigitalFragment_to_digitalCardDetailFragment,
                            bundle
                        )
                }
            }, categoryDisplayName)
    }

    private fun setupBackKeyListener() {
        // The root view must be focusable and focused to receive key events at all.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        // Back is consumed on key up and returns the refresh result. Other keys and the back key's
        // down event return false and pass through.
        view?.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    setResultAndPop("REFRESH_CARDS", refreshCards)
                }
                return@OnKeyListener true
            }
            false
        })
    }

    override fun initViews() {
        try {
            // A failed cast, for an activity that does not implement HideBottomNavigation, is
            // swallowed, and then onClose is not called.
            bottomNavigation = activity as HideBottomNavigation?
            bottomNavigation?.onClose()
        } catch (e: Exception) {
        }
        if (!viewCreated) {
            // An observer is added only when the LiveData has none. Otherwise this branch removes
            // the observers owned by the fragment and adds none.
            if (viewModel.uiEvents.hasObservers()) {
                viewModel.uiEvents.removeObservers(this)
            } else {
                observeBanners()
            }

            if (viewModel.responseLiveData.hasObservers()) {
                viewModel.responseLiveData.removeObservers(this)
            } else {
                observeDigitalCards()
            }

            // Loading shows and content hides until the SUCCESS handler reverses both.
            viewModel.loadingVisibility.value = View.VISIBLE
            viewModel.contentVisibility.value = View.GONE
            viewModel.fetchDigitalCards()
            showErrorState()
            setClickListeners()
            setupBackKeyListener()
        }
        // Runs on every view creation, reused or not. A missing key yields false.
        if (arguments != null)
            refreshCards = arguments?.getBoolean("REFRESH_CARDS") ?: false
    }

    override fun setClickListeners() {
        binding.collapsingToolbar.refreshButton.setOnClickListener(this)
        binding.collapsingToolbar.searchButton.setOnClickListener(this)
    }

    override fun onCallBack(commonData: CommonDataModel?) {
        // The banner adapter receives this fragment as its callback. Only source 700 is handled,
        // and its payload must be a CtaButton with a non-null linkTo.
        if (commonData?.source == 700) {
            val ctaButton: CtaButton = commonData.any as CtaButton
            // Links containing "Gifting" are ignored here; all others go to HomeActivity, so the
            // host must be that activity.
            if (!ctaButton.linkTo!!.contains("Gifting")) {
                val activity = activity as HomeActivity
                activity.handleCtaButton(commonData.any as CtaButton)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.collapsingToolbar.refreshButton.id -> {
                // Behaves the same as the back key: it returns refreshCards to the previous screen
                // and pops.
                setResultAndPop("REFRESH_CARDS", refreshCards)
            }

            binding.collapsingToolbar.searchButton.id -> {
                val bundle = Bundle()
                // The search screen gets every digital card attribute gathered so far, not just
                // the selected category. A navigation failure is swallowed, leaving the user on
                // this screen.
                bundle.putParcelableArrayList("DIGITAL_CARD_LIST", digitalCards)
                try {
                    Navigation.findNavController(binding.root)
                        .navigate(
                            R.id.action_buyDigitalFragment_to_digitalCardSearchFragment,
                            bundle
                        )
                } catch (e: Exception) {
                }
            }
        }
    }
}

/*
 * Runs the payment screen. It shows a horizontal pager of saved cards with a blank page at the
 * end, a nested navigation host that shows pay-at-store, load-card or past-transaction content for
 * the selected card, a short recent-rewards list and a rotating barista message. PaymentViewModel
 * feeds it through two LiveData streams: responseLiveData carries card results into handleMsrCards
 * or showCardsError, and uiEvents carries progress, connectivity and coupon results.
 * currentPosition links the pager selection to the bundles each child destination receives.
 * currentDestinationId lets each tab switch pop the previous child before navigating. The call
 * order matters: onCreate reads arguments, onCreateView injects and binds, and onViewCreated
 * installs the back handler and calls initViews, which needs the binding and view model. The
 * secure flag is switched by lifecycle events and by tab choice, and in-app campaign listeners are
 * registered on every resume.
 */
package com.evnemex.app.payment.presentation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.api.model.ProfileData
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.MsrCardListResponseModel
import app.converters.AppPreferences
import app.databinding.PaymentBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import app.model.BaristaContent
import app.model.CouponsListResponse
import app.model.CouponsListResponseModel
import app.state.PayScreenState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.SelfHandledCampaignData
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.ItemClickCallback
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.ViewUtils.hide
import com.evnemex.app.core.utils.ViewUtils.show
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.utils.snackbar.ReloadSnackbar
import com.evnemex.app.core.utils.ViewUtils.parseInt
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.presentation.adapter.SavedPaymentCardAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import com.evnemex.app.rewards.presentation.adapter.RewardAdapter
import javax.inject.Inject

/**
 * The fragment implements the click, dialog, in-app campaign and card-adapter callbacks itself, so
 * each registration below passes this.
 */
class PayFragment : BlankFragment(), View.OnClickListener, SingleBtnDialogCallback, InAppLifeCycleListener,
    OnClickActionListener, SelfHandledAvailableListener, SavedPaymentCardAdapter.RefreshClickListener {
    private lateinit var binding: PaymentBinding
    private lateinit var viewModel: PaymentViewModel
    private lateinit var navController: NavController
    /**
     * Assigned only when a non-empty card list arrives. It is the same list object held in
     * msrCardData, so it never contains the pager's placeholder page.
     */
    private lateinit var msrResponse: ArrayList<CardDetails>

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Set in onViewCreated from the host activity. It stays null if the cast fails, and then every
     * onOpen and onClose call does nothing.
     */
    private var mListener: HideBottomNavigation? = null
    private lateinit var msrCardData: MsrCardListResponseModel
    /**
     * Consumed once in setupCardsPager, which selects the last real card and then clears the flag.
     */
    private var isFromCardScreen = false
    /**
     * Pager index shared by the page callback, the tab clicks and navigateToPayAtStore. It is also
     * set from CLICK_POSITION and onRefresh, and reset to 0 by an IS_PRIMARY_CARD result.
     */
    var currentPosition = 0
    /**
     * A copy of the response list plus one placeholder at the end, so its size is the real card
     * count plus one. For example, 3 cards give 4 pages, with indices 0 to 2 real and index 3 the
     * placeholder.
     */
    var msrCard: ArrayList<CardDetails>? = null
        private set

    private var navHostFragment: NavHostFragment? = null
    /**
     * Becomes true only through a REFRESH_MENU result and is handed back to the previous screen
     * when leaving.
     */
    private var isRefresh: Boolean = false
    private lateinit var couponsListResponseModel: CouponsListResponseModel
    private lateinit var singleButtonholingDialog: SingleButtonDialog
    private lateinit var selfHandledData: SelfHandledCampaignData
    private var rewardsList: ArrayList<CouponsListResponse> = arrayListOf()
    /**
     * Card number to preselect. setupCardsPager compares it with each shortCardNumber and clears
     * it after a match, so later reloads do not jump back to it.
     */
    private var cardNumber: String = ""
    /**
     * The child destination currently shown in the nested host. Each tab switch pops it
     * inclusively before navigating, so only one tab destination sits on the nested back stack.
     */
    private var currentDestinationId: Int = R.id.payAtStoreFragment

    override fun getLayout(): Int = R.layout.fragment_pay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The secure flag is turned on here, on resume and on tab 1, and turned off on destroy, on
        // destroyView and on tab 3. Tab 2 leaves it as it was.
        AppUtils.setSecureFlag(true, requireActivity())
        if (arguments != null) {
            // A gift key code sends the user straight to the add-physical-card screen and forwards
            // the code unchanged.
            if (requireArguments().containsKey("GIFTEE_KEY_CODE")) {
                val giftKeyCode = requireArguments().getString("GIFTEE_KEY_CODE")
                giftKeyCode?.let {
                    val bundle = Bundle()
                    bundle.putString("GIFTEE_KEY_CODE", giftKeyCode)
                    findNavController().navigate(R.id.addPhysicalCardFragment, bundle)
                }
            }
            if (requireArguments().containsKey("SOURCE")) {
                val type = requireArguments().getString("SOURCE")
                // Both card-screen sources set the same flag, and any other value leaves it false.
                if (type == "DIGITAL_CARD_SCREEN") {
                    isFromCardScreen = true
                } else if (type == "PHYSICAL_CARD_SCREEN") {
                    isFromCardScreen = true
                }
            }
            if (requireArguments().containsKey("cardNumber")) {
                val cardNo = requireArguments().getString("cardNumber")
                cardNumber = cardNo ?: ""
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must come before the next lines, because daggerViewModelFactory is lateinit
        // and is read to build the view model.
        TSBApplication.appContext.appComponent.inject(this@PayFragment)
        binding =
            DataBindingUtil.inflate(
                inflater,
                getLayout(),
                container,
                false,
            )
        // The view model is scoped to this fragment. Giving it and the lifecycle owner to the
        // binding lets layout expressions follow its LiveData.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.paymentViewModel = viewModel
        binding.lifecycleOwner = this
        // The screen view is logged only for logged-in users.
        if (AppPreferences.prefModel.isLogin)
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.starbucks_pay,
                PayFragment::class.simpleName,
            )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.setSecureFlag(false, requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.setSecureFlag(false, requireActivity())
    }

    override fun onResume() {
        super.onResume()
        AppUtils.setSecureFlag(true, requireActivity())
        // The shared flags object gates the in-app message and nudge. After the first display the
        // flag stays true, so later resumes skip them until something else resets it.
        val flags = HomeActivity.flags
        if (!flags.isEnabled) {
            val inAppHelper = MoEInAppHelper.getInstance()
            inAppHelper.showInApp(requireContext())
            inAppHelper.showNudge(requireContext())
            flags.isEnabled = true
        }

        // The listeners are registered again on every resume; the lifecycle listener is removed in onPause.
        val inAppHelper = MoEInAppHelper.getInstance()
        // The self-handled campaign, if any, is delivered through onSelfHandledAvailable, which
        // stores it for the click, shown and dismiss callbacks.
        inAppHelper.getSelfHandledInApp(requireContext(), this)
        inAppHelper.addInAppLifeCycleListener(this)
        inAppHelper.setClickActionListener(this)
        // Snackbars still pending from the load-card tab or elsewhere are dismissed on every
        // resume. Any exception from them is ignored.
        try {
            ReloadSnackbar.dismissDelayed()
            CustomSnackBar.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        // Only the lifecycle listener is removed here. The click listener and the self-handled
        // request are simply replaced on the next resume.
        MoEInAppHelper.getInstance().removeInAppLifeCycleListener(this)
        super.onPause()
    }

    private fun setupBackPressHandler() {
        try {
            // The callback is tied to this fragment's view lifecycle, so it is removed when the
            // view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                true,
            ) {
                // Writes isRefresh under REFRESH_MENU into the previous entry's state handle, so
                // that screen can read it after this one is popped.
                try {
                    this@PayFragment.findNavController()
                        .previousBackStackEntry?.savedStateHandle?.set("REFRESH_MENU", isRefresh)
                } catch (e: Exception) {
                }
                val navDest =
                    this@PayFragment.findNavController().previousBackStackEntry?.destination?.label
                // If the previous destination's label matches the add-physical-card or
                // new-load-card screen, back goes to home instead of returning into that flow.
                // This relies on the graph labels equalling those strings.
                if (navDest == getString(R.string.add_physical_card_fragment) || navDest == getString(R.string.new_load_card_fragment)) {
                    this@PayFragment.findNavController().navigate(R.id.homeFragment)
                } else {
                    this@PayFragment.findNavController().navigateUp()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // If the activity does not implement HideBottomNavigation, the cast throws, the
            // exception is swallowed and mListener stays null.
            mListener = activity as HideBottomNavigation?
            mListener?.onOpen()
        } catch (e: Exception) {
        }
        // The back handler uses viewLifecycleOwner, which exists only once onCreateView has
        // returned, so it is installed here and not in onCreate.
        setupBackPressHandler()
        initViews()
    }

    override fun initViews() {
        // The shimmer stays visible and the content hidden until a card result or an error swaps
        // them.
        show(binding.clMainParent)
        setupToolbar()
        hide(binding.tvLoadCardTab)
        setClickListeners()
        show(binding.shimmerLayout.shimmerContent)
        hide(binding.scrlContent)
        // With a from value of load_card, the saved CLICK_POSITION is restored before reloading.
        // Otherwise REFRESH_CARDS picks reloadCards and anything else picks fetchCards. Both call
        // fetchMsrCards, so only the position restore differs.
        if (arguments != null) {
            val fromText = arguments?.getString(getString(R.string.from))
            if (fromText.equals(getString(R.string.load_card))) {
                currentPosition = arguments?.getInt("CLICK_POSITION") ?: 0
                reloadCards()
            } else {
                val isReloadCards = arguments?.getBoolean("REFRESH_CARDS") ?: false
                if (isReloadCards) {
                    reloadCards()
                } else {
                    fetchCards()
                }
            }
        } else {
            fetchCards()
        }
        // The observers are attached after the fetch starts. LiveData hands an active observer its
        // latest value, so a result already posted is still received.
        observeMsrResponse()
        observeCardStatus()
        setupPageChangeListener()
        // Coupons come back through uiEvents as COUPONS_LIST and are handled in observeCardStatus.
        viewModel.fetchCoupons()
        binding.refreshLayout.setOnRefreshListener {
            refreshCardsOnPull()
        }
        observeNavigationEvents()
        loadBaristaMessage()
        PayScreenState.setOpened(true)
    }

    private fun setupToolbar() {
        // The back icon is hidden and the search icon is reused as an add-card button, whose click
        // opens openAddCardOption.
        binding.toolbar.backImage.setColorFilter(ContextCompat.getColor(TSBApplication.appContext, R.color.blacks_black_058_secondary))
        binding.toolbar.backImage.visibility = View.GONE
        binding.toolbar.titleText.text = getString(R.string.starbucks_pay)
        binding.toolbar.titleText.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.blacks_black_100))
        binding.toolbar.searchImage.setImageResource(R.drawable.ui_24_add_thick)
        binding.toolbar.searchImage.visibility = View.VISIBLE
        binding.toolbar.contentLayout.setBackgroundColor(ContextCompat.getColor(TSBApplication.appContext, R.color.whites_white_100_primary))
    }

    private fun fetchCards() {
        viewModel.fetchMsrCards()
    }

    private fun refreshCardsOnPull() {
        // The spinner keeps running until a responseLiveData result or a NO_DATA_FOUND event calls
        // hideRefreshIndicator.
        binding.refreshLayout.isRefreshing = true
        viewModel.checkMsrCardRefresh()
    }

    private fun reloadCards() {
        viewModel.fetchMsrCards()
    }

    private fun handleMsrCards(response: MsrCardListResponseModel?) {
        // Clears the refresh flag first. A null or empty list goes to showCardsError with no
        // message, which still builds a pager holding only the placeholder.
        viewModel.msrCardRefresh.value = false
        if (response?.msrResponse?.isNotEmpty() == true) {
            binding.shimmerLayout.shimmerContent.visibility = View.GONE
            binding.scrlContent.visibility = View.VISIBLE
            msrCardData = response
            // msrResponse shares the response's list, while msrCard is a separate copy, so the
            // placeholder added to msrCard does not enter msrResponse or msrCardData.
            msrResponse = response.msrResponse!!
            msrCard = ArrayList()
            msrCard!!.addAll(response.msrResponse!!)

            if (msrCard!!.size > 0) {
                binding.tvOtherCardView.visibility = View.VISIBLE
                addEmptyCard()
                setupCardsPager(msrCard!!)
            } else {
                showNoCardsView()
            }
        } else {
            showCardsError()
        }
    }

    // Appends a blank placeholder card at the end of the pager.
    private fun addEmptyCard() {
        msrCard!!.add(
            CardDetails(
                "",
                123456789015,
                0,
                0.0,
                "",
                "",
                "",
                false,
                false,
                "",
                "",
                "",
                "",
                "",
                "",
            ),
        )
    }

    private fun setupCardsPager(cards: ArrayList<CardDetails>) {
        // The adapter gets this as its RefreshClickListener, so its refresh and delete actions
        // come back as onRefresh and onDelete.
        binding.vpCards.adapter = SavedPaymentCardAdapter(cards, this)
        // For example, if cardNumber matches the card at index 2, currentPosition becomes 2 and
        // cardNumber is cleared. Without a match, cardNumber is kept and tried again on the next
        // pager setup.
        if (cardNumber.isNotEmpty()) {
            val position = cards.indexOfFirst { it.shortCardNumber.toString() == cardNumber }
            if (position > -1) {
                cardNumber = ""
                currentPosition = position
            }
        }

        binding.vpCards.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pageIndicator.setViewPager(binding.vpCards)
        // A saved position above 0 wins over the card-screen source. For the source case, 3 real
        // cards give 4 pages and size minus 2 selects index 2, the last real card. With only the
        // placeholder the value is -1, which ViewPager2 clamps into range.
        if (currentPosition > 0) {
            binding.vpCards.setCurrentItem(currentPosition, false)
        } else if (isFromCardScreen) {
            isFromCardScreen = false
            binding.vpCards.setCurrentItem(cards.size - 2, false)
        }
        // Every pager rebuild re-selects tab 1 and reopens pay-at-store for the selected card,
        // whatever tab was showing before.
        setupNavigationController()
        // The add-card button is hidden above 20 pages. For example, 20 real cards plus the
        // placeholder make 21 pages, and the button is hidden.
        if (cards.size > 20) {
            binding.toolbar.searchImage.visibility = View.GONE
        } else {
            binding.toolbar.searchImage.visibility = View.VISIBLE
        }
    }

    private fun setupPageChangeListener() {
        binding.vpCards.registerOnPageChangeCallback(
            object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
                // A page whose cardOid is null or empty, such as the placeholder, hides the tabs.
                // A real card shows them and reopens pay-at-store for that card. Exceptions here,
                // for example when msrCard is null, are swallowed.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    try {
                        currentPosition = position
                        if (msrCard!![currentPosition].cardOid.isNullOrEmpty()) {
                            hideTabViews()
                        } else {
                            showTabViews()
                            setupNavigationController()
                        }
                    } catch (e: Exception) {
                    }
                }
            },
        )
    }

    /**
     * Even on error the pager is built with just the placeholder, so its page stays reachable. The
     * snackbar appears only for a non-blank message.
     */
    private fun showCardsError(message: String = "") {
        binding.shimmerLayout.shimmerContent.visibility = View.GONE
        binding.scrlContent.visibility = View.VISIBLE
        msrCard = ArrayList()
        addEmptyCard()
        setupCardsPager(msrCard!!)
        if (message.isNotEmpty() && message.isNotBlank()) {
            CustomSnackBar.showSnackBar(
                view = binding.root,
                activity = activity,
                message = message,
            )
        }
    }

    private fun handleCouponsResponse(response: Any?) {
        try {
            // If the data is not a CouponsListResponseModel, the cast throws, the exception is
            // swallowed and the rewards section stays as it was.
            couponsListResponseModel = response as CouponsListResponseModel
            if (couponsListResponseModel.response.isNullOrEmpty()) {
                binding.includedRecentRewards.container.visibility = View.GONE
            } else {
                rewardsList.clear()
                // The list is cleared first so repeated deliveries do not pile up. Only entries
                // with offerType msr-reward are kept, and null entries are skipped. For example, 5
                // coupons with 3 rewards among them leave 3 in rewardsList.
                for (index in 0 until couponsListResponseModel.response!!.size) {
                    val couponType = couponsListResponseModel.response!![index]?.offerType
                    if (couponType == "msr-reward") {
                        val coupon = couponsListResponseModel.response!![index]
                        coupon?.let { rewardsList.add(it) }
                    }
                }
                if (rewardsList.size == 0) {
                    binding.includedRecentRewards.container.visibility = View.GONE
                } else {
                    setupRewards(rewardsList)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun setupRewards(coupons: ArrayList<CouponsListResponse>) {
        val rewards = ArrayList<CouponsListResponse>()
        // At most the first two rewards are shown. With 3 rewards, 2 are listed and View all
        // appears. With 1 reward, only it is listed and View all stays hidden.
        for (index in 0..1) {
            if (index < coupons.size) {
                rewards.add(coupons[index])
            }
        }
        val profileData = loadUserRewards()
        val starBalance = profileData?.starBalance
        // The count is read from the cached profile's star balance through parseInt. It only
        // chooses between the singular and plural text.
        val rewardCount: Int = if (starBalance != null) parseInt(starBalance) else 0
        // The singular string is used only when the profile and balance are present and
        // parseInt gives exactly 1; every other case uses the plural string.
        if (profileData != null && starBalance != null && rewardCount == 1) {
            binding.includedRecentRewards.rewardsText.text = getString(R.string.you_ve_earned_16_reward, profileData.starBalance)
        } else {
            binding.includedRecentRewards.rewardsText.text = getString(R.string.you_ve_earned_16_rewards, profileData?.starBalance.toString())
        }

        binding.includedRecentRewards.rewardsList.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
        val adaptor =
            RewardAdapter(
                rewards,
                object : ItemClickCallback {
                    override fun onItemClick(
                        view: View,
                        position: Int,
                    ) {
                        // A click navigates only once msrCardData has been set by a non-empty card
                        // result, and otherwise does nothing. The reward's title and end date go
                        // along with the full card model.
                        if (::msrCardData.isInitialized) {
                            val bundle = Bundle()
                            bundle.putString("Rewards_Tittle", rewards[position].title)
                            bundle.putString("EXPIRY_DATE", rewards[position].endDate)
                            bundle.putString("SOURCE", "STARBUCK_PAY_SCREEN")
                            bundle.putParcelable("MSR_CARDS_DATA", msrCardData)
                            try {
                                this@PayFragment.findNavController()
                                    .navigate(R.id.action_payFragment_to_useRewardsFragment, bundle)
                            } catch (e: Exception) {
                            }
                        }
                    }
                },
            )
        binding.includedRecentRewards.rewardsList.adapter = adaptor
        binding.includedRecentRewards.rewardsList.visibility = View.VISIBLE
        if (coupons.size > 2) {
            binding.includedRecentRewards.tvRewardViewAll.visibility = View.VISIBLE
        } else {
            binding.includedRecentRewards.tvRewardViewAll.visibility = View.GONE
        }
    }

    private fun setupNavigationController() {
        // Selects tab 1, which turns the secure flag on. It then takes the controller of the
        // nested NavHostFragment from the child fragment manager and shows pay-at-store. The tab
        // clicks and navigateToPayAtStore need navController, so this has to run first.
        updateTabSelection(1)
        navHostFragment =
            childFragmentManager.findFragmentById(R.id.payment_nav_host_fragment) as NavHostFragment
        navController = navHostFragment!!.navController
        val controller = navHostFragment!!.navController
        controller.graph = navController.graph
        navigateToPayAtStore()
    }

    private fun showGiftCardWarning() {
        val title: String = getString(R.string.you_cannot_reload_gift_card)
        val btnText: String = getString(R.string.close)
        // The dialog reports back through onOkay and onCancel, and both dismiss it. Because it is
        // not cancelable, only its button closes it.
        singleButtonholingDialog = SingleButtonDialog(title, btnText, this, requireActivity(), UiEvent.PAY)
        singleButtonholingDialog.setCancelable(false)
        singleButtonholingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        singleButtonholingDialog.show()
    }

    private fun updateTabSelection(tabNo: Int) {
        // The chosen tab gets the button background and the selected text style, and the other two
        // become transparent and unselected. Tabs 1 and 3 also switch the secure flag on and off.
        when (tabNo) {
            1 -> {
                AppUtils.setSecureFlag(true, requireActivity())
                binding.tvPayAtStoreTab.setBackgroundResource(R.drawable.common_button_background)
                TextViewCompat.setTextAppearance(binding.tvPayAtStoreTab, R.style.payTabSelected)
                binding.tvLoadCardTab.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(binding.tvLoadCardTab, R.style.payTabUnSelected)
                binding.tvPastTransactionsTab.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(binding.tvPastTransactionsTab, R.style.payTabUnSelected)
            }

            2 -> {
                binding.tvLoadCardTab.setBackgroundResource(R.drawable.common_button_background)
                TextViewCompat.setTextAppearance(binding.tvLoadCardTab, R.style.payTabSelected)
                binding.tvPayAtStoreTab.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(binding.tvPayAtStoreTab, R.style.payTabUnSelected)
                binding.tvPastTransactionsTab.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(binding.tvPastTransactionsTab, R.style.payTabUnSelected)
            }

            3 -> {
                AppUtils.setSecureFlag(false, requireActivity())
                binding.tvPastTransactionsTab.setBackgroundResource(R.drawable.common_button_background)
                TextViewCompat.setTextAppearance(binding.tvPastTransactionsTab, R.style.payTabSelected)
                binding.tvPayAtStoreTab.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(binding.tvPayAtStoreTab, R.style.payTabUnSelected)
                binding.tvLoadCardTab.setBackgroundColor(Color.TRANSPARENT)
                TextViewCompat.setTextAppearance(binding.tvLoadCardTab, R.style.payTabUnSelected)
            }
        }
    }

    private fun showTabViews() {
        show(binding.tabRoundedGreenBg)
        show(binding.tvPayAtStoreTab)
        show(binding.tvPastTransactionsTab)
        show(binding.clTabContent)
    }

    private fun hideTabViews() {
        hide(binding.tabRoundedGreenBg)
        hide(binding.tvPayAtStoreTab)
        hide(binding.tvPastTransactionsTab)
        hide(binding.clTabContent)
    }

    private fun showNoCardsView() {
        // Replaces the card area with the shared empty-state layout, showing only an icon and a
        // title.
        binding.cardLayout.visibility = View.GONE
        binding.noCardsLayout.container.visibility = View.VISIBLE
        binding.noCardsLayout.iconImage.setImageResource(R.drawable.no_cards_found)
        binding.noCardsLayout.titleText.text = getString(R.string.no_card_found)
        binding.noCardsLayout.primaryText.visibility = View.GONE
        binding.noCardsLayout.secondaryText.visibility = View.GONE
    }

    private fun observeCardStatus() {
        // SHOW_PROGRESS maps a true Boolean to a visible loadingState, and null or false to gone.
        // NO_INTERNET_CONNECTION hides the shimmer and shows the event data as a snackbar.
        // COUPONS_LIST with no data hides the rewards section.
        viewModel.uiEvents.observe(viewLifecycleOwner) { uiEvent ->
            when (uiEvent.action) {
                UiEvent.SHOW_PROGRESS -> {
                    if (uiEvent.data != null && (uiEvent.data as Boolean)) {
                        viewModel.loadingState.value = View.VISIBLE
                    } else {
                        viewModel.loadingState.value = View.GONE
                    }
                }

                UiEvent.NO_DATA_FOUND -> {
                    hideRefreshIndicator()
                }

                UiEvent.NO_INTERNET_CONNECTION -> {
                    binding.shimmerLayout.shimmerContent.visibility = View.GONE
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = uiEvent.data.toString(),
                    )
                }

                UiEvent.COUPONS_LIST -> {
                    if (uiEvent.data != null) {
                        handleCouponsResponse(uiEvent.data)
                    } else {
                        binding.includedRecentRewards.container.visibility = View.GONE
                    }
                }

                else -> {
                    // no-operation
                }
            }
        }
    }

    private fun observeMsrResponse() {
        // Null results are ignored, and any other result first stops the pull spinner. Under
        // SUCCESS, the error field marks the kind of result: MSR_CARD_DB_DATA carries the card
        // model, SUCCESS starts a new fetch, and any other value does nothing more. FAIL_400 shows
        // its data as the error message.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { result ->
            result?.let {
                hideRefreshIndicator()
                when (result.status) {
                    UiEvent.SUCCESS -> {
                        if (result.error == UiEvent.MSR_CARD_DB_DATA) {
                            handleMsrCards(result.data as MsrCardListResponseModel)
                        } else if (result.error == UiEvent.SUCCESS) {
                            fetchCards()
                        }
                    }

                    UiEvent.FAIL_400 -> {
                        showCardsError(result.data.toString())
                    }

                    else -> {
                        showCardsError()
                    }
                }
            }
        }
    }

    override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.toolbar.searchImage.setOnClickListener(this)
        binding.tvOtherCardView.setOnClickListener(this)
        binding.includedRecentRewards.tvRewardViewAll.setOnClickListener(this)
        binding.tvPayAtStoreTab.setOnClickListener(this)
        binding.tvLoadCardTab.setOnClickListener(this)
        binding.tvPastTransactionsTab.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Dispatches on the id of the clicked view. Only the views registered in setClickListeners
        // reach this method.
        if (view?.id == binding.toolbar.backImage.id) {
            try {
                findNavController()
                    .previousBackStackEntry?.savedStateHandle?.set("REFRESH_MENU", isRefresh)
            } catch (e: Exception) {
            }
            findNavController().navigateUp()
        } else if (view?.id == binding.toolbar.searchImage.id) {
            openAddCardOption()
        } else if (view?.id == binding.tvOtherCardView.id) {
            DigitalCardEventTracker.logDigitalCardEvent(
                AnalyticsEvent.starbucks_pay_view_all_cards_click,
                AnalyticsEvent.starbucks_pay,
                PayFragment::class.simpleName,
                "",
                "",
            )
            // The observer is attached before leaving, so the index string the card list screen
            // returns under CALLBACK_KEY selects that page here. The list passed on is
            // msrResponse, which holds no placeholder.
            observeCallbackKey()
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "SAVED_CARDS",
                msrResponse,
            )
            bundle.putInt("CURRENT_ITEM", binding.vpCards.currentItem)
            val navController = Navigation.findNavController(binding.tvOtherCardView)
            navController.navigate(R.id.otherCardListFragment, bundle)
        } else if (view?.id == binding.includedRecentRewards.tvRewardViewAll.id) {
            if (::msrCardData.isInitialized) {
                val bundle = Bundle()
                bundle.putString("SOURCE", "STARBUCK_PAY_SCREEN")
                bundle.putString("BUNDLE_MSR_REWARD", Gson().toJson(rewardsList))
                bundle.putParcelable("MSR_CARDS_DATA", msrCardData)
                try {
                    Navigation.findNavController(binding.includedRecentRewards.tvRewardViewAll)
                        .navigate(R.id.action_payFragment_to_rewardListFragment, bundle)
                } catch (e: Exception) {
                }
            }
        } else if (view?.id == binding.tvPayAtStoreTab.id) {
            DigitalCardEventTracker.logDigitalCardEvent(
                AnalyticsEvent.starbucks_pay_pay_at_store_click,
                AnalyticsEvent.starbucks_pay,
                PayFragment::class.simpleName,
                "",
                "",
            )
            currentPosition = binding.vpCards.currentItem
            navigateToPayAtStore()
            updateTabSelection(1)
        } else if (view?.id == binding.tvLoadCardTab.id) {
            DigitalCardEventTracker.logDigitalCardEvent(
                AnalyticsEvent.starbucks_pay_load_card_click,
                AnalyticsEvent.starbucks_pay,
                PayFragment::class.simpleName,
                "",
                "",
            )
            currentPosition = binding.vpCards.currentItem
            // Load card is refused for an invalid item and for the placeholder page. For example,
            // with 3 cards the placeholder is index 3, and 3 < 3 fails, so nothing happens. An
            // EGIFT card shows the warning dialog instead.
            if (currentPosition == -1) {
                return
            }
            if (currentPosition < msrResponse.size) {
                if (msrResponse[currentPosition].cardType != null && msrResponse[currentPosition].cardType == "EGIFT") {
                    showGiftCardWarning()
                    return
                }
            } else {
                return
            }
            mListener?.onClose()
            val bundle = Bundle()
            bundle.putParcelableArrayList(
                "MSR_CARDS_DATA",
                msrResponse,
            )
            bundle.putInt("CLICK_POSITION", currentPosition)
            // The current child destination is popped inclusively and its id replaced before
            // navigating, so tab switches swap the child screen instead of stacking it.
            navController.popBackStack(
                currentDestinationId,
                true,
            )
            currentDestinationId = R.id.loadCardFragment
            navController.navigate(R.id.loadCardFragment, bundle)
            updateTabSelection(2)
            // The reload snackbar is shown with this tab and is dismissed on the next resume.
            ReloadSnackbar.show(binding.root, activity)
        } else if (view?.id == binding.tvPastTransactionsTab.id) {
            DigitalCardEventTracker.logDigitalCardEvent(
                AnalyticsEvent.starbucks_pay_past_transactions_click,
                AnalyticsEvent.starbucks_pay,
                PayFragment::class.simpleName,
                "",
                "",
            )
            // Unlike load card, this tab does no gift-card or range check. It passes
            // currentPosition as last set, without reading the pager again.
            mListener?.onOpen()
            val bundle = Bundle()
            bundle.putParcelableArrayList("MSR_CARDS_DATA", msrResponse)
            bundle.putInt("CLICK_POSITION", currentPosition)
            navController.popBackStack(
                currentDestinationId,
                true,
            )
            currentDestinationId = R.id.pastTransactionFragment
            navController.navigate(R.id.pastTransactionFragment, bundle)
            updateTabSelection(3)
        }
    }

    /**
     * Uses the navigation controller found from the toolbar view, not the nested one. It marks the
     * request as Digital for the add-card screen.
     */
    private fun openAddCardOption() {
        try {
            DigitalCardEventTracker.logDigitalCardEvent(
                AnalyticsEvent.starbucks_pay_plus_click,
                AnalyticsEvent.starbucks_pay,
                PayFragment::class.simpleName,
                "",
                "",
            )
            val bundle = Bundle()
            bundle.putString("DIGITAL_OR_MSR_GIFT_CARD", "Digital")
            val navController = Navigation.findNavController(binding.toolbar.searchImage)
            navController.navigate(R.id.action_payFragment_to_addCardOptionFragment, bundle)
        } catch (e: Exception) {
        }
    }

    private fun observeNavigationEvents() {
        // These observe results that other screens write into this entry's state handle. The
        // values stay in the handle, so they are delivered again whenever the view is recreated.
        // For example, a stored true REFRESH_CARDS triggers another reload each time.
        findNavController()
            .currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("IS_PRIMARY_CARD")
            ?.observe(
                viewLifecycleOwner,
            ) {
                if (it) {
                    // This only changes the index. It takes effect at the next pager setup or
                    // page-change callback.
                    currentPosition = 0
                }
            }
        findNavController()
            .currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("REFRESH_CARDS")
            ?.observe(
                viewLifecycleOwner,
            ) {
                if (it) {
                    reloadCards()
                }
            }
        findNavController()
            .currentBackStackEntry?.savedStateHandle?.getLiveData<String>("SOURCE")
            ?.observe(
                viewLifecycleOwner,
            ) {
                // A SCAN_CARD source reopens the add-card options screen.
                if (it == "SCAN_CARD") {
                    openAddCardOption()
                }
            }
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    try {
                        val isPrimaryCard =
                            findNavController()
                                .previousBackStackEntry?.savedStateHandle?.get<Boolean>("IS_PRIMARY_CARD")
                        val isRefresh =
                            findNavController()
                                .previousBackStackEntry?.savedStateHandle?.get<Boolean>("REFRESH_CARDS")
                        val source =
                            findNavController()
                                .previousBackStackEntry?.savedStateHandle?.get<String>("SOURCE")
                    } catch (e: Exception) {
                    }
                }
            },
        )
        findNavController()
            .currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("REFRESH_MENU")
            ?.observe(
                viewLifecycleOwner,
            ) {
                // Only true values are applied, so once isRefresh becomes true it stays true for
                // this fragment instance. The value is also copied into the home activity's flags.
                if (it) {
                    isRefresh = it
                    HomeActivity.flags.isRefreshMenu = it
                    val refreshMenu =
                        this@PayFragment.findNavController()
                            .previousBackStackEntry?.savedStateHandle?.get<Boolean>("REFRESH_MENU")
                }
            }
    }

    private fun observeCallbackKey() {
        // The returned value is parsed with toInt, so it must be a numeric string giving the page
        // to select.
        findNavController()
            .currentBackStackEntry?.savedStateHandle?.getLiveData<String>("CALLBACK_KEY")
            ?.observe(viewLifecycleOwner) { result ->
                binding.vpCards.setCurrentItem(result.toInt(), false)
            }
    }

    /**
     * Called by the card adapter with the card's position. It logs the same event as the load-card
     * tab and refuses EGIFT cards. Otherwise it opens the new-load-card screen with the list and
     * the position.
     */
    override fun onDelete(clickPosition: Int) {
        DigitalCardEventTracker.logDigitalCardEvent(
            AnalyticsEvent.starbucks_pay_load_card_click,
            AnalyticsEvent.starbucks_pay,
            PayFragment::class.simpleName,
            "",
            "",
        )
        if (msrResponse[clickPosition].cardType != null && msrResponse[clickPosition].cardType == "EGIFT") {
            showGiftCardWarning()
            return
        }
        // This drops a trailing entry with no cardType only when it is the pager's placeholder,
        // before the list is handed on. It changes msrResponse itself, which is the list held in
        // msrCardData.
        if (msrResponse[msrResponse.size - 1].cardType.isNullOrEmpty() && msrResponse[msrResponse.size - 1] === msrCard?.lastOrNull()) {
            msrResponse.removeAt(msrResponse.size - 1)
        }
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "MSR_CARDS_DATA",
            msrResponse,
        )
        bundle.putInt("CLICK_POSITION", clickPosition)
        try {
            val navController = Navigation.findNavController(binding.vpCards)
            navController.navigate(R.id.action_payFragment_to_newLoadCardFragment, bundle)
        } catch (e: Exception) {
        }
    }

    private fun loadUserRewards(): ProfileData? {
        // Reads the cached profile JSON. An empty or missing value gives null, and malformed JSON
        // throws to the caller, where handleCouponsResponse catches it.
        val loadData = AppPreferences.prefModel.profileData
        return if (loadData.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(
                loadData,
                ProfileData::class.java,
            )
        }
    }

    private fun navigateToPayAtStore() {
        // The long and short numbers of the card at currentPosition go under keys taken from
        // string resources. If the index is out of range, the exception is caught and the
        // destination opens with an empty bundle.
        mListener?.onOpen()
        val bundle = Bundle()
        try {
            if (!msrCard.isNullOrEmpty()) {
                bundle.putString(getString(R.string.accountLongNo), msrCard!![currentPosition].longCardNumber.toString())
                bundle.putString(getString(R.string.accountShortNo), msrCard!![currentPosition].shortCardNumber.toString())
            }
        } catch (e: Exception) {
        }
        // Pops the current child destination and records pay-at-store as the new one, the same
        // swap pattern the tab clicks use.
        navController.popBackStack(
            currentDestinationId,
            true,
        )
        currentDestinationId = R.id.payAtStoreFragment
        navController.navigate(R.id.payAtStoreFragment, bundle)
    }

    // Shows the next barista message for the Pay screen and advances the stored rotation index.
    private fun loadBaristaMessage() {
        try {
            val preferences = AppPreferences
            var baristaContent = preferences.prefModel.baristaContent
            val contentJson =
                Gson().fromJson(baristaContent, mutableMapOf<String, Any>().javaClass)
            val type = object : TypeToken<ArrayList<BaristaContent>>() {}.type
            var contentList = Gson().fromJson<ArrayList<BaristaContent>>(Gson().toJson(contentJson["Pay"]), type)
            var countJson = preferences.prefModel.baristaContentCount
            val contentCount =
                Gson().fromJson(countJson, mutableMapOf<String, String>().javaClass)
            val index = contentCount["Pay"]?.toInt()
            var content: BaristaContent? = null
            // A stored index that is valid and inside its date range is shown, and the index moves
            // on, wrapping after the last entry. For example, with 3 entries, index 1 stores 2 and
            // index 2 stores 0. A missing, too large or out-of-date index falls back to the first
            // entry.
            if (index != null && index < contentList.size) {
                val startDate = contentList[index].baristaStartDate ?: ""
                val endDate = contentList[index].baristaEndDate ?: ""
                if (AppUtils.isDateInRange(startDate, endDate)) {
                    content = contentList[index]
                    if(index == contentList.size - 1){
                        contentCount["Pay"] = "0"
                    }else {
                        contentCount["Pay"] = (index + 1).toString()
                    }
                }
            }
            if(content == null){
                // The fallback resets the rotation to 0 only if the first entry is in its date
                // range. Otherwise the count map is left unchanged.
                val startDate = contentList[0].baristaStartDate ?: ""
                val endDate = contentList[0].baristaEndDate ?: ""
                if (AppUtils.isDateInRange(startDate, endDate)) {
                    content = contentList[0]
                    contentCount["Pay"] = "0"
                }
            }
            // The count map is saved on every call, even when no entry was shown.
            preferences.prefModel.apply {
                baristaContentCount = Gson().toJson(contentCount)
            }.also { pref ->
                preferences.savePrefModel(pref)
            }
            // A message is displayed only when an entry was chosen and its active flag is true.
            // The screen event below is logged in either case.
            if (content != null && content.isBaristaMessageActive == true) {
                binding.includedBaristaCard.baristaName.text =
                    Html.fromHtml(
                        "<b>" + content.baristaName + "</b>, " + TSBApplication.mainAppContext.getString(R.string.anand_our_barista_has_a_message_for_you),
                        Html.FROM_HTML_MODE_COMPACT,
                    )
                binding.includedBaristaCard.baristaMessage.text = AppUtils.fromHtml(content.baristaContent)
                ImageLoader.loadImage(binding.includedBaristaCard.imgVwPersonIBC, content.baristaImage?.url, null)
                binding.includedBaristaCard.root.visibility = View.VISIBLE
            } else {
                binding.includedBaristaCard.root.visibility = View.GONE
            }
            ScreenEventTracker.logScreenEvent(
                AnalyticsEvent.starbucks_pay,
                AnalyticsEvent.barista_message_view,
                PayFragment::class.simpleName,
                "",
                "",
                "",
                isLoggedIn = true,
            )
        } catch (e: Exception) {
            // Any failure, such as missing preferences, bad JSON or an empty Pay list at index 0,
            // hides the barista card.
            binding.includedBaristaCard.root.visibility = View.GONE
        }
    }

    private fun hideRefreshIndicator() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onRefresh(refreshClickPosition: Int) {
        // Keeping the position lets setupCardsPager reselect this card after the reload, since
        // only positions above 0 are applied.
        currentPosition = refreshClickPosition
        reloadCards()
    }

    override fun onClick(clickData: ClickData): Boolean {
        // Click, shown and dismiss are reported for the stored self-handled campaign whatever
        // campaign triggered the callback. If none has been received, nothing is reported. This
        // method always returns true.
        if (::selfHandledData.isInitialized) {
            MoEInAppHelper.getInstance().selfHandledClicked(requireContext(), selfHandledData)
        }
        return true
    }

    /**
     * Called through the lifecycle listener, which is added in onResume and removed in onPause.
     */
    override fun onShown(inAppData: InAppData) {
        if (::selfHandledData.isInitialized) {
            MoEInAppHelper.getInstance().selfHandledShown(requireContext(), selfHandledData)
        }
    }

    override fun onDismiss(inAppData: InAppData) {
        if (::selfHandledData.isInitialized) {
            MoEInAppHelper.getInstance().selfHandledDismissed(requireContext(), selfHandledData)
        }
    }

    /**
     * A null campaign is ignored, so the last one received stays stored.
     */
    override fun onSelfHandledAvailable(selfHandledInAppData: SelfHandledCampaignData?) {
        if (selfHandledInAppData != null) {
            this.selfHandledData = selfHandledInAppData
        }
    }

    override fun onOkay(status: UiEvent) {
        if (::singleButtonholingDialog.isInitialized) {
            singleButtonholingDialog.dismiss()
        }
    }

    override fun onCancel(status: UiEvent) {
        if (::singleButtonholingDialog.isInitialized) {
            singleButtonholingDialog.dismiss()
        }
    }

    /**
     * Uses the binding, so it works only while the view exists.
     */
    fun showReloadSnackbar() {
        ReloadSnackbar.show(binding.root, requireActivity())
    }
}

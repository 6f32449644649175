/*
 * Builds the rewards dashboard from a cached profile and four requests to RewardsViewModel.
 * initViews first draws the stars and tier from the profile JSON stored in AppPreferences. It then
 * wires the clicks and observers and fires the requests, which pull-to-refresh repeats. Results
 * arrive on two LiveData streams: responseLiveData carries the summary, cards and recent orders,
 * while statusLiveData carries the coupons. The last cards and coupons received are kept in
 * fields, so View all and a reward tap pass on whatever had arrived by then.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.model.ProfileData
import app.card.model.MsrCardListResponseModel
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.RewardsBinding5
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.model.CouponsListResponse
import app.model.CouponsListResponseModel
import app.profile.model.ViewProfileModel
import app.api.model.RecentOrderResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ItemClickCallback
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.rewards.presentation.adapter.RewardAdapter
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import com.google.gson.Gson
import javax.inject.Inject

/**
 * The signed-in member's rewards dashboard: star balance, tier and progress to the next tier, the
 * rewards (coupons) held with a link to all of them, the latest orders with a link to all recent orders, and tier details.
 */
class StarBucksRewardsFragment : BlankFragment() {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: RewardsViewModel
    private lateinit var binding: RewardsBinding5

    override fun getLayout(): Int = R.layout.fragment_startbucks_rewards

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.instance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(RewardsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // The cached profile shows at once, before fetchRewardsSummary answers. With nothing
        // cached, the summary waits for the network.
        AppPreferences.prefModel.profileData?.let { bindSummary(Gson().fromJson(it, ProfileData::class.java)) }
        setClickListeners()
        observeViewModelState()
        // The requests go out only after both observers are registered.
        loadDashboard()
    }

    private fun loadDashboard() {
        // The four requests are independent, and each result is handled by its own branch in
        // observeViewModelState.
        viewModel.fetchRewardsSummary()
        viewModel.getRecentOrdersCheckInternet()
        viewModel.loadCoupons()
        viewModel.loadMsrCardDetails()
    }

    /** The member's cards, whose barcode use-a-reward in person shows. */
    private var msrCards = MsrCardListResponseModel()

    /** The rewards the list shows, which View all hands on whole as Pay's link does. */
    private var coupons: List<CouponsListResponse> = emptyList()

    override fun setClickListeners() {
        binding.refreshLayout.setOnRefreshListener {
            // The spinner stops at once instead of waiting for the four responses.
            binding.refreshLayout.isRefreshing = false
            loadDashboard()
        }
        binding.footerSection.titleText.setOnClickListener {
            findNavController().navigate(R.id.action_starBucksRewardsFragment_to_starBucksTierDetailsFragment)
        }
        binding.redeemSection.titleText.setOnClickListener {
            findNavController().navigate(R.id.recentActivityListFragment)
        }
        binding.bannerSection.tvRewardViewAll.setOnClickListener {
            findNavController().navigate(R.id.rewardListFragment, Bundle().apply {
                // Coupons go as a JSON string and cards as a parcelable, both taken at click time.
                // Before their responses arrive they are an empty list and an empty card model.
                putString("BUNDLE_MSR_REWARD", Gson().toJson(coupons))
                putParcelable("MSR_CARDS_DATA", msrCards)
            })
        }
    }

    private fun observeViewModelState() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { state ->
            if (state == null) return@observe
            when (state.status) {
                UiEvent.SUCCESS -> when (state.error) {
                    // Only a non-null response updates the summary, and a null one leaves the
                    // cached values on screen.
                    UiEvent.REWARDS_REFRESH -> (state.data as ViewProfileModel).response?.let { bindSummary(it) }
                    // Stored only. It is read later by View all and by a reward tap.
                    UiEvent.MSR_CARD -> msrCards = state.data as MsrCardListResponseModel
                    UiEvent.RECENT_ORDERS -> {
                        // The two latest orders; the section's title opens the whole list.
                        val orders = (state.data as RecentOrderResponseModel).response.transactions.take(2)
                        binding.redeemSection.itemList.layoutManager = LinearLayoutManager(context)
                        binding.redeemSection.itemList.adapter = recentOrdersAdapter(orders, daggerViewModelFactory)
                        // No orders hides the section through the bound contentVisibility.
                        viewModel.contentVisibility.value = if (orders.isEmpty()) View.GONE else View.VISIBLE
                    }
                    else -> {}
                }
                else -> CustomSnackBar.showSnackBar(view = binding.root, message = state.data.toString())
            }
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner) { state ->
            if (state.action == UiEvent.COUPONS_LIST) {
                // A null model or a null response list returns early and leaves the earlier list
                // and field untouched.
                val coupons = (state.data as CouponsListResponseModel?)?.response ?: return@observe
                this.coupons = coupons
                binding.bannerSection.rewardsList.layoutManager = LinearLayoutManager(context)
                // Clicks index the same local list the adapter was built from, so each position
                // matches the row shown.
                binding.bannerSection.rewardsList.adapter = RewardAdapter(ArrayList(coupons), object : ItemClickCallback {
                    override fun onItemClick(view: View, position: Int) {
                        findNavController().navigate(R.id.useRewardsFragment, Bundle().apply {
                            putString("Rewards_Tittle", coupons[position].title)
                            putString("EXPIRY_DATE", coupons[position].endDate)
                            // msrCards is read at click time, so the latest card response is
                            // passed.
                            putParcelable("MSR_CARDS_DATA", msrCards)
                        })
                    }
                })
            }
        }
    }

    /** Stars, tier and the progress towards the next tier's threshold. */
    private fun bindSummary(profile: ProfileData) {
        binding.setRewardsState(profile)
        // max is set before progress because a ProgressBar clamps progress to max. With
        // tierUpperLimit "500" and lifetimeStars "320" the bar fills 64%, while a missing or
        // non-numeric value falls back to 0.
        binding.footerSection.progressIndicator.max = profile.tierUpperLimit?.toIntOrNull() ?: 0
        binding.footerSection.progressIndicator.progress = profile.lifetimeStars?.toIntOrNull() ?: 0
        // Applies setRewardsState now rather than on the next frame, so the bound views update
        // together with the progress bar.
        binding.executePendingBindings()
    }
}

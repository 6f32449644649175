/*
 * Shows the details of a rewards tier. At creation the fragment reads the saved profile from
 * preferences and binds it to the layout as the rewards item. If the arguments carry tier JSON,
 * that is bound at once; otherwise RewardsViewModel is asked for the saved tier's details, and the
 * observer in observeViewModelState switches between progress, content and no-data views by
 * UiEvent status. Both paths end in bindTierDetails, which fills the images, the text and three
 * RecyclerViews. A scroll listener recolours the header while the page scrolls, and onDestroyView
 * removes that listener.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.rewards.presentation.adapter.TierContentAdapter
import com.evnemex.app.rewards.presentation.adapter.TierDetailsAdapter
import com.evnemex.app.rewards.presentation.adapter.TierTableAdapter
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import app.databinding.RewardsHomeBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import javax.inject.Inject
import app.converters.AppPreferences
import app.api.model.ProfileData
import app.reward.KybTable
import app.reward.TierBenefitResponse
import app.reward.TierBenefitResponseModel
import app.reward.TierContent
import app.reward.TierRule

class StarBucksTierDetailsFragment : BlankFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Saved profile from onCreate; it stays null when the user is not logged in or nothing was
     * saved.
     */
    private var tierModel: ProfileData? = null
    /**
     * Starts as an empty string, not null, and changes only when onCreate finds a saved profile;
     * TierContentAdapter receives it as given.
     */
    private var tierCode: String? = ""
    private lateinit var viewModel: RewardsViewModel
    private lateinit var binding: RewardsHomeBinding
    /**
     * Set to the host activity in initViews; the header colour code dereferences it with !!.
     */
    var hostContext: Context? = null
        private set
    private lateinit var tierData: TierBenefitResponseModel
    /**
     * Kept so that onDestroyView can unregister the same listener instance.
     */
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved profile is read only for a logged-in user, so otherwise the page starts with
        // no rewards item and no tier code.
        if (AppPreferences.prefModel.isLogin) {
            loadSavedTier()?.let {
                tierModel = it
                tierCode = it.tier
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_startbucks_tier_details
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injecting here, before inflation, makes sure daggerViewModelFactory is set before
        // initViews builds the ViewModel.
        TSBApplication.instance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    /**
     * By this point injection and inflation from onCreateView are done, so all setup is handed to
     * initViews.
     */
    @RequiresApi
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
    }

    @RequiresApi
    override fun initViews() {
        // Assigned before addScrollListener, because scroll callbacks read hostContext with !!.
        hostContext = activity
        addScrollListener()
        viewModel = ViewModelProvider(
            this,
            daggerViewModelFactory
        ).get(RewardsViewModel::class.java)

        binding.setViewModel(viewModel)
        // tierModel may be null here, and then the layout binds no rewards item.
        binding.setRewardsItem(tierModel)

        setClickListeners()
        if (viewModel.responseLiveData.hasObservers()) {
            viewModel.responseLiveData.removeObservers(this)
        } else {
            observeViewModelState()
        }

        try {
            // TIER_DATA holds a TierBenefitResponseModel as JSON. When it is present, the page is
            // filled from it with no network call, and the observer does not change these views
            // unless the ViewModel emits a state.
            if (!arguments?.getString("TIER_DATA").isNullOrEmpty()) {
                tierData = Gson().fromJson(
                    arguments?.getString("TIER_DATA"),
                    TierBenefitResponseModel::class.java
                )
                bindTierDetails(tierData.response)
            } else {
                // No tier data passed in: request it for the saved profile
                binding.viewHeader.setBackgroundColor(hostContext!!.getColor(R.color.greens_house_green))
                binding.progressBar.visibility = View.VISIBLE
                binding.layoutNoData.visibility = View.GONE
                binding.scrollView.visibility = View.GONE
                // rewardsItem is the tier loaded in onCreate. When its tierCode is null no request
                // is made, and the no-data layout is shown instead of the progress bar.
                val savedTierCode = binding.rewardsItem?.tier
                if (savedTierCode != null)
                    viewModel.getTierDetailCheckInternet(savedTierCode, binding.rewardsItem?.starBalance.toString())
                else {
                    binding.progressBar.visibility = View.GONE
                    binding.layoutNoData.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Malformed tier data is ignored
        }
    }

    /**
     * Both views route to this fragment's onClick, which tells them apart by view id.
     */
    override fun setClickListeners() {
        binding.includedCollectStarView.llCollectStar.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
    }

    private fun observeViewModelState() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                UiEvent.SUCCESS -> {
                    binding.layoutNoData.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                    binding.scrollView.visibility = View.VISIBLE
                    val ResponseModel =
                        state.data as ArrayList<TierBenefitResponseModel>
                    // Only the first model in the list is shown. An empty list still shows the
                    // scroll view but binds nothing into it.
                    if (ResponseModel.isNotEmpty()) {
                        val response = ResponseModel.get(0).response
                        bindTierDetails(response)
                    }
                }
                UiEvent.FAIL_400 -> {
                    // Dismisses any dialog that AppUtils may be showing, then shows the error text
                    // in a snackbar.
                    AppUtils.dismissDialog()
                    binding.progressBar.visibility = View.GONE
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = state.data.toString()
                    )
                }
                UiEvent.NO_INTERNET_CONNECTION -> {
                    // The ViewModel's tierDetailsAvailable flag decides whether earlier content
                    // stays visible or the no-data layout replaces it. A null value here throws at
                    // the !!.
                    if (viewModel.tierDetailsAvailable.value!!) {
                        binding.layoutNoData.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                    } else {
                        binding.layoutNoData.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                    }

                    binding.progressBar.visibility = View.GONE
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = state.data.toString()
                    )
                }
                UiEvent.FAIL_403 -> {
                    binding.progressBar.visibility = View.GONE
                    // Handling of the forbidden response is delegated to PermissionUtil, with this
                    // fragment passed in.
                    PermissionUtil.handleForbiddenError(
                        state.data.toString(),
                        this
                    )
                }
                else -> {
                    binding.viewHeader.setBackgroundColor(hostContext!!.getColor(R.color.greens_house_green))
                    binding.progressBar.visibility = View.GONE

                    if (viewModel.tierDetailsAvailable.value!!) {
                        binding.layoutNoData.visibility = View.GONE
                        binding.scrollView.visibility = View.VISIBLE
                    } else {
                        binding.layoutNoData.visibility = View.VISIBLE
                        binding.scrollView.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        val pos = v?.id
        if (null != pos) {
            when (pos) {
                // Tapping the header row collapses or expands the list of ways to collect stars.
                // The indicator rotates to 180 degrees when the list is hidden and back to 0 when
                // it is shown.
                binding.includedCollectStarView.llCollectStar.id -> {
                    if (binding.includedCollectStarView.rvCollectStar.visibility == View.VISIBLE) {
                        binding.includedCollectStarView.rvCollectStar.visibility = View.GONE
                        binding.includedCollectStarView.imgIndicator.rotation = 180F
                    } else {
                        binding.includedCollectStarView.rvCollectStar.visibility = View.VISIBLE
                        binding.includedCollectStarView.imgIndicator.rotation = 0F
                    }
                }
                binding.imgBack.id -> {
                    activity?.onBackPressed()
                }
            }
        }
    }

    @RequiresApi
    private fun addScrollListener() {
        val listener = ViewTreeObserver.OnScrollChangedListener {
            updateHeaderBackground()
        }
        scrollChangedListener = listener
        // The listener is registered on the scroll view's ViewTreeObserver, so it fires for scroll
        // changes in the view tree and not only for this scroll view.
        binding.scrollView.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    override fun onDestroyView() {
        // The view may be detached by now, so the listener is removed from the window's
        // observer, which took it over when the view was attached.
        scrollChangedListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it)
        }
        scrollChangedListener = null
        super.onDestroyView()
    }

    private fun updateHeaderBackground() {
        val headerHeight = binding.viewHeader.height // Height of the header
        val scrollY = binding.scrollView.scrollY

        // Both checks can run, and the later one wins. With a header 200 px tall, scrollY 170
        // first sets green and then black, so the header ends black; at scrollY 250 only the first
        // check passes, so it stays green.
        if (scrollY >= 150) {
            binding.viewHeader.setBackgroundColor(hostContext!!.getColor(R.color.greens_house_green))
        }
        if (scrollY <= headerHeight) {
            binding.viewHeader.setBackgroundColor(hostContext!!.getColor(R.color.blacks_black_006))
        }
    }

    private fun bindTierDetails(response: TierBenefitResponse) {
        // Goes by the getters rather than the variable names: the banner URL is loaded into the
        // header background, and the logo URL is loaded into the logo view.
        val tierLogoUrl = response.attributes.getBannerAppImageUrl()
        val mobileTierBanner = response.attributes.getLogoAppImageUrl()

        val flControl = binding.imgHeaderBg
        ImageLoader.loadImage(
            flControl,
            tierLogoUrl,
            placeholder = ContextCompat.getDrawable(TSBApplication.appContext(), R.drawable.tier_header_placeholder)
        )
        // The logo is loaded only when its URL is non-empty; otherwise the view keeps whatever
        // image it already had.
        if (!mobileTierBanner.isNullOrEmpty())
            ImageLoader.loadAnyImage(binding.imgStarBucksLogo, mobileTierBanner)

        binding.tvTierTitle.text = response.attributes.getTitle()
        // The content is HTML and is converted to styled text before display.
        binding.tvTierDescription.text = AppUtils.fromHtml(response.attributes.getContent())

        // Each section is copied into a new ArrayList for its adapter. A null section is skipped,
        // and its RecyclerView keeps any adapter it already had.
        if (response.attributes.getKybTable() != null) {
            val kybList = ArrayList<KybTable>()
            kybList.addAll(response.attributes.getKybTable())
            setupStars(kybList)
        }

        if (response.attributes.getTierRules() != null) {
            val tierRules = ArrayList<TierRule>()
            tierRules.addAll(response.attributes.getTierRules().getTierRule())
            setupBenefits(tierRules)
        }

        if (response.attributes.getTierContent() != null) {
            val tierContent = ArrayList<TierContent>()
            tierContent.addAll(response.attributes.getTierContent())
            setupRewards(tierContent)
        }
    }

    private fun setupStars(kybTable: ArrayList<KybTable>) {
        // The layout manager is built with the application context, while the adapter gets
        // hostContext.
        binding.includedTierTableView.rvTierTable.layoutManager = LinearLayoutManager(TSBApplication.appContext())
        val adapter =
            TierTableAdapter(hostContext, kybTable)
        binding.includedTierTableView.rvTierTable.adapter = adapter
    }

    private fun setupBenefits(tierRulesList: ArrayList<TierRule>) {
        binding.includedCollectStarView.rvCollectStar.layoutManager = LinearLayoutManager(TSBApplication.appContext())
        val adapter =
            TierDetailsAdapter(hostContext, tierRulesList)
        binding.includedCollectStarView.rvCollectStar.adapter = adapter
    }

    private fun setupRewards(tierContents: ArrayList<TierContent>) {
        binding.rvTierContent.layoutManager = LinearLayoutManager(TSBApplication.appContext())
        val adapter =
            TierContentAdapter(hostContext, tierContents, tierCode)
        binding.rvTierContent.adapter = adapter
    }

    /*
   * Load saved tier from Shared Preferences
   */
    private fun loadSavedTier(): ProfileData? {
        // The profile is stored in preferences as a JSON string and parsed with Gson. A null or
        // empty string returns null without parsing.
        val savedTierData = AppPreferences.prefModel.profileData
        return if (!savedTierData.isNullOrEmpty()) {
            Gson().fromJson(savedTierData, ProfileData::class.java)
        } else {
            null
        }
    }
}

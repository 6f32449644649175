package com.evnemex.app.home.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.blog.CoffeeBlogResponseModel
import app.blog.SavedCoffeeBlogResponseModel
import app.converters.AppPreferences
import app.databinding.HomeTrackOrderBinding
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.model.CohortBannerResponseModel
import app.model.CohortResponseModel
import app.model.CtaButton
import app.model.DashboardVideoResponse
import app.model.HomeRcntOrderResponseModel
import app.model.HomeRecentOrder
import app.model.VideoCtaButton
import app.model2.FavouriteMenuModel
import app.model3.EventListResponseModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.home.data.model.request.HomeDataModel
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.view.adapter.DashboardAdapter
import com.evnemex.app.home.presentation.view.adapter.HomeRecentOrderAdapter
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel
import model.ProductItems
import javax.inject.Inject

/**
 * The home dashboard: a header (greeting and the reward strip for a logged-in user, the join strip
 * for a guest) over one list of sections, each a HomeDataModel whose viewType picks its holder in
 * DashboardAdapter. Sections arrive one by one from SetPinViewModel and keep the order of SECTIONS.
 */
class HomeFragment : Fragment(), CommonCallBack {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    lateinit var binding: HomeTrackOrderBinding
    lateinit var viewModel: SetPinViewModel
    private lateinit var dashboardAdapter: DashboardAdapter
    private val sections = HashMap<Int, HomeDataModel>()
    private val displayModels = ArrayList<HomeDataModel>()
    var coffeeBlogResponseModel: CoffeeBlogResponseModel? = null
    var savedCoffeeBlogResponseModel: SavedCoffeeBlogResponseModel? = null

    companion object {
        /** Banners, latest offerings, favourites, events, news, coffee blog, video. */
        val SECTIONS = intArrayOf(212, 213, 216, 222, 215, 214, 223)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.getAppContext().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(SetPinViewModel::class.java)
        binding.setHomeViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpHeader()
        dashboardAdapter = DashboardAdapter(this, (activity as? HomeActivity)?.getExoPlayer())
        dashboardAdapter.setDisplayModels(displayModels)
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext())
        binding.itemsList.adapter = dashboardAdapter
        binding.itemsList.addOnScrollListener(AutoPlayScrollListener(displayModels, this))
        binding.refreshLayout.setOnRefreshListener { refreshOrderStatus() }
        viewModel.sectionLiveData.observe(viewLifecycleOwner) { showSection(it) }
        viewModel.loadDashboard(isLoggedIn(), AppPreferences.prefModel.tier)
        // Home is where the tabs return to, and back on it leaves the app (not the splash or welcome under it).
        findNavController().graph.setStartDestination(R.id.homeFragment)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() }
    }

    /** Every path that reaches home (login, PIN, guest, back from a screen that hid them) shows the tabs. */
    override fun onResume() {
        super.onResume()
        (activity as? HideBottomNavigation)?.onOpen()
    }

    private fun isLoggedIn() = AppPreferences.prefModel.isLogin

    /** A logged-in user sees the greeting and the reward strip; a guest the join strip, whose button opens the guest rewards page. */
    private fun setUpHeader() {
        val prefs = AppPreferences.prefModel
        binding.bottomBar?.root?.visibility = if (isLoggedIn()) View.VISIBLE else View.GONE
        binding.tabsBar?.root?.visibility = if (isLoggedIn()) View.GONE else View.VISIBLE
        binding.pager.visibility = View.GONE
        if (isLoggedIn()) {
            // A profile with no first name yet (a WhatsApp sign-up) is greeted without one.
            val firstName = com.google.gson.Gson().fromJson(prefs.profileData, app.api.model.ProfileData::class.java)?.firstName
            binding.subtitleText.text = if (firstName.isNullOrBlank()) getString(R.string.home_greeting_guest) else getString(R.string.home_greeting_user, firstName)
        } else {
            binding.subtitleText.text = getString(R.string.home_greeting_guest)
            binding.tabsBar?.contentText?.text = getString(R.string.home_join_rewards)
            binding.tabsBar?.btnKnowMore?.text = getString(R.string.home_know_more)
            binding.tabsBar?.btnKnowMore?.setOnClickListener { findNavController().navigate(R.id.guestRewardsFragment) }
        }
    }

    /** Puts a loaded section in its place; a failed one only shows the error strip. */
    private fun showSection(resource: Resource?) {
        if (resource == null || view == null) return
        if (resource.status != UiEvent.SUCCESS) {
            viewModel.onSectionShown(true)
            return
        }
        when (val data = resource.data) {
            is CohortBannerResponseModel -> put(212, data.response.banners)
            is CohortResponseModel -> put(213, data.response.latestOfferings.firstOrNull()?.productDetails)
            is FavouriteMenuModel -> if (isLoggedIn()) put(216, data.response?.mapNotNull { it.productDetails }?.toMutableList())
            is EventListResponseModel -> put(222, ArrayList(data.response.attributes.flatMap { it.eventContent }))
            is CoffeeBlogResponseModel -> {
                coffeeBlogResponseModel = data
                put(215, data)
                put(214, data)
                cacheBlogs()
            }
            is SavedCoffeeBlogResponseModel -> {
                savedCoffeeBlogResponseModel = data
                cacheBlogs()
            }
            is DashboardVideoResponse -> put(223, data.response)
            is app.profile.model.ViewProfileModel -> showStars(data)
            is HomeRcntOrderResponseModel -> showRecentOrders(ArrayList(data.response.orderList.orEmpty()))
        }
        viewModel.onSectionShown(false)
    }

    /** The downloaded blogs, marked with the ones the user saved, become the cache the blog screens read. */
    private fun cacheBlogs() {
        val blogs = coffeeBlogResponseModel ?: return
        val saved = savedCoffeeBlogResponseModel?.response?.blogsList.orEmpty()
        blogs.response.data.forEach { category -> category.attributes.blogContent.forEach { it.isSaved = it.id in saved } }
        viewModel.saveCoffeeBlogs(blogs)
    }

    private fun showStars(profile: app.profile.model.ViewProfileModel) {
        val stars = profile.response?.currentStarBalance ?: profile.response?.starBalance ?: "0"
        binding.bottomBar?.starsValueText?.text = getString(R.string.home_stars, stars)
        binding.bottomBar?.youAreText?.text = profile.response?.tier
    }

    /** The orders under way in the pager above the sections: arrows page through them, "View status" opens the tracking. */
    private fun showRecentOrders(orders: ArrayList<HomeRecentOrder>) {
        binding.pager.visibility = if (orders.isEmpty()) View.GONE else View.VISIBLE
        binding.pager.adapter = HomeRecentOrderAdapter(orders, false, object : HomeRecentOrderAdapter.BtnClickListener {
            override fun onViewStatusClick(position: Int) = findNavController().navigate(R.id.trackMyOrderFragment,
                Bundle().apply { putString("orderId", orders[position].txnId) })
            override fun onNextClick(position: Int) { binding.pager.currentItem = position + 1 }
            override fun onPreviousClick(position: Int) { binding.pager.currentItem = position - 1 }
            override fun onCancelRatingClick(position: Int) {}
            override fun onViewCartClick(position: Int) {}
            override fun onRateOrderClick(position: Int) {}
        })
    }

    /** An empty section is left out. */
    private fun put(viewType: Int, data: Any?) {
        if (data == null || (data is Collection<*> && data.isEmpty())) sections.remove(viewType)
        else sections[viewType] = HomeDataModel(viewType, data, false)
        displayModels.clear()
        SECTIONS.forEach { type -> sections[type]?.let { displayModels.add(it) } }
        dashboardAdapter.notifyDataSetChanged()
    }

    /** Reloads every section (pull to refresh, or an order status push). */
    fun refreshOrderStatus() {
        binding.refreshLayout.isRefreshing = false
        viewModel.loadDashboard(isLoggedIn(), AppPreferences.prefModel.tier)
    }

    fun updateCartView() {
        dashboardAdapter.notifyDataSetChanged()
    }

    /**
     * Clicks from the sections: 700 a banner's button (a promotion opens its details page, other
     * links go where HomeActivity sends them), 110/114 add a product and 210 a category (both open
     * the menu), 711 the video's button.
     */
    override fun onCallBack(model: CommonDataModel?) {
        if (model == null) return
        when (model.source) {
            // The video's button comes as a VideoCtaButton, whose target names the link.
            700, 711 -> (model.any as? CtaButton ?: (model.any as? VideoCtaButton)?.let { CtaButton(it.ctaTitle, it.target, it.linkToValue) })?.let { cta ->
                if (cta.linkTo?.contains("Promotion") == true) {
                    findNavController().navigate(R.id.bannerDetailsFragment,
                        Bundle().apply { putString("promotionId", cta.linkToValue) })
                } else (activity as? HomeActivity)?.handleCtaButton(cta)
            }
            110, 114 -> findNavController().navigate(R.id.menuFragment,
                Bundle().apply { putParcelable("PRODUCT_DATA", model.any as? ProductItems) })
            210, 112 -> findNavController().navigate(R.id.menuFragment)
        }
    }
}

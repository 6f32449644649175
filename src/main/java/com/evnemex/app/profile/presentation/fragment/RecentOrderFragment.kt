/*
 * Shows a paged list of recent orders under three tabs (pending, all, favourites) and handles taps
 * on orders, tabs, the empty-state action and the header badge. onCreateView inflates the binding
 * only once and keeps it, so a recreated view reuses the same binding and only re-attaches the
 * error observer. setupViews wires the view model, tabs, adapter and observers. loadOrders then
 * asks the view model for a tab's orders and feeds its paging LiveData into RecentOrderAdapter,
 * while load-state listeners switch the shimmer and empty layout. View-model response events close
 * the loop: a successful auth refresh or favourite toggle calls loadOrders again for the current
 * selectedTab.
 */
package com.evnemex.app.profile.presentation.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.model.RecentOrderTransaction
import app.converters.AppPreferences
import app.databinding.ProfileFragmentBinding2
import app.di.DaggerViewModelFactory
import app.domain.state.UiConstants
import app.domain.state.UiEvent
import app.menu.local.CommonTabData
import app.request.FavouriteRequestModel
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.order.presentation.view.adapter.CommonTabAdapter
import com.evnemex.app.profile.presentation.adapter.RecentOrderAdapter
import com.evnemex.app.profile.presentation.viewModel.OrderHistoryViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself, so the back button, the empty-state action and the
 * header badge all reach onClick, which tells them apart by view id.
 */
class RecentOrderFragment : Fragment(), View.OnClickListener {

    /**
     * Not cleared when the view is destroyed; onCreateView checks it to skip inflating and setup
     * on a later view creation.
     */
    private var binding: ProfileFragmentBinding2? = null
    private lateinit var viewModel: OrderHistoryViewModel
    /**
     * Holds the value sent to fetchRecentOrders, which is the tab label except for favourites,
     * where it is replaced by the fav_api_param string.
     */
    private lateinit var selectedTab: String
    private var context: Context? = null
    private var orderAdapter: RecentOrderAdapter? = null
    /**
     * The LiveData observed by the last loadOrders call, remembered so the next call can detach
     * its observer before observing again.
     */
    private var orderListing: LiveData<PagingData<RecentOrderTransaction>>? = null
    /**
     * The listener last added to orderAdapter; loadOrders removes it before adding a new one, so
     * only one listener is active at a time.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Collector of the adapter's refresh state; cancelled and relaunched on each loadOrders so
     * only one collector runs.
     */
    private var loadStateJob: Job? = null
    private var tabAdapter: CommonTabAdapter? = null
    /**
     * Readable from outside but only replaced here; setupTabs builds a new list on each call.
     */
    var tabs: ArrayList<CommonTabData> = ArrayList()
        private set
    private var bottomNavigation: HideBottomNavigation? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    fun getLayoutId(): Int = R.layout.fragment_recent_order

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse path: the binding already holds the list and adapter, so only observeState runs
        // again, because it observes with viewLifecycleOwner, which is new for each view.
        if (binding != null) {
            observeState()
            return binding!!.root
        }
        // Injection must happen before setupViews, which reads daggerViewModelFactory.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(),
            container,
            false
        )
        // Uses the fragment itself, not viewLifecycleOwner, as the data-binding owner.
        binding!!.lifecycleOwner = this

        setupViews()

        ScreenViewLogger.logScreenView(
            AnalyticsEvent.recent_order,
            RecentOrderFragment::class.simpleName
        )

        return binding!!.root
    }

    private fun setupViews() {
        // The activity stored here is what getContextOrNull later returns.
        this.context = activity
        binding!!.toolbar.titleText.text = context!!.getString(R.string.recent_orders)

        // Scoped to this fragment, so the same OrderHistoryViewModel survives view recreation.
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory)[OrderHistoryViewModel::class.java]
        binding!!.setViewModel(viewModel)
        bindClickListeners()

        setupTabs()
        // Matches the tab marked selected in setupTabs; applySelectedTabFromArguments may override
        // it before the first load.
        selectedTab = getString(R.string.all)

        // Must run after setupTabs, because it searches tabs and notifies tabAdapter.
        applySelectedTabFromArguments()

        // Setup RecyclerView
        binding!!.shimmerLayout.shimmerContainer.visibility = View.GONE
        binding!!.emptyLayout.clError.visibility = View.GONE
        binding!!.swipeRefresh.visibility = View.VISIBLE

        val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding!!.rVwOrders.layoutManager = linearLayoutManager

        orderAdapter = RecentOrderAdapter(OrderItemClickListener())
        binding!!.rVwOrders.adapter = orderAdapter

        // responseStatus is observed with observeForever, which has no owner; a forever observer
        // is added only when the LiveData has no observers yet.
        if (!viewModel.responseStatus.hasObservers())
            observeOrderResults()
        else
            viewModel.responseStatus.removeObservers(this)

        observeState()
        // The first load uses the default showShimmer = true.
        loadOrders(selectedTab)
        binding!!.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
    }

    private fun onRefresh() {
        // Stays true until the LiveData observer in loadOrders calls stopRefreshing on the next
        // result.
        binding!!.swipeRefresh.isRefreshing = true

        // Clear the current list before loading the selected tab again.
        orderAdapter?.submitData(lifecycle, PagingData.empty())
        loadOrders(selectedTab)
    }

    private fun observeState() {
        // NO_DATA_FOUND and NO_INTERNET_CONNECTION both hide the list and shimmer and show the
        // empty layout; all other actions are ignored.
        viewModel.errorMessage.observe(viewLifecycleOwner) { showLoader ->
            when (showLoader.action) {
                UiEvent.NO_DATA_FOUND -> {
                    binding!!.shimmerLayout.shimmerContainer.visibility = View.GONE
                    binding!!.emptyLayout.clError.visibility =
                        View.VISIBLE
                    binding!!.swipeRefresh.visibility = View.GONE
                    // Fills the empty layout's texts for the current tab and leaves the action
                    // button's visibility unchanged.
                    updateEmptyState()
                }

                UiEvent.NO_INTERNET_CONNECTION -> {
                    binding!!.shimmerLayout.shimmerContainer.visibility = View.GONE
                    binding!!.emptyLayout.clError.visibility = View.VISIBLE
                    binding!!.swipeRefresh.visibility = View.GONE
                    binding!!.emptyLayout.messageText.text =
                        getContextOrNull()!!.getString(R.string.no_internet_title_on_screen)
                    binding!!.emptyLayout.tvErrorDescription.text = getString(R.string.no_internet_msg_on_screen)
                    binding!!.emptyLayout.iconImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            getContextOrNull()!!,
                            R.drawable.no_internet_error_img
                        )
                    )
                    // Only this branch hides the action button; NO_DATA_FOUND keeps it with the
                    // order-now label.
                    binding!!.emptyLayout.tvEnableLocation.visibility = View.GONE
                }

                else -> {}
            }
        }

    }

    private fun observeOrderResults() {
        // On success, it.error carries the event tag rather than an error; the failure branches
        // use binding!!, so they assume the view binding still exists.
        viewModel.responseStatus.observeForever {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    // RECENT_ORDERS arrives after the auth refresh requested from the load-state
                    // listener and reloads with shimmer; ORDER_FAVOURITE follows onFavouriteClick
                    // and reloads without shimmer.
                    if (it.error == UiEvent.RECENT_ORDERS) {
                        loadOrders(selectedTab)
                    } else if (it.error == UiEvent.ORDER_FAVOURITE) {
                        loadOrders(selectedTab, false)
                    }
                }

                // A 400 closes any open dialog, switches to the generic error layout, and shows
                // the response data as a snackbar.
                UiEvent.FAIL_400 -> {
                    AppUtils.dismissDialog()
                    showError()
                    CustomSnackBar.showSnackBar(
                        view = binding!!.root,
                        message = it.data.toString()
                    )
                }

                UiEvent.FAIL_403 -> {
                    PermissionUtil.handleForbiddenError(it.data.toString(), this)
                }

                else -> {
                    // Any other status, including ones not listed, only shows the data text in a
                    // snackbar.
                    CustomSnackBar.showSnackBar(
                        view = binding!!.root,
                        message = it.data.toString()
                    )
                }

            }
        }
    }

    private fun setupTabs() {
        // The order of the adds fixes the grid positions: 0 pending, 1 all (selected at start), 2
        // favourites.
        tabs = ArrayList()

        tabs.add(CommonTabData(getString(R.string.pending), false))
        tabs.add(CommonTabData(getString(R.string.all), true))
        tabs.add(CommonTabData(getString(R.string.favourites), false))

        // Three columns, so the three tabs share one row.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 3)
        binding!!.rVwTabs.layoutManager = layoutManager
        tabAdapter = CommonTabAdapter(
            context!!,
            tabs,
            object : CommonTabAdapter.TabClickListener {
                @SuppressLint
                override fun onTabClick(position: Int) {
                    // Tapping an unselected tab selects it and reloads; tapping the selected tab
                    // only redraws. Example: with all selected, tapping position 2 selects
                    // favourites, sets selectedTab to fav_api_param, clears the list and loads,
                    // then deselects 0 and 1.
                    if (position >= 0) {
                        if (!tabs[position].isSelected) {
                            tabs[position].isSelected = true
                            selectedTab = tabs[position].name
                            // Compares labels through the application context, so it does not
                            // depend on this fragment's attached context.
                            if (selectedTab == TSBApplication.mainAppContext.getString(R.string.favourites)) {
                                selectedTab =
                                    TSBApplication.mainAppContext.getString(R.string.fav_api_param)
                            }
                            // Clears the old tab's rows before the new tab's data arrives.
                            orderAdapter!!.submitData(lifecycle, PagingData.empty())
                            loadOrders(selectedTab)
                        }

                        if (tabs[position].isSelected) {
                            for (i in 0 until tabs.size) {
                                if (i != position) {
                                    tabs[i].isSelected = false
                                }
                            }
                        } else {
                            tabs[position].isSelected = false
                        }

                        tabAdapter!!.notifyDataSetChanged()
                    }
                }
            },
            getString(R.string.orders)
        )

        binding!!.rVwTabs.adapter = tabAdapter

    }

    @SuppressLint
    private fun applySelectedTabFromArguments() {
        try {
            // If the host activity does not implement HideBottomNavigation, the cast throws and is
            // caught, so the tab handling below still runs.
            bottomNavigation = activity as HideBottomNavigation?
            bottomNavigation?.onClose()
        } catch (e: Exception) {
        }
        // A missing, null or empty "tab" argument returns early and keeps the all tab selected.
        val tabFromArgs = if (arguments != null && arguments?.containsKey("tab") == true)
            arguments?.getString("tab")
        else
            null
        if (tabFromArgs.isNullOrEmpty()) {
            return
        }
        // Matches the argument against tab labels, ignoring case under Locale.ROOT; no match
        // leaves the selection unchanged.
        val index = tabs.indexOfFirst { it.name.lowercase(Locale.ROOT) == tabFromArgs.lowercase(Locale.ROOT) }
        if (index > -1) {
            tabs.forEachIndexed { i, tab ->
                if (index == i) {
                    tab.isSelected = true
                    selectedTab = tab.name
                    // Applies the same favourites-to-fav_api_param mapping as onTabClick, so both
                    // paths send the same value to the view model.
                    if (selectedTab == getString(R.string.favourites))
                        selectedTab =
                            getString(R.string.fav_api_param)
                } else {
                    tab.isSelected = false
                }
            }
            // Runs before the first loadOrders, so the initial request already uses the argument's
            // tab.
            tabAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Each call replaces the observer, the load-state collector and the load-state listener, so
     * repeated tab switches or refreshes never stack duplicates. showShimmer only decides whether
     * the shimmer shows while the next load is pending.
     */
    private fun loadOrders(tab: String, showShimmer: Boolean = true) {
        // Requests the orders of the given tab.
        binding?.swipeRefresh?.visibility = View.VISIBLE
        // Starts the request first; the listing is read afterwards, so the observer below gets the
        // LiveData for this tab.
        viewModel.fetchRecentOrders(tab)

        // Feeds every new paging result into the adapter.
        try {
            orderListing?.removeObservers(viewLifecycleOwner)
            orderListing = viewModel.myRecentOrderListing
            viewModel.myRecentOrderListing.observe(
                viewLifecycleOwner
            ) { fullList ->
                stopRefreshing()
                // Submits with the fragment's lifecycle; each emission replaces the adapter's data
                // and ends pull-to-refresh.
                orderAdapter?.submitData(lifecycle, fullList)
            }

            loadStateJob?.cancel()
            loadStateJob = viewLifecycleOwner.lifecycleScope.launch {
                // distinctUntilChanged makes this react only to changes in refresh state; once
                // loading ends, the empty layout shows only when the adapter has zero items.
                orderAdapter?.loadStateFlow?.map { it.refresh }?.distinctUntilChanged()?.collect { loadState ->
                    if (loadState is LoadState.NotLoading) {
                        binding?.emptyLayout?.clError?.visibility =
                            if (orderAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                        updateEmptyState()
                    }
                }
            }
        } catch (e: Exception) {

        }

        // Removes the previous call's listener before adding a new one.
        loadStateListener?.let { orderAdapter?.removeLoadStateListener(it) }
        // isListEmpty is true while the refresh load runs. When neither refresh nor append is
        // loading, the shimmer is hidden and a refresh error is checked. Otherwise, unless prepend
        // has reached its end, the error layout is hidden and the shimmer shown per showShimmer.
        loadStateListener = { loadState ->
            val isListEmpty =
                loadState.refresh is LoadState.Loading

            if (!isListEmpty && loadState.append !is LoadState.Loading) {
                binding?.shimmerLayout?.shimmerContainer?.visibility = View.GONE
                when {
                    loadState.append is LoadState.Error -> {
                        val errorState = loadState.append as LoadState.Error
                    }

                    loadState.prepend is LoadState.Error -> {
                        val errorState = loadState.prepend as LoadState.Error
                    }

                    loadState.refresh is LoadState.Error -> {
                        val errorState = loadState.refresh as LoadState.Error
                    }

                    else -> Unit
                }

                // Handle errors at the refresh level
                if (loadState.refresh is LoadState.Error) {
                    val errorState = loadState.refresh as LoadState.Error
                    // Compares the whole message, trailing space included, ignoring case; a match
                    // asks for an auth refresh tagged RECENT_ORDERS, whose success reloads through
                    // observeOrderResults.
                    if (errorState.error.message.equals("HTTP 401 ", ignoreCase = true))
                        viewModel.requestAuthRefresh(UiEvent.RECENT_ORDERS)
                }
            } else if (!loadState.prepend.endOfPaginationReached) {
                binding?.emptyLayout?.clError?.visibility = View.GONE
                binding?.shimmerLayout?.shimmerContainer?.visibility =
                    if (showShimmer) View.VISIBLE else View.GONE
            }
        }
        orderAdapter?.addLoadStateListener(loadStateListener!!)
    }

    /**
     * Used by the 400 branch; also hides the action button, since a generic error offers no order
     * action.
     */
    private fun showError() {
        binding!!.shimmerLayout.shimmerContainer.visibility = View.GONE
        binding!!.emptyLayout.clError.visibility =
            View.VISIBLE
        binding!!.swipeRefresh.visibility = View.GONE
        binding!!.emptyLayout.messageText.text = context!!.getString(R.string.oops_something_went_wrong)
        binding!!.emptyLayout.tvErrorDescription.text = getString(R.string.please_try_agian)
        binding!!.emptyLayout.tvEnableLocation.visibility = View.GONE
    }

    fun getContextOrNull(): Context? {
        return context
    }

    private fun stopRefreshing() {
        // Only clears the spinner when it is running, so calls from ordinary data emissions change
        // nothing.
        if (binding!!.swipeRefresh.isRefreshing) {
            binding!!.swipeRefresh.isRefreshing = false
        }
    }

    private fun updateEmptyState() {
        // Picks the favourites description only when selectedTab equals favourites_check, ignoring
        // case; both branches set the same title and button label and differ only in the
        // description.
        if (selectedTab.equals(getString(R.string.favourites_check), true)) {
            binding!!.emptyLayout.messageText.text = getString(R.string.no_orders_found_small)
            binding!!.emptyLayout.tvErrorDescription.text = getString(R.string.no_fav_order_found)
            binding!!.emptyLayout.tvEnableLocation.text = getString(R.string.order_now_small)
        } else {
            binding!!.emptyLayout.messageText.text = getString(R.string.no_orders_found_small)
            binding!!.emptyLayout.tvErrorDescription.text = getString(R.string.no_order_found)
            binding!!.emptyLayout.tvEnableLocation.text = getString(R.string.order_now_small)
        }
    }

    /**
     * Each of the three views uses this fragment as its listener, and onClick tells them apart by
     * id.
     */
    fun bindClickListeners() {
        binding!!.toolbar.backImage.setOnClickListener(this)
        binding!!.emptyLayout.tvEnableLocation.setOnClickListener(this)
        // Set click listener for closing the starry tip
        binding!!.headerView.badge.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Compares ids against the bound views; an unknown id falls through the when and does
        // nothing.
        val id = view!!.id
        when {
            id == binding!!.toolbar.backImage.id -> {
                Navigation.findNavController(binding!!.toolbar.backImage).navigateUp()
            }

            id == binding!!.emptyLayout.tvEnableLocation.id -> {
                // When HomeActivity.flags is not set, opens the nearby-stores sheet tagged with
                // this screen as SOURCE; otherwise goes straight to the menu.
                if (!HomeActivity.flags.isSet()) {
                    val bundle = Bundle()
                    bundle.putString("SOURCE", "RECENT_ORDER_FRAGMENT")
                    findNavController()
                        .navigate(R.id.nearByStoresBottomSheet, bundle)
                } else {
                    findNavController()
                        .navigate(R.id.action_recentOrderFragment_to_menuFragment)
                }
            }

            id == binding!!.headerView.badge.id -> {
                // Hides the header at once, then saves the close time in preferences.
                binding!!.headerView.container.visibility = View.GONE
                val ap = AppPreferences
                val pref = ap.prefModel
                // Stores the current time in milliseconds in the preference model and then applies
                // the model.
                pref.starryTipCloseForDayGroup1 = Calendar.getInstance().timeInMillis
                ap.applyPrefModel(pref)
            }
        }
    }

    /**
     * Inner, so the callbacks can use the fragment's binding, viewModel and navigation.
     */
    inner class OrderItemClickListener : RecentOrderAdapter.OnItemClickListener {
        /**
         * Passes the order's fields as strings, with totals and item counts converted by toString,
         * plus flags for subscription and for opening from this screen.
         */
        override fun onOrderClick(recentOrder: RecentOrderTransaction) {
            val txnId = recentOrder.txnId
            val bundle = Bundle()
            bundle.putString("orderId", txnId)
            bundle.putString(
                UiConstants.orderDateKey,
                recentOrder.txnDate
            )
            bundle.putString(
                UiConstants.orderTotalKey,
                recentOrder.totalOrderAmount.toString()
            )
            bundle.putString(
                UiConstants.orderTotalItemKey,
                recentOrder.nofLineItems.toString()
            )
            bundle.putString("order_type", recentOrder.txnType)
            bundle.putBoolean("isSubscription", recentOrder.subscription)
            bundle.putBoolean("RECENT_ORDER_FRAGMENT", true)
            Navigation.findNavController(binding!!.rVwOrders).navigate(
                R.id.action_recentOrderFragment_to_orderDetailFragment,
                bundle
            )
        }

        override fun onTrackClick(recentOrder: RecentOrderTransaction) {
            val txnId = recentOrder.txnId
            val bundle = Bundle()
            bundle.putString("orderId", txnId)
            bundle.putString(getString(R.string.from), getString(R.string.param_order))
            bundle.putBoolean("RECENT_ORDER_FRAGMENT", true)
            // If navigate throws, the exception is caught and the tap has no effect.
            try {
                Navigation.findNavController(binding!!.rVwOrders).navigate(
                    R.id.action_recentOrderFragment_to_trackmyorderFragment,
                    bundle
                )
            } catch (e: Exception) {
            }

        }

        override fun onFavouriteClick(recentOrder: RecentOrderTransaction) {
            val txnId = recentOrder.txnId
            val favouriteRequest: Boolean = recentOrder.favorite
            // Sends the opposite of the current favourite flag; the result comes back as an
            // ORDER_FAVOURITE success, which reloads the list without shimmer.
            if (favouriteRequest) {
                viewModel.orderFavouriteCheckInternet(FavouriteRequestModel(txnId, false))
            } else {
                viewModel.orderFavouriteCheckInternet(FavouriteRequestModel(txnId, true))
            }
        }

        override fun onEventClick(recentOrder: RecentOrderTransaction) {
            // Opens event details by destination id, passing the transaction id and a fixed SOURCE
            // tag.
            val from = "VIEW_EVENT_DETAIL"
            val bundle = Bundle()
            bundle.putString("SOURCE", from)
            bundle.putString("TXN_ID", recentOrder.txnId)
            this@RecentOrderFragment.findNavController()
                .navigate(R.id.eventDetailsFragment, bundle)
        }
    }
}

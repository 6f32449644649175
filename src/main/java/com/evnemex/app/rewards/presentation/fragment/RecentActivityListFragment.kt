/*
 * Lists all of the member's recent orders and defines the adapter builder the rewards screens
 * share. The fragment injects its ViewModel factory in onCreateView. initViews then builds
 * RewardsViewModel, subscribes to its responses and only afterwards asks it for recent orders. A
 * successful RECENT_ORDERS response fills the list with every transaction, and any non-success
 * state shows a snackbar. recentOrdersAdapter wraps orders in RecentOrdersAdapter and routes its
 * two tap codes: 401 asks OrderHistoryViewModel to toggle the favourite, and 400 opens write-to-us
 * with the order's id and product names.
 */
package com.evnemex.app.rewards.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.model.RecentOrderResponseModel
import app.api.model.RecentOrderTransaction
import app.base.BlankFragment
import app.databinding.RewardsListBinding2
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.request.FavouriteRequestModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.profile.presentation.viewModel.OrderHistoryViewModel
import com.evnemex.app.rewards.presentation.adapter.RecentOrdersAdapter
import com.evnemex.app.rewards.presentation.viewmodel.RewardsViewModel
import javax.inject.Inject

/** The member's recent orders in full (RewardsViewModel.loadRecentOrders), the list the dashboard's recent activity opens. */
class RecentActivityListFragment : BlankFragment() {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: RewardsViewModel
    private lateinit var binding: RewardsListBinding2

    override fun getLayout(): Int = R.layout.rewards_recent_activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection comes first because daggerViewModelFactory is lateinit and initViews reads it.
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
        // Content starts visible on this screen, and nothing here sets it back to GONE, even for
        // an empty list.
        viewModel.contentVisibility.value = View.VISIBLE
        binding.setViewModel(viewModel)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        viewModel.responseLiveData.observe(viewLifecycleOwner) { state ->
            if (state?.status == UiEvent.SUCCESS && state.error == UiEvent.RECENT_ORDERS) {
                // Every transaction is shown, and each success replaces the old adapter with a new
                // one.
                binding.itemList.adapter = recentOrdersAdapter((state.data as RecentOrderResponseModel).response.transactions, daggerViewModelFactory)
            } else if (state != null && state.status != UiEvent.SUCCESS) {
                CustomSnackBar.showSnackBar(view = binding.root, message = state.data.toString())
            }
        }
        // Runs after the observer is registered so that its result reaches the list.
        viewModel.getRecentOrdersCheckInternet()
    }
}

/**
 * The rewards screens' recent orders with their taps: the heart marks an order a favourite (or no longer), the chat
 * button opens write-to-us about that order.
 */
fun Fragment.recentOrdersAdapter(orders: List<RecentOrderTransaction>, factory: DaggerViewModelFactory): RecentOrdersAdapter {
    // Scoped to the receiver fragment, so repeated calls from the same fragment reuse one
    // OrderHistoryViewModel.
    val favourites = ViewModelProvider(this, factory)[OrderHistoryViewModel::class.java]
    return RecentOrdersAdapter(orders, object : CommonCallBack {
        override fun onCallBack(model: CommonDataModel?) {
            // A null model, or a payload that is not an order, is ignored.
            val order = model?.any as? RecentOrderTransaction ?: return
            when (model.source) {
                // Told before the heart flips: the request asks for the state it flips to.
                401 -> favourites.orderFavouriteCheckInternet(FavouriteRequestModel(order.txnId, !order.favorite))
                // Product names are joined, so ["Latte", "Muffin"] becomes "Latte, Muffin". The
                // from key is read from string resources while the other keys are literal. Any
                // other source code falls through the when and does nothing.
                400 -> findNavController().navigate(R.id.writeToUsHelpCentreFragment, bundleOf(
                    getString(R.string.from) to "RECENT_ORDER_WRITE_TO_US", "order_id" to order.txnId,
                    "ORDER_DETAIL" to order.productNames.joinToString(", ")))
            }
        }
    })
}

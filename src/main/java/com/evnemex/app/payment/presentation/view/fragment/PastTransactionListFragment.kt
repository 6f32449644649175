/*
 * Shows a paged list of past transactions for one card, which is picked from a card list passed in
 * the fragment arguments. onCreateView injects dependencies and inflates the binding.
 * onViewCreated then runs initViews, which reads the arguments, hands the card oid to the view
 * model, styles the toolbar, wires pull-to-refresh and ends by calling setupRecyclerView.
 * observeData has the view model build a pager and pushes each paging emission into the adapter.
 * It also keeps one load-state listener that switches the shimmer loader and forces a logout on a
 * matching refresh error. A pull-to-refresh empties the adapter and runs observeData again.
 */
package com.evnemex.app.payment.presentation.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager

import com.evnemex.app.R
import app.base.BlankFragment
import app.card.model.CardDetails
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import app.databinding.PaymentRefreshBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import com.evnemex.app.payment.presentation.adapter.TransactionAdapter2
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel

import javax.inject.Inject

class PastTransactionListFragment : BlankFragment(), View.OnClickListener {

    /**
     * Stays null unless the host activity implements HideBottomNavigation; when set, onResume
     * calls onClose on it each time the fragment resumes.
     */
    private var hideNavigation: HideBottomNavigation? = null

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    private lateinit var viewModel: PaymentViewModel

    private lateinit var binding: PaymentRefreshBinding

    private lateinit var pastTransAdapter: TransactionAdapter2

    private var msrCards: ArrayList<CardDetails>? = null
    private var clickPosition: Int = 0

    /**
     * Captured in initViews before setupRecyclerView runs, because the adapter is built with
     * activity!!.
     */
    private var activity: Context? = null

    /**
     * Kept so that the next observeData call can detach this listener before it adds a new one.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null



    companion object

    /**
     * Needs viewModel and activity already set, since the adapter takes activity!! and observeData
     * uses viewModel; initViews calls this only after setting both.
     */
    private fun setupRecyclerView() {

        val lm =
            LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL,
                false
            )
        binding.recyclerView.layoutManager = lm

        pastTransAdapter =
            TransactionAdapter2(activity!!)
        binding.recyclerView.adapter = pastTransAdapter

        observeData()
    }

    private fun stopRefreshing() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.isRefreshing = false
        }
    }
    private fun refreshData() {

        // The spinner stays on until the listing LiveData emits again and stopRefreshing turns it
        // off.
        binding.refreshLayout.isRefreshing = true

        // Clear the items
        pastTransAdapter.submitData(lifecycle, PagingData.empty())
        // Refresh the adapter
        observeData()
    }
    override fun onClick(v: View?) {

        // A null view throws here.
        val id = v!!.id

        if (id == binding.toolbar.backImage.id) {
            binding.toolbar.backImage.findNavController().navigateUp()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection has to come before initViews, which builds the view model from
        // daggerViewModelFactory.
        TSBApplication.getInstance().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        TSBApplication.getMainAppContext().getApplicationInfo()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (hideNavigation != null)
            hideNavigation!!.onClose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setClickListeners()
    }
    /**
     * Each call creates a new pager in the view model, so the listing loads again from its first
     * page.
     */
    fun observeData() {

        viewModel.createMsrPastTransactionPager()
        viewModel.getMsrPastTransactionListing().observe(viewLifecycleOwner) {
            stopRefreshing();pastTransAdapter.submitData(lifecycle, it)}

        // Each call replaces the previous load-state listener on the adapter, so only one stays
        // attached.
        loadStateListener?.let { pastTransAdapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { states: CombinedLoadStates ->
            // Hide the loader once nothing is loading any more
            if (!(states.refresh is LoadState.Loading
                        || states.append is LoadState.Loading)
            ) {
                binding.layoutShimmer.shimmerContent.visibility = View.GONE

                // When more than one error is present, append is picked before prepend, and
                // prepend before refresh.
                val errorState = when {
                    states.append is LoadState.Error -> states.append as LoadState.Error
                    states.prepend is LoadState.Error -> states.prepend as LoadState.Error
                    states.refresh is LoadState.Error -> states.refresh as LoadState.Error
                    else -> null
                }

                if (states.refresh is LoadState.Error) {
                    val err = (states.refresh as LoadState.Error).error
                    // The match ignores case but needs the exact text, trailing space included. A
                    // message of "HTTP 401" without the space does not trigger the logout.
                    if (err.message.equals("HTTP 401 ", true)) {
                        //force logout user
                        viewModel.forceLogout(UiEvent.RECENT_ORDERS)
                    }
                }
            } else if (!states.prepend.endOfPaginationReached) {
                binding.layoutShimmer.shimmerContent.visibility = View.VISIBLE
            }

        }
        loadStateListener = listener
        pastTransAdapter.addLoadStateListener(listener)
    }

    /**
     * Runs from onViewCreated, so binding already exists; the arguments block must run before
     * setupRecyclerView starts the first load with the card oid.
     */
    protected override fun initViews() {
        activity = getActivity()
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(PaymentViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)


        // getInt returns 0 when CLICK_POSITION is absent. A missing card list gives an empty
        // card oid, and a position past the list end throws.
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            msrCards = requireArguments().getParcelableArrayList("MSR_CARDS_DATA")
            val cardOid = msrCards?.get(clickPosition)?.cardOid.orEmpty()
            viewModel.setCardOid(cardOid)
        }

        binding.toolbar.root.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.getMainAppContext(),
                R.color.whites_white_100_primary
            )
        )
        binding.toolbar.backImage.setImageResource(R.drawable.navigation_left_black_icon)
        binding.toolbar.titleText.text = getString(R.string.past_transactions)
        binding.toolbar.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.getMainAppContext(), R.color.blacks_black_100
            )
        )
        try {
            // If the activity does not implement HideBottomNavigation, the cast throws
            // ClassCastException, which is caught, and hideNavigation stays null.
            hideNavigation = getActivity() as HideBottomNavigation?
        } catch (e: Exception) {
            // Blank Catch block
        }
        binding.refreshLayout.setOnRefreshListener { refreshData() }
       setupRecyclerView()
    }

    protected override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
    }

    protected override fun getLayout(): Int =
        R.layout.fragment_past_transaction_list

}

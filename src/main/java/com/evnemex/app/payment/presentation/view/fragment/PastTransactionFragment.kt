/*
 * Shows up to four past transactions for one selected card in a recycler list, with a shimmer
 * placeholder while loading and a no-transactions panel when the list is empty. onCreateView
 * injects dependencies and inflates the binding, then onViewCreated calls initViews. initViews
 * builds the PaymentViewModel, reads the card list and selected position from the arguments,
 * passes that card's id to the view model, sets up the recycler and registers the observer.
 * Setting up the recycler also starts the fetch, and results come back through responseLiveData.
 * The view-all link forwards the same arguments to a fuller list.
 */
package com.evnemex.app.payment.presentation.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import app.card.model.CardDetails
import app.card.model.MsrPastTransactionResponseModel
import app.databinding.ScrollListBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.payment.presentation.adapter.TransactionAdapter
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import javax.inject.Inject

class PastTransactionFragment : BlankFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: ScrollListBinding
    lateinit var msrPastTransactionAdapter: TransactionAdapter
    /**
     * Index into msrCardsData of the card whose transactions are shown; it stays 0 without
     * arguments and is forwarded unchanged on navigation.
     */
    private var clickPosition = 0
    private var msrCardsData: ArrayList<CardDetails>? = null


    override fun getLayout(): Int {
        return R.layout.fragment_past_transaction
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection must come before initViews(), which reads daggerViewModelFactory to build the
        // view model.
        TSBApplication.getInstance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.lifecycleOwner = this
        // The shimmer stays visible from the start until a LOADING event without the SHOW_SHIMMER
        // tag hides it.
        binding.layoutShimmer.shimmerContent.visibility = View.VISIBLE
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            msrCardsData = requireArguments().getParcelableArrayList("MSR_CARDS_DATA")
            // The bounds check skips setCardOid when the position is past the end: position 3 with
            // three cards leaves the view model's card id unset. A null cardOid becomes an empty
            // string.
            msrCardsData?.let { it ->
                if (clickPosition < it.size) {
                    val cardId = msrCardsData?.get(clickPosition)?.cardOid ?: ""
                    viewModel.setCardOid(cardId)
                }
            }
        }
        setClickListeners()
        setupRecyclerView()
        // Already observed: drop the observers instead of subscribing again
        if (viewModel.uiEvents.hasObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observePastTransactions()
        }
    }

    private fun observePastTransactions() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { res ->
            if (res != null) {
                when (res.status) {
                    UiEvent.SUCCESS -> {
                        // Here the error field carries a request tag, so only successful
                        // MSR_PAST_TRANSACTION results are applied.
                        if (res.error == UiEvent.MSR_PAST_TRANSACTION) {
                            if (res.data is MsrPastTransactionResponseModel) {
                                val pastTransactionDate = res.data.response
                                if (pastTransactionDate.pastTransactionList.isNullOrEmpty().not()) {
                                    // Only the first four rows are shown, and the link appears
                                    // only from five up: seven transactions give four rows plus
                                    // the link, while exactly four give four rows and no link.
                                    msrPastTransactionAdapter.setTransactions(pastTransactionDate.pastTransactionList!!.take(4))
                                    if (pastTransactionDate.pastTransactionList?.size!! >= 5) {
                                        binding.tvViewAllPastTransLPT.visibility = View.VISIBLE
                                    }
                                }
                                // A null or empty list shows the no-transactions panel and hides
                                // its description and location text.
                                if (pastTransactionDate.pastTransactionList.isNullOrEmpty()) {
                                    binding.layoutNoTransaction.clError.visibility = View.VISIBLE
                                    binding.layoutNoTransaction.messageText.text =
                                        getString(R.string.no_transactions_found)
                                    binding.layoutNoTransaction.tvErrorDescription.visibility = View.GONE
                                    binding.layoutNoTransaction.tvEnableLocation.visibility = View.GONE
                                }
                            }
                        }
                    }
                    // A LOADING event tagged SHOW_SHIMMER shows the placeholder, and a LOADING
                    // event with any other tag hides it.
                    UiEvent.LOADING -> {
                        if (res.error == UiEvent.SHOW_SHIMMER) {
                            binding.layoutShimmer.shimmerContent.visibility = View.VISIBLE
                        } else {
                            binding.layoutShimmer.shimmerContent.visibility = View.GONE
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(
            this.activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recycler.layoutManager = linearLayoutManager
        // The adapter must be created before the fetch below, because the observer writes rows
        // into msrPastTransactionAdapter.
        msrPastTransactionAdapter = TransactionAdapter()
        binding.recycler.adapter = msrPastTransactionAdapter

        // Starts the past-transaction request only after the list and adapter are attached.
        viewModel.checkMsrPastTransactions()
    }

    override fun setClickListeners() {
        binding.tvViewAllPastTransLPT.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvViewAllPastTransLPT -> {
                // Uses the same keys that initViews reads, so the destination can pick out the
                // same card. The cast requires the host activity to be a HomeActivity.
                val bundle = Bundle()
                bundle.putParcelableArrayList("MSR_CARDS_DATA", msrCardsData)
                bundle.putInt("CLICK_POSITION", clickPosition)
                (activity as HomeActivity).navController.navigate(
                    R.id.pastTransListFragment,
                    bundle
                )
            }
        }
    }
}

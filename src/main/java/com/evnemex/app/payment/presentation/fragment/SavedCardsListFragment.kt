/*
 * Shows the user's saved payment cards in a list and lets them delete one. On view creation the
 * fragment asks the view model to load payment data and attaches observers. A successful card
 * response builds a fresh adapter and keeps the same list in savedCards. Deleting a card records
 * the tapped position in selectedPosition and sends a delete request. When that request succeeds,
 * the entry at that position is removed locally and the list is redrawn; when it fails, that row's
 * shimmer is hidden again.
 */
package com.evnemex.app.payment.presentation.fragment

import app.domain.state.UiEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BlankFragment
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.DeleteCardCallBack
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.payment.presentation.adapter.CardListAdapter2
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import com.evnemex.app.R
import app.databinding.CheckoutBinding2
import app.di.DaggerViewModelFactory
import app.domain.state.UiState
import javax.inject.Inject
import app.card.model.SavedCardResponseModel
import app.card.model.SavedCards
import app.card.request.DeleteCardRequestModel

class SavedCardsListFragment : BlankFragment(), View.OnClickListener, DeleteCardCallBack {
    override fun getLayout(): Int = R.layout.other_payments_modes_profile_layout

    private lateinit var binding: CheckoutBinding2
    private lateinit var viewModel: PaymentViewModel
    /**
     * Assigned from the latest successful card response, and shortened in place when a delete
     * succeeds.
     */
    lateinit var savedCards: ArrayList<SavedCards>

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * A value of -1 means no delete is pending. For example, tapping delete on the third card sets
     * it to 2 until the delete result arrives.
     */
    var selectedPosition: Int = -1

    /**
     * Reuses the shared empty-state layout with the no-cards icon and a centred title, hiding its
     * primary and subtitle texts.
     */
    private fun showEmptyState() {
        binding.cardsContainer.visibility = View.GONE
        binding.emptyStateLayout.container.visibility = View.VISIBLE

        binding.emptyStateLayout.iconImage.setImageResource(R.drawable.no_cards_found)
        binding.emptyStateLayout.titleText.text =
            getString(R.string.no_card_found)
        binding.emptyStateLayout.titleText.textAlignment = (View.TEXT_ALIGNMENT_CENTER)
        binding.emptyStateLayout.primaryText.visibility = View.GONE
        binding.emptyStateLayout.subtitleText.visibility = View.GONE
    }

    private fun observeNetworkState() {
        val observer = Observer<UiState> { event ->
            if (event.action == UiEvent.NO_INTERNET_CONNECTION) {
                CustomSnackBar.showSnackBar(
                    view = binding.root,
                    message = event.data.toString()
                )
            } else if (event.action == UiEvent.SHOW_SHIMMER) {
                // The data is cast to Boolean only when it is non-null, so a null or false value
                // hides the card loading indicator.
                if ((event.data != null && (event.data) as Boolean) == true) {
                    viewModel.cardLoadingVisibility.value = View.VISIBLE
                } else {
                    viewModel.cardLoadingVisibility.value = View.GONE
                }
            }

        }
        // Tied to viewLifecycleOwner so the observer stops when the fragment's view is destroyed.
        viewModel.uiEvents.observe(viewLifecycleOwner, observer)
    }

    private fun observePaymentResult() {
        viewModel.responseLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    UiEvent.SUCCESS -> {
                        it.data?.let {
                            if (it is SavedCardResponseModel) {
                                viewModel.listLoadingVisibility.value = View.VISIBLE
                                showCards(it.response.cards)
                                savedCards = it.response.cards
                            }
                        }
                        // A delete result is recognised by its error field carrying
                        // DELETE_SAVED_CARD, not by its data type. With three cards and
                        // selectedPosition 1, the second card is removed, the remaining two are
                        // redrawn, and the marker returns to -1.
                        if (it.error == UiEvent.DELETE_SAVED_CARD) {
                            if (selectedPosition != -1) {
                                savedCards.removeAt(selectedPosition)
                                showCards(savedCards)
                                selectedPosition = -1
                            }
                        }
                    }
                    UiEvent.FAIL_400 -> {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = it.data.toString(),
                            activity = activity
                        )
                        // Only delete failures reset a row's shimmer; a failed list load just
                        // shows the message.
                        if (it.error == UiEvent.DELETE_SAVED_CARD) {
                            hideCardLoading()
                        }
                    }
                    else -> {
                        if (it.error == UiEvent.DELETE_SAVED_CARD) {
                            hideCardLoading()
                        }
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = it.data.toString(),
                            activity = activity
                        )
                    }
                }
            }
        })
    }

    override fun setClickListeners() {
        binding.progressView.backImage.setOnClickListener(this)
    }

    /**
     * Keeps the position so the result handler knows which entry to remove, or which row to
     * restore if the delete fails.
     */
    override fun onDeleteCard(cardToken: String, position: Int) {
        selectedPosition = position
        val request = DeleteCardRequestModel(cardToken)
        viewModel.deleteSavedCard(request);
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.progressView.backImage.id -> findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to happen before daggerViewModelFactory is used to build the view model
        // two lines below.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding.viewModel = viewModel
        // Gives the binding a lifecycle owner so that LiveData values bound in the layout, such as
        // the loading visibilities, update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * initViews starts the load before the observers are attached. Because LiveData passes its
     * latest value to a new observer, an already-set result still reaches observePaymentResult.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeNetworkState()
        observePaymentResult()
        setClickListeners()
    }

    /**
     * If the row at selectedPosition has no bound view holder, for example when it is off-screen
     * or the position is -1, the lookup yields null and the cast throws. The empty catch swallows
     * that exception, so nothing changes.
     */
    fun hideCardLoading() {
        try {
            val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(selectedPosition)
            val binding1 =
                (viewHolder as CardListAdapter2.CardViewHolder).binding

            binding1.shimmerLayout.visibility = View.GONE
            binding1.caption.visibility = View.VISIBLE
        } catch (ex: Exception) {
        }
    }

    override fun initViews() {
        binding.progressView.titleText.text =
            TSBApplication.mainAppContext.getString(R.string.other_payment_modes)
        binding.progressView.root.setBackgroundColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext,
                R.color.whites_white_100_primary
            )
        )
        binding.progressView.backImage.setImageResource(R.drawable.navigation_left_black_icon)
        binding.progressView.titleText.setTextColor(
            ContextCompat.getColor(
                TSBApplication.mainAppContext, R.color.blacks_black_100
            )
        )
        viewModel.loadPaymentData()
    }

    /**
     * Each call creates a new layout manager and adapter instead of updating the existing ones. An
     * empty list switches to the empty state instead.
     */
    fun showCards(response: java.util.ArrayList<SavedCards>) {
        if (!response.isEmpty()) {
            binding.recyclerView.run {
                layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
                val adapter = CardListAdapter2(response)
                adapter.attachDeleteCardCallBack(this@SavedCardsListFragment)
                this.adapter = adapter
            }
        } else {
            showEmptyState()
        }
    }

}

/*
 * Shows a bottom-sheet confirmation that either removes a stored card or reports it lost,
 * depending on a boolean argument. setupFromArguments reads the mode and the card, adjusts the
 * texts, wires the clicks and registers the observers. Tapping continue swaps the button for a
 * shimmer and asks PaymentViewModel to remove or report the card. The result arrives on
 * responseLiveData, which restores the button and opens either a success popup or a single-button
 * message dialog. The popup's buttons navigate to the pay screen with a refresh flag, while the
 * message dialog's callbacks just dismiss the sheet.
 */
package com.evnemex.app.payment.presentation.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.card.model.CardDetails
import app.card.request.RemoveCardRequestModel
import app.databinding.ShimmerDetailsBinding
import app.di.DaggerViewModelFactory
import app.dialog.SingleButtonDialog
import app.domain.state.UiEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import javax.inject.Inject

class RemoveCardConfirmationFragment : BottomSheetDialogFragment(), View.OnClickListener,
    SingleBtnDialogCallback {

    /**
     * Selects the remove path or the report path in onClick and showCardPopup; it stays false when
     * there are no arguments or the key is absent.
     */
    private var isFromRemoveCard: Boolean = false
    /**
     * Card taken from the arguments; it supplies both the request fields and the popup text.
     */
    private var cardDetail: CardDetails? = null
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: ShimmerDetailsBinding

    fun getLayout(): Int {
        return R.layout.fragment_remove_card_confirmation
    }

    /**
     * Behaves the same as onAddNewCardClick: both close the popup and then leave through
     * navigateBackWithRefresh.
     */
    private fun onCloseDialogClick(alertDialog: AlertDialog, fragment: RemoveCardConfirmationFragment, view: View?) {
        alertDialog.dismiss()
        fragment.navigateBackWithRefresh()
    }

    private fun onAddNewCardClick(alertDialog: AlertDialog, fragment: RemoveCardConfirmationFragment, view: View?) {
        alertDialog.dismiss()
        fragment.navigateBackWithRefresh()
    }

    /**
     * Returns the first non-empty name among cardName, personalizedName and cardTitle, falling
     * back to the short number as text; for example, a null cardName, an empty personalizedName
     * and a cardTitle of "Gold" give "Gold".
     */
    private fun getCardLabel(card: CardDetails): String {
        return if (!card.cardName.isNullOrEmpty()) {
            card.cardName!!
        } else if (!card.personalizedName.isNullOrEmpty()) {
            card.personalizedName!!
        } else if (!card.cardTitle.isNullOrEmpty()) {
            card.cardTitle!!
        } else {
            card.shortCardNumber.toString()
        }
    }

    private fun observeConnectionStatus() {
        // Only NO_INTERNET_CONNECTION is handled: it undoes the loading state from onClick so the
        // user can retry, and shows event.data in a snackbar; every other action is ignored.
        viewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            when (event.action) {
                UiEvent.NO_INTERNET_CONNECTION -> {
                    binding.shimmerContinue.visibility = View.GONE
                    binding.tvContinue.visibility = View.VISIBLE
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = event.data.toString()
                    )
                }

                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * The listener runs when the dialog is shown, after the sheet container exists and can be
     * looked up.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialog, dialogInterface)
        }
        // Together with the next line, this blocks back-press and outside-tap dismissal, so the
        // sheet closes only through its own buttons or the dialogs.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection has to come first, because daggerViewModelFactory is lateinit and the provider
        // call reads it.
        TSBApplication.appContext.appComponent.inject(this)
        viewModel =
            ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so binding and viewModel are ready for setupFromArguments.
        setupFromArguments()
    }

    private fun expandBottomSheet(
        dialog: BottomSheetDialog,
        dialogInterface: DialogInterface?
    ) {
        // design_bottom_sheet is the Material container id; if it is not found, the sheet keeps
        // its default behaviour.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isHideable = false
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Asks the sheet's grandparent to lay out again after the state change so that the
            // expansion takes effect.
            it.parent.parent.requestLayout()
            dialog.behavior.isDraggable = false
        }
    }

    fun setupFromArguments() {
        arguments?.let {
            isFromRemoveCard = it.getBoolean("IS_FROM_REMOVE_CARD")
            // Only the report mode rewrites the title, description and continue label; the remove
            // mode keeps the texts from the layout.
            if (!isFromRemoveCard) {
                binding.tvTitle.text =
                    TSBApplication.mainAppContext.getString(R.string.report_a_lost_card)
                binding.tvDescription.text =
                    TSBApplication.mainAppContext.getString(R.string.are_you_sure_you_want_to_block_this_card)
                binding.tvContinue.text = TSBApplication.mainAppContext.getString(R.string.yes)
            }
            // The argument key is read from a string resource rather than a literal, so the sender
            // must use the same resource value.
            val deserializedCard = arguments?.getParcelable<CardDetails>(
                TSBApplication.mainAppContext.getString(
                    R.string.msrCardDetail
                )
            )
            cardDetail = deserializedCard
        }
        bindClickListeners()
        // The remove-result observer is added only when responseLiveData has no observers; if some
        // exist, those tied to this fragment are removed and none is added.
        if (viewModel.responseLiveData.hasObservers()) {
            viewModel.responseLiveData.removeObservers(this)
        } else observeRemoveResult()
        observeConnectionStatus()
    }

    /**
     * Every branch first brings back tvContinue and hides the shimmer set up in onClick.
     */
    private fun observeRemoveResult() {
        viewModel.responseLiveData.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it.status) {
                    UiEvent.SUCCESS -> {
                        binding.shimmerContinue.visibility = View.GONE
                        binding.tvContinue.visibility = View.VISIBLE
                        showCardPopup()
                    }

                    // FAIL shows a fixed server-busy text, while any other non-success status
                    // shows the response data as the message.
                    UiEvent.FAIL -> {
                        binding.shimmerContinue.visibility = View.GONE
                        binding.tvContinue.visibility = View.VISIBLE
                        showMessageDialog(getString(R.string.error_server_busy))
                    }

                    else -> {
                        binding.shimmerContinue.visibility = View.GONE
                        binding.tvContinue.visibility = View.VISIBLE
                        showMessageDialog(it.data.toString())
                    }
                }
            }
        }
    }

    fun bindClickListeners() {
        binding.tvCancel.setOnClickListener(this)
        binding.tvContinue.setOnClickListener(this)
    }

    /**
     * SingleButtonDialog callbacks, whether cancel or okay, close the whole sheet.
     */
    override fun onCancel(status: UiEvent) {
        dismiss()
    }

    override fun onOkay(status: UiEvent) {
        dismiss()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvCancel.id -> {
                dismiss()
            }

            // The shimmer stays in place of the button until an observer restores it; both
            // requests carry cardOid as a Long and the short number as a string.
            binding.tvContinue.id -> {
                binding.shimmerContinue.visibility = View.VISIBLE
                binding.tvContinue.visibility = View.GONE
                if (isFromRemoveCard) {
                    viewModel.removeMsrCard(
                        RemoveCardRequestModel(
                            cardOid = cardDetail!!.cardOid?.toLong(),
                            cardNumber = cardDetail!!.shortCardNumber.toString()
                        )
                    )
                } else {
                    viewModel.reportStolenCard(
                        RemoveCardRequestModel(
                            cardOid = cardDetail!!.cardOid?.toLong(),
                            cardNumber = cardDetail!!.shortCardNumber.toString()
                        )
                    )
                }
            }

            else -> {
            }
        }
    }

    private fun showMessageDialog(message:String) {
        val button = getString(R.string.ok)
        // Passing this as the callback means that closing the message dialog ends up in onOkay or
        // onCancel, which dismiss the sheet.
        val dialog = SingleButtonDialog(message,button,this,requireActivity(),
            UiEvent.MSR_CARD_SETTING)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun navigateBackWithRefresh() {
        // Any exception from navigation is caught and dropped, and in that case the screen stays
        // where it is.
        try {
            val bundle = Bundle().apply {
                putBoolean("REFRESH_CARDS", true)
            }
            // The REFRESH_CARDS flag goes to the destination of
            // action_removeCardConfirm_to_payFragment.
            findNavController().navigate(
                R.id.action_removeCardConfirm_to_payFragment, bundle
            )
        } catch (e: Exception) {
        }
    }

    private fun showCardPopup() {

        val builder = AlertDialog.Builder(requireContext())
        val inflater = LayoutInflater.from(requireContext())
        val dialogView = inflater.inflate(R.layout.popup_remove_card, null)

        builder.setView(dialogView)
        val alertDialog = builder.create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        // The dialog is shown before the findViewById lookups, because an AlertDialog installs its
        // content view on show.
        alertDialog.show()

        val imgCloseDialog = alertDialog.findViewById<ImageView>(R.id.imgCloseDialog)!!
        val tvAddNewCard = alertDialog.findViewById<TextView>(R.id.tvAddNewCard)!!
        val tvPageTitle = alertDialog.findViewById<TextView>(R.id.tvPageTitle)!!
        val tvMessage = alertDialog.findViewById<TextView>(R.id.tvMessage)!!
        val tvInfoText = alertDialog.findViewById<TextView>(R.id.tvInfoText)!!
        // Card label followed by the last four characters of the short card number
        val cardDisplayName = "${cardDetail?.let { getCardLabel(it) }} (*${(cardDetail!!.shortCardNumber?.toString() ?: "").takeLast(4)})"
        // In remove mode the display name goes into the title; for example, the label "Gold" with
        // short number 12345678 gives "Gold (*5678)". In report mode the info text changes and the
        // message shows the label with the full short number.
        if (isFromRemoveCard) {
            tvPageTitle.text = getString(R.string.remove_card_req_success, cardDisplayName)
        } else {
            tvInfoText.text = getString(R.string.report_card_popup_info_text)
            tvMessage.visibility = View.VISIBLE
            tvMessage.text = getString(R.string.card_be_removed, cardDetail?.let { getCardLabel(it) },
                cardDetail!!.shortCardNumber.toString())
        }

        // Both popup buttons are bound after the texts are set, and both lead to the same
        // dismiss-and-navigate path.
        imgCloseDialog.setOnClickListener {onCloseDialogClick(alertDialog, this@RemoveCardConfirmationFragment, it) }
        tvAddNewCard.setOnClickListener { onAddNewCardClick(alertDialog, this@RemoveCardConfirmationFragment, it) }

    }
}

/*
 * Shows a bottom sheet that cannot be cancelled by back press or outside touch, listing the user's
 * other cards so the balance of the selected card can be moved to one of them. initArguments reads
 * the selected card, the card list and a flow flag. These fill a bold balance message and the
 * dropdown rows built in setupCardList. Picking a row enables the submit button, and its click
 * starts a balance transfer on PaymentViewModel while a shimmer shows. observeViewModel hides the
 * shimmer and, when the transfer succeeds, navigates to the confirmation screen; a failure shows a
 * snackbar instead.
 */
package com.evnemex.app.payment.presentation.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.card.model.CardDetails
import app.card.request.TransferBalanceRequestModel
import app.databinding.ShimmerListBinding3
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.payment.presentation.viewmodel.PaymentViewModel
import com.evnemex.app.rewards.presentation.adapter.SpinnerDropdownAdapter
import ui.spinner.SpinnerDataModel
import javax.inject.Inject

/**
 * Serves as its own click handler, dropdown selection listener and single-button dialog callback,
 * so all user input for the sheet arrives in this one instance.
 */
class RemoveCardFragment : BottomSheetDialogFragment(), View.OnClickListener,
    SpinnerDropdownAdapter.DropdownSelectionListener, SingleBtnDialogCallback {
    private lateinit var viewModel: PaymentViewModel

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var binding: ShimmerListBinding3
    /**
     * Dropdown rows, one for each card whose cardOid differs from the selected card; filled in
     * setupCardList.
     */
    private val items = ArrayList<SpinnerDataModel>()
    /**
     * Stays -1 until a row is picked; onClick uses it as an index into items to get the transfer's
     * target card.
     */
    private var selectedPosition = -1
    private var adapter: SpinnerDropdownAdapter? = null
    /**
     * The card whose balance is moved; it is the transfer's source and the parcel sent to the
     * confirmation screen.
     */
    private var selectedCard: CardDetails? = null
    /**
     * Null when the argument is absent, and then no dropdown is built.
     */
    private var cardsData: ArrayList<CardDetails>? = null
    /**
     * Read from the IS_FROM_REMOVE_CARD argument; false switches the heading to the lost-card
     * text, and the value is forwarded when a transfer succeeds.
     */
    private var isFromRemoveCard: Boolean = false

    fun getLayoutId(): Int {
        return R.layout.fragment_remove_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before the dialog is created, which is why it is applied in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container only exists once the dialog is shown, so its behavior is set up in
        // the show listener.
        bottomSheetDialog.setOnShowListener { di ->
            setupBottomSheet(bottomSheetDialog, di)
        }
        // Back press and outside touches cannot close the sheet; the close button calls dismiss
        // explicitly.
        isCancelable = false
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Injection must run first, because the factory it fills is used on the next line.
        TSBApplication.appContext.appComponent.inject(this)
        // The ViewModel is scoped to this fragment, so it lives only as long as this sheet.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[PaymentViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are read here, after the binding exists, because initArguments writes to
        // binding views.
        initArguments()
    }

    private fun observeViewModel() {
        // Every outcome hides the shimmer and shows again the submit button that onClick hid.
        viewModel.responseLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                UiEvent.SUCCESS -> {
                    binding.shimmer.visibility = View.GONE
                    binding.titleTwo.visibility = View.VISIBLE
                    // The error field tells which request succeeded; only the balance-transfer
                    // result navigates onward.
                    when (result.error) {
                        UiEvent.TANSFER_BALANCE -> {
                            val bundle = Bundle()
                            bundle.putParcelable(
                                TSBApplication.mainAppContext.getString(R.string.msrCardDetail),
                                selectedCard
                            )
                            // Forwards the flow flag read from the arguments.
                            bundle.putBoolean("IS_FROM_REMOVE_CARD", isFromRemoveCard)
                            findNavController().navigate(
                                R.id.action_removeCardFragment_to_removeCardConfirmationFragment,
                                bundle
                            )
                        }
                        else -> {}
                    }
                }

                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    binding.shimmer.visibility = View.GONE
                    binding.titleTwo.visibility = View.VISIBLE
                    // The message shown is the string form of result.data.
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = result.data.toString()
                    )
                }

                else -> {
                    binding.shimmer.visibility = View.GONE
                    binding.titleTwo.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Looks up the Material sheet container by its library id and leaves things unchanged if it is
     * absent. Turning off hideable stops the sheet from being dragged down out of view.
     */
    private fun setupBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
        }
    }

    private fun setupCardList() {
        // Builds the list only when the argument list was present and not empty.
        cardsData?.let {
            if (it.size > 0) {
                // This removes the last entry (pay home's add-card placeholder) from cardsData, a
                // copy, so the caller's list keeps it.
                it.removeAt(it.size - 1)
                for (item in it) {
                    // Skips the card being emptied so it cannot be its own target. Example: cards
                    // A, B and C plus a trailing entry, with A selected, leave rows for B and C.
                    if (item.cardOid != selectedCard?.cardOid) {
                        val obj = SpinnerDataModel()
                        obj.title = getCardLabel(item)
                        obj.isSelected = false
                        obj.cardOid = item.cardOid
                        items.add(obj)
                    }
                }

                binding.list.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
                adapter = SpinnerDropdownAdapter(items, this)
                binding.list.adapter = adapter
            }
        }
    }

    /**
     * Returns the first non-empty value among cardName, personalizedName and cardTitle; for
     * example, an empty cardName with personalizedName "Travel" gives "Travel". If all three are
     * empty, it falls back to the string form of shortCardNumber.
     */
    private fun getCardLabel(obj: CardDetails): String {
        return when {
            !obj.cardName.isNullOrEmpty() -> {
                obj.cardName!!
            }

            !obj.personalizedName.isNullOrEmpty() -> {
                obj.personalizedName!!
            }

            !obj.cardTitle.isNullOrEmpty() -> {
                obj.cardTitle!!
            }

            else -> {
                obj.shortCardNumber.toString()
            }
        }
    }

    fun initArguments() {
        arguments?.let {
            // A missing key reads as false, which selects the lost-card heading.
            isFromRemoveCard = it.getBoolean("IS_FROM_REMOVE_CARD")
            if (!isFromRemoveCard) {
                binding.titleFour.text =
                    TSBApplication.mainAppContext.getString(R.string.report_a_lost_card)
            }
            selectedCard = it.getParcelable(
                TSBApplication.mainAppContext.getString(R.string.msrCardDetail)
            )
            // Copied into a new list, so setupCardList can remove an entry without changing the
            // list held in the arguments bundle.
            cardsData = it.getParcelableArrayList<CardDetails>("MSR_CARDS_DATA")?.let { cards -> ArrayList(cards) }
            // The balance message is set only when both the card and its balance are present.
            selectedCard?.let { item ->
                item.balance?.let { it1 ->
                    val rupeesBalance = AppUtils.formatTwoDecimalsRoundDown(it1)
                    val string =
                        TSBApplication.mainAppContext.getString(
                            R.string.remove_card_info_text,
                            TSBApplication.appContext.getString(R.string.rupees_symbol) + rupeesBalance
                        )
                    val ss = SpannableString(string)
                    // The amount is shown in bold, including the currency symbol
                    val boldText =
                        TSBApplication.appContext.getString(R.string.rupees_symbol) + rupeesBalance
                    // The bold range is found by searching the formatted message for the
                    // symbol-plus-amount text, from its first occurrence to the end of its last.
                    val startIdx = ss.indexOf(boldText)
                    val endIdx = ss.lastIndexOf(boldText) + boldText.length
                    ss.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIdx,
                        endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.titleThree.text = ss
                }
            }
        }
        if (viewModel.responseLiveData.hasObservers()) {
            viewModel.responseLiveData.removeObservers(this)
        } else {
            observeViewModel()
        }

        // Listeners and the list are set up even when no arguments were passed.
        setClickListeners()
        setupCardList()
    }

    fun setClickListeners() {
        binding.titleOne.setOnClickListener(this)
        binding.titleTwo.setOnClickListener(this)
        binding.chipsRow.setOnClickListener(this)
    }

    @SuppressLint
    override fun onDropdownItemSelected(position: Int) {
        // Stored for onClick, which reads the target card's cardOid from items at this index.
        selectedPosition = position
        // Clears every row before marking the new one, so exactly one row ends up selected.
        for (i in 0 until items.size) {
            items[i].isSelected = false
        }
        binding.titleSix.text = items[position].title
        items[position].isSelected = true
        // Refreshes the whole list, since both the old and the new selected rows change.
        adapter?.notifyDataSetChanged()
        // Collapses the dropdown and turns the arrow back, undoing the chipsRow click.
        binding.card.visibility = View.GONE
        binding.icon.rotation = 0f

        // The submit button becomes usable only after a card has been picked.
        binding.titleTwo.isClickable = true
        binding.titleTwo.isFocusable = true
        binding.titleTwo.isEnabled = true
        binding.titleTwo.background =
            ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.black_btn_bg)
    }

    /**
     * onOkay and onCancel both navigate to the confirmation screen with the selected card; unlike
     * the transfer success path, they add no flow flag.
     */
    override fun onOkay(status: UiEvent) {
        val bundle = Bundle()
        bundle.putParcelable(
            TSBApplication.mainAppContext.getString(R.string.msrCardDetail),
            selectedCard
        )
        findNavController().navigate(
            R.id.action_removeCardFragment_to_removeCardConfirmationFragment,
            bundle
        )
    }

    override fun onCancel(status: UiEvent) {
        val bundle = Bundle()
        bundle.putParcelable(
            TSBApplication.mainAppContext.getString(R.string.msrCardDetail),
            selectedCard
        )
        findNavController().navigate(
            R.id.action_removeCardFragment_to_removeCardConfirmationFragment,
            bundle
        )
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.titleOne.id -> {
                dismiss()
            }

            binding.titleTwo.id -> {
                // The shimmer replaces the button while the request runs, which also blocks a
                // second tap; observeViewModel brings the button back.
                binding.shimmer.visibility = View.VISIBLE
                binding.titleTwo.visibility = View.INVISIBLE
                // Requests a transfer from the selected card to the picked row's card, with the
                // balance's string form as the amount.
                viewModel.callTransferBalance(
                    TransferBalanceRequestModel(
                        items[selectedPosition].cardOid!!,
                        selectedCard?.cardOid!!, selectedCard?.balance.toString()
                    )
                )
            }

            // Opens the dropdown and turns the arrow 180 degrees.
            binding.chipsRow.id -> {
                binding.card.visibility = View.VISIBLE
                binding.icon.rotation = 180F
            }
        }
    }
}

/*
 * Shows a fully expanded bottom sheet listing the saved cards it receives in its arguments, and
 * hands the tapped card back to the previous navigation destination. onCreate reads the cards, the
 * current index and the basket. onViewCreated then wires the title click and the list adapter, so
 * SAVED_CARDS must be in the arguments before the view is built.
 */
package com.evnemex.app.payment.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.EcommerceAnalytics
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.payment.presepositionntation.adapter.OtherCardListAdapter

import app.card.model.CardDetails
import app.databinding.SimpleListBinding2
import app.model2.BasketResponse

class OtherCardListFragment : BottomSheetDialogFragment() , View.OnClickListener {

    private lateinit var binding : SimpleListBinding2
    /**
     * Passed to the adapter as the current item; stays -1 when the argument is absent.
     */
    private var currentItem: Int = -1
    private lateinit var msrResponse: ArrayList<CardDetails>

    /**
     * Sent to analytics with the card type when a card is picked; may be null.
     */
    var cartProductData: BasketResponse? = null

    inner class OtherCardClickListener: OtherCardListAdapter.OnOtherCardClick{
        /**
         * Logs payment info for the tapped card, writes the result, then closes the sheet.
         */
        override fun onClick2(position: Int) {

            EcommerceAnalytics.trackAddPaymentInfo(
                cartProductData,
                msrResponse[position].cardType,
                OtherCardListFragment::class.simpleName
            )
            // Results go into the SavedStateHandle of the destination below this sheet; the
            // position is stored as a String, so index 2 becomes "2".
            this@OtherCardListFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("CALLBACK_KEY", position.toString())
            // Stores the chosen CardDetails object itself beside its position.
            this@OtherCardListFragment.findNavController().previousBackStackEntry?.savedStateHandle?.set("MSR_CARDS_DATA", msrResponse[position])
            // Closes the sheet even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        arguments?.let {
            // The !! throws if the arguments hold no SAVED_CARDS list.
            msrResponse = requireArguments().getParcelableArrayList<CardDetails>("SAVED_CARDS")!!
            currentItem = requireArguments().getInt("CURRENT_ITEM",-1)
            cartProductData= arguments?.getParcelable("CART_PRODUCT_DATA")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(bottomSheetDialog, it)
        }
        // Back presses and outside taps do not close the sheet, which leaves a card tap or the
        // title to dismiss it.
        isCancelable = false
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    /**
     * Runs on show, once the design_bottom_sheet container exists; expanding it and disabling
     * hiding keeps the sheet from being dragged away.
     */
    private fun expandBottomSheet(bottomSheetDialog: BottomSheetDialog, dialog: DialogInterface) {
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.let {
                BottomSheetBehavior.from(it).apply {
                    isHideable = false
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater,getLayout(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }



    fun setupViews(){
        setupClickListener()
        setupRecyclerView()
    }

    fun setupClickListener(){
        binding.titleText.setOnClickListener(this)
    }

    /**
     * The adapter gets the argument list and index unchanged, plus a listener bound to this
     * fragment's state.
     */
    private fun setupRecyclerView() {
        val context = TSBApplication.getAppContext()
        binding.itemList.layoutManager = LinearLayoutManager(context)
        // creating the adapter with the saved cards, the current item and a click listener.
        val adapter = OtherCardListAdapter(msrResponse, currentItem, OtherCardClickListener())
        binding.itemList.adapter = adapter
    }

    /**
     * Only the title view reacts; a null or other view does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            binding.titleText.id->{
                dismiss()
            }

        }
    }

    /**
     * Layout that onCreateView inflates through data binding into SimpleListBinding2.
     */
    fun getLayout(): Int {
        return R.layout.fragment_other_card_list
    }
}

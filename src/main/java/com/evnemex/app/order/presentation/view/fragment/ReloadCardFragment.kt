/*
 * Shows a bottom sheet for reloading a stored card, with a two-column tab row that swaps a child
 * page into the reload_card_fragment container. onViewCreated logs the screen view. initViews then
 * reads the card list, selected index and optional payment request from the arguments, titles the
 * sheet with the masked card number, builds the tabs and opens the manual reload page by default.
 * A tab click marks that tab selected and replaces the child page, passing along the same cards,
 * index and payment data. A snackbar is shown over the dialog window and dismissed on teardown.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import app.card.model.CardDetails
import app.databinding.ListBinding
import app.menu.local.CommonTabData
import app.payment.PartialPaymentRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.SnackbarButtonCallback
import com.evnemex.app.core.utils.snackbar.ReloadSnackbar
import com.evnemex.app.order.presentation.view.adapter.CommonTabAdapter
import com.evnemex.app.payment.presentation.fragment.ManualReloadCardFragment
import com.evnemex.app.payment.presentation.fragment.TransferBalanceFragment

class ReloadCardFragment : BottomSheetDialogFragment(), View.OnClickListener, SnackbarButtonCallback {
    private lateinit var binding: ListBinding
    /**
     * Filled from the MSR_CARDS_DATA argument and handed unchanged to every child page; it stays
     * null when the fragment has no arguments.
     */
    private var msrCards: ArrayList<CardDetails>? = null
    /**
     * Index into msrCards of the card being reloaded; a negative value leaves the title text
     * unset. getInt returns 0 when the key is absent.
     */
    private var clickPosition: Int = 0
    /**
     * Rebuilt by setupTabs; the click handler reads labels from this list by position and
     * updateTabSelection flips isSelected on its entries.
     */
    private var tabs: ArrayList<CommonTabData> = ArrayList()
    /**
     * Replaced by the PAYMENT_DATA argument when that key exists; otherwise a freshly constructed
     * request is forwarded to the child pages.
     */
    private var paymentData: PartialPaymentRequest = PartialPaymentRequest()

    /**
     * Takes the last four characters of shortCardNumber's string form and prefixes one star, e.g.
     * 4111222233334444 becomes *4444; the string needs at least four characters for the substring
     * bounds to hold.
     */
    private fun maskCardNumber(cardDetails: CardDetails): String {
        // Keeps only the last four digits of the card number
        val result = cardDetails.shortCardNumber.toString().substring(
            cardDetails.shortCardNumber.toString().length - 4,
            cardDetails.shortCardNumber.toString().length
        )
        return "*".plus(result)
    }

    private fun setupTabs() {
        // getString and childFragmentManager need an attached fragment, so nothing is built while
        // detached.
        if (!isAdded) return
        tabs = ArrayList()
        // Manual reload starts selected to match the page that showReloadFragment loads at the end
        // of this method.
        val manualReload = CommonTabData(getString(R.string.manual_reload), true)
        tabs.add(manualReload)
        val transferBalance = CommonTabData(getString(R.string.transfer_balance), false)
        tabs.add(transferBalance)

        // Two columns so both tabs share one row.
        val linearLayoutManager_reload_card = GridLayoutManager(TSBApplication.mainAppContext, 2)
        binding.recyclerList.layoutManager = linearLayoutManager_reload_card
        val commonTabAdapter_reload_card = CommonTabAdapter(
            TSBApplication.mainAppContext,
            tabs,object: CommonTabAdapter.TabClickListener{
                @SuppressLint("NotifyDataSetChanged")
                override fun onTabClick(position: Int) {
                    if (isAdded) {
                        val ft = this@ReloadCardFragment.childFragmentManager.beginTransaction()

                        // Tabs are told apart by comparing their label with string resources, so a
                        // click acts only when the name equals one of these three strings.
                        if (tabs[position].name == getString(R.string.manual_reload)) {
                            updateTabSelection(position)
                            ft.replace(
                                R.id.reload_card_fragment,
                                ManualReloadCardFragment.newInstance(
                                    msrCards,
                                    clickPosition,
                                    "RELOAD_CARD_SCREEN",
                                    paymentData
                                )
                            )
                            // Each page is added to the back stack under its own name.
                            ft.addToBackStack(getString(R.string.reloadmanualcard_))
                            ft.commit()
                        } else if (tabs[position].name == getString(R.string.auto_reload)) {
                            updateTabSelection(position)
                            ft.replace(
                                R.id.reload_card_fragment,
                                ReloadAutoCardFragment()
                            )
                            ft.addToBackStack(getString(R.string.reloadautocard_))
                            ft.commit()
                        } else if (tabs[position].name == getString(R.string.transfer_balance)) {
                            // Transfer needs more than one card; with a single card the click
                            // changes neither the selection nor the page, though the list is still
                            // refreshed below.
                            if (msrCards!!.size > 1) {
                                try {
                                    updateTabSelection(position)
                                    ft.replace(
                                        R.id.reload_card_fragment,
                                        TransferBalanceFragment.newInstance(
                                            msrCards,
                                            clickPosition,
                                            "RELOAD_CARD_SCREEN",
                                            paymentData
                                        )
                                    )
                                    ft.addToBackStack(getString(R.string.reloadTransBalance_))
                                    ft.commit()
                                } catch (e: Exception) {
                                }
                            }
                        }
                        (binding.recyclerList.adapter as CommonTabAdapter).notifyDataSetChanged()
                    }
                }
            },
            getString(R.string.reloadFragment_)
        )
        // Once the adapter is set, the manual page is loaded so the content matches the
        // preselected first tab.
        binding.recyclerList.adapter = commonTabAdapter_reload_card
        showReloadFragment()
    }

    private fun updateTabSelection(position: Int) {
        // Clearing every flag before setting one leaves exactly one tab selected; position must be
        // a valid index into tabs.
        tabs.indices.forEach { tabs[it].isSelected = false }
        tabs[position].isSelected = true
    }

    /**
     * Loads the default manual reload page into the same container that tab clicks replace, using
     * the same back stack name as the manual tab.
     */
    private fun showReloadFragment() {
        val fragmentManager: FragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        transaction.replace(
            R.id.reload_card_fragment,
            ManualReloadCardFragment.newInstance(
                msrCards,
                clickPosition,
                "RELOAD_CARD_SCREEN",
                paymentData
            )
        )
        transaction.addToBackStack(getString(R.string.reloadmanualcard_))
        transaction.commit()
    }

    fun initViews() {
        if (arguments != null) {
            clickPosition = requireArguments().getInt("CLICK_POSITION")
            msrCards = requireArguments().getParcelableArrayList<CardDetails>("MSR_CARDS_DATA")
            // PAYMENT_DATA is optional, but when the key is present its value must be non-null for
            // the assertion below.
            if (requireArguments().containsKey("PAYMENT_DATA")) {
                val paymentDataFromIntent = requireArguments().getParcelable<PartialPaymentRequest>("PAYMENT_DATA")
                paymentData = paymentDataFromIntent!!
            }
            // A non-negative position also needs msrCards to be non-null and hold that index, e.g.
            // position 1 holding card 5500000000006789 gives the reload_card text followed by
            // *6789.
            if (clickPosition >= 0) {
                binding.actionText.text = "${getString(R.string.reload_card)} ${maskCardNumber(msrCards?.get(clickPosition)!!)}"
            }
        }
        // Runs after the arguments are read, because the tabs and the default page forward
        // msrCards, clickPosition and paymentData.
        setupTabs()
        bindClickListeners()
        setupSnackbarHost()
    }

    /**
     * Anchors the reload snackbar to the root view of the dialog window rather than to the
     * fragment's own view.
     */
    fun setupSnackbarHost() {
        val currentRootView = dialog?.window?.decorView?.rootView
        ReloadSnackbar.show(currentRootView, activity, true)
    }

    /**
     * The snackbar button shows the same snackbar again on the same dialog root.
     */
    override fun onSnackbarButtonClick() {
        val currentRootView = dialog?.window?.decorView?.rootView
        ReloadSnackbar.show(currentRootView, activity, true)
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
    }

    companion object {
        /**
         * Called from the dialog's show listener; makes the sheet non-hideable so it cannot be
         * swiped away.
         */
        private fun  expandBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface?) {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.isHideable = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inside the bottom sheet dialog fragment
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val bottomSheetDialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener { di: DialogInterface? ->
            expandBottomSheet(bottomSheetDialog,di)
        }
        // With back press and outside taps disabled and hiding turned off, the sheet is closed
        // through the titleText click in onClick.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection runs before the layout is inflated.
        TSBApplication.appContext.getAppComponent().inject(this)
        binding =
            DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged under the payment_method event with this class's simple name.
        ScreenViewLogger
            .logScreenView(AnalyticsEvent.payment_method, ReloadCardFragment::class.simpleName)
        initViews()
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_reload_card
    }

    override fun onClick(view: View?) {
        when {
            // titleText acts as the close button for the sheet.
            view!!.id == binding.titleText.id -> dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Snackbar dismissal is requested both when the view is torn down and when the fragment is
        // destroyed.
        ReloadSnackbar.dismissDelayed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ReloadSnackbar.dismissDelayed()
    }
}

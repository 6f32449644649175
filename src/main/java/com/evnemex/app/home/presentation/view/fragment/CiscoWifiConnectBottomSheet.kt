/*
 * Shows a bottom sheet that cannot be cancelled and offers three actions: connect, skip, and a
 * terms link. The sheet is opened expanded and cannot be dragged away or closed with back or an
 * outside tap, so one of the three views is the only way out. Each of them dismisses the sheet and
 * then calls the matching method on the callback given to the constructor; if that callback is
 * null, the sheet only dismisses. Dagger injection and binding inflation both happen in
 * onCreateView, and setClickListeners relies on the binding being ready.
 */
package com.evnemex.app.home.presentation.view.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding.SummaryBinding2
import app.di.DaggerViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import javax.inject.Inject

class CiscoWifiConnectBottomSheet (private var callback: CiscoBottomSheetCallback? = null) :
    BottomSheetDialogFragment(), View.OnClickListener {

    interface CiscoBottomSheetCallback {
        fun onConnectClicked()
        fun onCancelClicked()
        fun onHelpClicked()
    }


    lateinit var binding: SummaryBinding2
@Inject
    lateinit var viewModel: DaggerViewModelFactory

    /**
     * Gets the sheet's frame and makes its behavior non-hideable so a downward swipe cannot hide
     * the dialog, then has the container two levels up lay out again.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, it: DialogInterface) {
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let { it1 ->
            val behavior = BottomSheetBehavior.from(it1)
            behavior.setHideable(false)
            bottomSheet.parent.parent.requestLayout()
        }
    }

    /**
     * Dismissing with state loss allowed avoids the exception a plain dismiss throws after the
     * state has been saved; any id not listed here does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            binding.btnConnect.id ->{
                dismissAllowingStateLoss()
                callback?.onConnectClicked()
            }
            binding.tvSkip.id ->{
                dismissAllowingStateLoss()
                callback?.onCancelClicked()
            }
            binding.tvTermsAndConditionApply.id ->{
                dismissAllowingStateLoss()
                callback?.onHelpClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog exists, which is why it is called here and
        // not after onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.let {
            it.setOnShowListener {
                expandBottomSheet(dialog, it)
            }
            // The flag is set on both the fragment and the dialog, and outside touches are turned
            // off too.
            isCancelable = false
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
            // Expanded is set before the dialog is first shown, so it opens at full height.
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Fills the injected field before any view work.
        TSBApplication.instance.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    fun setUpViews() {
        setClickListeners()
    }

    fun setClickListeners() {
        binding.apply {
            btnConnect.setOnClickListener(this@CiscoWifiConnectBottomSheet)
            tvSkip.setOnClickListener(this@CiscoWifiConnectBottomSheet)
            tvTermsAndConditionApply.setOnClickListener(this@CiscoWifiConnectBottomSheet)
        }
    }

    private fun getLayoutId(): Int {
        return R.layout.cisco_wifi_connect
    }

}

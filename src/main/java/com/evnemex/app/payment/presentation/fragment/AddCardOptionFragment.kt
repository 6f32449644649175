/*
 * Presents a bottom sheet with three choices: cancel, open the scan-card screen, or open the
 * digital-card screen. onViewCreated wires one click handler for all three views. That handler
 * drops repeated taps and sends each choice to its navigation method, logging an analytics event
 * along the way. Scanning depends on camera permission: without it, the host HomeActivity is asked
 * to request it, and the registered delegate either retries the scan or falls back to the
 * physical-card screen. The sheet cannot be swiped, tapped or backed away, so leaving it depends
 * on these handlers.
 */
package com.evnemex.app.payment.presentation.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.DigitalCardEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.permission.CameraPermissionDelegate
import com.evnemex.app.core.permission.PermissionUtil
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import app.databinding.CardLayoutBinding

class AddCardOptionFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private lateinit var binding: CardLayoutBinding
    /**
     * Elapsed-realtime of the last accepted click; because it starts at 0, the first click gets
     * through once the device has been up for more than 1.5 s.
     */
    private var lastClickTime: Long = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
        arguments?.let { bundle ->
        }

    }

    fun getLayout(): Int {
        return R.layout.fragment_add_card_option
    }

    fun setupViews() {
        setClickListeners()
    }


    fun setClickListeners() {
        binding.textOne.setOnClickListener(this)
        binding.dividerTwo.setOnClickListener(this)
        binding.dividerOne.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Ignore clicks that come within 1.5 s of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1500) {
            return
        }
        // Only accepted clicks move the window: with clicks at 10,000, 11,200 and 11,600 ms, the
        // second is dropped (1,200 < 1,500) and the third is handled (1,600 after the first).
        lastClickTime = SystemClock.elapsedRealtime()

        when (view?.id) {
            binding.textOne.id -> {
                DigitalCardEventTracker.logDigitalCardEvent(AnalyticsEvent.add_new_card_cancel_click, AnalyticsEvent.starbucks_pay,
                    AddCardOptionFragment::class.simpleName,"","")
                dismiss()
            }
            binding.dividerTwo.id -> {
                navigateToScanCard()
            }
            binding.dividerOne.id -> {
                navigateToDigitalCard()
            }
        }
    }

    private fun navigateToScanCard() {

        if (activity != null) {
            // The cast requires the host to be HomeActivity; any other activity throws
            // ClassCastException here.
            if (PermissionUtil.hasCameraPermission(activity as HomeActivity)) {
                DigitalCardEventTracker.logDigitalCardEvent(AnalyticsEvent.add_new_card_physical_card_click, AnalyticsEvent.starbucks_pay,
                    AddCardOptionFragment::class.simpleName,"","")
                try {
                    val action =
                        R.id.action_addCardOptionFragment_to_scanCardFragment
                    // Exceptions from navigate are caught here, so a failed navigation leaves the
                    // sheet open without an error.
                    findNavController().navigate(action)
                } catch (e: Exception) {
                }
            } else {
                requestCameraPermission()
            }
        }
    }

    /**
     * Asks HomeActivity to request the permission with code 108, the same code onActivityResult
     * watches, and registers a delegate. A grant re-enters navigateToScanCard, which now passes
     * the permission check, and a refusal goes to the physical-card flow.
     */
    private fun requestCameraPermission() {
        (activity as HomeActivity).requestPermissionByCode(108)
        (activity as HomeActivity).setCameraPermissionDelegate(object : CameraPermissionDelegate {
            override fun onCameraPermissionResult(granted: Boolean) {
                if (granted) {
                    navigateToScanCard()
                } else {
                    navigateToPhysicalCard()
                }
            }
        })
    }

    private fun navigateToDigitalCard() {
        DigitalCardEventTracker.logDigitalCardEvent(AnalyticsEvent.add_new_card_digital_card_click, AnalyticsEvent.starbucks_pay,
            AddCardOptionFragment::class.simpleName,"","")
        val bundle = Bundle()
        // requireArguments throws if the sheet was shown without arguments; the card-type string
        // is copied as is, null included, for the destination.
        bundle.putString("DIGITAL_OR_MSR_GIFT_CARD",requireArguments().getString("DIGITAL_OR_MSR_GIFT_CARD"))
        try {
            val action =
                R.id.action_addCardOptionFragment_to_buyDigitalFragment
            findNavController().navigate(action,bundle)
        } catch (e: Exception) {
        }
    }

    private fun navigateToPhysicalCard() {
        DigitalCardEventTracker.logDigitalCardEvent(AnalyticsEvent.add_new_card_physical_card_click, AnalyticsEvent.starbucks_pay,
            AddCardOptionFragment::class.simpleName,"","")
        val action =
            R.id.action_addCardOptionFragment_to_addPhysicalCardFragment
        // Unlike the other two navigations, this call is not wrapped in try, so a navigation error
        // propagates to its caller, the permission delegate.
        findNavController().navigate(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        ScreenViewLogger.logScreenView(AnalyticsEvent.starbucks_pay,
            AddCardOptionFragment::class.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Permission is checked again, so a permission that is still missing starts another
        // request.
        if (requestCode == 108) {
            navigateToScanCard()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // With hiding turned off, the sheet cannot be dragged down to close.
                behavior.isHideable = false
            }
        }
        // Together with the setting above, back presses and outside taps no longer dismiss the
        // sheet; textOne's handler calls dismiss directly.
        isCancelable = false
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        return bottomSheetDialog
    }
}

/*
 * Shows a code-entry bottom sheet that the user cannot swipe away, cancel or close by tapping
 * outside it. Field injection runs in onCreateView and must come before the LoginViewModel is
 * built from the injected factory. onViewCreated then wires the clicks and subscribes to the
 * ViewModel's uiEvents. Text changes go to the ViewModel for checking, and its enable events
 * switch the add-star button's style and clickability. Tapping add-star logs an analytics event,
 * writes the trimmed code into the previous back-stack entry's saved state, and dismisses; the
 * subtitle only dismisses.
 */
package com.evnemex.app.login.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import app.databinding.LoginBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiState
import app.domain.state.UiEvent
import javax.inject.Inject

class ReferFriendFragment : BottomSheetDialogFragment(), View.OnClickListener {


    /**
     * Assigned in onCreateView, so touching binding or viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginBinding
    private lateinit var viewModel: LoginViewModel

    /**
     * Filled by the inject call in onCreateView; it must be set before the ViewModelProvider line
     * runs.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /**
     * Both views send clicks to this fragment's onClick, which tells them apart by view id.
     */
    fun setClickListeners() {
        binding.subtitleText.setOnClickListener(this)
        binding.tvAddStar.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            binding.subtitleText.id -> {
                dismiss()
            }

            binding.tvAddStar.id -> {
                ScreenEventTracker.logScreenEvent(
                    AnalyticsEvent.sign_up_personal_details,
                    AnalyticsEvent.refer_friend_add_star_click,
                    ReferFriendFragment::class.simpleName, "", "", ""
                )
                // Hand the entered code back to the previous screen
                val previousHandle: NavBackStackEntry? = findNavController()
                    .previousBackStackEntry
                // If this sheet has no previous entry, the code is not stored, but the sheet is
                // still dismissed below.
                if (previousHandle != null) {
                    // The receiving screen has to read the same "CALLBACK_KEY" string from its own
                    // savedStateHandle to get the code.
                    previousHandle.savedStateHandle
                        ?.set("CALLBACK_KEY", binding.tvCode.text.toString().trim())
                }
                dismiss()

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog, or the
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The design_bottom_sheet frame is looked up only once the dialog is shown, and a null
        // result skips the behavior change.
        dialog.setOnShowListener {
            val bottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Turning off hiding blocks swipe-down dismissal; with the two cancel calls below,
                // only dismiss() in onClick closes the sheet.
                behavior.isHideable = false
            }
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getAppContext().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Scoped to this fragment, so the ViewModel lasts as long as the fragment and survives
        // configuration changes.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[LoginViewModel::class.java]
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any failure while logging the screen view is swallowed, so setup below still runs.
        try {
            ScreenViewLogger.logScreenView(
                AnalyticsEvent.sign_up_personal_details,
                ReferFriendFragment::class.simpleName
            )
        } catch (ex: Exception) {
        }
        setClickListeners()
        observeViewModel()
        AppUtils.processEditTexts(arrayOf(binding.tvCode), activity)
    }

    fun getLayout(): Int {
        return R.layout.refer_friend_layout
    }

    private fun observeButtonState() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not added twice when the view is recreated.
        viewModel.uiEvents.observe(viewLifecycleOwner, Observer<UiState?> { uiEvent ->
            when (uiEvent?.action) {
                UiEvent.ON_TEXT_CHANGES -> passCodeTexts()
                UiEvent.CONTINUE_BTN_ENABLE -> {
                    val addStar: TextView = binding.tvAddStar
                    // CONTINUE_BTN_ENABLE events carry their flag in data as a Boolean.
                    val isEnabled = uiEvent?.data as Boolean
                    applyButtonStyle(
                        addStar,
                        isEnabled
                    )
                }
                else -> {
                }
            }
        })
    }

    /**
     * Changes the enabled flag, text colour and background together, so a disabled button both
     * looks inactive and ignores taps.
     */
    private fun applyButtonStyle(addStar: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            addStar.isEnabled = true
            addStar.setTextColor(
                ContextCompat.getColor(TSBApplication.getMainAppContext(), R.color.whites_white_100_primary)
            );
            addStar.background = (
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.black_btn_bg
                )
            )
        } else {
            addStar.isEnabled = false
            addStar.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_040_secondary
                )
            )
            addStar.background = (
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.in_active_button_background
                )
            )
        }
    }

    private fun passCodeTexts() {
        // The ViewModel check takes an array of fields; this screen passes its single code field.
        var editTexts =
            arrayOf(binding.tvCode)
        viewModel.checkFieldsMinLength3Observe(editTexts)
    }

    /**
     * The only subscription made here is the button-state observer.
     */
    fun observeViewModel() {
        observeButtonState()
    }
}

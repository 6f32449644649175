/*
 * Shows a bottom sheet that cannot be dismissed, where the user enters and confirms a new password
 * after a reset, and routes onward from it. initialize binds the view model to the data-bound
 * layout and subscribes two observers. Form-state events update the error text, the underline and
 * visibility LiveData, and the four requirement labels. The result stream either opens the cold
 * login screen or shows a snackbar. The reset button sends the requirement map, both typed
 * passwords and an encrypted request to the view model, while a showPasswordIcon click and the
 * back key both open the get-help screen with the arguments this sheet received.
 */
package com.evnemex.app.login.presentation.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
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
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import app.databinding.LoginFormBinding
import app.di.DaggerViewModelFactory
import app.data.model.GuestUserCartLocalData
import app.domain.request.PasswordRequest
import app.security2.CryptoUtils
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * Dagger injection in onCreateView must happen before initialize, because the view model is built
 * from daggerViewModelFactory.
 */
class ResetPasswordFragment : BottomSheetDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: LoginViewModel2
    /**
     * false means the create-password field is masked; each hidePasswordIcon click flips it.
     */
    private var passwordVisible: Boolean = false
    private lateinit var binding: LoginFormBinding
    /**
     * id, username and mobileNumber are read in initialize with toString on a nullable String, so
     * a missing key or missing arguments stores the text "null", and that text is forwarded as is.
     */
    private var id = ""
    private var username = ""
    private var mobileNumber = ""
    /**
     * This default survives only when the fragment has no arguments; with arguments but no SOURCE
     * key it becomes the text "null".
     */
    private var source = "COLD_LOGIN_SCREEN"
    private var guestUserCartData: GuestUserCartLocalData? = null
    private var guestUserTotalPrice = ""
    private var guestPickupDetails = ""
    private var guestDralanixDetails = ""
    /**
     * Keys read here are CHARACTERS, NUMERIC, UPPERCASE and SYMBOL; an absent key counts as not
     * met.
     */
    private var passwordValidatedResult : MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Events arrive on the main thread while the view exists; actions not listed fall into the
     * empty else and are ignored.
     */
    private fun observeFormState() {
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) {
            when (it.action) {
                UiEvent.CURRENT_PASSWORD_TEXT_CHANGES -> {
                    // isError is false, so the message passed in is discarded and the
                    // create-password error text is cleared on every keystroke.
                    setErrorState(binding.tvCreatePasswordError.tvError, viewModel.getOtpUnderline(), viewModel.getUserNameErrorVisibility(), it.data.toString(), false)
                    // This is the only assignment of passwordValidatedResult. Until the first such
                    // event (a rebuilt screen's restored text sends none) it is empty, and the server
                    // still checks the rules.
                    passwordValidatedResult = it.data as MutableMap<String, Boolean>
                    // With isError false a met requirement shows green and an unmet one neutral
                    // grey, never red.
                    setRequirementStyle(binding.tvCharacterLimit, passwordValidatedResult["CHARACTERS"] ?: false,false)
                    setRequirementStyle(binding.tvNumberLimit, passwordValidatedResult["NUMERIC"] ?: false,false)
                    setRequirementStyle(binding.tvUppercaseLimit, passwordValidatedResult["UPPERCASE"] ?: false,false)
                    setRequirementStyle(binding.tvSymbolLimit, passwordValidatedResult["SYMBOL"] ?: false,false)
                }

                UiEvent.ON_CONFIRM_PASSWORD_TEXT_CHANGED -> {
                    // Both fields are checked together, and RESET_PASS_BTN_ENABLE is given as the
                    // tag; the branch for that action below expects Boolean data and enables or
                    // disables the button with it.
                    viewModel.validateInputFields(
                        arrayOf(binding.etConfirmPasswordValue, binding.etCreatePasswordValue),
                        UiEvent.RESET_PASS_BTN_ENABLE
                    )
                    setErrorState(
                        binding.tvConfirmPasswordError.tvError,
                        viewModel.getPasswordUnderline(),
                        viewModel.getPasswordErrorVisibility(), it.data.toString(), false
                    )
                }

                // Only the confirm-field error is shown; the button state is left unchanged.
                UiEvent.CONFIRM_PASSWORD_RESULT_FAILED -> {

                    setErrorState(
                        binding.tvConfirmPasswordError.tvError, viewModel.getPasswordUnderline(),
                        viewModel.getPasswordErrorVisibility(), it.data.toString(), true
                    )
                }

                UiEvent.RESET_PASS_BTN_ENABLE -> {
                    viewModel.updateActionButton(binding.tvResetBtn, it.data as Boolean)
                }

                // This also turns every unmet requirement label red, through
                // showCreatePasswordError.
                UiEvent.PASSWORD_RESULT_FAILED -> {
                    showCreatePasswordError(it.data.toString())
                }

                UiEvent.SHOW_PROGRESS -> {
                    // The data must be a Boolean; any other payload makes this cast throw.
                    setLoadingVisible(it.data as Boolean)
                }

                else -> {}
            }
        }
    }
    private fun observeResetResult() {
        // Only SUCCESS and FAIL are acted on; other statuses are ignored.
        viewModel.getResultLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                UiEvent.SUCCESS -> {
                    // Tracking screen event
                    ScreenEventTracker.logScreenEvent(
                        AnalyticsEvent.get_help_password,
                        AnalyticsEvent.get_help_flow_reset_password_click, ResetPasswordFragment::class.simpleName,
                        "", "", "", false
                    )
                    // The navigation below pops this sheet and the reset OTP screen; dismissing the
                    // sheet first would later pop the cold login sheet with it.
                    // The guest values read in initialize are passed on unchanged to the cold
                    // login screen.
                    val bundle = Bundle()
                    bundle.putString("SOURCE", source)
                    bundle.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                    bundle.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                    bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                    bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                    // Any exception from navigate is dropped, so a failed navigation leaves the
                    // sheet open with no message.
                    try {
                        this@ResetPasswordFragment.findNavController().navigate(
                            R.id.action_resetPasswordFragment_to_coldLoginFragment,
                            bundle, NavOptions.Builder().setPopUpTo(R.id.resetPasswordOTPVerificationFragment, true).build()
                        )
                    } catch (e: Exception) {
                    }
                }

                UiEvent.FAIL -> {
                    // The snackbar shows the result data as text, with whatever toString gives for
                    // it.
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = it.data.toString()
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * isValid is checked first: (true, true) gives green, (false, true) gives red and (false,
     * false) gives grey, each with the matching background.
     */
    private fun setRequirementStyle(textView: TextView, isValid: Boolean, isError: Boolean) {

        val drawable: Drawable?
        when {
            isValid -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.greens_digital_green
                    )
                )
                drawable =
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.password_error_green_bg)
            }

            isError -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.ui_kit_error_red
                    )
                )
                drawable =
                    ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.password_error_red_bg)
            }

            else -> {
                textView.setTextColor(
                    ContextCompat.getColor(
                        TSBApplication.mainAppContext,
                        R.color.blacks_black_058_secondary
                    )
                )
                drawable = ContextCompat.getDrawable(
                    TSBApplication.mainAppContext, R.drawable.password_error_default_bg
                )
            }
        }
        // The background is replaced on every call, and it may be null if the drawable cannot be
        // loaded.
        textView.setBackground(drawable)
    }

    /**
     * INVISIBLE keeps the button's space while the shimmer shows, so the form does not shift; the
     * shimmer is GONE when hidden.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.loadingShimmer.visibility = View.VISIBLE
            binding.tvResetBtn.visibility = View.INVISIBLE
        } else {
            binding.loadingShimmer.visibility = View.GONE
            binding.tvResetBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Met requirements stay green and unmet ones turn red. With an empty map, before any text
     * event, all four labels turn red.
     */
    private fun showCreatePasswordError(errorMessage: String) {
        setErrorState(
            binding.tvCreatePasswordError.tvError, viewModel.getOtpUnderline(),
            viewModel.getUserNameErrorVisibility(), errorMessage, true
        )

        setRequirementStyle(binding.tvCharacterLimit, passwordValidatedResult["CHARACTERS"] ?: false,true)
        setRequirementStyle(binding.tvNumberLimit, passwordValidatedResult["NUMERIC"] ?: false, true)
        setRequirementStyle(binding.tvUppercaseLimit, passwordValidatedResult["UPPERCASE"] ?: false, true)
        setRequirementStyle(binding.tvSymbolLimit, passwordValidatedResult["SYMBOL"] ?: false,true)
    }

    /**
     * Writes to view-model LiveData that the bound layout reads for the underline and error
     * visibility. setValue needs the main thread, and every caller shown runs from an observer.
     */
    private fun setErrorState(
        textView: TextView,
        lineDrawable: MutableLiveData<Drawable?>,
        errorMsgVisibility: MutableLiveData<Int>,
        errorMessage: String,
        isError: Boolean
    ) {
        if (isError) {
            errorMsgVisibility.value = View.VISIBLE
            lineDrawable.setValue(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line)
            )
            textView.text = errorMessage
        } else {
            errorMsgVisibility.value = View.GONE
            lineDrawable.setValue(
                ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line)
            )
            textView.text = ""
        }
    }

    private fun initialize() {
        // The fragment, not viewLifecycleOwner, is the owner the layout uses to observe the bound
        // LiveData.
        binding.setLifecycleOwner(this)
        // The provider is scoped to this fragment, so the same view model is returned across
        // configuration changes until the fragment is destroyed for good.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(
            LoginViewModel2::class.java
        )
        // The view model is bound before the observers start, so LiveData written by setErrorState
        // reaches the layout.
        binding.setViewModel(viewModel)
        id = arguments?.getString("ID").toString()

        username = arguments?.getString("USERNAME").toString()
        mobileNumber =
            arguments?.getString("MOBILE_NUMBER").toString()

        observeFormState()
        observeResetResult()

        // The guest values are read only here and are forwarded unchanged by every navigation in
        // this sheet.
        if (arguments != null) {
            source = requireArguments().getString("SOURCE").toString()
            guestUserCartData =
                requireArguments().getParcelable("GUEST_USER_CART_DATA")
            guestUserTotalPrice =
                requireArguments().getString("GUEST_USER_TOTAL_PRICE") ?: ""
            guestPickupDetails =
                requireArguments().getString("GUEST_PICKUP_DETAILS") ?: ""
            guestDralanixDetails =
                requireArguments().getString("GUEST_DRALANIX_DETAILS") ?: ""
        }
    }

    /**
     * A click on any of the three views goes through onClick and is dispatched by view id.
     */
    private fun setClickListeners() {
        binding.showPasswordIcon.setOnClickListener(this)
        binding.hidePasswordIcon.setOnClickListener(this)
        binding.tvResetBtn.setOnClickListener(this)
    }

    /**
     * A null view matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.showPasswordIcon.id -> {
                // The sheet is dismissed with state loss allowed before navigating, unlike the
                // success path. SAVED_INSTANCE_BUNDLE is passed through from the incoming
                // arguments, or null if absent.
                dismissAllowingStateLoss()
                val bundle = Bundle()
                bundle.putString("ID", id)
                bundle.putString("USERNAME", username)
                bundle.putString("MOBILE_NUMBER", mobileNumber)
                bundle.putString("SOURCE", source)
                bundle.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                bundle.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                bundle.putBundle(
                    "SAVED_INSTANCE_BUNDLE",
                    arguments?.getBundle("SAVED_INSTANCE_BUNDLE")
                )
                try {
                    this@ResetPasswordFragment.findNavController().navigate(
                        R.id.action_resetPasswordFragment_to_getHelpFragment,
                        bundle
                    )
                } catch (e: Exception) {
                }
            }

            binding.tvResetBtn.id -> {
                // Only the confirm text is encrypted into the request. The view model gets both
                // plain texts to compare, plus the requirement map.
                val passwordRequest = PasswordRequest(
                    userId = id,
                    password = CryptoUtils.encrypt(binding.etConfirmPasswordValue.text.toString())
                )
                val password = binding.etCreatePasswordValue.text.toString()
                val confirmPassword = binding.etConfirmPasswordValue.text.toString()
                viewModel.validatePasswordFields(passwordValidatedResult, passwordRequest, password, confirmPassword)
            }

            binding.hidePasswordIcon.id -> {
                // Only the create-password field changes; the confirm field keeps its own
                // transformation.
                if (!passwordVisible) {
                    binding.etCreatePasswordValue.setTransformationMethod(
                        HideReturnsTransformationMethod.getInstance()
                    )
                    binding.hidePasswordIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.show_password_on_icon
                        )
                    )
                } else {
                    binding.hidePasswordIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            TSBApplication.mainAppContext,
                            R.drawable.show_password_off_icon
                        )
                    )
                    binding.etCreatePasswordValue.setTransformationMethod(
                        PasswordTransformationMethod.getInstance()
                    )
                }
                // The flag flips after the field is updated, so the next click reverses this one.
                passwordVisible = !passwordVisible
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate, before the dialog is built, so the bottom-sheet theme
        // applies to it.
        setStyle(0, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Configure the dialog to expand completely
        bottomSheetDialog.setOnShowListener {
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            // If the sheet container is not found, the dialog keeps its default behaviour.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // With hiding and dragging turned off, the expanded sheet cannot be swiped away;
                // requestLayout on the container two levels up asks for a new layout after the
                // state change.
                behavior.isHideable = false
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                it.parent.parent.requestLayout()
                bottomSheetDialog.behavior.isDraggable = false
            }
        }
        // Neither back nor an outside touch cancels the dialog; back is handled by the key
        // listener below.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Only the back key's ACTION_UP navigates and returns true. Its ACTION_DOWN and every
        // other key return false, so one press navigates once.
        bottomSheetDialog.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                val bundle = Bundle()
                bundle.putString("ID", id)
                bundle.putString("USERNAME", username)
                bundle.putString("MOBILE_NUMBER", mobileNumber)
                bundle.putString("SOURCE", source)
                bundle.putParcelable("GUEST_USER_CART_DATA", guestUserCartData)
                bundle.putString("GUEST_USER_TOTAL_PRICE", guestUserTotalPrice)
                bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)
                bundle.putBundle(
                    "SAVED_INSTANCE_BUNDLE",
                    arguments?.getBundle("SAVED_INSTANCE_BUNDLE")
                )
                try {
                    this@ResetPasswordFragment.findNavController().navigate(
                        R.id.action_resetPasswordFragment_to_getHelpFragment,
                        bundle
                    )
                } catch (e: Exception) {
                }
                true
            } else {
                false
            }
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.getAppContext().getAppComponent().inject(this)
        // The view is not attached to the container here; the fragment framework adds it.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen view is logged each time the view is created, including after the view is
        // recreated.
        ScreenViewLogger.logScreenView(AnalyticsEvent.get_help_password, ResetPasswordFragment::class.simpleName)
        // initialize must run before any click reaches onClick, because the reset branch uses
        // viewModel.
        initialize()
        setClickListeners()
        val textFields1 = arrayOf(binding.etConfirmPasswordValue, binding.etCreatePasswordValue)
        AppUtils.processEditTexts(textFields1, activity)
    }

    /**
     * This layout is inflated in onCreateView.
     */
    @get:LayoutRes
    val layout: Int
        get() = R.layout.reset_password_fragment
}

/*
 * Runs a bottom sheet where the user types a six-digit one-time code sent to a new email address
 * or mobile number, then verifies it and saves the changed profile. The arguments set the mode: an
 * "EMAIL_ID" string selects the email wording and calls, otherwise "MOBILE_NUMBER" does, and
 * "PROFILE_DATA" holds the profile copy bound to the layout. Six text fields feed the ViewModel
 * through text and key listeners that also move focus forward and back. The ViewModel answers on
 * two LiveData streams: events drives the timer, button and progress, and resources carries the
 * results of the send, verify and update calls. A successful verify starts a profile update, and
 * its success stores the profile JSON in preferences, signals the previous back stack entry and
 * closes the sheet.
 */
package com.evnemex.app.profile.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.core.utils.sms.SmsReceiverDelegate
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel
import app.databinding.BaseProfileEditBinding
import app.di.DaggerViewModelFactory
import app.converters.AppPreferences
import app.request.UpdateProfileRequestModel
import app.profile.model.GeneralProfileModel
import app.security2.CryptoUtils
import app.domain.state.UiEvent
import javax.inject.Inject

/**
 * Acts as its own click, text and key listener for all six code fields, and as the SMS delegate,
 * so each callback must first work out which view fired it. The host activity must be
 * HomeActivity, because the lifecycle methods cast to it to start and stop SMS retrieval.
 */
class EmailIDPinVerificationFragment : BottomSheetDialogFragment(), View.OnClickListener, TextWatcher, View.OnKeyListener, SmsReceiverDelegate {

    /**
     * Inflated in onCreateView, so every method that touches a view depends on onCreateView having
     * run first.
     */
    private lateinit var binding: BaseProfileEditBinding

    /**
     * Filled by the component injection in onCreateView, and must be set before the
     * ViewModelProvider call that reads it.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it holds the timer and the
     * code state only for as long as this fragment lives.
     */
    private lateinit var viewModel: ProfileViewModel

    /**
     * The binding class BaseProfileEditBinding is inflated from this layout, so the two must stay
     * matched.
     */
    fun getLayout(): Int = R.layout.email_id_pin_verification_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the dialog theme here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews runs before setupClickListeners, so labels, the timer and observers are ready
        // before any click can arrive.
        setupViews()
        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to come first, because the next two lines use the injected factory.
        TSBApplication.getAppContext().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[ProfileViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown and the SMS receiver together when the fragment is destroyed, so
        // neither keeps calling into this fragment afterwards.
        viewModel.cancelOtpTimer()
        (activity as HomeActivity).unregisterSmsReceiver()
    }

    /**
     * Registers the observers, reads the arguments, sets the labels for the chosen mode, starts
     * the timer, wires up the six fields and asks the activity to listen for the SMS code.
     */
    fun setupViews() {
        // An observer is added only when the stream has none at this point. If it already has
        // observers, only those owned by the fragment itself are removed and none is added here.
        if (viewModel.events.hasObservers()) {
            viewModel.events.removeObservers(this)
        } else {
            observeOtpTimerState()
        }

        if (viewModel.resources.hasObservers()) {
            viewModel.resources.removeObservers(this)
        } else {
            observeVerificationResult()
        }

        binding.uiState = arguments?.getParcelable("PROFILE_DATA")
        // The "sent to" address always comes from the profile's stored email, whichever mode is
        // active.
        viewModel.sentTo.value = binding.uiState?.emailId
        viewModel.email.value = arguments?.getString("EMAIL_ID")
        viewModel.mobileNumber.value = arguments?.getString("MOBILE_NUMBER")
        // Both buttons start off disabled. Confirm turns on through CONTINUE_BTN_ENABLE, and
        // resend turns on through OTP_TIMER_FINISHED.
        setConfirmButtonEnabled(binding.tvConfirmBtn, false)
        setResendEnabled(binding.tvResend, false)
        viewModel.startOtpTimer()

        // Email takes priority over mobile. If neither argument is present, the four labels keep
        // whatever the ViewModel already holds.
        if (viewModel.email.value != null) {
            viewModel.title.value = getString(R.string.enter_verification_code)
            viewModel.subtitle.value = getString(R.string.profile_verify_otp_info_email)
            viewModel.inputHint.value = getString(R.string.enter_code)
            viewModel.resendLabel.value = getString(R.string.didn_t_receive_code)
        } else if (viewModel.mobileNumber.value != null) {
            viewModel.title.value = getString(R.string.enter_otp)
            viewModel.subtitle.value = getString(R.string.profile_verify_otp_info_mobile, viewModel.mobileNumber.value)
            viewModel.inputHint.value = getString(R.string.enter_otp)
            viewModel.resendLabel.value = getString(R.string.didn_t_receive_otp)
        }

        // Every field shares the same watcher and key listener, and onTextChanged and onKey tell
        // the fields apart by their text or view id.
        binding.etOne.addTextChangedListener(this)
        binding.etTwo.addTextChangedListener(this)
        binding.etThree.addTextChangedListener(this)
        binding.etFour.addTextChangedListener(this)
        binding.etFive.addTextChangedListener(this)
        binding.etSix.addTextChangedListener(this)
        binding.etOne.setOnKeyListener(this)
        binding.etTwo.setOnKeyListener(this)
        binding.etThree.setOnKeyListener(this)
        binding.etFour.setOnKeyListener(this)
        binding.etFive.setOnKeyListener(this)
        binding.etSix.setOnKeyListener(this)
        binding.etOne.requestFocus()
        AppUtils.showKeyboard(binding.etOne, requireActivity())

        (activity as HomeActivity).startSmsRetrieval(this)
    }

    /**
     * Fills one field per character. A code shorter than six characters throws at the first
     * missing index and is silently caught: "1234" fills four fields and leaves the last two
     * empty. Characters past the sixth are ignored. Each setText fires onTextChanged, so focus
     * moves along and the ViewModel is updated just as with typing.
     */
    override fun onOtpReceived(otp: String) {
        try {
            val characters = otp.toCharArray()
            binding.etOne.setText(characters[0].toString())
            binding.etTwo.setText(characters[1].toString())
            binding.etThree.setText(characters[2].toString())
            binding.etFour.setText(characters[3].toString())
            binding.etFive.setText(characters[4].toString())
            binding.etSix.setText(characters[5].toString())

        } catch (e: Exception) {
        }
    }

    /**
     * Sets the enabled state and the colour together, green when enabled and dimmed black when
     * disabled, so the resend link always looks the way it behaves.
     */
    private fun setResendEnabled(view: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            view.setEnabled(true)
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.greens_accent_green
                )
            )
        } else {
            view.setEnabled(false)
            view.setTextColor(
                ContextCompat.getColor(TSBApplication.getMainAppContext(), R.color.blacks_black_038)
            )
        }
    }

    fun setupClickListeners() {
        binding.tvTitle.setOnClickListener(this)
        binding.tvResend.setOnClickListener(this)
        binding.tvConfirmBtn.setOnClickListener(this)
        binding.ivProfile.setOnClickListener(this)
    }

    /**
     * Handles four views: the title goes back to the edit screen for the active mode, resend
     * requests a new code, confirm submits the six fields, and the profile icon hides the message
     * container.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvTitle.id -> {
                if (viewModel.email.value != null) {
                    // The sheet is closed before navigating. The bundle passes back the entered
                    // value and the profile copy, so the edit screen can show them again.
                    dismissAllowingStateLoss()
                    val bundle = Bundle()
                    bundle.putString("EMAIL_ID", viewModel.email.value)
                    bundle.putParcelable("PROFILE_DATA", binding.uiState)
                    NavHostFragment.findNavController(this).navigate(
                        R.id.action_emailIDPinVerificationFragment_to_changeEmailIDFragment,
                        bundle
                    )
                } else if (viewModel.mobileNumber.value != null) {
                    dismissAllowingStateLoss()
                    val bundle = Bundle()
                    bundle.putString("MOBILE_NUMBER", viewModel.mobileNumber.value)
                    bundle.putParcelable("PROFILE_DATA", binding.uiState)
                    NavHostFragment.findNavController(this)
                        .navigate(R.id.action_emailIDPinVerificationFragment_to_changeNumberFragment, bundle)
                }
            }

            binding.tvResend.id -> {
                // Resend clears the fields, restarts the countdown and disables itself until
                // OTP_TIMER_FINISHED turns it back on. It sends the email or the mobile kind of
                // request in the same priority order as setupViews.
                clearOtpFields()
                viewModel.startOtpTimer()
                setResendEnabled(binding.tvResend, false)
                if (viewModel.email.value != null) {
                    viewModel.sendOtpWithConnectionCheck(UiEvent.EMAIL)
                } else if (viewModel.mobileNumber.value != null) {
                    viewModel.sendOtpWithConnectionCheck(UiEvent.MOBILE)
                }
            }

            binding.tvConfirmBtn.id -> {

                // The code is the six fields joined in order, so a field left empty just makes the
                // string shorter.
                viewModel.verifyOtpWithConnectionCheck(
                    binding.etOne.getText().toString() +
                            binding.etTwo.getText().toString() +
                            binding.etThree.getText().toString() +
                            binding.etFour.getText().toString() +
                            binding.etFive.getText().toString() +
                            binding.etSix.getText().toString()
                )
            }

            binding.ivProfile.id -> {
                // Hides the container that the SEND_OTP success shows with the server message.
                binding.clContainer.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Enabling the button also submits the code at once, so a CONTINUE_BTN_ENABLE event carrying
     * true starts verification without any tap. The disabled branch only changes how the button
     * looks and whether it takes clicks.
     */
    private fun setConfirmButtonEnabled(view: TextView, isEnabled: Boolean) {
        if (isEnabled) {
            view.setEnabled(true)
            view.setClickable(true)
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_100_primary
                )
            )
            view.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.common_button_background_black
                )
            )

            val otp =
                binding.etOne.getText().toString() +
                        binding.etTwo.getText().toString() +
                        binding.etThree.getText().toString() +
                        binding.etFour.getText().toString() +
                        binding.etFive.getText().toString() +
                        binding.etSix.getText().toString()

            viewModel.verifyOtpWithConnectionCheck(otp)
        } else {
            view.setEnabled(false)
            view.setClickable(false)
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_040_secondary
                )
            )
            view.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.in_active_button_background
                )
            )
        }
    }

    private fun clearOtpFields() {
        // Focus goes back to the first field before clearing. Each setText("") reports count 0 to
        // onTextChanged, so clearing neither moves focus nor turns the fields green.
        binding.etOne.requestFocus()
        binding.etOne.setText("")
        binding.etTwo.setText("")
        binding.etThree.setText("")
        binding.etFour.setText("")
        binding.etFive.setText("")
        binding.etSix.setText("")
    }

    /**
     * Runs only when characters were added (count != 0). It turns all six fields green, then
     * reports the fields to the ViewModel and moves focus on to the next field.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (count != 0) {
            binding.etOne.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            )
            binding.etTwo.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            )
            binding.etThree.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            )
            binding.etFour.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            )
            binding.etFive.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            )
            binding.etSix.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.pin_green_bg
                )
            )

            // The edited field is found by matching the changed text against each field's text
            if (s.hashCode() == binding.etOne.getText().hashCode()) {
                setOtpFieldsInViewModel()
                Handler(Looper.getMainLooper()).postDelayed({
                    focusEtTwo(this@EmailIDPinVerificationFragment)
                }, 100) // 100 milliseconds delay
            }
            if (s.hashCode() == binding.etTwo.getText().hashCode()) {
                setOtpFieldsInViewModel()
                Handler(Looper.getMainLooper()).postDelayed({
                    focusEtThree(this@EmailIDPinVerificationFragment)
                }, 100) // 100 milliseconds delay
            }
            if (s.hashCode() == binding.etThree.getText().hashCode()) {
                setOtpFieldsInViewModel()
                Handler(Looper.getMainLooper()).postDelayed({
                    focusEtFour(this@EmailIDPinVerificationFragment)
                }, 100) // 100 milliseconds delay
            }
            if (s.hashCode() == binding.etFour.getText().hashCode()) {
                setOtpFieldsInViewModel()
                Handler(Looper.getMainLooper()).postDelayed({
                    focusEtFive(this@EmailIDPinVerificationFragment)
                }, 100) // 100 milliseconds delay
            }
            if (s.hashCode() == binding.etFive.getText().hashCode()) {
                setOtpFieldsInViewModel()
                Handler(Looper.getMainLooper()).postDelayed({
                    focusEtSix(this@EmailIDPinVerificationFragment)
                }, 100) // 100 milliseconds delay
            }
            if (s.hashCode() == binding.etSix.getText().hashCode()) {
                setOtpFieldsInViewModel()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}

    /**
     * Each focus helper takes the fragment so the delayed runnable can reach its binding, and
     * places the cursor at the end of the target field.
     */
    private fun focusEtTwo(emailIDPinVerificationFragment: EmailIDPinVerificationFragment) {
        AppUtils.focusAndMoveCursorToEnd(emailIDPinVerificationFragment.binding.etTwo)
    }

    private fun focusEtThree(emailIDPinVerificationFragment: EmailIDPinVerificationFragment) {
        AppUtils.focusAndMoveCursorToEnd(emailIDPinVerificationFragment.binding.etThree)
    }

    private fun focusEtFour(emailIDPinVerificationFragment: EmailIDPinVerificationFragment) {
        AppUtils.focusAndMoveCursorToEnd(emailIDPinVerificationFragment.binding.etFour)
    }

    private fun focusEtFive(emailIDPinVerificationFragment: EmailIDPinVerificationFragment) {
        AppUtils.focusAndMoveCursorToEnd(emailIDPinVerificationFragment.binding.etFive)
    }

    private fun focusEtSix(emailIDPinVerificationFragment: EmailIDPinVerificationFragment) {
        AppUtils.focusAndMoveCursorToEnd(emailIDPinVerificationFragment.binding.etSix)
    }

    /**
     * On the key-down of Delete, focus moves back one field, from field two through field six.
     * Field one has no earlier field, so nothing happens there. The event must not be null,
     * because it is unwrapped with !!.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    when (v!!.id) {
                        binding.etTwo.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etOne)
                        }

                        binding.etThree.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etTwo)
                        }

                        binding.etFour.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etThree)
                        }

                        binding.etFive.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etFour)
                        }

                        binding.etSix.id -> {
                            AppUtils.focusAndMoveCursorToEnd(binding.etFive)
                        }
                    }
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the normal handling for Delete still
        // runs.
        return false
    }

    /**
     * Passes all six fields, always in order one to six, so the ViewModel can check whether they
     * are all filled. The CONTINUE_BTN_ENABLE event carries the answer back.
     */
    private fun setOtpFieldsInViewModel() {
        val otpFields: Array<EditText> = arrayOf(
            binding.etOne,
            binding.etTwo,
            binding.etThree,
            binding.etFour,
            binding.etFive, binding.etSix
        )
        viewModel.observeFieldsFilled(otpFields)
    }

    /**
     * Listens on viewLifecycleOwner, so updates stop when the sheet's view is destroyed.
     */
    private fun observeOtpTimerState() {
        // Handles confirm button state, resend timer and progress shimmer
        val otpTimerState = viewModel.events
        otpTimerState.observe(
            viewLifecycleOwner, { event ->
                event ?: return@observe
                when (event.action) {
                    UiEvent.CONTINUE_BTN_ENABLE ->
                        setConfirmButtonEnabled(binding.tvConfirmBtn, event.data as Boolean)

                    // Shows the seconds left as the number plus a short unit string, for example
                    // data 30 shows "30" followed by the second_short text.
                    UiEvent.OTP_TIMER_STARTED_VALUE ->
                        binding.tvHint.setText(event.data.toString() + getString(R.string.second_short))

                    UiEvent.OTP_TIMER_FINISHED -> {
                        setResendEnabled(binding.tvResend, true)
                        binding.tvHint.setText(event.data.toString() + getString(R.string.second_short))
                    }

                    UiEvent.SHOW_PROGRESS -> {
                        // A null or false value counts as "not loading" and brings the confirm
                        // button back.
                        if (event.data != null && event.data as Boolean) {
                            binding.shimmerConfirmBtn.setVisibility(View.VISIBLE)
                            binding.tvConfirmBtn.setVisibility(View.GONE)
                        } else {
                            binding.shimmerConfirmBtn.setVisibility(View.GONE)
                            binding.tvConfirmBtn.setVisibility(View.VISIBLE)
                        }
                    }

                    else -> {}
                }
            })
    }

    /**
     * Here resource.error is used as a tag for the call that finished (SEND_OTP, VERIFY_OTP or
     * UPDATE_PROFILE), and status says whether that call succeeded.
     */
    private fun observeVerificationResult() {
        val verificationState = viewModel.resources
        verificationState.observe(
            viewLifecycleOwner, { resource ->
                when (resource?.status) {
                    UiEvent.SUCCESS -> {
                        if (resource.error == UiEvent.SEND_OTP) {
                            // The success message for a sent code comes from the response model
                            // and is shown in the container that the profile icon hides.
                            binding.tvSave.setText((resource.data as GeneralProfileModel).response?.message)
                            binding.clContainer.setVisibility(View.VISIBLE)
                        }

                        else if (resource.error == UiEvent.VERIFY_OTP) {
                            // This checks the mobile number before the email, the reverse of
                            // setupViews and onClick. If both are somehow set, the mobile branch
                            // wins here. With neither set, an empty request is sent.
                            val updateProfileData = when {
                                viewModel.mobileNumber.value != null -> {
                                    // The "91" prefix goes only into the copy kept in uiState
                                    // (plain, as the saved profile holds it), while the request
                                    // carries the number as entered.
                                    binding.uiState?.mobileNumber = "91${viewModel.mobileNumber.value}"
                                    UpdateProfileRequestModel(mobileNumber = viewModel.mobileNumber.value)
                                }
                                viewModel.email.value != null -> {
                                    // A null uiState skips this copy, but the update request is
                                    // still built from the ViewModel value.
                                    binding.uiState?.emailId = viewModel.email.value!!
                                    UpdateProfileRequestModel(emailId = viewModel.email.value)
                                }
                                else -> {
                                    UpdateProfileRequestModel()
                                }
                            }
                            viewModel.updateProfileWithConnectionCheck(updateProfileData)
                        }

                        else if (resource.error == UiEvent.UPDATE_PROFILE) {
                            // The reset comes first. The save below reads uiState, which already
                            // holds the new value set on the VERIFY_OTP success.
                            viewModel.resetState()

                            // Save updated data in app preference
                            AppPreferences.apply {
                                // The whole uiState is saved as JSON in place of the stored
                                // profile data. A null uiState is serialised as JSON null.
                                val prefModel = prefModel
                                prefModel.profileData = Gson().toJson(binding.uiState)
                                applyPrefModel(prefModel)
                            }

                            // Report the updated value through the back stack entry's saved state
                            when {
                                // The key signals the previous screen which field changed, and the
                                // value is just an empty string. Mobile is checked before email,
                                // as in the VERIFY_OTP branch.
                                viewModel.mobileNumber.value != null -> {
                                    NavHostFragment.findNavController(this)
                                        .previousBackStackEntry?.savedStateHandle
                                        ?.set(
                                            "DATA_UPDATE_MOBILE_CALLBACK",
                                            ""
                                        )
                                }

                                viewModel.email.value != null -> {
                                    NavHostFragment.findNavController(this)
                                        .previousBackStackEntry?.savedStateHandle
                                        ?.set("DATA_UPDATE_EMAIL_CALLBACK", "")
                                }
                            }
                            // The sheet closes only after a successful profile update. Closing it
                            // any other way is blocked by onCreateDialog.
                            this.dismiss()
                        }
                    }

                    // Every failure resets the ViewModel state and shows the failure data in a
                    // snackbar. A failed verify also clears the fields and outlines them in red.
                    UiEvent.FAIL -> {
                        if (resource.error == UiEvent.VERIFY_OTP) {
                            // Clearing comes before the red backgrounds, because cleared text does
                            // not trigger the green backgrounds that would cover them.
                            clearOtpFields()
                            binding.etOne.setBackground(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.pin_red_bg
                                )
                            )
                            binding.etTwo.setBackground(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.pin_red_bg
                                )
                            )
                            binding.etThree.setBackground(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.pin_red_bg
                                )
                            )
                            binding.etFour.setBackground(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.pin_red_bg
                                )
                            )
                            binding.etFive.setBackground(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.pin_red_bg
                                )
                            )
                            binding.etSix.setBackground(
                                ContextCompat.getDrawable(
                                    TSBApplication.getMainAppContext(),
                                    R.drawable.pin_red_bg
                                )
                            )
                        }
                        viewModel.resetState()
                        CustomSnackBar.showSnackBar(
                            view = binding.getRoot(), message = resource.data.toString())
                    }

                    else -> {}
                }
            })
    }

    /**
     * Back presses and taps outside the sheet do not close it. Closing happens only through the
     * title navigation or a successful update.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown, so it is set up in this listener.
        dialog.setOnShowListener { d ->
            configureBottomSheet(dialog, d)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    /**
     * Keeps the sheet fully expanded, unhidable and not draggable, so a swipe cannot close it. If
     * the standard bottom sheet view cannot be found, nothing is changed.
     */
    private fun configureBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet =
            dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isHideable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Asks the sheet's container to lay out again, so the expanded state applies at once.
        bottomSheet.getParent().getParent().requestLayout()
        dialog.behavior.isDraggable = false
    }

}

package com.evnemex.app.profile.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel

import javax.inject.Inject

import app.databinding.EditProfileBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent

/**
 * Bottom sheet for changing the mobile number. The user cannot dismiss it by back press or outside
 * touch; only a click on titleText closes it. Send OTP navigates on to PIN verification.
 */
class ChangeNumberFragment : BottomSheetDialogFragment(), View.OnClickListener {

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: ProfileViewModel
    private lateinit var binding: EditProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before onCreateDialog builds the dialog, so it is applied here
        // rather than in onCreateView.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Injection must run before daggerViewModelFactory is read a few lines below, or the
        // lateinit access throws.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(
            inflater, getLayout(), container,
            false
        )
        // The ViewModel is scoped to this fragment, so it is shared with the binding and survives
        // recreation of the view.
        viewModel = ViewModelProvider(
            this,
            daggerViewModelFactory
        ).get(ProfileViewModel::class.java)
        binding.setViewModel(viewModel)
        // The binding needs a lifecycle owner for LiveData used in layout expressions to update
        // the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Validation re-runs every time the fragment resumes, so the Send OTP state matches
        // whatever the field holds at that moment.
        viewModel.observeMinLengthFields(arrayOf(binding.edNewMobileNumber))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container exists only once the dialog is shown, so its behaviour is adjusted
        // from the show listener.
        dialog.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialog, dialogInterface)
        }
        // The sheet is not cancelable, so the titleText click in onClick is the only way out.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun expandBottomSheet(
        dialog: BottomSheetDialog,
        dialogInterface: DialogInterface,
    ) {
        // This is the Material bottom sheet container id. If it is not found, the behaviour is
        // left untouched.
        val bottomSheet = dialog
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val behaviour = BottomSheetBehavior.from(it)
            behaviour.isHideable = false
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED // all of the sheet, down to Send OTP, shows
        }

    }

    /**
     * Binds the ViewModel and observes LiveData objects from the ViewModel.
     */
    fun bindViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed.
        if (!viewModel.events.hasObservers()) observeInputState()
        else viewModel.events.removeObservers(this)
        if (!viewModel.resources.hasObservers()) observeSendOtpResult()
        else viewModel.resources.removeObservers(this)
        // With no arguments, profileData is null and the mobile number passed below is null. With
        // arguments but no MOBILE_NUMBER key, it is an empty string.
        binding.profileData = arguments?.getParcelable("PROFILE_DATA")
        viewModel.mobileNumber.setValue(arguments?.getString("MOBILE_NUMBER", ""))
        viewModel.sentTo.setValue(binding.profileData?.mobileNumber)
        setupTermsText()
    }

    /**
     * Sets click listeners for UI elements.
     */
    fun setClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.tvSendOtp.setOnClickListener(this)
    }

    /**
     * Observes the state of the mobile number input field in the view model.
     * - Handles the ON_TEXT_CHANGES event by hiding a shown error and validating the input again.
     * - Handles the CONTINUE_BTN_ENABLE event by enabling/disabling the "Send OTP" button.
     * - Handles the SHOW_PROGRESS event by showing/hiding a shimmer layout and hiding the "Send OTP" button while the OTP is being sent.
     * - Handles the INPUT_FIELDS_VALIDATION event by displaying an error message when the input fields have invalid input.
     */

    private fun observeInputState() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            when (event.action) {
                UiEvent.ON_TEXT_CHANGES -> {
                    // The error is reset only while it is visible, so ordinary keystrokes do not
                    // reload the underline drawable.
                    val errorLabelVisibility = viewModel.errorVisibility.value
                    if (errorLabelVisibility == View.VISIBLE) {
                        viewModel.errorVisibility.setValue(View.GONE)
                        viewModel.underlineDrawable
                            .setValue(
                                ContextCompat.getDrawable(
                                    TSBApplication.mainAppContext,
                                    R.drawable.edittext_bottom_line
                                )
                            )
                    }
                    // Every text change is validated again, and the result comes back as
                    // CONTINUE_BTN_ENABLE or INPUT_FIELDS_VALIDATION events.
                    viewModel.observeMinLengthFields(arrayOf(binding.edNewMobileNumber))


                }
                UiEvent.CONTINUE_BTN_ENABLE -> {
                    // data must be a Boolean here; any other type throws ClassCastException.
                    styleSendOtpButton(binding.tvSendOtp, event.data as Boolean)
                }
                UiEvent.SHOW_PROGRESS -> {
                    // Both null and false hide the shimmer and show the button.
                    if ((event.data as Boolean?) == true) {
                        binding.shimmerSendOtp.visibility = View.VISIBLE
                        binding.tvSendOtp.visibility = View.GONE
                    } else {
                        binding.shimmerSendOtp.visibility = View.GONE
                        binding.tvSendOtp.visibility = View.VISIBLE
                    }
                }
                UiEvent.INPUT_FIELDS_VALIDATION -> {
                    viewModel.errorVisibility
                        .setValue(View.VISIBLE)
                    viewModel.underlineDrawable
                        .setValue(
                            ContextCompat.getDrawable(
                                TSBApplication.mainAppContext,
                                R.drawable.edittext_bottom_error_line
                            )
                        )
                    // The message shown is whatever event.data turns into as a string.
                    binding.errorLayoutBinding.tvError.text = event.data.toString()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Observes changes in the result of sending OTP.
     * This method sets an observer on the LiveData object returned by
     * [ProfileViewModel.sendOtpResult]. The observer is notified whenever there is a change
     * in the result of sending OTP.
     * When the observer is notified, the result object that is passed as a parameter
     * is used to determine the status of the result. If the status is [UiEvent.SUCCESS]
     * for [UiEvent.SEND_OTP], the code navigates to the
     * [R.id.action_changeNumberFragment_to_emailIDPinVerificationFragment]
     * action. If the status is [UiEvent.FAIL], the error message is displayed in a Snackbar.
     *
     */

    private fun observeSendOtpResult() {
        viewModel.resources.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it.status) {
                UiEvent.SUCCESS -> {
                    // A SUCCESS is acted on only when its error field equals SEND_OTP; any other
                    // success is ignored.
                    if (it.error == UiEvent.SEND_OTP) {
                        val bundle = Bundle()
                        bundle.putParcelable("PROFILE_DATA", binding.profileData)
                        // The next screen receives the same PROFILE_DATA and MOBILE_NUMBER keys
                        // this fragment reads in bindViewModel.
                        bundle.putString("MOBILE_NUMBER", viewModel.mobileNumber.value)
                        findNavController()
                            .navigate(R.id.action_changeNumberFragment_to_emailIDPinVerificationFragment, bundle)
                    }

                }
                UiEvent.FAIL -> {
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = it.data.toString()
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles clicking on the UI.
     * @param view The View object that was clicked.
     */
    override fun onClick(view: View?) {
        if (view?.id == binding.titleText.id) {
            dismiss()
        } else if (view?.id == binding.tvSendOtp.id) {
            val str = binding.profileData?.mobileNumber
            // A number longer than 10 characters loses its first two characters. A 12-character
            // value sends its last 10. A null, empty or 10-or-fewer value is sent as is.
            val str1 = if (!str.isNullOrEmpty() && str.length > 10) {
                binding.profileData?.mobileNumber?.substring(
                    2,
                    binding.profileData?.mobileNumber?.length ?: 0
                )
            } else {
                binding.profileData?.mobileNumber
            }
            // The OTP goes to the number from profile data, not the value typed in
            // edNewMobileNumber.
            viewModel.observeMobileValidation(UiEvent.MOBILE, str1)
        }
    }

    private fun setupTermsText() {
        val changeMobileNumberInfo =
            getString(R.string.change_mobile_number_info_text)
        val termsOfServices = getString(R.string.terms_of_services)
        val privacyPolicy = getString(R.string.privacy_policy_small)

        val clickableTermsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigateToTerms()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                applyLinkStyle(ds)
            }
        }

        val clickableConditionsSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                navigateToTerms()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                applyLinkStyle(ds)
            }
        }

        applyClickableSpans(
            binding.tvTermsOfServiceInfo,
            changeMobileNumberInfo,
            termsOfServices,
            privacyPolicy,
            clickableTermsSpan,
            clickableConditionsSpan
        )
    }

    private fun navigateToTerms() {
        val args = Bundle()
        args.putBoolean("MOBILE_NUMBER", true)
        findNavController()
            .navigate(R.id.action_changeNumberFragment_to_termsListFragment, args)
    }

    private fun applyLinkStyle(ds: TextPaint) {
        ds.color = ContextCompat.getColor(requireActivity(), R.color.greens_accent_green)
        // Links are drawn in the accent green with no underline, overriding the defaults set by
        // super.
        ds.isUnderlineText = false
    }

    /**
     * Applies clickable spans to text view and sets font style.
     * Sets a link movement method on the given text view to handle the clicks on clickable spans.
     * Sets the span style to use the specified font.
     *
     */

    private fun applyClickableSpans(
        textView: TextView,
        fullText: String,
        clickableText1: String,
        clickableText2: String,
        clickableSpan1: ClickableSpan,
        clickableSpan2: ClickableSpan,
    ) {
        val spannableString = SpannableString(fullText)

        // Highlight the first clickable text (Terms of Services)
        val start1 = fullText.indexOf(clickableText1)
        // The span runs from the first to the last occurrence. Text found once at index 20 with
        // length 16 gives the range 20 to 36.
        val end1 = fullText.lastIndexOf(clickableText1) + clickableText1.length
        // With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the span and text appended at
        // the end does not.
        spannableString.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Highlight the second clickable text (Privacy Policy)
        val start2 = fullText.indexOf(clickableText2)
        val end2 = fullText.lastIndexOf(clickableText2) + clickableText2.length
        spannableString.setSpan(clickableSpan2, start2, end2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        val typeface = TSBApplication.mainAppContext.resources.getFont(R.font.sodosans_regular)
        // Only the typeface's style value is taken. A StyleSpan applies that style, not the font
        // family itself.
        val style: Int = typeface.getStyle()
        spannableString.setSpan(
            StyleSpan(style),
            start1,
            end1,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(style),
            start2,
            end2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Set the spannable text and the move method to handle clicks
        textView.text = spannableString
        // Without LinkMovementMethod, ClickableSpan.onClick never fires on a TextView.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Style the send OTP button based on the provided enabled state.
     * @param enabled Whether the button should be enabled or not.
     */
    private fun styleSendOtpButton(sendOtpText: TextView, enabled: Boolean) {
        // isEnabled and isClickable are always set together, so a disabled button never receives
        // clicks.
        if (enabled) {
            sendOtpText.isEnabled = true
            sendOtpText.isClickable = true
            sendOtpText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_100_primary
                )
            )
            sendOtpText.background =
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.common_button_background_black
                )
        } else {
            sendOtpText.isEnabled = false
            sendOtpText.isClickable = false
            sendOtpText.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_040_secondary
                )
            )

            sendOtpText.background =
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.in_active_button_background
                )
        }
    }

    /**
     * onCreateView inflates this layout through DataBindingUtil, so it must match
     * EditProfileBinding.
     */
    fun getLayout(): Int {
        return R.layout.change_mobile_number_screen
    }
}

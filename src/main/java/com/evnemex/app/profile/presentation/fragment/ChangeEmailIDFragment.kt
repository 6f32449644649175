/*
 * Shows a non-dismissable bottom sheet where the user enters a new e-mail address and asks for a
 * verification code. Arguments under PROFILE_DATA and EMAIL_ID seed the binding and the
 * ProfileViewModel. Two LiveData observers then drive the screen: events toggle the error
 * underline, the button state and a shimmer placeholder, while resources either opens the PIN
 * verification screen after a successful SEND_OTP or shows a snackbar on failure. Injection must
 * run before the view model is built, and the view model must exist before setupViewModel and
 * setClickListeners run from onViewCreated. The terms paragraph gets two green clickable spans
 * that both lead to the terms list.
 */
package com.evnemex.app.profile.presentation.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel
import app.databinding.ProfileFieldBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import javax.inject.Inject

class ChangeEmailIDFragment : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Filled by the app component's inject call in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so it lives as long as this
     * sheet does.
     */
    private lateinit var viewModel: ProfileViewModel
    /**
     * Assigned in onCreateView; every later method relies on it already being set.
     */
    private lateinit var binding: ProfileFieldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be called before onCreateDialog so the dialog is built with the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens expanded, down to Send verification code, and can't be dragged away
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            disableBottomSheetDrag(bottomSheetDialog, dialogInterface)
        }
        // With both flags off, back presses and touches outside don't close the sheet; btnClose
        // calls dismiss() instead.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.getAppContext().getAppComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The factory is only usable because the inject call two lines above has already run.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[ProfileViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setClickListeners()
    }

    override fun onResume() {
        // Runs on every resume, so the button state is recomputed from whatever the field holds at
        // that moment.
        super.onResume()
        //Validations for button texts
        viewModel.observeMinLengthFields(arrayOf(binding.etNewEmailID))
    }

    /**
     * Observers are attached only when the LiveData has none; if some exist, the ones registered
     * under this fragment are removed and nothing new is attached in this call.
     */
    fun setupViewModel() {
        // Observe UI events and Error
        if (viewModel.events.hasObservers()) viewModel.events.removeObservers(this)
        else observeUiState()

        if (viewModel.resources.hasObservers()) viewModel.resources.removeObservers(this)
        else observeErrors()

        val bundle = arguments
        binding.profileData = bundle?.getParcelable("PROFILE_DATA")
        viewModel.apply {
            // Falls back to an empty string only when the key is missing; if arguments itself is
            // null, email is set to null.
            email.setValue(bundle?.getString("EMAIL_ID", ""))
            sentTo.setValue(binding.profileData?.emailId)
        }
        setupTermsText()
    }

    fun setClickListeners() {
        binding.btnClose.setOnClickListener(this)
        binding.tvVerificationCodeBtn.setOnClickListener(this)
    }

    private fun observeUiState() {
        viewModel.events.observe(this.viewLifecycleOwner) { event ->
            event ?: return@observe
            when (event.action) {
                // Any typing clears a visible error and restores the normal underline before the
                // minimum length is checked again.
                UiEvent.ON_TEXT_CHANGES -> {
                    viewModel.errorVisibility.value?.apply {
                        //If button is in error state, change to default mode while inputing text
                        if (this == View.VISIBLE) {
                            viewModel.errorVisibility.setValue(View.GONE)
                            viewModel.underlineDrawable.setValue(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_line))
                        }
                    }
                    viewModel.observeMinLengthFields(arrayOf(binding.etNewEmailID))
                }

                // event.data must be a non-null Boolean, otherwise the cast throws.
                UiEvent.CONTINUE_BTN_ENABLE -> applyButtonState(binding.tvVerificationCodeBtn, event.data as Boolean)

                UiEvent.SHOW_PROGRESS -> {
                    // A null or false payload restores the button; true swaps the shimmer in, so
                    // the button can't be tapped again while a request is pending.
                    if (event.data != null && event.data as Boolean) {
                        binding.shimmerVerificationCodeBtn.visibility = View.VISIBLE
                        binding.tvVerificationCodeBtn.visibility = View.GONE
                    } else {
                        binding.shimmerVerificationCodeBtn.visibility = View.GONE
                        binding.tvVerificationCodeBtn.visibility = View.VISIBLE
                    }
                }

                //Display validation error
                UiEvent.INPUT_FIELDS_VALIDATION -> {
                    viewModel.errorVisibility.setValue(View.VISIBLE)
                    viewModel.underlineDrawable.setValue(ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.edittext_bottom_error_line))

                    // event.data is shown through toString(), so a null payload appears as the
                    // text null.
                    binding.includedLayout.tvError.text = event.data.toString()
                }

                else -> {}
            }
        }
    }

    private fun observeErrors() {
        viewModel.resources.observe(this.viewLifecycleOwner) { event ->
            event ?: return@observe
            when (event.status) {
                UiEvent.SUCCESS -> {
                    // For SUCCESS the error field carries the kind of request that finished; only
                    // SEND_OTP navigates.
                    if (event.error == UiEvent.SEND_OTP) {
                        //Open the e-mail PIN verification screen
                        val bundle = Bundle()
                        bundle.putParcelable(
                            "PROFILE_DATA", binding.profileData
                        )
                        // Passes on the address currently held by the view model, under the same
                        // keys this screen reads from its own arguments.
                        bundle.putString("EMAIL_ID", viewModel.email.getValue())
                        findNavController().navigate(
                            R.id.action_changeEmailIDFragment_to_emailIDPinVerificationFragment, bundle
                        )
                    }
                }

                //Display error message
                UiEvent.FAIL -> CustomSnackBar.showSnackBar(
                    view = binding.root, message = event.data.toString()
                )

                else -> {}
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnClose.id -> {
                dismiss()
            }

            binding.tvVerificationCodeBtn.id -> {
                // The result doesn't come back here; it arrives later through the events and
                // resources observers.
                viewModel.observeEmailValidation(UiEvent.EMAIL, binding.profileData?.emailId)
            }
        }
    }

    private fun setupTermsText() {
        val longText = getString(R.string.change_email_id_terms_of_service_info)
        val termsToHighlight = getString(R.string.terms_of_services)
        val privacyPolicy = getString(R.string.privacy_policy_small)

        binding.tvTermsOfServiceInfo.apply {
            // Both spans open the same terms list; they differ only in which phrase they cover.
            setClickableSpans(this, longText, termsToHighlight, privacyPolicy, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateToTerms()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    applyLinkStyle(ds)
                }
            }, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateToTerms()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    applyLinkStyle(ds)
                }
            })
        }
    }

    /**
     * Each span starts at the phrase's first occurrence and ends after its last occurrence, so a
     * phrase found once is covered exactly. For "Read Terms and Privacy", "Terms" gives 5..10 and
     * "Privacy" gives 15..22. A phrase that isn't found yields a start of -1, and setSpan then
     * throws. Matching is case-sensitive.
     */
    private fun setClickableSpans(view: TextView, longText: String, termsToHighlight: String, privacyPolicy: String, firstClickableSpan: ClickableSpan, secondClickableSpan: ClickableSpan,) {
        val spannableString = SpannableString(longText)

        // Find the start and end indices of the terms to be highlighted
        val termsOfUsage = longText.indexOf(termsToHighlight)
        val termsOfUsageInt = longText.lastIndexOf(termsToHighlight) + termsToHighlight.length
        // The inclusive and exclusive flags only decide how a span grows when text is inserted at
        // its edges.
        spannableString.setSpan(
            firstClickableSpan,
            termsOfUsage,
            termsOfUsageInt,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Find the start and end indices of the Privacy policy to be highlighted
        val privacyPol = longText.indexOf(privacyPolicy)
        val privacyPoInt = longText.lastIndexOf(privacyPolicy) + privacyPolicy.length
        spannableString.setSpan(
            secondClickableSpan,
            privacyPol,
            privacyPoInt,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Apply the font's style to both highlighted parts
        val typeface = TSBApplication.mainAppContext.resources.getFont(R.font.sodosans_regular)
        spannableString.setSpan(
            StyleSpan(typeface.style),
            termsOfUsage,
            termsOfUsageInt,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(typeface.style),
            privacyPol,
            privacyPoInt,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        view.text = spannableString
        // Without LinkMovementMethod, taps on the ClickableSpans are never delivered.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets isEnabled and isClickable together, so a disabled button neither reacts to taps nor
     * looks active; the colours and background mirror that state.
     */
    private fun applyButtonState(view: TextView, enable: Boolean) {
        if (enable) {
            view.isEnabled = true
            view.isClickable = true
            view.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_100_primary))
            view.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.common_button_background_black)
        } else {
            view.isEnabled = false
            view.isClickable = false
            view.setTextColor(ContextCompat.getColor(TSBApplication.mainAppContext, R.color.whites_white_040_secondary))
            view.background = ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.in_active_button_background)
        }
    }

    private fun applyLinkStyle(paint: TextPaint) {
        // requireActivity throws if the fragment is detached when the text is drawn. Turning off
        // the underline overrides the one added by the superclass's updateDrawState.
        paint.color = ContextCompat.getColor(requireActivity(), R.color.greens_accent_green)
        paint.isUnderlineText = false
    }

    private fun navigateToTerms() {
        val bundle = Bundle()
        // Here EMAIL_ID carries a Boolean flag, unlike the String the same key carries to the PIN
        // screen.
        bundle.putBoolean("EMAIL_ID", true)
        findNavController().navigate(R.id.action_changeEmailIDFragment_to_termsListFragment, bundle)
    }

    private fun disableBottomSheetDrag(bottomSheetDialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        // Looks up the Material container view by its library id. If it's present, the sheet is
        // made non-hideable so a downward swipe can't close it, and it is forced into the expanded
        // state.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = false
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    // Get layout id for dataBinding
    val layoutId get() = R.layout.change_email_id_screen

}

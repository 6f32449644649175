/*
 * A bottom sheet that collects a username and a date of birth and asks LoginViewModel2 to start a
 * password reset; when the SOURCE argument contains WHATSAPP_CREATE_FRAGMENT it asks for a mobile
 * number instead and resets a PIN. Losing focus on a field and picking a date feed values to the
 * view model. The status LiveData answers by showing field errors, enabling the button and
 * toggling progress. A successful INITIATE_FORGOT_PASSWORD result navigates to an OTP screen with
 * the entered values and guest-cart arguments. Those arguments, and source, are copied in initView
 * and forwarded both on success and on back navigation.
 */
package com.evnemex.app.login.presentation.fragment

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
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
import com.evnemex.app.core.utils.DateHelper
import com.evnemex.app.core.utils.TextInputFilters
import com.evnemex.app.core.utils.ViewUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.data.model.GuestUserCartLocalData
import app.data.model.InitiateForgotPasswordResponseModel
import app.databinding.LoginScreenBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.domain.request.WhatsAppUserRequest
import com.evnemex.app.login.presentation.viewModel.LoginViewModel2
import app.security2.CryptoUtils
import javax.inject.Inject

/**
 * The fragment is its own click and focus listener, so onClick and onFocusChange tell views apart
 * by comparing view ids from the binding.
 */
class GetHelpFragment : BottomSheetDialogFragment(), View.OnClickListener, View.OnFocusChangeListener  {

    /**
     * Filled by the inject call in onCreateView, which must run before initView builds the view
     * model with it.
     */
    @Inject lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: LoginViewModel2
    private lateinit var binding: LoginScreenBinding
    /**
     * Holds the date of birth in encrypted form, as the date picker and the restored bundle both
     * leave it. It stays empty until one of them sets it and is sent as-is in reset requests.
     */
    private var dateOfBirth = ""

    /**
     * Used only while no arguments exist. With arguments it is replaced by the SOURCE string, and
     * a missing key gives the text "null" because of toString on a null String.
     */
    private var source = "GET_HELP_SCREEN"
    /**
     * These guest values are never read here. They are only carried forward to the next screen or
     * back to the cold login screen.
     */
    private var guestCartData: GuestUserCartLocalData? = null
    private var guestTotalPrice: String = ""
    private var guestPickupDetails: String = ""
    private var guestDralanixDetails: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the theme
        // would not apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Builds a sheet that opens fully expanded and cannot be dragged, hidden, cancelled by touch
     * or dismissed by the system back action. Closing goes only through navigateBack.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog  : BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.setOnShowListener{
            // design_bottom_sheet is the Material container that wraps the content; the behaviour
            // settings only apply once it exists, which is why they run in the show listener.
            val parentLayout = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            parentLayout?.let {
                val behaviour = BottomSheetBehavior.from(it)
                behaviour.isHideable = false
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Asks the grandparent container for a new layout so the expanded state takes
                // effect at once.
                it.parent.parent.requestLayout()
                bottomSheetDialog.behavior.isDraggable = false
            }
        }
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        // Back is acted on only at ACTION_UP, so a single press navigates once. The ACTION_DOWN
        // event and every other key return false and fall through to default handling.
        bottomSheetDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    navigateBack()
                    return@setOnKeyListener true
                }
            }
            false
        }
        return bottomSheetDialog
    }

    /**
     * Dismisses first, then navigates. From COLD_LOGIN_SCREEN it goes forward to the cold login
     * screen with the guest values rebuilt into a bundle, so that screen gets its state back; from
     * any other source it simply pops the back stack.
     */
    private fun navigateBack() {
        dismissAllowingStateLoss()
        if (source == "COLD_LOGIN_SCREEN") {
            val bundle = Bundle()
            bundle.putString("SOURCE", source)
            bundle.putParcelable("GUEST_USER_CART_DATA", guestCartData)
            bundle.putString("GUEST_USER_TOTAL_PRICE", guestTotalPrice )
            bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails )
            bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails )
            findNavController().navigate(R.id.action_getHelpFragment_to_coldLoginFragment,bundle)
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to happen here, before onViewCreated calls initView, which reads
        // daggerViewModelFactory.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Logged each time the view is created, so the same sheet can log more than once across
        // view recreations.
        ScreenViewLogger.logScreenView(AnalyticsEvent.get_help_personal_details,GetHelpFragment::class.simpleName)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        setClickListeners()
        AppUtils.processEditTexts(arrayOf(binding.etUserNameValue), activity)
    }

    fun initView(){
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment, so the same instance, with its LiveData,
        // outlives view recreation.
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(LoginViewModel2::class.java)
        binding.loginViewModel = viewModel

        //Live Data Observers
        if(!viewModel.getStatusLiveData().hasActiveObservers()) {
            observeUiState()
        }else
            viewModel.getStatusLiveData().removeObservers(this)

        if(!viewModel.getResultLiveData().hasActiveObservers()) {
            observeActionResults()
        }else
            viewModel.getResultLiveData().removeObservers(this)

        // WhatsApp mode: hides the username field and its error, and shows the mobile number field
        // with its own hint and button text.
        if(arguments != null && requireArguments().getString("SOURCE")?.contains("WHATSAPP_CREATE_FRAGMENT") == true) {
            binding.thirdNote.visibility = View.GONE
            binding.etUserNameValue.visibility = View.GONE
            // getUserNameMaxLength holds a visibility value; applyFieldError uses it to show or
            // hide the username error, so GONE hides that error here.
            viewModel.getUserNameMaxLength().value = View.GONE
            binding.secondLabel.visibility = View.VISIBLE
            binding.etMobileNumber.visibility = View.VISIBLE
            binding.firstHint.text = TSBApplication.mainAppContext.getString(R.string.get_help_whatsapp_info)
            binding.etMobileNumber.hint = "0000000000"
            binding.tvResetBtn.text = TSBApplication.mainAppContext.getString(R.string.reset_pin)
        }

        //Taking Previous Arguments
        if (arguments != null) {
            try {
                val bundle = arguments?.getBundle("SAVED_INSTANCE_BUNDLE")
                bundle?.let { safeBundle ->
                    binding.etUserNameValue.setText(CryptoUtils.decrypt(safeBundle.getString("USERNAME")))
                    // The stored MOBILE_NUMBER text is written into the view model's error-message
                    // LiveData.
                    viewModel.getErrorMessage().value = safeBundle.getString("MOBILE_NUMBER")
                    binding.etDateOfBirth.setText(AppUtils.formatDateDdMmYy(CryptoUtils.decrypt(safeBundle.getString("DATE_OF_BIRTH") ?: "")))
                    dateOfBirth = safeBundle.getString("DATE_OF_BIRTH") ?: ""
                }
            }catch (e: Exception) {
            }
        }

        //Taking Arguments
        if(arguments != null) {
            source = requireArguments().getString("SOURCE").toString()
            guestCartData = requireArguments().getParcelable("GUEST_USER_CART_DATA")
            guestTotalPrice = requireArguments().getString("GUEST_USER_TOTAL_PRICE") ?: ""
            guestPickupDetails = requireArguments().getString("GUEST_PICKUP_DETAILS") ?: ""
            guestDralanixDetails = requireArguments().getString("GUEST_DRALANIX_DETAILS") ?: ""
        }
        // Runs validation on the two visible fields at once, so the reset button starts in the
        // right enabled state before any typing.
        if(arguments != null && requireArguments().getString("SOURCE")?.contains("WHATSAPP_CREATE_FRAGMENT") == true) {
            viewModel.validateInputFields(arrayOf(binding.etMobileNumber,binding.etDateOfBirth), UiEvent.RESET_PASS_BTN_ENABLE)
        }else{
            viewModel.validateInputFields(arrayOf(binding.etUserNameValue,binding.etDateOfBirth), UiEvent.RESET_PASS_BTN_ENABLE)
        }
        // Limits the username to 250 characters using the non-password filter set.
        binding.etUserNameValue.filters = TextInputFilters.inputFilters(250, isPasswordField = false)

    }

    fun getLayout(): Int = R.layout.get_help_fragment

    /**
     * Must run after initView, since the handlers call into viewModel.
     */
    fun setClickListeners(){
        binding.logoImage.setOnClickListener(this)
        binding.tvResetBtn.setOnClickListener(this)
        binding.etDateOfBirth.setOnClickListener(this)
        binding.etUserNameValue.onFocusChangeListener = this
        binding.etMobileNumber.onFocusChangeListener = this
        binding.etDateOfBirth.onFocusChangeListener = this
    }

    override fun onClick(v: View?) {
        when(v?.id){
            binding.logoImage.id -> {
                navigateBack()
            }

            // Both branches encrypt the typed value. dateOfBirth is already encrypted. WhatsApp
            // mode sends the mobile number with a true flag to validateForgotPasswordUser;
            // otherwise the username goes to initiateForgotPassword.
            binding.tvResetBtn.id -> {
                if(arguments != null && requireArguments().getString("SOURCE")?.contains("WHATSAPP_CREATE_FRAGMENT") == true) {
                    viewModel.validateForgotPasswordUser(
                        WhatsAppUserRequest(
                            CryptoUtils.encrypt(binding.etMobileNumber.text.toString()),
                            dateOfBirth, true))
                } else {
                    viewModel.initiateForgotPassword(
                        WhatsAppUserRequest(
                            CryptoUtils.encrypt(binding.etUserNameValue.text.toString()),
                            dateOfBirth))
                }
            }

            // Clearing focus first makes the text fields run their focus-loss validation before
            // the picker opens, and the keyboard is hidden so it does not cover the picker.
            binding.etDateOfBirth.id -> {
                binding.etUserNameValue.clearFocus()
                binding.etMobileNumber.clearFocus()
                ViewUtils.hideKeyboard(this)
                DateHelper.showDatePicker(context) { date: String ->
                    binding.etDateOfBirth.setText(AppUtils.formatDateDdMmYy(date))
                    dateOfBirth = CryptoUtils.encrypt(date)
                }
            }
        }
    }

    /**
     * Validation runs only when a field loses focus. The date field does nothing here because its
     * value comes from the picker in onClick.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            binding.etUserNameValue.id -> {
                if (!hasFocus) {
                    viewModel.validateUserName(binding.etUserNameValue.text.toString())
                }
            }
            binding.etMobileNumber.id -> {
                if (!hasFocus) {
                    // The mobile number is encrypted before validation, matching how it is sent on
                    // reset.
                    viewModel.validateMobileNumber(CryptoUtils.encrypt(binding.etMobileNumber.text.toString()))
                }
            }
            binding.etDateOfBirth.id -> {
            }
        }
    }

    private fun observeUiState() {
        viewModel.getStatusLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.action) {
                // Any text change re-checks button enablement and clears both field errors by
                // passing hasError false.
                UiEvent.GET_HELP_TEXT_CHANGED -> {
                    if(arguments != null && requireArguments().getString("SOURCE")?.contains("WHATSAPP_CREATE_FRAGMENT") == true) {
                        viewModel.validateInputFields(
                            arrayOf(binding.etMobileNumber,binding.etDateOfBirth), UiEvent.RESET_PASS_BTN_ENABLE)
                    }else{
                        viewModel.validateInputFields(arrayOf(binding.etUserNameValue,binding.etDateOfBirth), UiEvent.RESET_PASS_BTN_ENABLE)
                    }
                    applyFieldError(binding.tvUserNameError.tvError, viewModel.getPasswordUnderline(),
                        viewModel.getUserNameMaxLength(), resource.data.toString(), false)
                    applyFieldError(binding.tvMobileNumberError.tvError, viewModel.getConfirmPasswordUnderline(),
                        viewModel.getConfirmPasswordErrorVisibility(), resource.data.toString(), false)
                }
                // The payload is expected to be a Boolean; a different type would throw at this
                // cast.
                UiEvent.RESET_PASS_BTN_ENABLE -> {
                    viewModel.updateActionButton(binding.tvResetBtn, resource.data as Boolean)
                }
                UiEvent.SHOW_PROGRESS -> {
                    setProgressVisibility(resource.data as Boolean)
                }
                // An empty message means the username is valid and clears its error, while a
                // non-empty one shows it.
                UiEvent.ERROR_USERNAME -> {
                    val message = resource.data.toString()
                    applyFieldError(binding.tvUserNameError.tvError, viewModel.getPasswordUnderline(),
                        viewModel.getUserNameMaxLength(), message, message.isNotEmpty())
                }
                UiEvent.ERROR_MOBILE_NUMBER -> {
                    // A valid number comes with an empty message, which clears the error.
                    applyFieldError(binding.tvMobileNumberError.tvError, viewModel.getConfirmPasswordUnderline(),
                        viewModel.getConfirmPasswordErrorVisibility(), resource.data.toString(), resource.data.toString().isNotEmpty())
                }
                else -> {}
            }
        }
    }

    /**
     * resource.error carries the operation tag, not an error. Only a successful
     * INITIATE_FORGOT_PASSWORD moves the flow on; any other success tag is ignored.
     */
    private fun observeActionResults() {
        viewModel.getResultLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                UiEvent.SUCCESS -> {
                    when(resource.error) {
                        UiEvent.INITIATE_FORGOT_PASSWORD -> {
                            ScreenEventTracker.logScreenEvent(
                                AnalyticsEvent.get_help_personal_details,
                                AnalyticsEvent.get_help_flow_details_click,
                                GetHelpFragment::class.simpleName, "", "", ""
                            )
                            val response = (resource.data as InitiateForgotPasswordResponseModel).response
                            // This inner bundle is what initView restores when the user comes
                            // back. It holds the mobile number in plain text, while the outer
                            // bundle holds it encrypted.
                            val json = Bundle()
                            json.putString("USERNAME", CryptoUtils.encrypt(binding.etUserNameValue.text.toString()))
                            json.putString("MOBILE_NUMBER", binding.etMobileNumber.text.toString())
                            json.putString("DATE_OF_BIRTH", dateOfBirth)
                            val bundle = Bundle()
                            bundle.putString("ID", response.userId)
                            bundle.putString("USERNAME", CryptoUtils.encrypt(binding.etUserNameValue.text.toString()))
                            bundle.putString("MOBILE_NUMBER", CryptoUtils.encrypt(binding.etMobileNumber.text.toString()))
                            bundle.putBundle("SAVED_INSTANCE_BUNDLE", json)
                            bundle.putString("SOURCE", source)
                            bundle.putParcelable("GUEST_USER_CART_DATA", guestCartData)
                            bundle.putString("GUEST_USER_TOTAL_PRICE", guestTotalPrice)
                            bundle.putString("GUEST_PICKUP_DETAILS", guestPickupDetails)
                            bundle.putString("GUEST_DRALANIX_DETAILS", guestDralanixDetails)

                            // Navigation exceptions are swallowed. The non-WhatsApp path also
                            // dismisses the sheet after navigating, while the WhatsApp path leaves
                            // it open.
                            if(requireArguments().getString("SOURCE")?.contains("WHATSAPP_CREATE_FRAGMENT") == true) {
                                try {
                                    findNavController().navigate(R.id.action_getHelpFragment_to_OTPVerificationFragment, bundle)
                                } catch (e: Exception) {
                                }
                            } else {
                                try {
                                    findNavController().navigate(R.id.action_getHelpFragment_to_resetPasswordOTPVerificationFragment, bundle)
                                } catch (e: Exception) {
                                }
                                dismissAllowingStateLoss()
                            }
                        }
                        else -> {}
                    }
                }
                // The failure payload's text is shown as is in a snackbar over the sheet.
                UiEvent.FAIL -> {
                    CustomSnackBar.showSnackBar(view = binding.root, message = resource.data.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * The shimmer replaces the button while a request runs. INVISIBLE rather than GONE keeps the
     * button's space so the layout does not jump.
     */
    private fun setProgressVisibility(show: Boolean) {
        if(show){
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.tvResetBtn.visibility = View.INVISIBLE
        } else {
            binding.shimmerLayout.visibility = View.GONE
            binding.tvResetBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Sets three things at once for one field: the error visibility LiveData, the underline
     * drawable LiveData and the error text. With no error it hides the error, restores the normal
     * underline and blanks the text, whatever message was passed.
     */
    private fun applyFieldError(
        errorTextView: TextView, editTextBackground: MutableLiveData<Drawable?>,
        editTextErrorVisibility: MutableLiveData<Int>,
        message: String, hasError: Boolean
    ) {
        if (hasError) {
            editTextErrorVisibility.value = (View.VISIBLE)
            editTextBackground.value = (ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.edittext_bottom_error_line
            ))
            errorTextView.text = message
        } else {
            editTextErrorVisibility.value = (View.GONE)
            editTextBackground.value =(ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.edittext_bottom_line
            ))
            errorTextView.text = ""
        }
    }
}

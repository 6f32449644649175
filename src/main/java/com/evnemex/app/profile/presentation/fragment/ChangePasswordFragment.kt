/*
 * Lets a user change their password: it inflates a data-bound layout, gets a
 * ProfileSettingsViewModel from the injected factory, and reacts to two LiveData streams.
 * statusData carries UiEvent actions for field validation, button state and the progress dialog.
 * responseStatusData carries the change result, which opens a success dialog or a snackbar.
 * passwordValidateResult, filled from new-password validation events, is the shared state behind
 * the rule labels, the edit button and the submit call. Injection and view-model creation happen
 * in onCreateView, before onViewCreated registers observers and click listeners.
 */
package com.evnemex.app.profile.presentation.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.profile.presentation.dialog.SuccessDialogButtonCallBack
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel
import app.databinding.ProfileEditBinding2
import app.di.DaggerViewModelFactory
import dialog.SuccessDialog
import javax.inject.Inject
import app.request.ChangePasswordRequestModel
import app.domain.state.UiEvent
class ChangePasswordFragment : BlankFragment(), View.OnClickListener  {


    /**
     * Whether the new-password field shows plain text; it starts false (masked) and flips at the
     * end of each toggle.
     */
    private var passwordVisible : Boolean = false
    private lateinit var viewModel: ProfileSettingsViewModel
    private lateinit var binding: ProfileEditBinding2
    /**
     * Rule name to pass state, read by the keys CHARACTERS, NUMERIC, UPPERCASE and SYMBOL; every
     * reader treats a missing key as a failed rule.
     */
    private var passwordValidateResult : MutableMap<String, Boolean> = mutableMapOf()

    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    override fun getLayout(): Int = R.layout.fragment_change_password

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Injection has to run before the next lines read the lateinit daggerViewModelFactory, or
        // that access throws.
        TSBApplication.getInstance().getDaggerComponent().inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[ProfileSettingsViewModel::class.java]
        binding.viewModel = viewModel
        // Needed so LiveData fields bound in the layout, such as the error lines and visibilities,
        // push changes to the views.
        binding.lifecycleOwner = this@ChangePasswordFragment
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModels()
        bindClickListeners()

    }

    protected fun observeViewModels() {
        setupToolbar()

        // Observers that are already registered get removed instead of being observed again
        if (!viewModel.statusData.hasObservers()) {
            observeViewState()
        }else{
            viewModel.statusData.removeObservers(this)
        }

        if (!viewModel.responseStatusData.hasObservers())
            observeResetResult()
        else
            viewModel.responseStatusData.removeObservers(this)

    }

    private fun observeViewState() {
        // Using viewLifecycleOwner ties the observer to the view, so it stops when the view is
        // destroyed even if the fragment lives on.
        viewModel.statusData.observe(viewLifecycleOwner) {
            when(it.action){
                UiEvent.CURRENT_PASSWORD_TEXT_CHANGES ->{
                    // Each new-password change first hides the new-password error and clears its
                    // message, then refreshes the rule map.
                    updateErrorState(binding.tvNewPasswordError.tvError, viewModel.newPasswordErrorLine, viewModel.newPasswordErrorVisibility, it.data.toString(),false)
                    // This is the only place passwordValidateResult is assigned. Until the first
                    // CURRENT_PASSWORD_TEXT_CHANGES event (a rebuilt screen's restored text sends
                    // none) it is empty, and the server still checks the rules.
                    passwordValidateResult = it.data as MutableMap<String, Boolean>
                   // The edit button shows only when no value is false; an empty map holds no
                   // false value, so it shows then too.
                   if(!passwordValidateResult.containsValue(false)){
                       binding.editButton.visibility = View.VISIBLE
                   }else{
                       binding.editButton.visibility = View.GONE
                   }

                    // With isSubmitAttempted false a failing rule is grey, not red; e.g.
                    // CHARACTERS=true, SYMBOL=false gives a green character label and a grey
                    // symbol label.
                    applyRequirementStyle(binding.tvCharacterLimit,passwordValidateResult.get("CHARACTERS") ?: false, false)
                    applyRequirementStyle(binding.tvNumberLimit,passwordValidateResult.get("NUMERIC") ?: false, false)
                    applyRequirementStyle(binding.tvUppercaseLimit,passwordValidateResult.get("UPPERCASE") ?: false, false)
                    applyRequirementStyle(binding.tvSymbolLimit,passwordValidateResult.get("SYMBOL")?: false, false)

                }
                UiEvent.ON_CONFIRM_PASSWORD_TEXT_CHANGED ->{
                    // Confirm-field changes revalidate all three inputs, passing
                    // RESET_PASS_BTN_ENABLE, the action the next branch handles.
                    viewModel.validateInputFields(arrayOf(binding.etOldPasswordValue, binding.etNewPasswordValue, binding.etConfirmPasswordValue), UiEvent.RESET_PASS_BTN_ENABLE)
                    updateErrorState(binding.tvConfirmPasswordError.tvError, viewModel.confirmPasswordErrorLine, viewModel.confirmPasswordErrorVisibility, it.data.toString(), false)

                }
                UiEvent.RESET_PASS_BTN_ENABLE ->{
                    // The cast expects Boolean data for this action; any other type throws
                    // ClassCastException.
                    viewModel.setActionButtonState(binding.tvConfirmBtn, it.data as Boolean)
                }
                UiEvent.CONFIRM_PASSWORD_RESULT_FAILED ->{
                    // Unlike the text-change branch, this one shows the confirm error line and
                    // message.
                    updateErrorState(binding.tvConfirmPasswordError.tvError, viewModel.confirmPasswordErrorLine, viewModel.confirmPasswordErrorVisibility, it.data.toString(), true)
                }
                UiEvent.PASSWORD_RESULT_FAILED ->{
                    showNewPasswordError(it.data.toString())

                }
                UiEvent.SHOW_PROGRESS ->{
                    // true data shows the loading dialog; false or null dismisses it.
                    handleVerificationResult(it.data)
                }

                else -> {}
            }
        }
    }



    private fun observeResetResult() {
        viewModel.responseStatusData.observe(viewLifecycleOwner) {
            // status is read with a safe call, so a null value reaches the else branch and is
            // ignored.
            when(it?.status){
                UiEvent.SUCCESS -> {
                    // Only a success whose error field is CHANGE_PASSWORD opens the dialog; any
                    // other success is ignored and not reset.
                    if (it?.error == UiEvent.CHANGE_PASSWORD) {
                        viewModel.resetResult()
                        showResetSuccessDialog()
                    }
                }
                UiEvent.FAIL, UiEvent.FAIL_400 -> {
                    viewModel.resetResult()
                    // FAIL and FAIL_400 both show the data as text; null data becomes the text
                    // "null".
                    CustomSnackBar.showSnackBar(
                            message = it?.data.toString(),
                            view = binding.root
                    )
                }
                else -> {}
            }


        }
    }

    private fun navigateBack() {
        androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
    }


    /**
     * Builds the request from the old and new fields as typed and passes it with the current rule
     * map to validateChangePassword; the confirm field is not part of the request.
     */
    private fun submitPasswordChange() {

        val oldPassword =  binding.etOldPasswordValue.text.toString()
        val newPassword =  binding.etNewPasswordValue.text.toString()
        val details  = ChangePasswordRequestModel(oldPassword, newPassword)

        viewModel.validateChangePassword(passwordValidateResult,details)
    }

    private fun setupToolbar() {


        // Restyles the shared toolbar in binding.progress for this screen's light background.
        binding.progress.backImage.setColorFilter(ContextCompat.getColor(TSBApplication.getInstance(), R.color.blacks_black_058_secondary))
        binding.progress.titleText.text = getString(R.string.settings_change_password)
        binding.progress.titleText.setTextColor(ContextCompat.getColor(TSBApplication.getInstance(), R.color.blacks_black_100))
        binding.progress.contentLayout.setBackgroundColor(ContextCompat.getColor(TSBApplication.getInstance(), R.color.whites_white_100_primary))

     }

    /**
     * Picks one of three styles in order: a passing rule is green, a failing rule is red only
     * after a submit attempt, anything else is grey. Example: isValidRule false with
     * isSubmitAttempted true gives red text on the red background.
     */
    private fun applyRequirementStyle(
            textView: TextView,
            isValidRule: Boolean,
            isSubmitAttempted: Boolean
    ) {
        val backgroundRes = when {
            isValidRule -> {
                textView.setTextColor(ContextCompat.getColor(TSBApplication.getAppContext(), R.color.greens_digital_green))
                R.drawable.password_error_green_bg
            }
            // !isValidRule always holds here, since the first branch already took passing rules.
            isSubmitAttempted && !isValidRule -> {
                textView.setTextColor(ContextCompat.getColor(TSBApplication.getAppContext(),
                                R.color.ui_kit_error_red))
                R.drawable.password_error_red_bg
            }
            else -> {
                textView.setTextColor(ContextCompat.getColor(TSBApplication.getAppContext(),
                                R.color.blacks_black_058_secondary))
                R.drawable.password_error_default_bg
            }
        }
        // The background is set after the when, so each branch only returns its drawable id and
        // sets the text colour.
        textView.background = ContextCompat.getDrawable(TSBApplication.getAppContext(),backgroundRes)
    }

    /**
     * Visibility and the bottom-line drawable go to view-model LiveData that the bound layout
     * observes, while the message is set straight on the view; hiding also blanks the message.
     */
    private fun updateErrorState(
            errorTextView: TextView,
            errorBackground: MutableLiveData<Drawable>,
            errorVisibility: MutableLiveData<Int>,
            message: String,
            showError: Boolean
    ) {
        if (showError) {
            errorVisibility.value = View.VISIBLE
            errorBackground.value = ContextCompat.getDrawable(TSBApplication.getAppContext(),R.drawable.edittext_bottom_error_line)
            errorTextView.text = message
        } else {
            errorVisibility.value = View.GONE
            errorBackground.value = ContextCompat.getDrawable(TSBApplication.getAppContext(),R.drawable.edittext_bottom_line)
            errorTextView.text = ""
        }
    }


    private fun handleVerificationResult(it: Any?) {
        // A non-null value that is not a Boolean throws ClassCastException at the cast.
        if(it != null && it as Boolean){
            AppUtils.showLoadingDialog(requireActivity())
        }else{
            AppUtils.dismissDialog()
        }

    }


    /**
     * The branch reads the state from before the click because passwordVisible is flipped last:
     * false shows plain text and the "on" icon.
     */
    private fun togglePasswordVisibility() {
        if (!passwordVisible){
            binding.etNewPasswordValue.transformationMethod = HideReturnsTransformationMethod.getInstance()
            binding.avatar.setImageDrawable(ContextCompat.getDrawable(TSBApplication.getAppContext(),R.drawable.show_password_on_icon))
        }else{
            binding.etNewPasswordValue.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.avatar.setImageDrawable(ContextCompat.getDrawable(TSBApplication.getAppContext(),R.drawable.show_password_off_icon))
        }
        try {
            // Refocuses the field with the cursor at the end after the transformation changes; any
            // exception here is ignored so the flag still flips.
            AppUtils.focusAndMoveCursorToEnd(binding.etNewPasswordValue)
        } catch (e: Exception) {
        }
        passwordVisible = !passwordVisible
    }

    /**
     * Handles PASSWORD_RESULT_FAILED: shows the message, then restyles every rule as
     * submit-attempted, so each failing or missing rule turns red.
     */
    private fun showNewPasswordError(error : String){
        updateErrorState(
            binding.tvNewPasswordError.tvError,
            viewModel.newPasswordErrorLine,
            viewModel.newPasswordErrorVisibility,
            error,
            showError = true
        )

        // == true gives the same result as ?: false in the text-change branch: null or false both
        // count as failed.
        applyRequirementStyle(binding.tvCharacterLimit,passwordValidateResult.get("CHARACTERS") == true, true)
        applyRequirementStyle(binding.tvNumberLimit,passwordValidateResult.get("NUMERIC") == true, true)
        applyRequirementStyle(binding.tvUppercaseLimit,passwordValidateResult.get("UPPERCASE") == true, true)
        applyRequirementStyle(binding.tvSymbolLimit,passwordValidateResult.get("SYMBOL")== true, true)
    }

    protected fun bindClickListeners(){

        binding.progress.backImage.setOnClickListener(this)
        binding.tvConfirmBtn.setOnClickListener(this)
        binding.avatar.setOnClickListener(this)

    }

    /**
     * Matches the clicked view's id against each bound view; a null view gives a null id and
     * matches nothing.
     */
    override fun onClick(v: View?) {
        val id  = v?.id
        when {
            id == binding.progress.backImage.id -> {
                navigateBack()
            }
            id == binding.tvConfirmBtn.id -> {
                submitPasswordChange()
            }
            id == binding.avatar.id -> {
                togglePasswordVisibility()
            }

        }

    }
    private fun showResetSuccessDialog() {
        // The CHANGE_PASSWORD tag passed here is handed back to onPrimaryButtonClick, which
        // navigates up on it.
        val dialog = SuccessDialog(
                requireContext(),
                UiEvent.CHANGE_PASSWORD,
                getString(R.string.password_reset),
                getString(R.string.password_reset_successfully),
                getString(R.string.continue_text),
                R.drawable.ic_password_reset_success,
                false,
                object : SuccessDialogButtonCallBack {
                    override fun onPrimaryButtonClick(status: UiEvent) {
                        when (status) {
                            UiEvent.CHANGE_PASSWORD -> navigateBack()
                            else -> {}
                        }

                    }

                    override fun onSecondaryButtonClick(status: UiEvent) {


                    }

                },

                )
        // Back and outside touches cannot dismiss it, so the primary button is the only way out.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val window = dialog.window
        // A transparent window background lets the dialog layout's own shape show without the
        // default frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }


}

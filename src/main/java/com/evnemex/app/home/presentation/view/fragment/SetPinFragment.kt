/*
 * Shows a bottom sheet with two rows of four masked one-character boxes and passes every keystroke
 * to SetPinViewModel for checking. It submits either a plain set-pin call or an encrypted WhatsApp
 * PIN reset, chosen by the "SOURCE" argument. Focus moves forward as each box fills and back on
 * delete, so the eight boxes act as one entry: right panel first, then left panel. Two LiveData
 * streams carry the view model's replies: pin events drive button styling, error text and cart
 * navigation, and the set-pin result writes login flags and routes to a screen chosen by "SOURCE".
 * onCreateView must inject and bind before onViewCreated runs setupViews and then initialize.
 */
package com.evnemex.app.home.presentation.view.fragment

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
import android.view.View.OnClickListener
import android.view.View.OnKeyListener
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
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
import com.evnemex.app.core.utils.PasswordMaskTransformationMethod
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.home.presentation.viewmodel.SetPinViewModel
import com.evnemex.app.login.presentation.fragment.FourDigitSetupFragment
import app.databinding.SetPinFragmentBinding
import app.di.DaggerViewModelFactory
import app.converters.AppPreferences
import app.domain.state.UiEvent
import app.security2.CryptoUtils
import request.account.WhatsAppResetPinReqModel
import javax.inject.Inject

/**
 * Acts as its own click, text and key listener for all eight boxes, so each handler works out
 * which box fired by comparing view ids or text.
 */
class SetPinFragment : BottomSheetDialogFragment(), OnClickListener, TextWatcher, OnKeyListener {
    /**
     * Routing key read from the "SOURCE" argument; it stays "" until initialize runs. It chooses
     * the screen shown after a successful set-pin and whether the back key dismisses the sheet.
     */
    private var source: String? = ""
    /**
     * Copied to the previous back stack entry under "IS_FOR" by saveIsFor.
     */
    private var isFor: String? = ""
    private lateinit var viewModel: SetPinViewModel
    private lateinit var binding: SetPinFragmentBinding
    @Inject lateinit var daggerViewModelFactory: DaggerViewModelFactory
    /**
     * Makes sure the set-pin analytics event is logged once per fragment instance, even if the
     * SUCCESS result is delivered again.
     */
    private var isPinUpdated : Boolean = false
    private var username : String? = ""
    /**
     * One-shot latch read only by submitPin for the WhatsApp reset. It is set false after the
     * first automatic submission and nothing here sets it back to true. The button tap in onClick
     * does not check it.
     */
    private var canSubmit = true

    fun isPinUpdated() =isPinUpdated

     fun setPinUpdated(updated: Boolean) {
        this.isPinUpdated = updated
    }
    @LayoutRes
    fun getLayout(): Int = R.layout.set_pin_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, so the bottom-sheet theme
        // applies.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    /**
     * Builds a dialog that back presses and outside touches cannot cancel. The back key is instead
     * routed through handleBackKey, so only that method decides when the sheet closes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown, so it is expanded from the show
        // listener.
        dialog.setOnShowListener { d -> expandBottomSheet(dialog, d) }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { d, keyCode, event ->
            handleBackKey(this, d, keyCode, event)
        }
        return dialog
    }

    /**
     * Finds the Material sheet container by its library id and forces it fully expanded.
     * setHideable(false) keeps it from being dragged shut. If the container is not found, nothing
     * changes.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, d: DialogInterface?) {
        val bottomSheet = dialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        if (bottomSheet != null) {
            val behavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            behavior.setHideable(false)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection must come before ViewModelProvider reads daggerViewModelFactory; reading an
        // uninitialised lateinit property throws UninitializedPropertyAccessException.
        TSBApplication.getAppContext().getAppComponent().inject(this)
        binding =  DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(SetPinViewModel::class.java)

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData expressions in the layout binding would not update
        // the views.
        binding.apply {
            lifecycleOwner = this@SetPinFragment
        }
        ScreenViewLogger.logScreenView(
            screenName = AnalyticsEvent.welcome,
            source = SetPinFragment::class.simpleName
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        initialize()
    }

    /**
     * The order of pinFields is the entry order: right panel boxes 1 to 4, then left panel boxes 1
     * to 4. Focus and the keyboard start on the first right-panel box.
     */
    fun setupViews() {
        binding.titleText.setOnClickListener(this)
        binding.footerText.setOnClickListener(this)
        binding.container.setOnClickListener(this)
        binding.statusText.setOnClickListener(this)
        val pinFields = arrayListOf(
            binding.rightPanel.inputFirst,
            binding.rightPanel.inputSecond,
            binding.rightPanel.inputThird,
            binding.rightPanel.inputFourth,
            binding.leftPanel.inputFirst,
            binding.leftPanel.inputSecond,
            binding.leftPanel.inputThird,
            binding.leftPanel.inputFourth
        )
        attachPinWatchers(pinFields)
        binding.rightPanel.inputFirst.requestFocus()
        AppUtils.showKeyboard(binding.rightPanel.inputFirst, requireActivity())
    }

    /**
     * Registers the pin-event observer before reading arguments. That is enough here, because the
     * callbacks read source, isFor and username only when they fire.
     */
    fun initialize() {
        observeSetPinState()
        arguments?.let { args ->
            isFor = args.getString("IS_FOR")
            source = args.getString("SOURCE")
            username = args.getString("USERNAME")
        }
        // Drop observers this fragment left on the result; otherwise start observing it.
        if (viewModel.getSetPinResult().hasObservers()) {
            viewModel.getSetPinResult().removeObservers(this)
        } else {
            observeUserState()
        }
        // String?.equals returns false for a null "SOURCE", so the detail text changes only for
        // the WhatsApp-create flow.
        if (arguments != null && requireArguments().getString("SOURCE").equals(
                "WHATSAPP_CREATE_FRAGMENT")) {
            binding.detailText.text = TSBApplication.getMainAppContext().getString(R.string.whatsapp_setup_4_digit_pin_text)
        }
    }

    private fun observeSetPinState() {
        // Events arrive only while the view is active. This registration is tied to
        // viewLifecycleOwner.
        viewModel.getPinEvents().observe(viewLifecycleOwner, Observer { uiEvent ->
            when (uiEvent.action) {
                // Any text change checks all eight boxes again and hides the confirm error.
                UiEvent.ON_TEXT_CHANGES -> {
                    updatePinTexts()
                    viewModel.getPinErrorVisibility().setValue(View.GONE)
                }
                // The payload is cast straight to Boolean, so any other type throws
                // ClassCastException. When the value is true, styleButton also schedules an
                // automatic submission.
                UiEvent.SET_PIN_BTN_ENABLE -> {
                    val isEnable = uiEvent.data as Boolean
                    styleButton(binding.statusText, isEnable)
                }
                UiEvent.CONFIRM_PIN_ERROR -> {
                    viewModel.getPinErrorVisibility().setValue(View.VISIBLE)
                    binding.bottomPanel.tvError.text = uiEvent.data.toString()
                }
                // Success and failure are handled the same way: "IS_LOGIN" is set true on the
                // entry directly beneath, and then the app navigates up twice.
                UiEvent.CART_USER_ID_UPDATED, UiEvent.CART_USER_ID_UPDATE_FAIL -> {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("IS_LOGIN", true)
                    findNavController().navigateUp()
                    findNavController().navigateUp()
                }

                else -> {

                }
            }
        })
    }

    /**
     * Handles replies from both the set-pin call and the WhatsApp reset. On SUCCESS, event.error
     * marks which call the reply belongs to.
     */
    private fun observeUserState() {
        viewModel.getSetPinResult().observe(viewLifecycleOwner) { event ->
            when (event.status) {
                UiEvent.SUCCESS -> {
                    // Any marker other than WHATSAPP_RESET_PIN is treated as a regular set-pin
                    // success. The WHATSAPP_RESET_PIN marker goes to the else branch, which
                    // forwards to WhatsApp account creation.
                    if (event.error != UiEvent.WHATSAPP_RESET_PIN){
                    if (!isPinUpdated()) {
                        setPinUpdated(true)
                        ScreenEventTracker.logScreenEvent(
                            screenName = if (source == "PROFILE_SETTINGS_SCREEN")
                                AnalyticsEvent.settings
                            else
                                AnalyticsEvent.welcome,
                            eventName = AnalyticsEvent.quick_login_setpin_click,
                            screenClass = FourDigitSetupFragment::class.simpleName,
                            buttonText = "",
                            emailPrefClick = "",
                            smsPrefClick = "",
                            isLoggedIn = true
                        )
                    }

                    // Changes the model returned by prefModel (PIN set, logged in, biometrics off)
                    // and passes it back through applyPrefModel.
                    AppPreferences.apply {
                        val prefs = prefModel
                        prefs.isPinSet = true
                        prefs.isLogin = true
                        prefs.isBiometricEnabled = false
                        applyPrefModel(prefs)
                    }


                    // A pending PIN flow takes priority over source routing. The flag is cleared
                    // before the sheet is dismissed, so the next success routes by source.
                    if (TSBApplication.isPinFlowPending()) {
                        TSBApplication.setPinFlowPending(false)
                        this@SetPinFragment.dismissAllowingStateLoss()
                    } else {
                        // Example: source "PAY" makes the HomeActivity nav controller open
                        // payFragment with SOURCE=PERSONAL_DETAIL_SCREEN. If the host activity is
                        // not a HomeActivity, the cast throws ClassCastException.
                        when (source) {
                            "PROFILE_SETTINGS_SCREEN" -> {
                                saveIsFor()
                                this@SetPinFragment.dismissAllowingStateLoss()
                            }

                            "CART_SCREEN", "MY_EVENTS" -> {
                                // Same double step up as the cart event in observeSetPinState,
                                // with "IS_LOGIN" set on the entry beneath first.
                                findNavController().previousBackStackEntry?.savedStateHandle?.set("IS_LOGIN", true)
                                findNavController().navigateUp()
                                findNavController().navigateUp()
                            }

                            "PREVIOUS_STORE", "STORE" -> {
                                val bundle =
                                    Bundle().apply { putString("SOURCE", "PERSONAL_DETAIL_SCREEN") }
                                // navigate throws IllegalArgumentException when the action is
                                // unknown from the current destination. The empty catch means the
                                // sheet just stays where it is.
                                try {
                                    findNavController().navigate(
                                        R.id.action_setPinFragment_to_orderFragment,
                                        bundle
                                    )
                                } catch (e: Exception) {
                                }
                            }
                            "PAY" -> {
                                val args = Bundle().apply { putString("SOURCE", "PERSONAL_DETAIL_SCREEN") }
                                (activity as HomeActivity).getNavController().navigate(R.id.payFragment, args)
                            }
                            "PROFILE" -> {
                                val args = Bundle().apply { putString("SOURCE", "PERSONAL_DETAIL_SCREEN") }
                                findNavController().navigate(R.id.accountScreenFragment, args)
                            }
                            "BANNER_DETAIL_PAGE" -> {
                                // Only one step up here, unlike the cart and event sources.
                                findNavController().previousBackStackEntry?.savedStateHandle?.set("IS_LOGIN", true)
                                findNavController().navigateUp()
                            }
                            else -> {
                                // Any other source, including "" or null, goes to the welcome
                                // screen as a non-guest user, with the username passed along.
                                val bundle = Bundle().apply {
                                    putBoolean("IS_GUEST_USER", false)
                                    putString("USERNAME",username.toString())
                                    putString("SOURCE", "PERSONAL_DETAIL_SCREEN")
                                }
                                findNavController().navigate(R.id.welcomeScreenFragment, bundle)
                            }
                                            }
                         }
                                    }else{
                        // The PIN is rebuilt from the four right-panel boxes in entry order and
                        // sent unencrypted in the bundle. A missing "MOBILE_NUMBER" becomes the
                        // string "null" through toString.
                        val bundle = Bundle().apply {
                            putString("SOURCE", "SET_PIN_FRAGMENT")
                            val pin = binding.rightPanel.inputFirst.text.toString()+ binding.rightPanel.inputSecond.text.toString() +binding.rightPanel.inputThird.text.toString() +binding.rightPanel.inputFourth.text.toString()
                            putString("PIN", pin)
                            putString("MOBILE_NUMBER", arguments?.getString("MOBILE_NUMBER").toString())
                        }
                        try {
                            findNavController().navigate(R.id.action_setPinFragment_to_whatsAppCreateAccountFragment, bundle)

                        } catch (e: Exception){

                        }
                    }
                }
                // Closes the shared app dialog and shows the response data as a snackbar message.
                UiEvent.FAIL_400 -> {
                    AppUtils.dismissDialog()
                    CustomSnackBar.showSnackBar(
                        view = binding.root,
                        message = event.data.toString()
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Only titleText and statusText have branches. Clicks on footerText and container also arrive
     * here but match nothing.
     */
    override fun onClick(view: View?) {
        val id = view?.id ?: return
        when (id) {
            binding.titleText.id -> {
                // In the WhatsApp-create flow the title opens the help screen and passes on the
                // saved instance bundle it received. Any other flow logs a cancel event, dismisses
                // the sheet, and saves isFor only if it is not empty.
                if (arguments != null && requireArguments().getString("SOURCE").equals(
                        "WHATSAPP_CREATE_FRAGMENT")) {
                    val bundle = Bundle().apply {
                        putBundle("SAVED_INSTANCE_BUNDLE", arguments?.getBundle("SAVED_INSTANCE_BUNDLE"))
                        putString("SOURCE", "WHATSAPP_CREATE_FRAGMENT")
                    }
                    findNavController().navigate(R.id.action_setPinFragment_to_getHelpFragment, bundle)
                }else{
                    ScreenEventTracker.logScreenEvent(
                        screenName = AnalyticsEvent.welcome,
                        eventName = AnalyticsEvent.quick_login_cancel_click,
                        screenClass = SetPinFragment::class.simpleName,
                        buttonText = "",
                        emailPrefClick = "",
                        smsPrefClick = "",
                        rawScreenName = true,
                        isLoggedIn = true
                    )

                dismiss()
                if (isFor.isNullOrEmpty().not()) saveIsFor()
            }
            }

            // Manual submit. In the WhatsApp flow the left panel holds the OTP and the right panel
            // holds the new PIN, and each is encrypted with CryptoUtils before the reset request.
            binding.statusText.id -> {
                if (arguments != null && requireArguments().getString("SOURCE").equals(
                        "WHATSAPP_CREATE_FRAGMENT")) {
                    val userOTP = binding.leftPanel.inputFirst.text.toString()+ binding.leftPanel.inputSecond.text.toString() +binding.leftPanel.inputThird.text.toString() +binding.leftPanel.inputFourth.text.toString()
                    val wa_pin = binding.rightPanel.inputFirst.text.toString()+ binding.rightPanel.inputSecond.text.toString() +binding.rightPanel.inputThird.text.toString() +binding.rightPanel.inputFourth.text.toString()
                    viewModel.resetWhatsAppPin(
                        WhatsAppResetPinReqModel(
                            CryptoUtils.encrypt(userOTP),
                            arguments?.getString("MOBILE_NUMBER").toString(),
                            CryptoUtils.encrypt(wa_pin)
                        )
                    )
                }else{
                    viewModel.setPin()
                }

            }
        }
    }

    /**
     * All boxes share the same text and key listeners, and each gets its own mask instance so
     * typed digits are hidden.
     */
    private fun attachPinWatchers(fields: ArrayList<EditText>) {
        for (field in fields) {
            field.addTextChangedListener(this)
            field.setOnKeyListener(this)
            field.transformationMethod = PasswordMaskTransformationMethod()
        }
    }

    /**
     * A count of 0 means characters were removed, which is ignored so deleting never moves focus
     * forward. Otherwise the changed box is found by matching the changed text's hash code against
     * each box's current text. A matched box checks the entry again, moves focus to the next box
     * and keeps only its last character. Example: a box holding "3" gets "7", becomes "37", and is
     * reset to "7". That setText fires this method again with count 1, so checking and focus
     * happen a second time.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (count != 0){

        if ((sequence?.hashCode() ?: 0) == binding.rightPanel.inputFirst.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputSecond)
                if (sequence!!.length >= 2) {
                    binding.rightPanel.inputFirst.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
                }
        }
        if ((sequence?.hashCode() ?: 0) == binding.rightPanel.inputSecond.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputThird)
            if (sequence!!.length >= 2) {
                binding.rightPanel.inputSecond.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
        if ((sequence?.hashCode() ?: 0) == binding.rightPanel.inputThird.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputFourth)
            if (sequence!!.length >= 2) {
                binding.rightPanel.inputThird.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
        // The fourth right-panel box passes focus across to the first left-panel box, joining the
        // two rows into one entry order.
        if ((sequence?.hashCode() ?: 0) == binding.rightPanel.inputFourth.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputFirst)
            if (sequence!!.length >= 2) {
                binding.rightPanel.inputFourth.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
        if ((sequence?.hashCode() ?: 0) == binding.leftPanel.inputFirst.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputSecond)
            if (sequence!!.length >= 2) {
                binding.leftPanel.inputFirst.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
        if ((sequence?.hashCode() ?: 0) == binding.leftPanel.inputSecond.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputThird)
            if (sequence!!.length >= 2) {
                binding.leftPanel.inputSecond.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
        if ((sequence?.hashCode() ?: 0) == binding.leftPanel.inputThird.text.hashCode()) {
            updatePinTexts()
            AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputFourth)
            if (sequence!!.length >= 2) {
                binding.leftPanel.inputThird.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
        // The last box has no next box, so it only checks the entry and trims.
        if ((sequence?.hashCode() ?: 0) == binding.leftPanel.inputFourth.text.hashCode()) {
            updatePinTexts()
            if (sequence!!.length >= 2) {
                binding.leftPanel.inputFourth.setText(sequence.toString().substring(sequence.length - 1, sequence.length))
            }
        }
    }
    }
    /**
     * Sends all eight boxes in entry order to the view model, which decides whether the entry is
     * valid.
     */
    private fun updatePinTexts() {
        viewModel.validatePins(
            arrayOf(
                binding.rightPanel.inputFirst,
                binding.rightPanel.inputSecond,
                binding.rightPanel.inputThird,
                binding.rightPanel.inputFourth,
                binding.leftPanel.inputFirst,
                binding.leftPanel.inputSecond,
                binding.leftPanel.inputThird,
                binding.leftPanel.inputFourth
            )
        )
    }
    /**
     * Writes to the saved state of the screen beneath so that screen can read "IS_FOR". Nothing
     * happens if there is no previous entry.
     */
    private fun saveIsFor() {
        findNavController().previousBackStackEntry?.savedStateHandle?.set("IS_FOR", isFor)
    }
    /**
     * Swaps the text colour and background between active and inactive. Enabling also posts
     * submitPin on the main looper 300 ms later, so a complete, valid entry submits without a tap.
     * Each call with true posts its own submission.
     */
    private fun styleButton(button: TextView, isEnable: Boolean) {
        if (isEnable) {
            button.isEnabled = true
            button.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_100_primary
                )
            )
            button.background =
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.common_button_background
                )
            Handler(Looper.getMainLooper()).postDelayed({
                submitPin(this@SetPinFragment)
            }, 300L)
        } else {
            button.isEnabled = false
            button.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_040_secondary
                )
            )
            button.background =
                ContextCompat.getDrawable(
                    TSBApplication.getMainAppContext(),
                    R.drawable.in_active_button_background
                )
        }
    }
    companion object {
        /**
         * Kept static and given the fragment explicitly, so the delayed runnable and the dialog
         * key listener reach fragment state only through this parameter. The WhatsApp reset is
         * guarded by canSubmit; the plain setPin path has no guard.
         */
        private fun submitPin(fragment: SetPinFragment) {
            if (fragment.arguments != null && fragment.requireArguments().getString("SOURCE").equals(
                    "WHATSAPP_CREATE_FRAGMENT")){
                if (fragment.canSubmit){
                    val binding = fragment.binding
                    val userOTP = binding.leftPanel.inputFirst.text.toString()+ binding.leftPanel.inputSecond.text.toString() +binding.leftPanel.inputThird.text.toString() +binding.leftPanel.inputFourth.text.toString()
                    val wa_pin = binding.rightPanel.inputFirst.text.toString()+ binding.rightPanel.inputSecond.text.toString() +binding.rightPanel.inputThird.text.toString() +binding.rightPanel.inputFourth.text.toString()
                    fragment.viewModel.resetWhatsAppPin(
                        WhatsAppResetPinReqModel(
                            CryptoUtils.encrypt(userOTP),
                            fragment.arguments?.getString("MOBILE_NUMBER").toString(),
                            CryptoUtils.encrypt(wa_pin)
                        )
                    )
                   fragment.canSubmit = false

                }
            }else{
                fragment.viewModel.setPin()
            }
        }

        /**
         * Consumes the back key on release for every source, so the sheet normally stays open;
         * only the profile-settings flow dismisses it. The press itself (ACTION_DOWN) and other
         * keys return false and are not consumed.
         */
        private fun handleBackKey(
            fragment: SetPinFragment,
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (fragment.source == "PROFILE_SETTINGS_SCREEN"){
                 fragment.dismiss()
                }
                return true
            }
            return false
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * On delete key-down, focus moves to the previous box in entry order, reversing the forward
     * moves in onTextChanged. The first right-panel box has no previous box. Returning false
     * leaves the event unconsumed.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            when (view!!.id) {
                binding.rightPanel.inputSecond.id -> AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputFirst)
                binding.rightPanel.inputThird.id -> AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputSecond)
                binding.rightPanel.inputFourth.id -> AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputThird)
                binding.leftPanel.inputFirst.id -> AppUtils.focusAndMoveCursorToEnd(binding.rightPanel.inputFourth)
                binding.leftPanel.inputSecond.id -> AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputFirst)
                binding.leftPanel.inputThird.id -> AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputSecond)
                binding.leftPanel.inputFourth.id -> AppUtils.focusAndMoveCursorToEnd(binding.leftPanel.inputThird)
            }
        }
        return false
    }
}

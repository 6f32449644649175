/*
 * Collects a new user's first name, last name, birth date, SMS and email opt-ins and an optional
 * referral code, sends the registration through LoginViewModel, and then sends the user on to the
 * next screen. Two view-model LiveData streams drive the screen: uiEvents controls the button, the
 * loader and the cart-merge steps, and handleResponse carries the outcome of registration and of
 * the customer update. After a successful sign-up it saves login state to AppPreferences, logs
 * analytics, associates the mobile number with OpenRoaming and picks the next step from the SOURCE
 * argument. onCreateView must bind the layout and create viewModel before onViewCreated runs,
 * because every helper reads both.
 */
package com.evnemex.app.login.presentation.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import app.domain.state.UiEvent
import analytics.AnalyticsKeys
import analytics.AnalyticsTracker
import app.base.BlankFragment
import com.cisco.or.sdk.OpenRoaming
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventTracker
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.DateHelper
import com.evnemex.app.core.utils.NameInputFilters
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import app.data.model.RegisterUserResponseModel
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import app.databinding.LoginBinding2
import app.di.DaggerViewModelFactory
import app.identity.IdentifierType
import analytics.AnalyticsLogger
import app.api.model.ProfileData
import app.checkout.UpdateCustomer
import app.converters.AppPreferences
import app.security2.CryptoUtils
import com.moengage.core.analytics.MoEAnalyticsHelper

import java.io.File

import javax.inject.Inject

/**
 * A single onClick handles every tap, telling views apart by id.
 */
class PersonalDetailsFragment : BlankFragment(), View.OnClickListener {

    /**
     * Injected at the start of onCreateView, before ViewModelProvider uses it to build the
     * LoginViewModel.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var viewModel: LoginViewModel
    private var accessToken = ""
    private lateinit var binding: LoginBinding2
    /**
     * Set to true when onCreateView hands back a binding that was already inflated.
     */
    private var isViewBound: Boolean = false
    /**
     * Replaced from the SOURCE argument in initViews. observeSignUpState and navigateBySource
     * route on it, and this default falls to the welcome-screen branch.
     */
    private var source = "PERSONAL_DETAIL_SCREEN"
    /**
     * Stays empty unless an argument supplies it; when empty, bindReferralFields keeps the text
     * from the layout.
     */
    private var referralDescription = ""
    private var referralTitle = ""

    /**
     * Changes enabled state, text colour and background together, so the button looks clickable
     * only when it is. Resources come from the application context, so this works whatever this
     * fragment's attachment state.
     */
    private fun applyButtonState(
        view: TextView,
        isActive: Boolean
    ) {
        if (isActive) {
            view.isEnabled = true
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_100_primary
                ),
            )
            view.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.common_button_background,
            )
        } else {
            view.isEnabled = false
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_040_secondary
                ),
            )
            view.background = ContextCompat.getDrawable(
                TSBApplication.mainAppContext,
                R.drawable.in_active_button_background
            )
        }
    }

    /**
     * Focus-in-touch-mode stays on only long enough to request focus. It is then turned off so
     * later taps on the view act as clicks instead of first taking focus.
     */
    private fun flashFocus(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusableInTouchMode = false
    }

    /**
     * Each span runs from the first occurrence of its phrase to the end of the last one. For
     * fullText "A or A" and phrase "A", the range is 0 to 6, covering the whole text. Both phrases
     * must appear in fullText: indexOf returns -1 otherwise, and setSpan rejects a negative start.
     */
    private fun applySpannableLinks(
        view: TextView,
        fullText: String,
        linkPart1: String,
        linkPart2: String,
        span1: ClickableSpan,
        span2: ClickableSpan
    ) {
        val spannable = SpannableString(fullText)
        val start1 = fullText.indexOf(linkPart1)
        val end1 = fullText.lastIndexOf(linkPart1) + linkPart1.length
        spannable.setSpan(span1, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val start2 = fullText.indexOf(linkPart2)
        val end2 = fullText.lastIndexOf(linkPart2) + linkPart2.length
        spannable.setSpan(span2, start2, end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // StyleSpan takes only the style constant of this font, not the typeface itself, so only
        // that style flag is applied over the link ranges.
        val defaultTypeface: Typeface =
            TSBApplication.mainAppContext.resources.getFont(R.font.sodosans_regular)
        spannable.setSpan(
            StyleSpan(defaultTypeface.getStyle()),
            start1,
            end1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(defaultTypeface.getStyle()),
            start2,
            end2,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        view.text = spannable
        // Without LinkMovementMethod, taps never reach the ClickableSpan onClick handlers.
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both links open the same terms list. Exceptions are swallowed, so a tap made when this
     * action isn't reachable from the current destination does nothing.
     */
    private fun navigateToTerms() {
        try {
            val navController = Navigation.findNavController(binding.tvTnC)
            navController.navigate(R.id.action_createAccountFragment_to_termsListFragment)
        } catch (_: Exception) {
        }
    }

    /**
     * observeForever keeps the observer active regardless of lifecycle. onDestroyView resets the
     * value to null, and the guard below skips that null. CART_PRODUCT_COUNT and
     * CART_USER_ID_UPDATED/FAIL form the post-login basket merge, and every branch of it ends in
     * navigateBySource.
     */
    private fun observeCartState() {
        viewModel.uiEvents.observeForever {
            val uiStateModel = viewModel.uiEvents.value ?: return@observeForever
            when (uiStateModel.action) {
                UiEvent.ON_TEXT_CHANGES -> {
                    collectAndSubmitInputs()
                }

                UiEvent.CONTINUE_BTN_ENABLE -> {
                    applyButtonState(binding.tvFinishSignUpBtn, uiStateModel.data as Boolean)
                }

                UiEvent.SHOW_PROGRESS -> {
                    setProgressVisible((uiStateModel.data as Boolean))
                }

                UiEvent.CART_PRODUCT_COUNT -> {
                    // A count above zero, for example 2, attaches the stored basket to the
                    // customer. That update's success comes back on handleResponse marked
                    // UPDATE_CUSTOMER. A count of zero navigates straight away.
                    if (uiStateModel.data as Int > 0) {
                        viewModel.updateCustomerWithInternetCheck(
                            UpdateCustomer(
                                basketId = AppPreferences.prefModel.basketId.orEmpty()
                            )
                        )
                    } else {
                        navigateBySource()
                    }
                }

                UiEvent.CART_USER_ID_UPDATED, UiEvent.CART_USER_ID_UPDATE_FAIL -> {
                    // If getDatabase() returns null, latestBasketId is null, TextUtils.isEmpty
                    // treats it as empty, and the stored basket stays as it was.
                    val latestBasketId =
                        DatabaseHolder.getDatabase()?.cartProductItemDao()?.getLatestBasketId()

                    AppPreferences.apply {
                        prefModel.apply {
                            // A new basket id also resets the ordering channel and clears both
                            // cached addresses. applyPrefModel runs whether or not a basket id was
                            // found.
                            if (!TextUtils.isEmpty(latestBasketId)) {
                                basketId = latestBasketId
                                orderingChannel = "mop-delivery"
                                cachedSelectedAddress = ""
                                nearByAddress = ""
                            }
                            applyPrefModel(this)
                        }
                    }
                    // Both success and failure of the user-id update lead on to navigation, so a
                    // failed merge doesn't block the user.
                    navigateBySource()
                }

                else -> {
                }
            }
        }
    }

    /**
     * On SUCCESS, the error field tells the two cases apart: UPDATE_CUSTOMER means a basket merge
     * finished, and anything else means registration succeeded. Registration success saves the
     * session, logs analytics, routes by source, then clears identity data and the cache
     * directory.
     */
    private fun observeSignUpState() {
        viewModel.handleResponse.observeForever {
            val uiStateModel = viewModel.handleResponse.value ?: return@observeForever

            when (uiStateModel.status) {
                UiEvent.SUCCESS -> {
                    if (uiStateModel.error == UiEvent.UPDATE_CUSTOMER) {
                        setProgressVisible(false)
                        // Gson returns null for a null JSON string, so a missing stored profile
                        // leads to fetchCartForUser(null).
                        val profileData =
                            Gson().fromJson(
                                AppPreferences.prefModel.profileData,
                                ProfileData::class.java
                            )
                        viewModel.fetchCartForUser(profileData?.userId)
                    } else {
                        viewModel.ensureSessionTokenObserve()
                        viewModel.clearLoginDataObserve()

                        // An opt-in value of 0 means the option is selected
                        val emailOptIn = when (viewModel.counterField2.value) {
                            0 -> "Yes"
                            else -> ""
                        }
                        // Same rule as email: counterField1 at 0 reports SMS opt-in as "Yes", and
                        // any other value, including null, reports it as empty.
                        val smsOptIn = when (viewModel.counterField1.value) {
                            0 -> "Yes"
                            else -> ""
                        }
                        // On this path data must be a RegisterUserResponseModel, or the cast
                        // throws.
                        val response = uiStateModel.data as RegisterUserResponseModel

                        AppPreferences.apply {
                            prefModel.apply {
                                // Marks the user logged in with no PIN yet and stores the returned
                                // profile both as its user id and as a JSON string, which the
                                // UPDATE_CUSTOMER branch later parses back.
                                isLogin = true
                                isPinSet = false
                                tier = "Welcome"
                                orderingChannel = "mop-delivery"
                                userLoginId = response.response.profile?.userId
                                profileData = Gson().toJson(response.response.profile)
                                mobileNumber = response.response.profile?.mobileNumber.orEmpty()
                                applyPrefModel(this)
                            }
                        }

                        AppUtils.setCrashlyticsUserId()
                        ScreenEventTracker.logScreenEvent(
                            AnalyticsEvent.sign_up_personal_details,
                            AnalyticsEvent.sign_up_finish_click,
                            PersonalDetailsFragment::class.simpleName,
                            "",
                            emailOptIn,
                            smsOptIn,
                            false,
                            false,
                            true
                        )

                        // Associate the user's mobile number with the Cisco SDK
                        try {
                            // The callback is empty, so event 1045 is logged as soon as the call
                            // returns, not when association finishes. Only an exception thrown
                            // synchronously reaches the 1046 branch, with its message.
                            OpenRoaming.associateUser(
                                IdentifierType.MOBILE_NUMBER,
                                response.response.profile?.mobileNumber.toString()
                            ) {

                            }

                            AnalyticsLogger.logEvent(
                                "CISCO ASSOCIATE",
                                1045,
                                "CISCO ASSOCIATE",
                                "NO CALLBACK METHOD"
                            )
                        } catch (exp: Exception) {
                            AnalyticsLogger.logEvent(
                                "CISCO ASSOCIATE EXCEPTION",
                                1046,
                                "CISCO ASSOCIATE EXCEPTION",
                                exp.message.toString()
                            )
                        }

                        // Uses subscribed/unsubscribed labels, whereas the screen event above used
                        // "Yes" or empty. The referral argument is whatever textTwo shows, which
                        // is empty unless a code was applied.
                        AnalyticsTracker.trackSignUp(
                            getEmailOptInText(),
                            getSmsOptInText(),
                            binding.referralContainer.textTwo.text.toString()
                        )

                        // This only sets the analytics unique id when attached; the profile
                        // argument is passed but not read.
                        showWelcome(uiStateModel.data.let {
                            (it as RegisterUserResponseModel).response.profile
                        })
                        AppPreferences.prefModel.isLogin = true
                        // CART_SCREEN merges the basket at once. The five listed sources first
                        // request the cart count, which the CART_PRODUCT_COUNT branch of
                        // observeCartState turns into a merge or a navigation. Every other source,
                        // including the default, opens the welcome screen.
                        when (source) {
                            "CART_SCREEN" -> {
                                val request = UpdateCustomer(
                                    basketId = AppPreferences.prefModel.basketId
                                        .orEmpty()
                                )
                                viewModel.updateCustomerWithInternetCheck(request)
                            }

                            "BANNER_DETAIL_PAGE", "MY_EVENTS", "STORE" -> {
                                viewModel.cartCountObserve()
                            }

                            "PAY", "PROFILE" -> {
                                viewModel.cartCountObserve()
                            }

                            else -> {
                                // The welcome screen receives a non-guest flag, the typed first
                                // name as USERNAME, the source and the four-digit-flow flag.
                                val bundle = Bundle()
                                bundle.putBoolean(
                                    "IS_GUEST_USER",
                                    false
                                )
                                bundle.putString(
                                    "USERNAME",
                                    binding.etFirstNameValue.text.toString()
                                )
                                bundle.putString(
                                    "SOURCE",
                                    source
                                )
                                bundle.putBoolean(
                                    "IS_4_DIGIT_FLOW",
                                    true
                                )
                                try {
                                    val navController = findNavController()
                                    navController.navigate(
                                        R.id.action_personalDetailsFragment_to_welcomeScreenFragment,
                                        bundle
                                    )
                                } catch (_: Exception) {
                                }
                            }
                        }
                        // Runs after routing has started. deleteRecursively on the cache directory
                        // is wrapped in a catch that ignores any exception.
                        viewModel.clearUserIdentity()
                        try {
                            File(TSBApplication.mainAppContext.getCacheDir().path).deleteRecursively()
                        } catch (_: Exception) {
                        }
                    }
                }

                // The failure text is data.toString(), so null data appears as "null".
                UiEvent.FAIL -> {
                    CustomSnackBar.showSnackBar(
                        null,
                        binding.root,
                        null,
                        uiStateModel.data.toString()
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * The submit handler parses this field back with the pattern dd/MM/yy, so the formatter's
     * output has to keep that shape.
     */
    private fun showSelectedDate(selectedDate: String) {
        val formattedDate = AppUtils.formatDateDdMmYy(selectedDate)
        binding.etBirthDateValue.setText(formattedDate)
    }

    /**
     * 0 means opted in; 8 or an unset null means unsubscribed.
     */
    private fun getEmailOptInText(): String =
        if (viewModel.counterField2.value == 0) AnalyticsKeys.subscribed else AnalyticsKeys.unsubscribed

    private fun getSmsOptInText(): String =
        if (viewModel.counterField1.value == 0) AnalyticsKeys.subscribed else AnalyticsKeys.unsubscribed

    /**
     * Each known source sets the screen the back stack is popped to before PIN setup. An
     * unrecognised source does nothing here.
     */
    private fun navigateBySource() {
        when (source) {
            "CART_SCREEN" -> {
                navigateWithSource(R.id.cartFragment)
            }

            "MY_EVENTS" -> {
                // MY_EVENTS also flags an in-app login and asks the events data to refresh before
                // leaving.
                AppPreferences.apply {
                    prefModel.apply {
                        isInAppLogin = true
                        eventsDataRefresh = true
                        applyPrefModel(this)
                    }
                }
                navigateWithSource(R.id.upcomingEventDetailsFragment)
            }

            "PAY" -> {
                navigateWithSource(R.id.payFragment)
            }

            "STORE" -> {
                navigateWithSource(R.id.orderFragment)
            }

            "PROFILE" -> {
                navigateWithSource(R.id.accountScreenFragment)
            }
            "BANNER_DETAIL_PAGE" -> {
                navigateWithSource(R.id.bannerDetailsFragment)
            }
        }
    }

    /**
     * The destination is always PIN setup; id only sets popUpTo, which is not inclusive. For
     * source PAY, the stack is popped down to payFragment, payFragment stays, and PIN setup is
     * pushed on top, so going back lands on the pay screen.
     */
    private fun navigateWithSource(id: Int) {
        val bundle = Bundle()
        bundle.putString("SOURCE", source)
        val navOptions = NavOptions.Builder()
            .setPopUpTo(id, false)
            .build()
        try {
            val navController = findNavController()
            navController.navigate(
                R.id.action_personalDetailsFragment_to_fourDigitSetupFragment,
                bundle, navOptions
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Watches the current back-stack entry's saved state for CALLBACK_KEY, which the referral
     * screen sets before returning. When a code arrives, it is shown, the action label changes to
     * the applied text, and the code is stored in textField8.
     */
    private fun observeReferralResult() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<String>("CALLBACK_KEY")
            ?.observe(viewLifecycleOwner) { result ->
                binding.referralContainer.textTwo.visibility = View.VISIBLE
                binding.referralContainer.iconView.visibility = View.VISIBLE

                binding.referralContainer.textFour.text =
                    TSBApplication.mainAppContext.getString(R.string.code_applied)
                binding.referralContainer.textTwo.setText(result)

                viewModel.textField8.value = result
            }
    }

    /**
     * Only non-empty argument texts replace the layout's default referral title and description.
     */
    private fun bindReferralFields() {
        if (!TextUtils.isEmpty((referralTitle))) {
            binding.referralContainer.textOne.text = referralTitle
        }
        if (!TextUtils.isEmpty(referralDescription)) {
            binding.referralContainer.textThree.text = referralDescription
        }
    }

    /**
     * INVISIBLE, rather than GONE, keeps the button's space, so the layout doesn't shift while the
     * loader shows.
     */
    private fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.loader.visibility = View.VISIBLE
            binding.tvFinishSignUpBtn.visibility = View.INVISIBLE
        } else {
            binding.loader.visibility = View.GONE
            binding.tvFinishSignUpBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Both clickable phrases come from string resources and must appear verbatim inside
     * terms_and_condition_info, otherwise applySpannableLinks fails.
     */
    private fun setupTermsText() {

        val fullText = getString(R.string.terms_and_condition_info)
        val linkPart1 = getString(R.string.term_of_use)
        val linkPart2 = getString(R.string.privacy_policy)

        applySpannableLinks(
            view = binding.tvTnC,
            fullText = fullText,
            linkPart1 = linkPart1,
            linkPart2 = linkPart2,
            span1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateToTerms()
                }

                // super applies the default link paint first, and styleLinkPaint then replaces the
                // colour and keeps the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    styleLinkPaint(ds)
                }
            },
            span2 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    navigateToTerms()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    styleLinkPaint(ds)
                }
            }
        )
    }

    /**
     * isAdded guards requireContext, which throws when detached, because this runs from a forever
     * observer that can fire after detachment.
     */
    private fun showWelcome(profileData: ProfileData?) {
        if(isAdded){
        val context = requireContext()
            MoEAnalyticsHelper.setUniqueId(context, AppUtils.getUserIdOrEmpty())
        }
    }

    /**
     * requireActivity throws if the fragment is detached, so this must only run while span drawing
     * has a live view.
     */
    private fun styleLinkPaint(paint: TextPaint) {
        paint.color = ContextCompat.getColor(
            requireActivity(),
            R.color.`greens_accent_green`
        )
        paint.isUnderlineText = true
    }

    /**
     * Hands the three required fields to the view model's filled-check. The Finish button is
     * enabled or disabled through the CONTINUE_BTN_ENABLE event.
     */
    private fun collectAndSubmitInputs() {
        viewModel.checkFieldsFilledObserve(arrayOf(
            binding.etFirstNameValue,
            binding.etLastNameValue,
            binding.etBirthDateValue
        ))
    }

    override fun getLayout(): Int {
        return R.layout.fragment_personal_details
    }

    /**
     * Calling toString on a missing ACCESS_TOKEN, ID or SOURCE gives the text "null", not an empty
     * string. The referral texts use ?: so they fall back to "". The referral texts are assigned
     * before bindReferralFields reads them.
     */
    override fun initViews() {
        binding.toolbar.titleText.text = getString(R.string.personal_details)
        accessToken = arguments?.getString("ACCESS_TOKEN")
            .toString()
        viewModel.textField6.value =
            arguments?.getString("ID").toString()
        setupTermsText()
        if (arguments != null) {
            source = requireArguments().getString("SOURCE")
                .toString()
            referralDescription =
                requireArguments().getString("REFER_FRIEND_DESCRIPTION")
                    ?: ""
            referralTitle =
                requireArguments().getString("REFER_FRIEND_TITLE")
                    ?: ""
        }
        bindReferralFields()
    }

    override fun setClickListeners() {
        binding.toolbar.backImage.setOnClickListener(this)
        binding.tvFinishSignUpBtn.setOnClickListener(this)
        binding.etBirthDateValue.setOnClickListener(this)
        binding.smsCheckbox.setOnClickListener(this)
        binding.tvSms.setOnClickListener(this)
        binding.emailCheckbox.setOnClickListener(this)
        binding.tvEmail.setOnClickListener(this)
        binding.referralContainer.textFour.setOnClickListener(
            this
        )
    }

    /**
     * A null view gives a null id, which matches no branch, so the tap is ignored.
     */
    override fun onClick(view: View?) {
        val condition=view?.id
        when {
            condition == binding.toolbar.backImage.id -> Navigation.findNavController(binding.toolbar.backImage).navigateUp()
            condition == binding.etBirthDateValue.id -> {
                DateHelper.showDatePicker(context) { selectedDate ->
                    showSelectedDate(selectedDate)
                }
            }
            condition == binding.tvFinishSignUpBtn.id ->{
                // The dd/MM/yy field text is rewritten as yyyy-MM-dd, then encrypted before it
                // goes to registerOtpDispatch along with accessToken.
                val dob= CryptoUtils.encrypt(AppUtils.reformatDate(binding.etBirthDateValue.text.toString(), "dd/MM/yy", "yyyy-MM-dd"))
                viewModel.registerOtpDispatch(accessToken,dob)
            }
            condition == binding.smsCheckbox.id||condition==binding.tvSms.id -> {
                flashFocus(binding.tvSms)
                flashFocus(binding.smsCheckbox)
                // Toggles the SMS opt-in: null becomes 0, 0 becomes 8 and 8 becomes 0, where 0
                // counts as opted in.
                if (viewModel.counterField1.value == 0) viewModel.counterField1.value =
                    8
                else viewModel.counterField1.value = 0

            }
            condition == binding.emailCheckbox.id||condition==binding.tvEmail.id -> {
                flashFocus(binding.tvEmail)
                flashFocus(binding.emailCheckbox)
                // Same toggle for email: null becomes 0, 0 becomes 8 and 8 becomes 0.
                if (viewModel.counterField2.value == 0) viewModel.counterField2.value =
                    8
                else viewModel.counterField2.value = 0

            }
            condition==binding.referralContainer.textFour.id -> {

                ScreenEventTracker.logScreenEvent(
                    AnalyticsEvent.sign_up_personal_details,
                    AnalyticsEvent.sign_up_referral_code_click,
                    PersonalDetailsFragment::class.simpleName,
                    "",
                    "",
                    ""
                )
                // The result observer is registered before navigating, so the code the referral
                // screen sets on return is delivered to this entry.
                observeReferralResult()
                try {
                    Navigation.findNavController(binding.referralContainer.textFour)
                        .navigate(R.id.action_personalDetailsFragment_to_referFriend)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * The injector runs on every call. When the fragment comes back from the back stack, the
     * existing binding is returned, so typed values and the existing viewModel are kept; only the
     * first inflation creates the view model and logs the screen view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        TSBApplication.getInstance().appComponent.inject(this)

        if (::binding.isInitialized) {
            isViewBound = true
            return binding.root
        }

        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)

        viewModel = ViewModelProvider(
            this,
            daggerViewModelFactory
        )[LoginViewModel::class.java]

        binding.setViewModel(viewModel)
        // Setting a lifecycle owner is needed for LiveData expressions in the layout to update the
        // views.
        binding.lifecycleOwner = this

        ScreenViewLogger.logScreenView(
            AnalyticsEvent.sign_up_personal_details,
            PersonalDetailsFragment::class.simpleName
        )
        return binding.root
    }

    /**
     * Resetting both values to null notifies the forever observers, whose null guards skip the
     * update, so a rebuilt view doesn't replay the last event.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.uiEvents.value = null
        viewModel.handleResponse.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
        // The forever observer is added only when uiEvents has none, so a rebuilt view doesn't get
        // a second handler. Otherwise removeObservers(this) runs.
        if (viewModel.uiEvents.hasObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeCartState()
        }
        // Same rule for handleResponse: observeSignUpState registers only when no observer exists.
        if (viewModel.handleResponse.hasObservers()) {
            viewModel.handleResponse.removeObservers(this)
        } else {
            observeSignUpState()
        }
        // Both name fields get the shared name filters, with 50 as the limit passed in, added on
        // top of the layout's own filters.
        binding.etFirstNameValue.filters += NameInputFilters.createInputFilters(50, true)
        binding.etLastNameValue.filters += NameInputFilters.createInputFilters(50, true)
        // A first check at view creation lets the button reflect fields that are already filled,
        // for example after a return from the back stack.
        collectAndSubmitInputs()

        AppUtils.processEditTexts(arrayOf(binding.etFirstNameValue, binding.etLastNameValue), activity)
    }
}

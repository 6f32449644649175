/*
 * Runs the account screen. It reads the saved profile from AppPreferences to pick the theme and
 * fill the header, and it switches the layout between a guest form and a logged-in form. It also
 * fills the options list and sends header taps, option taps and the back key to navigation
 * actions. ProfileViewModel feeds two LiveData streams: events (progress, forced logout, cleared
 * login data, advertising id) and resources (profile, avatar and logout results). The fragment
 * observes both in initViews before bindProfile asks for fresh data. onCreate picks the theme
 * before the view is inflated, and onViewCreated then runs initViews, setClickListeners,
 * bindProfile and setUpKeyListener in that order.
 */
package com.evnemex.app.profile.presentation.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.cisco.or.sdk.OpenRoaming
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventLogger
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.CommonCallBack
import com.evnemex.app.core.common.callbacks.HideBottomNavigation
import com.evnemex.app.core.common.callbacks.ServiceCallback
import com.evnemex.app.core.common.callbacks.SingleBtnDialogCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.adapter.AccountOptionsAdapter
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel
import analytics.AnalyticsLogger
import app.base.BlankFragment
import app.device.CommonDataModel
import app.di.DaggerViewModelFactory
import app.api.model.ProfileData
import app.databinding.ProfileFragmentBinding
import app.dialog.TwoButtonMessageDialog
import app.domain.state.UiEvent
import app.model.CohortResponseModel
import app.converters.AppPreferences
import app.profile.model.ProfileAvatarImageModel
import app.profile.model.ViewProfileModel
import options.AccountOptionModel
import retrofit2.Response
import javax.inject.Inject

/**
 * Acts as the click listener for the header views and as the CommonCallBack for option rows from
 * AccountOptionsAdapter. It also receives the onOkay/onCancel answers of the advertising-id
 * dialog.
 */
class AccountScreenFragment : BlankFragment(), View.OnClickListener, CommonCallBack, SingleBtnDialogCallback {
    private val requestCode = 1001
    /**
     * Inflated in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: ProfileFragmentBinding
    private lateinit var viewModel: ProfileViewModel
    /**
     * Cached copy of the profile JSON stored in preferences, reloaded in onCreate and in
     * bindProfile. It is null when nothing is stored.
     */
    private var profile: ProfileData? = null

    /**
     * Set in onResume from the hosting activity when that activity implements
     * HideBottomNavigation.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Filled by loadReferralContent and read when building the referral share text; while it is
     * null the share text stays empty.
     */
    private var cohortContent: CohortResponseModel? = null

    /**
     * Injected at the start of onCreateView, before ViewModelProvider needs it.
     */
    @Inject
    lateinit var viewModelFactory: DaggerViewModelFactory

    /**
     * Tells the cold login screen it was opened from here through SOURCE=PROFILE.
     */
    private fun navigateToColdLogin() {
        val bundle = Bundle().apply { putString("SOURCE", "PROFILE") }
        try {
            // navigate throws when the action is not valid from the current destination, for
            // example on a second quick tap; that failure is ignored.
            findNavController()
                .navigate(R.id.action_accountScreenFragment_to_coldLoginFragment, bundle)
        } catch (exception: Exception) {
        }
    }

    /**
     * A logged-in user gets an analytics event and the notification screen, and the pending-bell
     * flag is cleared. A guest has the flag set to true and is sent to cold login. After logging
     * in and coming back, bindProfile sees the flag and opens notifications by itself.
     */
    private fun openNotifications() {
        if (AppPreferences.prefModel.isLogin) {
            ScreenEventLogger.logEvent(AnalyticsEvent.profile, AnalyticsEvent.profile_page_notification_click,
                AccountScreenFragment::class.simpleName)
            setNotificationsEnabled(false)
            findNavController()
                .navigate(R.id.action_accountScreenFragment_to_notificationFragment)
        } else {
            setNotificationsEnabled(true)
            navigateToColdLogin()
        }
    }

    /**
     * The root view must be focusable in touch mode and hold focus, or it gets no key events.
     */
    private fun setUpKeyListener() {
        view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            // Only the release of BACK is consumed (returns true); every other key returns false,
            // so default handling goes on. The branches match the iconStart click in onClick.
            it.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // If the entry below is the splash screen, going up would land on splash, so
                    // it goes to home instead. The match is done on the destination label text.
                    if (Navigation.findNavController(binding.iconStart).previousBackStackEntry?.destination?.label == getString(R.string.splash_fragment)) {
                        Navigation.findNavController(binding.iconStart).navigate(R.id.homeFragment)
                    } else {
                        // When opened from profile settings (SOURCE contains PROFILE_SETTING), it
                        // goes straight to home.
                        if (arguments != null && requireArguments().getString("SOURCE")?.contains("PROFILE_SETTING") == true) {
                            findNavController().navigate(R.id.homeFragment)
                        } else {
                            // Otherwise it hands the REFRESH_MENU flag to the previous entry and
                            // pops this screen.
                            setNavResult(this, "REFRESH_MENU", HomeActivity.flags.getRefreshMenuFlag())
                        }

                    }
                    true
                } else {
                    false
                }
            }
        }
    }


    // Also true for guests (not logged in)
    private val isGoldMember get() = !AppPreferences.prefModel.isLogin || profile?.tier.equals("GOLD", true)



    /**
     * Stores status as isNotificationBellClicked and saves the whole preference model again.
     */
    private fun setNotificationsEnabled(status: Boolean) {
        val pref = AppPreferences
        pref.savePrefModel(pref.prefModel.apply { isNotificationBellClicked = status })
    }

    /**
     * Observe advertising id status
     */
    private fun observeAdvertisingStatus() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view. A null event
        // reaches the empty else branch.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it?.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // data is read as a Boolean; null or false dismisses the loading dialog.
                    if (it.data != null && it.data as Boolean) {
                        AppUtils.showLoadingDialog(requireActivity())
                    } else {
                        AppUtils.dismissDialog()
                    }
                }

                // Clears preferences first and then saves a model with isLogin false and no last
                // welcome screen, so these two values survive the clear.
                UiEvent.AUTH_REFRESH_400 -> {
                    AppPreferences.apply {
                        clearPreferences()
                        savePrefModel(prefModel.apply { isLogin = false; featuredLastShownWelcomeScreen = null })
                    }
                    viewModel.observeClearLoginData()
                }

                UiEvent.FORCE_LOGOUT -> {
                    performLogout()
                }

                // Navigation failures to the welcome screen are ignored, like the other
                // navigations here.
                UiEvent.LOGIN_DB_CLEARED -> {
                    try {
                        AnalyticsLogger.logEvent("cold_login_opened", 1022, "Cold Login Enabled", "Opened From Logout API Called")
                        findNavController().navigate(R.id.action_accountScreenFragment_to_welcomeScreenFragment)
                    } catch (e: Exception) {
                    }
                }

                UiEvent.ADVERTISING_ID -> {
                    // The payload must be an AdvertisingIdClient.Info; the dialog appears only
                    // when the user has not limited ad tracking.
                    val advInfo = it.data as AdvertisingIdClient.Info
                    if (!advInfo.isLimitAdTrackingEnabled) {
                        // The dialog is tagged ADVERTISING_ID_PERMISSION, and the answer comes
                        // back through onOkay or onCancel.
                        TwoButtonMessageDialog(TSBApplication.mainAppContext.getString(R.string.background_location_popup_title), TSBApplication.mainAppContext.getString(R.string.__cancel), TSBApplication.mainAppContext.getString(R.string.allow_text), this, requireContext(), UiEvent.ADVERTISING_ID_PERMISSION, true).apply {
                            // Not cancelable, so the user has to press one of the two buttons.
                            setCancelable(false)
                            window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                            show()
                        }
                    }
                }

                else -> {

                }
            }
        }
    }

    /**
     * Writes the result into the previous entry's savedStateHandle before navigateUp, because
     * after the pop that entry is no longer the previous one. With no previous entry, nothing is
     * stored but navigateUp still runs.
     */
    private fun <T> setNavResult(fragment: Fragment, key: String, result: T) {
        NavHostFragment.findNavController(fragment).previousBackStackEntry?.savedStateHandle?.set(key, result)
        NavHostFragment.findNavController(fragment).navigateUp()
    }

    /**
     * Observe profile state
     */
    private fun observeProfileState() {
        // On SUCCESS the error field names which request answered (VIEW_PROFILE,
        // FETCH_PROFILE_AVATAR, LOGOUT), not a failure.
        viewModel.resources.observe(viewLifecycleOwner) {
            when (it?.status) {
                UiEvent.SUCCESS -> {
                    when (it.error) {
                        UiEvent.VIEW_PROFILE -> {
                            viewModel.hideProgress() // Hide progress dialog
                            // The payload must be a ViewProfileModel whose response is a
                            // ProfileData; any other type throws on the cast.
                            val model = it.data as ViewProfileModel
                            (model.response as ProfileData).let { profileData ->
                                profileData.firstName = AppUtils.capitalizeFirst(profile?.firstName ?: "")
                                profileData.lastName = AppUtils.capitalizeFirst(profile?.lastName ?: "")
                                // Rebinding viewState refreshes every data-bound header field at
                                // once.
                                binding.viewState = profileData
                                viewModel.email.value = profileData.emailId
                                // Loads profileImage into iconArrow, passing the avatar drawable
                                // as the default image.
                                ImageLoader.loadImage(binding.iconArrow, binding.viewState?.profileImage, ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.avatar))
                                // The referral card shows only when the cached profile has a
                                // referral code.
                                if (profile?.referralCode.isNullOrEmpty()) {
                                    binding.cardContainer.visibility = View.GONE
                                } else {
                                    binding.cardContainer.visibility = View.VISIBLE
                                }
                                AppPreferences.apply {
                                    // Saves the bound profile as JSON for the next getSavedProfile
                                    // call. isNotificationEnable becomes true only when the field
                                    // is exactly true, so null counts as false.
                                    savePrefModel(prefModel.apply { this.profileData = Gson().toJson(binding.viewState); isNotificationEnable = profileData.isNotificationEnabled == true })
                                }
                                try {
                                    // The bell animates when the balance is above zero: "12.5"
                                    // gives 12.5 > 0, so it animates, and "0" shows the still
                                    // icon. A missing profile or balance, or one that cannot be
                                    // converted, throws and leaves the bell as it was.
                                    applyBellState(profile!!.currentStarBalance!!.toDouble() > 0)
                                } catch (ex: Exception) {
                                }

                            }
                        }

                        // Storing the avatar JSON makes bindProfile skip the avatar fetch while
                        // the value stays in preferences.
                        UiEvent.FETCH_PROFILE_AVATAR -> {
                            val model = it.data as ProfileAvatarImageModel
                            model.response.let { avatarData ->
                                AppPreferences.apply {
                                    savePrefModel(prefModel.apply { profileAvatarData = Gson().toJson(avatarData) })
                                }
                            }
                        }

                        UiEvent.LOGOUT -> {
                            performLogout()
                        }

                        else -> {

                        }
                    }
                }

                UiEvent.FAIL -> {
                    viewModel.hideProgress() // Hide progress dialog
                    // Only a missing connection shows a snackbar, with the payload as its message
                    // text.
                    if (it.error == UiEvent.NO_INTERNET_CONNECTION) {
                        CustomSnackBar.showSnackBar(
                            view = binding.root,
                            message = "${it.data}",
                        )
                    }
                    // A failed logout request still logs the user out locally.
                    if (it.error == UiEvent.LOGOUT) {
                        performLogout()
                    }
                }

                else -> {
                    // Any other status, including a null resource, still honours LOGOUT; the safe
                    // call is needed because the resource may be null here.
                    if (it?.error == UiEvent.LOGOUT) {
                        performLogout()
                    }
                }
            }
        }
    }

    private fun setupAccountOptions() {
        binding.recyclerItems.layoutManager = LinearLayoutManager(TSBApplication.mainAppContext)
        // The option list depends on login state and is rebuilt on every bindProfile. The adapter
        // reports taps to onCallBack.
        val options = viewModel.getMenuItems(AppPreferences.prefModel.isLogin)
        val adapter = AccountOptionsAdapter(options, this)
        binding.recyclerItems.adapter = adapter
    }

    /**
     * Cohort content is read only when the cohort table has a row; a null database counts as
     * zero. Any exception leaves the labels as they were.
     */
    private fun loadReferralContent() {
        if ((DatabaseHolder.getDatabase()?.orderDao()?.countCohorts() ?: 0) > 0) {
            try {
                cohortContent = DatabaseHolder.getDatabase()?.orderDao()?.getCohort()
                binding.labelDob.text = cohortContent?.response?.referralContent?.title
                binding.labelGender.text = cohortContent?.response?.referralContent?.description
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Observe Advertising status
     * Observe Profile state
     */
    override fun initViews() {
        if (viewModel.events.hasObservers()) viewModel.events.removeObservers(this) else observeAdvertisingStatus()
        viewModel.resetState() // the last answer of a previous view of this screen is not handled again
        if (viewModel.resources.hasObservers()) viewModel.resources.removeObservers(this) else observeProfileState()
        // Loaded here so cohortContent is ready before the referral share button can be tapped.
        loadReferralContent()
        viewModel.appVersion.setValue(AppUtils.getAppVersionName(requireContext())) // Set app version label
    }

    override fun getLayout(): Int {
        return R.layout.fragment_account_screen
    }

    /**
     * Each view registered here needs a matching branch in onClick, which dispatches by view id.
     */
    override fun setClickListeners() {
        binding.iconStart.setOnClickListener(this)
        binding.iconBottom.setOnClickListener(this)
        binding.labelAddress.setOnClickListener(this)
        binding.labelPhone.setOnClickListener(this)
        binding.labelTitle.setOnClickListener(this)
        binding.iconLogo.setOnClickListener(this)
        binding.loadingAnimation.setOnClickListener(this)
        binding.iconBadge.setOnClickListener(this)
    }

    override fun onCallBack(commonDataModel: CommonDataModel?) {
        // The row payload must be an AccountOptionModel; a null model or any other type throws on
        // this cast.
        val model = commonDataModel?.any as AccountOptionModel
        // Rows are matched by their displayed, localized title. A title that matches no branch is
        // ignored. Each branch logs its analytics event before navigating, except My Addresses,
        // which logs none.
        when (model.title) {
            getString(R.string.rate_us_on_app_store) -> {
                ScreenEventLogger.logEvent(AnalyticsEvent.profile, AnalyticsEvent.profile_rate_us_on_app_store_click,
                    AccountScreenFragment::class.simpleName)
                AppUtils.openPlayStore(activity)
            }

            getString(R.string.help_centre) -> {
                ScreenEventLogger.logEvent(AnalyticsEvent.profile, AnalyticsEvent.profile_help_center_click,
                    AccountScreenFragment::class.simpleName)
                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_helpCentreFragment)
                } catch (exception: Exception) {
                }
            }

            getString(R.string.my_starbucks_rewards) -> {
                ScreenEventLogger.logEvent(AnalyticsEvent.profile, AnalyticsEvent.profile_my_starbucks_rewards_click,
                    AccountScreenFragment::class.simpleName)
                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_starBucksRewardsFragment)
                } catch (exception: Exception) {
                }
            }

            getString(R.string.orders) -> {
                ScreenEventLogger.logEvent(AnalyticsEvent.profile, AnalyticsEvent.profile_orders_click,
                    AccountScreenFragment::class.simpleName)
                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_recentOrderFragment)
                } catch (exception: Exception) {
                }
            }

            getString(R.string.my_events) -> {
                ScreenEventLogger.logEvent(AnalyticsEvent.profile, AnalyticsEvent.profile_my_events_click,
                    AccountScreenFragment::class.simpleName)
                // Tells the events screen it was opened from the account screen.
                val bundle = Bundle().apply {
                    putString("SOURCE", "ACCOUNT_SCREEN"); putBoolean("IS_FROM_ACCOUNT", true)
                }
                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_myEventsFragment, bundle)
                } catch (exception: Exception) {
                }
            }

            getString(R.string.other_payment_modes) -> {
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.profile, AnalyticsEvent.profile_other_payment_mode_click,
                    AccountScreenFragment::class.simpleName
                )

                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_savedCardListFragment)
                } catch (exception: Exception) {
                }
            }
            getString(R.string.saved_articles_and_events) -> {
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.profile, AnalyticsEvent.profile_saved_article_click,
                    AccountScreenFragment::class.simpleName
                )

                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_savedArticles)
                } catch (exception: Exception) {
                }
            }

            TSBApplication.mainAppContext.resources.getString(R.string.starbucks_pay) -> {
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.profile, AnalyticsEvent.profile_starbucks_pay_click,
                    AccountScreenFragment::class.simpleName
                )
                try {
                    Navigation.findNavController(binding.recyclerItems)
                        .navigate(R.id.action_accountScreenFragment_to_payFragment)
                } catch (exception: Exception) {
                }
            }

            // The only option with no analytics event; navigation failures are ignored.
            TSBApplication.mainAppContext.resources.getString(R.string.my_addresses) -> {
                try {
                    Navigation.findNavController(binding.recyclerItems).navigate(R.id.action_accountScreenFragment_to_myAddressesFragment)
                } catch (exception: Exception) {
                }
            }
        }
    }

    private fun bindProfile() {
        // Reloaded each time the view is built, so edits saved elsewhere show up on return.
        profile = getSavedProfile()
        val pref = AppPreferences
        if (pref.prefModel.isLogin && profile != null) {
            // Completes a bell tap made while the user was a guest (see openNotifications).
            if (pref.prefModel.isNotificationBellClicked) {
                openNotifications()
            }
            // Names are capitalized before binding, so the header shows e.g. "Anna" for "anna".
            profile?.firstName = AppUtils.capitalizeFirst(profile?.firstName ?: "")
            profile?.lastName = AppUtils.capitalizeFirst(profile?.lastName ?: "")
            binding.viewState = profile
            viewModel.email.value = profile?.emailId
            ImageLoader.loadImage(binding.iconArrow, binding.viewState?.profileImage, ContextCompat.getDrawable(TSBApplication.mainAppContext, R.drawable.avatar))
            // The fresh profile arrives later through the VIEW_PROFILE branch of
            // observeProfileState and replaces the cached one shown now.
            viewModel.viewProfileWithConnectionCheck()
            // The avatar is fetched only while no avatar JSON is stored.
            if (pref.prefModel.profileAvatarData.isNullOrEmpty()) {
                viewModel.fetchProfileAvatarWithConnectionCheck()
            }
            updateLayoutForGuest(false) // Update layout for logged in
            // Must follow updateLayoutForGuest(false), which makes the card visible; hiding it
            // earlier would be undone.
            if (profile!!.referralCode.isNullOrEmpty()) {
                binding.cardContainer.visibility = View.GONE
            }
        } else {
            // Guests get a blank profile carrying only the localized guest first name, so the
            // data-bound header still has values.
            binding.viewState = ProfileData().apply { firstName = getString(R.string.guest_user_first_name); lastName = "" }
            updateLayoutForGuest(true) // Update layout for guest
        }
        // Built last so the options match the login state just settled.
        setupAccountOptions()
    }

    /**
     * Shows either the still bell icon or the animated bell; the two are never visible together
     * after this call.
     */
    private fun applyBellState(notificationAvailable: Boolean) {
        if (notificationAvailable) {
            binding.iconLogo.visibility = View.GONE
            binding.loadingAnimation.apply {
                visibility = View.VISIBLE
                // The animation repeats three times and then stops, not forever.
                repeatCount = 3
                // isGoldMember is also true for guests. The black asset goes with the Gold theme
                // and the white one with Green, matching onCreate.
                if (isGoldMember) {
                    setAnimation("notification_bell_black.json")
                } else {
                    setAnimation("notification_bell_white.json")
                }
                playAnimation()
            }
        } else {
            binding.iconLogo.visibility = View.VISIBLE
            binding.loadingAnimation.visibility = View.GONE
        }
    }

    /**
     * The branches are exact mirrors: each of the nine views is GONE in one branch and VISIBLE in
     * the other, so a new view needs a line in both. Guests see the login entry (labelAddress) and
     * iconTop; logged-in users get edit, logout, the referral card and the other profile views.
     */
    private fun updateLayoutForGuest(isGuest: Boolean) {
        if (isGuest) {
            binding.iconBottom.visibility = View.GONE
            binding.labelAddress.visibility = View.VISIBLE
            binding.labelStatus.visibility = View.GONE
            binding.iconClose.visibility = View.GONE
            binding.labelPhone.visibility = View.GONE
            binding.cardContainer.visibility = View.GONE
            binding.iconEnd.visibility = View.GONE
            binding.iconTop.visibility = View.VISIBLE
            binding.labelAction.visibility = View.GONE
        } else {
            binding.iconBottom.visibility = View.VISIBLE
            binding.labelAddress.visibility = View.GONE
            binding.labelStatus.visibility = View.VISIBLE
            binding.iconClose.visibility = View.VISIBLE
            binding.labelPhone.visibility = View.VISIBLE
            binding.cardContainer.visibility = View.VISIBLE
            binding.iconEnd.visibility = View.VISIBLE
            binding.iconTop.visibility = View.GONE
            binding.labelAction.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Same decision as the back key in setUpKeyListener.
            binding.iconStart.id -> {
                if (Navigation.findNavController(binding.iconStart).previousBackStackEntry?.destination?.label == getString(R.string.splash_fragment)) {
                    Navigation.findNavController(binding.iconStart).navigate(R.id.homeFragment)
                } else {
                    if (arguments != null && requireArguments().getString("SOURCE")?.contains("PROFILE_SETTING") == true) {
                        findNavController().navigate(R.id.homeFragment)
                    } else {
                        setNavResult(this, "REFRESH_MENU", HomeActivity.flags.getRefreshMenuFlag())
                    }
                }
            }

            binding.iconBottom.id -> {
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.profile, AnalyticsEvent.profile_page_edit_click,
                    AccountScreenFragment::class.simpleName
                )
                // Passes the profile now in the header, cached or fresh, as a Parcelable under
                // PROFILE_DATA.
                val bundle = Bundle().apply { putParcelable("PROFILE_DATA", binding.viewState) }
                Navigation.findNavController(binding.iconStart)
                    .navigate(R.id.action_accountScreenFragment_to_personalInformationFragment, bundle)
            }

            // labelAddress is visible only to guests and opens cold login.
            binding.labelAddress.id -> navigateToColdLogin()

            // Logout: the activity must be a HomeActivity, or the cast throws. The request's
            // result returns through the LOGOUT branches of observeProfileState, which call
            // performLogout.
            binding.labelPhone.id -> {
                (activity as HomeActivity).onAccountAction()
                viewModel.logoutUserWithConnectionCheck()
            }

            binding.labelTitle.id -> {
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.profile, AnalyticsEvent.profile_page_invite_code_click,
                    AccountScreenFragment::class.simpleName
                )
                // The cohort share text has its placeholder filled, then a fixed English phrase
                // swapped for a localized subject. For example, "Use {{referralCode}}" with code
                // AB12 becomes "Use AB12". Without cohort content the text stays null and an empty
                // string is shared.
                var shareText: String? = cohortContent?.response?.referralContent?.sharingText
                if (!shareText.isNullOrEmpty()) {
                    shareText = shareText.replace("{{referralCode}}", profile?.referralCode ?: "")
                    shareText = shareText.replace("You've Received an Invite ", TSBApplication.mainAppContext.getString(R.string.referral_msg_subject))
                }
                // Without a cached profile an empty message is always shared.
                if (profile != null) {
                    AppUtils.shareReferralMessage(requireContext(), shareText ?: "")
                } else {
                    AppUtils.shareReferralMessage(requireContext(), "")
                }
            }

            // The still icon and the animated bell both open notifications.
            binding.iconLogo.id -> {
                openNotifications()
            }

            binding.loadingAnimation.id -> {
                openNotifications()
            }

            binding.iconBadge.id -> {
                ScreenEventLogger.logEvent(
                    AnalyticsEvent.profile, AnalyticsEvent.profile_page_setting_click,
                    AccountScreenFragment::class.simpleName
                )
                try {
                    Navigation.findNavController(binding.iconStart)
                        .navigate(R.id.action_accountScreenFragment_to_profileSettingsFragment)
                } catch (it: Exception) {
                }
            }
        }
    }

    /**
     * Obtain saved profile
     * @return Profile data obtained from [ProfileData]
     */
    private fun getSavedProfile(): ProfileData? {
        return AppPreferences.prefModel.profileData.let { if (it.isNullOrEmpty()) null else Gson().fromJson(it, ProfileData::class.java) }
    }

    /**
     * Handles clicks from dual button popup
     * Actions against buttons are implemented here
     * @param status Value determines the clicked option
     */
    override fun onOkay(status: UiEvent) {
        // Allow turns on MoEngage advertising-id tracking; other statuses are ignored.
        when (status) {
            UiEvent.ADVERTISING_ID_PERMISSION -> {
                com.moengage.core.enableAdIdTracking(TSBApplication.mainAppContext)
            }

            else -> {

            }
        }
    }

    /**
     * Cancel turns MoEngage advertising-id tracking off; other statuses are ignored.
     */
    override fun onCancel(status: UiEvent) {
        when (status) {
            UiEvent.ADVERTISING_ID_PERMISSION -> {
                com.moengage.core.disableAdIdTracking(TSBApplication.mainAppContext)
            }

            else -> {

            }
        }
    }

    /**
     * The theme must be applied before inflation, so styled attributes resolve to Gold or Green.
     * Guests count as gold, and force=true lets these values override the existing ones.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        profile = getSavedProfile()
        if (isGoldMember) {
            context?.theme?.applyStyle(R.style.Theme_Gold, true)
        } else {
            context?.theme?.applyStyle(R.style.Theme_Green, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection comes first because viewModelFactory is used two lines below.
        TSBApplication.appContext.appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // while the fragment stays.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProfileViewModel::class.java]
        binding.setViewModel(viewModel)
        // Lets layout bindings such as email and appVersion follow LiveData changes for as long as
        // the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        // Logs a screen view each time the view is created.
        ScreenViewLogger.logScreenView(AnalyticsEvent.profile, AccountScreenFragment::class.simpleName)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        try {
            // Calls onClose on the activity on every resume. If the activity does not implement
            // HideBottomNavigation, the cast throws, the error is caught and the field keeps its
            // old value.
            hideBottomNavigation = (activity as HideBottomNavigation?)?.apply { onClose() }
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // Touches are dropped while another window covers this view.
            binding.root.filterTouchesWhenObscured = true
        } catch (e: Exception) {

        }
        // Observers are registered before bindProfile starts requests, so their results reach the
        // handlers. The key listener comes last, once the view is filled, and takes focus.
        initViews()
        setClickListeners()
        bindProfile()
        setUpKeyListener()
    }

    /**
     * The block passed to deleteProfile logs the success event. The 1048 event is logged once deleteProfile
     * returns, whether or not that block has run. Any exception is logged with its message as
     * 1049.
     */
    private fun deleteCiscoProfile() {
        try {
            OpenRoaming.deleteProfile {
                AnalyticsLogger.logEvent(
                    "CISCO PROFILE DELETE SUCCESS", 1047, "CISCO PROFILE DELETE SUCCESS", "NO CALLBACK METHOD"
                )
                try {
                    activity?.runOnUiThread { }
                } catch (e: Exception) {
                }
            }
            AnalyticsLogger.logEvent("CISCO PROFILE DELETE METHOD CALL", 1048, "CISCO PROFILE DELETE METHOD CALL", "NO CALLBACK METHOD")
        } catch (ex: Exception) {
            AnalyticsLogger.logEvent(
                name = "CISCO PROFILE DELETE EXCEPTION", 1049, "CISCO PROFILE DELETE EXCEPTION", message = ex.message.toString()
            )
        }
    }

    /**
     * Local logout. It tells MoEngage, logs events and marks the user logged out. It then clears
     * preferences and local stores, deletes the roaming profile and asks HomeActivity to refresh
     * data and fetch a push token. Login data is cleared last.
     */
    private fun performLogout() {
        com.moengage.core.MoECoreHelper.logoutUser(requireContext())
        AnalyticsLogger.logEvent("logout", 1006, "Logout API", "Logout API")
        try {
            NotificationManagerCompat.from(TSBApplication.mainAppContext).areNotificationsEnabled()
        } catch (ex: Exception) {
        }

        // isLogin is saved as false before the later clearPreferences call.
        AppPreferences.apply {
            savePrefModel(prefModel.apply { isLogin = false })
        }
        DeviceInfoUtils.fetchFirebaseInstanceId()
        ScreenEventLogger.logEvent(
            AnalyticsEvent.profile, AnalyticsEvent.profile_page_logout_click,
            AccountScreenFragment::class.simpleName, AnalyticsEvent.Registered.toString()
        )
        // Clears preferences only after the logout event above is logged.
        AppPreferences.clearPreferences()
        // Each of these view model calls clears one local store, the same way
        // observeClearLoginData does at the end.
        viewModel.observeClearCohortContent()
        viewModel.observeClearCoupons()
        viewModel.observeClearCart()
        viewModel.observeClearCohortBanners()
        viewModel.observeClearCards()
        viewModel.observeClearEvents()
        viewModel.observeClearAddresses()
        deleteCiscoProfile()
        (activity as HomeActivity).refreshData(EmptyServiceCallback())
        (activity as HomeActivity).fetchPushToken()
        AppUtils.clearWelcomeState(requireContext())
        // The same final step as the AUTH_REFRESH_400 branch.
        viewModel.observeClearLoginData()
    }


    /**
     * Ignores both the response and the failure, so the data refresh during logout reports nothing
     * back to this fragment.
     */
    private class EmptyServiceCallback : ServiceCallback {
        override fun onResponse(response: Response<*>?) {}

        override fun onFailure(throwable: Throwable?) {}
    }
}

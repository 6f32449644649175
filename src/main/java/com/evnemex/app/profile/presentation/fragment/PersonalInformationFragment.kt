/*
 * Shows the profile passed in as a parcelable argument, lets the user edit the first and last
 * name, and submits them through ProfileViewModel. It opens child screens to change the email,
 * mobile number or picture. Those screens report back through keys on this back stack entry's
 * SavedStateHandle, and this fragment then reloads the profile JSON from AppPreferences and
 * refreshes the fields. After a successful name update, the JSON is written back to preferences
 * and the user details are pushed to OpenRoaming. A reported mobile change also starts the
 * OpenRoaming chain of startVerification, verifyIdentifier and checkAcceptance.
 */
package com.evnemex.app.profile.presentation.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.api.model.ProfileData
import app.base.BlankFragment
import app.converters.AppPreferences
import app.databinding.AccountDetailsBinding
import app.di.DaggerViewModelFactory
import app.domain.state.UiEvent
import app.identity.IdentifierType
import app.request.UpdateProfileRequestModel
import app.user.UserDetail
import com.cisco.or.sdk.OpenRoaming
import com.google.gson.Gson
import com.evnemex.app.R
import com.evnemex.app.core.analytics.AnalyticsEvent
import com.evnemex.app.core.analytics.ScreenEventLogger
import com.evnemex.app.core.analytics.ScreenViewLogger
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.ImageLoader
import com.evnemex.app.core.utils.NameInputFilters
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.home.presentation.view.activity.HomeActivity
import com.evnemex.app.profile.presentation.viewModel.ProfileViewModel
import javax.inject.Inject

class PersonalInformationFragment : BlankFragment(), View.OnClickListener {

    /**
     * Filled by the inject call in onCreateView, which has to run before the ViewModelProvider
     * line reads this factory.
     */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory
    private lateinit var binding: AccountDetailsBinding
    /**
     * Holds the profile from the arguments or from preferences. setMobileText and setEmailText
     * read this field, not binding.detailsViewModel.
     */
    private var profileData: ProfileData? = null
    /**
     * Records the last state given to updateSubmitButton, so the refresh paths can apply the same
     * state again after changing other views.
     */
    private var submitEnabled = false
    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TSBApplication.getInstance().appComponent.inject(this)
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        // The view model is scoped to the fragment, not its view, so its LiveData and values
        // outlive a recreated view.
        viewModel = ViewModelProvider(this, daggerViewModelFactory)[ProfileViewModel::class.java]
        binding.setUserViewModel(viewModel)
        // Without a lifecycle owner, the LiveData bound in the layout would not push updates to
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        ScreenViewLogger.logScreenView(
            AnalyticsEvent.personal_information,
            PersonalInformationFragment::class.simpleName
        )
        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setClickListeners()
    }

    override fun getLayout(): Int {
        return R.layout.fragment_personal_information
    }

    override fun initViews() {
        if (viewModel.events.hasObservers()) {
            viewModel.events.removeObservers(this)
        } else {
            observeViewState()
        }
        if (viewModel.resources.hasObservers()) {
            viewModel.resources.removeObservers(this)
        } else {
            observeUpdateResult()
        }
        // Uses the same "PROFILE_DATA" key that the click handlers use when they forward the
        // profile to child screens. With no argument, profileData is null and the fields stay
        // empty.
        profileData = arguments?.getParcelable("PROFILE_DATA")
        binding.detailsViewModel = profileData
        // Missing names become empty strings before capitalizing, so the view model never receives
        // null here.
        viewModel.firstName.value =
            AppUtils.capitalizeFirst(binding.detailsViewModel?.firstName ?: "")
        viewModel.lastName.value =
            AppUtils.capitalizeFirst(binding.detailsViewModel?.lastName ?: "")
        // userId is copied only when the profile has one, so otherwise the view model keeps its
        // previous value.
        binding.detailsViewModel?.userId?.let { viewModel.userId = it }
        // The name filters are appended to the layout's own filters rather than replacing them.
        binding.etFirstName.filters = binding.etFirstName.filters +
                NameInputFilters.createInputFilters(50, true)
        binding.etLastName.filters = binding.etLastName.filters +
                NameInputFilters.createInputFilters(50, true)
        AppUtils.processEditTexts(arrayOf(binding.etFirstName, binding.etLastName), activity)
        setMobileText()
        setEmailText()
        ImageLoader.loadImage(
            binding.imgUserProfile, binding.detailsViewModel?.profileImage,
            ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.avatar)
        )
        // Birth date, email and mobile are read-only here; email and mobile change only through
        // the child screens opened from onClick.
        disableFields(arrayListOf(binding.etBirthDate, binding.etEmailID, binding.etMobileNumber))
        try {
            // Refresh the fields when a child screen reports a changed mobile number or email
            val lifecycleObserver = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Only the key's presence matters; its value is never read.
                    val isMobileUpdated = findNavController().currentBackStackEntry?.savedStateHandle
                        ?.contains("DATA_UPDATE_MOBILE_CALLBACK") == true
                    if (isMobileUpdated) {
                        // Removing the key means the next resume does not repeat the refresh and
                        // the verification request.
                        findNavController().currentBackStackEntry?.savedStateHandle
                            ?.remove<Any>("DATA_UPDATE_MOBILE_CALLBACK")
                        // Reloads from the JSON in AppPreferences. An empty or missing entry
                        // yields a blank ProfileData, which clears the mobile field.
                        profileData = loadProfileData()
                        binding.detailsViewModel = profileData
                        setMobileText()
                        binding.addressLayout.titleText.setText(getString(R.string.mobile_update_success))
                        binding.addressLayout.titleText.visibility = View.VISIBLE
                        // Applies the stored submitEnabled again unchanged.
                        updateSubmitButton(binding.tvSubmit, submitEnabled)
                        // Starts OpenRoaming verification with the reloaded number, which may be
                        // null if preferences hold none.
                        requestMobileVerification(profileData?.mobileNumber)
                    }
                }
                // A separate check, so a mobile and an email update reported before the same
                // resume are both handled.
                if (event == Lifecycle.Event.ON_RESUME) {
                    val isEmailUpdated = findNavController().currentBackStackEntry?.savedStateHandle
                        ?.contains("DATA_UPDATE_EMAIL_CALLBACK") == true
                    if (isEmailUpdated) {
                        findNavController().currentBackStackEntry?.savedStateHandle
                            ?.remove<Any>("DATA_UPDATE_EMAIL_CALLBACK")
                        profileData = loadProfileData()
                        binding.detailsViewModel = profileData
                        setEmailText()
                        binding.emailLayout.titleText.setText(getString(R.string.email_update_success))
                        binding.emailLayout.titleText.visibility = View.VISIBLE
                        updateSubmitButton(binding.tvSubmit, submitEnabled)
                    }
                }
            }
            observeImageChangeCallback()
            // The back stack entry's lifecycle can outlive this view. The observer added next
            // removes the entry observer when the view is destroyed, so a recreated view does not
            // leave an extra observer attached.
            val entryLifecycle = findNavController().currentBackStackEntry?.lifecycle
            entryLifecycle?.addObserver(lifecycleObserver)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, viewEvent ->
                if (viewEvent == Lifecycle.Event.ON_DESTROY) {
                    entryLifecycle?.removeObserver(lifecycleObserver)
                }
            })
        } catch (_: Exception) {
        }
    }

    override fun setClickListeners() {
        binding.imgBack.setOnClickListener(this)
        binding.imgEditIcon.setOnClickListener(this)
        binding.iconFour.setOnClickListener(this)
        binding.imgMobileChangeIcon.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.iconSeven.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.imgBack.id -> {
                Navigation.findNavController(binding.imgBack).navigateUp()
            }

            binding.imgEditIcon.id -> {
                try {
                    observeImageChangeCallback()
                    val args = Bundle()
                    args.putParcelable("PROFILE_DATA", binding.detailsViewModel)
                    Navigation.findNavController(binding.imgEditIcon)
                        .navigate(R.id.action_personalInformationFragment_to_changeProfileFragment, args)
                } catch (_: Exception) {
                }
            }

            // The controller is found from imgEditIcon, which shares this fragment's
            // NavController.
            binding.iconFour.id -> {
                observeImageChangeCallback()
                val args = Bundle()
                args.putParcelable("PROFILE_DATA", binding.detailsViewModel)
                try {
                    Navigation.findNavController(binding.imgEditIcon)
                        .navigate(R.id.action_personalInformationFragment_to_changeEmailIDFragment, args)
                } catch (_: Exception) {
                }
            }

            binding.imgMobileChangeIcon.id -> {
                observeImageChangeCallback()
                val args = Bundle()
                args.putParcelable("PROFILE_DATA", binding.detailsViewModel)
                try {
                    Navigation.findNavController(binding.imgMobileChangeIcon)
                        .navigate(R.id.action_personalInformationFragment_to_changeNumberFragment, args)
                } catch (_: Exception) {
                }
            }

            binding.tvSubmit.id -> {
                // The names come from binding.detailsViewModel and are capitalized; the other
                // three request fields are sent as null.
                val updateProfileRequestModel = UpdateProfileRequestModel(
                    AppUtils.capitalizeFirst(binding.detailsViewModel?.firstName ?: ""),
                    AppUtils.capitalizeFirst(binding.detailsViewModel?.lastName ?: ""),
                    null,
                    null,
                    null,
                )
                // Clears the previous result state before the new request reports its own.
                viewModel.resetState()
                viewModel.updateProfileWithConnectionCheck(updateProfileRequestModel)
            }

            binding.iconSeven.id -> {
                // Hides the toast shown after a name or picture update.
                viewModel.toastVisibility.value = View.GONE
            }
        }
    }

    private fun loadProfileData(): ProfileData? {
        val profileJson = AppPreferences.prefModel.profileData
        // A null or empty string gives a blank ProfileData instead of calling Gson.
        return if (!profileJson.isNullOrEmpty()) {
            Gson().fromJson(profileJson, ProfileData::class.java)
        } else {
            ProfileData()
        }
    }

    private fun observeViewState() {
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event?.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // Checks data for null before the cast; true swaps the submit button for the
                    // shimmer, and false or null swaps them back.
                    if (event.data != null && event.data as Boolean) {
                        binding.shimmerLoginBtn.visibility = View.VISIBLE
                        binding.tvSubmit.visibility = View.GONE
                    } else {
                        binding.shimmerLoginBtn.visibility = View.GONE
                        binding.tvSubmit.visibility = View.VISIBLE
                    }
                }

                UiEvent.CONTINUE_BTN_ENABLE -> {
                    // The data is cast without a null check, so this event must carry a Boolean.
                    updateSubmitButton(binding.tvSubmit, event.data as Boolean)
                }

                UiEvent.ON_TEXT_CHANGES -> {
                    // Passes both name fields to the view model on every text change.
                    viewModel.observeFieldsFilled(arrayOf(binding.etFirstName, binding.etLastName))
                }
                else -> {}
            }
        }
    }

    private fun observeUpdateResult() {
        viewModel.resources.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                UiEvent.SUCCESS -> {
                    // This uses identity comparison, so only results whose error field is the
                    // UiEvent.UPDATE_PROFILE instance run this branch.
                    if (resource.error === UiEvent.UPDATE_PROFILE) {
                        ScreenEventLogger.logEvent(
                            AnalyticsEvent.personal_information,
                            AnalyticsEvent.personal_detail_submit_click,
                            PersonalInformationFragment::class.simpleName
                        )
                        viewModel.resetState()
                        viewModel.firstName.value =
                            AppUtils.capitalizeFirst(binding.detailsViewModel?.firstName ?: "")
                        viewModel.lastName.value =
                            AppUtils.capitalizeFirst(binding.detailsViewModel?.lastName ?: "")
                        val prefModel = AppPreferences.prefModel
                        // The preferences write has to come before sendProfileUpdate, which reads
                        // the profile back from AppPreferences.
                        prefModel.profileData = Gson().toJson(binding.detailsViewModel)
                        AppPreferences.applyPrefModel(prefModel)
                        sendProfileUpdate()
                        viewModel.toastMessage.value = getString(R.string.profile_name_update_success)
                        viewModel.toastVisibility.value = View.VISIBLE
                        // Disables submit after a save until the view model reports the fields as
                        // valid again.
                        updateSubmitButton(binding.tvSubmit, false)
                    }
                }

                UiEvent.FAIL -> {
                    viewModel.resetState()
                    CustomSnackBar.showSnackBar(
                        view = binding.getRoot(),
                        message = resource.data.toString()
                    )
                }
                else -> {}
            }
        }
    }

    private fun observeImageChangeCallback() {
        // Registered when the view is created and before each navigation, so the child screen's result on this entry's
        // saved state reaches this observer. It stops with the view's lifecycle.
        val handle = findNavController().currentBackStackEntry?.savedStateHandle
        // getLiveData gives the LiveData bound to this key on the entry's handle. The observe call
        // that follows is tied to the view lifecycle, so it stops when the view is destroyed.
        val callbackLiveData = handle?.getLiveData<String>("IMAGE_CHANGE_CALLBACK")
        callbackLiveData?.observe(viewLifecycleOwner) { _ ->
            profileData = loadProfileData()
            // Only the image is copied into the bound profile, so names edited but not yet
            // submitted are kept.
            binding.detailsViewModel?.profileImage = profileData?.profileImage
            ImageLoader.loadImage(
                binding.imgUserProfile, binding.detailsViewModel?.profileImage,
                ContextCompat.getDrawable(TSBApplication.getMainAppContext(), R.drawable.avatar)
            )
            viewModel.toastMessage.value = getString(R.string.profile_picture_update_success)
            viewModel.toastVisibility.value = View.VISIBLE
            updateSubmitButton(binding.tvSubmit, submitEnabled)
            // Removing the key after handling stops the same result from being handled again.
            handle?.remove<String>("IMAGE_CHANGE_CALLBACK")
        }
    }

    private fun setEmailText() {
        // A non-empty email is lowercased, and null or empty passes through unchanged.
        val fullEmail =
            if (!profileData?.emailId.isNullOrEmpty()) profileData?.emailId!!.lowercase() else profileData?.emailId
        binding.etEmailID.setText(fullEmail)
    }

    private fun setMobileText() {
        // Numbers longer than ten digits are shown as their last ten
        val fullMobile =
            if (!profileData?.mobileNumber.isNullOrEmpty() && profileData?.mobileNumber!!.length > 10)
                // For example, "+911234567890" (13 characters) is shown as "1234567890". Ten
                // characters or fewer, null, or empty is shown as is.
                profileData?.mobileNumber!!.takeLast(10) else profileData?.mobileNumber
        binding.etMobileNumber.setText(fullMobile)
    }

    private fun updateSubmitButton(view: TextView, isValid: Boolean) {
        // The flag is set first so the refresh paths can later restore this exact state.
        submitEnabled = isValid
        if (isValid) {
            view.isEnabled = true
            view.isClickable = true
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_100_primary
                )
            )
            view.background = ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.common_button_background
            )
        } else {
            // Besides being disabled, the button gets the secondary text color and the inactive
            // background.
            view.isEnabled = false
            view.isClickable = false
            view.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.getMainAppContext(),
                    R.color.whites_white_040_secondary
                )
            )
            view.background = ContextCompat.getDrawable(
                TSBApplication.getMainAppContext(),
                R.drawable.in_active_button_background
            )
        }
    }

    private fun disableFields(fields: ArrayList<EditText>) {
        for (field in fields) {
            field.isEnabled = false
        }
    }

    private fun requestMobileVerification(mobileNumber: String?) {
        try {
            OpenRoaming.startVerification(
                onComplete = {
                    try {
                        // runOnUiThread moves the dialog onto the main thread. If the fragment is
                        // detached, activity is null and nothing is shown.
                        activity?.runOnUiThread {
                            showMobileVerifyDialog(mobileNumber)
                        }
                    } catch (_: Exception) {
                    }
                }
            )
        } catch (_: Exception) {
        }
    }

    private fun showMobileVerifyDialog(mobileNumber: String?) {
        try {
            OpenRoaming.verifyIdentifier(
                IdentifierType.MOBILE_NUMBER,
                mobileNumber.toString(),
                onCompleted = {
                    requestPermissionAndNavigate()
                }
            )
        } catch (_: Exception) {
            // When verifyIdentifier throws, the acceptance check still runs.
            requestPermissionAndNavigate()
        }
    }

    private fun requestPermissionAndNavigate() {
        try {
            OpenRoaming.checkAcceptance {
                // From Android 12 on, only a result named "ACCEPTED" sends the profile update.
                // Below that version, the flag is set and the inactivity check is scheduled
                // whatever the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (it.name == "ACCEPTED") {
                        sendProfileUpdate()
                    }
                } else {
                    HomeActivity.setFlag(true)
                    (activity as? HomeActivity)?.scheduleInactivityCheck()
                }
            }
        } catch (_: Exception) {
            // If checkAcceptance throws, the inactivity check is cancelled instead.
            val homeActivity = activity as? HomeActivity
            homeActivity?.cancelInactivityCheck()
        }
    }

    private fun sendProfileUpdate() {
        try {
            val profileJson = AppPreferences.prefModel.profileData
            // Gson returns null for a null or empty string, which is handled by the null check
            // that follows.
            val profile = Gson().fromJson(profileJson, ProfileData::class.java)
            if (profile != null) {
                val user = UserDetail(
                    profile.firstName + " " + profile.lastName,
                    "",
                    profile.emailId,
                    "",
                    "",
                    "",
                    "",
                )
                // The completion callback is empty, so the outcome of the update is ignored.
                OpenRoaming.updateUserDetails(user) {}
            }
        } catch (_: Exception) {}
    }
}

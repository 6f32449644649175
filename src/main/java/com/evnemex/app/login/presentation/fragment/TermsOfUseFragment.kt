package com.evnemex.app.login.presentation.fragment

import app.api.model.TNCAccountDeleteResponseModel
import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.base.BlankFragment
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.hide
import com.evnemex.app.core.utils.show
import com.evnemex.app.core.utils.snackbar.CustomSnackBar
import com.evnemex.app.login.presentation.viewModel.LoginViewModel
import com.evnemex.app.profile.presentation.dialog.SuccessDialogButtonCallBack
import com.evnemex.app.profile.presentation.viewModel.ProfileSettingsViewModel
import app.databinding.LoginBinding4
import app.di.DaggerViewModelFactory
import dialog.SuccessDialog
import app.domain.state.UiState
import app.converters.AppPreferences
import app.domain.event.Resource
import app.domain.state.UiEvent
import app.data.model.DataObject
import app.data.model.TermsOfUseResponseModel
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment displaying the Terms of Use and Privacy Policy.
 *
 * This screen shows legal terms content in a WebView, lets the user
 * confirm an account deletion request when opened from that flow,
 * or navigate back depending on the arguments provided in the Fragment.
 */
class TermsOfUseFragment : BlankFragment(), View.OnClickListener {

    /** UI binding for the Terms of Use screen layout. */
    private lateinit var binding: LoginBinding4

    /** ViewModel responsible for login and terms-related logic. */
    private lateinit var viewModel: LoginViewModel

    /** ViewModel responsible for profile-related operations. */
    private lateinit var profileSettingsViewModel: ProfileSettingsViewModel

    /** Factory used to create ViewModels with dependencies. */
    @Inject
    lateinit var daggerViewModelFactory: DaggerViewModelFactory

    /** Holds terms data passed via navigation arguments. */
    private var termsData: DataObject? = null

    /** Indicates the origin screen for this fragment. */
    private var isFromCode = -1

    /**
     * Inflates and binds the Terms of Use layout.
     *
     * @param savedInstanceState Saved state bundle if available.
     * @return The root view of the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Injection has to run before the ViewModelProvider calls below, because they read
        // daggerViewModelFactory.
        TSBApplication.instance.getAppComponent().inject(this)
        viewModel = ViewModelProvider(this, daggerViewModelFactory).get(LoginViewModel::class.java)
        profileSettingsViewModel = ViewModelProvider(this, daggerViewModelFactory).get(ProfileSettingsViewModel::class.java)
        // The binding is only created here, so readArguments and initData must not run before
        // onCreateView.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        return binding.getRoot()
    }

    /**
     * Configures UI interactions, listeners, and observers once view is ready.
     *
     * @param view The root view.
     * @param savedInstanceState Saved state bundle if available.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData ends with setupBackKeyListener, which needs the root view; it is only non-null
        // from onViewCreated onward.
        initViews()
        setClickListeners()
    }

    /** Layout resource used by this fragment. */
    override fun getLayout(): Int {
        return R.layout.terms_of_use_screen
    }

    /**
     * Initializes data from ViewModels and navigation arguments.
     */
    override fun initViews() {
        enableJavaScript()
        // Arguments are read before the title is chosen and content loaded, because both depend on
        // termsData and isFromCode.
        readArguments()
        val attributes = termsData?.attributes

        binding.toolbarInclude.titleText.setText(
            if (attributes != null) attributes.title
            else TSBApplication.appContext.getString(R.string.terms_of_use_and_privacy_policy)
        )

        // Terms passed in arguments take precedence over any request. If they have a title but
        // null text, nothing is loaded and no progress is shown.
        if (attributes != null) {
            // Blank text is still loaded here, unlike the response path, which skips blank text.
            attributes.text?.let { loadTermsHtml(it) }
        } else if (isFromCode == 453) {
            // Opened from the account deletion flow
            viewModel.progressVisibility.value = View.VISIBLE
            binding.contentLayout.hide()
            profileSettingsViewModel.verifyInternetForTnc()
        } else {
            viewModel.progressVisibility.value = View.VISIBLE
            viewModel.termsOfUseWithInternetCheck()
        }

        // Each pair attaches the observer on the first call. If one is already active, it only
        // removes the observers owned by this fragment and attaches none.
        if (viewModel.handleResponse.hasActiveObservers()) {
            viewModel.handleResponse.removeObservers(this)
        } else {
            observeTermsState()
        }

        if (viewModel.uiEvents.hasActiveObservers()) {
            viewModel.uiEvents.removeObservers(this)
        } else {
            observeLoginState()
        }

        if (profileSettingsViewModel.statusData.hasActiveObservers()) {
            profileSettingsViewModel.statusData.removeObservers(this)
        } else {
            observeProfileState()
        }

        if (profileSettingsViewModel.responseStatusData.hasActiveObservers()) {
            profileSettingsViewModel.responseStatusData.removeObservers(this)
        } else {
            observeProfileSettings()
        }

        setupBackKeyListener()
    }

    /**
     * Enables JavaScript in the WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun enableJavaScript() {
        binding.webView.getSettings().setJavaScriptEnabled(true)
    }

    /**
     * Reads navigation arguments passed to this fragment.
     */
    private fun readArguments() {
        val arguments = getArguments()
        if (arguments != null) {
            if (arguments.containsKey("IS_FROM")) {
                // The default of -1 matches the field's initial value, so an unknown origin takes
                // the plain loadTerms path.
                isFromCode = arguments.getInt("IS_FROM", -1)
                if (isFromCode == 453) {
                    binding.progressContainer.show()
                } else {
                    binding.progressContainer.hide()
                }
            }
            if (arguments.containsKey("TERMS_DATA")) {
                termsData = arguments.getParcelable("TERMS_DATA")
            }
        } else {
            // With no arguments the delete button stays hidden and isFromCode stays -1.
            binding.progressContainer.hide()
        }
    }

    /**
     * Attaches button listeners and key handlers.
     */
    override fun setClickListeners() {
        binding.toolbarInclude.backImage.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
        binding.webView.setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            if (event.getAction() == 0 && keyCode == 4 && binding.webView.canGoBack()) {
                binding.webView.goBack()
                true
            } else {
                false
            }
        })
    }

    /**
     * Handles clicks on UI elements such as back button.
     *
     * @param view The clicked view.
     */
    override fun onClick(view: View?) {
        val id = view?.id
        if (id == binding.toolbarInclude.backImage.getId()) {
            navigateBack()
        } else if (id == binding.submitButton.getId()) {
            onDeleteAccountClicked()
        }
    }

    /**
     * Sets up back key handling on the root view.
     */
    private fun setupBackKeyListener() {
        // The root view must be focusable and focused to receive key events at all.
        view?.setFocusableInTouchMode(true)
        view?.requestFocus()
        view?.setOnKeyListener(View.OnKeyListener { view, keyCode, event ->
            if (event.getAction() == 1 && keyCode == 4) {
                navigateBack()
                true
            } else {
                false
            }
        })
    }

    /**
     * Navigates back in the navigation stack.
     */
    private fun navigateBack() {
        findNavController().navigateUp()
    }

    /**
     * Observes UI state changes (e.g. progress).
     */
    private fun observeLoginState() {
        viewModel.uiEvents.observe(getViewLifecycleOwner(), Observer<UiState?> { event ->
            when (event?.action) {
                UiEvent.SHOW_PROGRESS -> {
                    // The data must be a Boolean or null, otherwise the cast throws. Null is
                    // treated as false and dismisses the dialog.
                    val isLoading = event.data as Boolean? ?: false
                    if (isLoading == true) {
                        AppUtils.showLoadingDialog(requireActivity())
                    } else {
                        AppUtils.dismissDialog()
                    }
                }

                // Any exception from navigate is swallowed, so the screen simply stays if
                // navigation cannot run.
                UiEvent.LOGIN_DB_CLEARED -> try {
                    findNavController().navigate(R.id.action_termsOfUseFragment_to_welcomeScreenFragment)
                } catch (ignored: Exception) {
                }

                else -> {
                }
            }
        })
    }

    /**
     * Observes progress state changes from the ProfileSettingsViewModel.
     */
    private fun observeProfileState() {
        profileSettingsViewModel.statusData.observe(getViewLifecycleOwner(), Observer<UiState?> { event ->
            if (event?.action == UiEvent.SHOW_PROGRESS) {
                val isLoading = event.data as Boolean? ?: false
                if (isLoading == true) {
                    AppUtils.showLoadingDialog(requireActivity())
                } else {
                    AppUtils.dismissDialog()
                }
            }
        })
    }

    /**
     * Observes API responses related to profile settings operations.
     */
    private fun observeProfileSettings() {
        profileSettingsViewModel.responseStatusData.observe(
            getViewLifecycleOwner(),
            Observer<Resource?> { result ->
                val resultStatus = result?.status
                if (resultStatus == UiEvent.SUCCESS) {
                    handleTermsResponse(result)
                } else if (resultStatus == UiEvent.FAIL || resultStatus == UiEvent.NO_INTERNET_CONNECTION) {
                    // Progress is reset in both view models so no spinner or dialog is left
                    // showing after a failure.
                    profileSettingsViewModel.hideProgress()
                    viewModel.progressVisibility.value = View.GONE
                    binding.contentLayout.show()
                    // On failure the delete button is hidden, so deletion cannot be confirmed
                    // without the terms being shown.
                    binding.progressContainer.hide()
                    CustomSnackBar.showSnackBar(
                        view = binding.getRoot(),
                        message = result.data.toString()
                    )
                }
            })
    }

    /**
     * Observes terms state updates from LoginViewModel.
     */
    private fun observeTermsState() {
        // This observer is tied to the view lifecycle, so it stops receiving updates when the view
        // is destroyed.
        viewModel.handleResponse.observe(getViewLifecycleOwner(), Observer<Resource?> { result ->
            val resultStatus = result?.status
            if (resultStatus == UiEvent.SUCCESS) {
                handleTermsResponse(result)
            } else if (resultStatus == UiEvent.FAIL || resultStatus == UiEvent.NO_INTERNET_CONNECTION) {
                viewModel.progressVisibility.value = View.GONE
                binding.contentLayout.show()
                binding.progressContainer.hide()
                CustomSnackBar.showSnackBar(
                    view = binding.getRoot(),
                    message = result.data.toString()
                )
            }
        })
    }

    /**
     * Handles the API response for Terms of Use / Account Deletion.
     *
     * @param result The API resource response.
     */
    private fun handleTermsResponse(result: Resource) {
        // The request kind is carried in result.error, not the status, which has already been
        // checked for SUCCESS.
        when (result.error) {
            UiEvent.GET_TNC -> {
                val model = result.data
                if (model is TermsOfUseResponseModel) {
                    viewModel.progressVisibility.value = View.GONE
                    val items = model.response.items
                    // Only the first item is used. Empty or blank responses leave the WebView
                    // unchanged but the progress hidden.
                    if (items.isNotEmpty()) {
                        val text = items[0].attributes.text
                        if (!text.isBlank()) {
                            loadTermsHtml(text)
                        }
                    }
                }
            }
            UiEvent.GET_TNC_FOR_ACCOUNT_DELETE -> {
                val data = result.data
                if (data is TNCAccountDeleteResponseModel) {
                    viewModel.progressVisibility.value = View.GONE
                    binding.contentLayout.show()
                    val response = data.response
                    if (response != null) {
                        val attributes = response.attributes
                        if (attributes != null) {
                            binding.toolbarInclude.titleText.setText(attributes.title)
                            // A null description loads nothing.
                            attributes.description?.let { loadTermsHtml(it) }
                        }
                    }
                }
            }
            UiEvent.DELETE_ACCOUNT -> {
                profileSettingsViewModel.hideProgress()
                showDeleteSuccessDialog()
            }
            else -> {
            }
        }
    }

    /**
     * Handles the click event for the Delete Account button.
     */
    private fun onDeleteAccountClicked() {
        profileSettingsViewModel.showProgress()
        profileSettingsViewModel.deleteAccountWithCheck()
    }

    /**
     * Shows a confirmation dialog after successful account deletion request.
     */
    private fun showDeleteSuccessDialog() {
        val dialog = SuccessDialog(
            requireContext(),
            UiEvent.DELETE_ACCOUNT,
            getString(R.string.your_request_has_been_successfully_submitted),
            buttonLabel = getString(R.string.continue_text),
            showCancelButton = false,
            callBack = object : SuccessDialogButtonCallBack {
                override fun onPrimaryButtonClick(uiEvent: UiEvent) {
                    // Both buttons run the same cleanup, so whichever one is shown finishes the
                    // deletion.
                    if (uiEvent == UiEvent.DELETE_ACCOUNT) {
                        onDeleteAccountConfirmed()
                    }
                }

                override fun onSecondaryButtonClick(uiEvent: UiEvent) {
                    if (uiEvent == UiEvent.DELETE_ACCOUNT) {
                        onDeleteAccountConfirmed()
                    }
                }
            })
        // The dialog cannot be dismissed without a button, which guarantees
        // onDeleteAccountConfirmed runs.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Colour 0 is fully transparent, so only the dialog's own layout is visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }

    /**
     * Executes final cleanup and logout steps after account deletion.
     */
    private fun onDeleteAccountConfirmed() {
        clearUserData()
        viewModel.clearLoginDataObserve()
    }

    /**
     * Clears all locally stored user preferences and profile data.
     */
    private fun clearUserData() {
        val pref = AppPreferences
        // Preferences are cleared first, then the stored cards and coupons. The logged-out flag
        // is written afterwards so the clear cannot undo it.
        pref.clearPreferences()
        profileSettingsViewModel.clearCards()
        profileSettingsViewModel.clearCoupons()
        val prefModel = pref.prefModel
        prefModel.isLogin = false
        pref.applyPrefModel(prefModel)
    }

    /**
     * Loads terms HTML content into the WebView.
     *
     * @param description HTML-like content string.
     */
    private fun loadTermsHtml(description: String) {
        // Setting a WebViewClient keeps followed links inside the WebView, which is what gives it
        // the history used by the Back handling.
        binding.webView.setWebViewClient(WebViewClient())
        binding.webView.loadDataWithBaseURL(
            "file:///android_asset/",
            wrapHtml(description)!!,
            "text/html; charset=UTF-8",
            null,
            "about:blank"
        )
    }

    /**
     * Wraps raw HTML content with base styling and font loading.
     *
     * @param htmlDescription Raw HTML fragment from API.
     * @return Complete HTML document string.
     */
    fun wrapHtml(htmlDescription: String): String? {
        // Only an exact "<body>" counts, so a tag with attributes such as <body class="x"> still
        // gets an extra opening tag. The end check has no '>' to match any closing form.
        val needMorHtmlStart =
            !htmlDescription.lowercase(Locale.getDefault()).contains("<body>")
        val needMoreHtmlEnd =
            !htmlDescription.lowercase(Locale.getDefault()).contains("</body")
        val style =
            "<style type=\"text/css\">@font-face {font-family: CustomFont;src: url(\"file:///android_asset/fonts/sodosans_light.otf\")}body {font-family: CustomFont;font-size: small;}</style>"
        // For example, "<p>Hi</p>" becomes the style block followed by "<body><p>Hi</p></body>".
        // The style is always placed before the body content.
        return StringBuilder()
            .append(style)
            .append(if (needMorHtmlStart) "<body>" else "")
            .append(htmlDescription)
            .append(if (needMoreHtmlEnd) "</body>" else "")
            .toString()
    }
}

/*
 * Backs the profile settings screen by turning password edits, preference toggles and account
 * actions into use-case calls, and it publishes the outcomes through LiveData fields that the
 * screen observes. Each remote action first asks the remote use case whether there is internet,
 * then runs the API call on the io scheduler and delivers the result on the main thread. There,
 * handleResponse maps the returned status onto responseStatusData. An auth failure starts a token
 * refresh whose callback replays the failed action from the request fields stored by the matching
 * WithCheck method. Local validation results and progress flags go to statusData as UiState
 * values, and every subscription is added to one CompositeDisposable.
 */
package com.evnemex.app.profile.presentation.viewModel

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.converters.PrefModel
import app.domain.state.UiEvent
import app.domain.state.UiState
import app.domain.state.ValidationResult
import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.profile.domain.usecases.AccountUseCases
import com.evnemex.app.profile.domain.usecases.PasswordUseCase
import com.evnemex.app.profile.domain.usecases.ProfileSettingsUseCase
import io.reactivex.disposables.CompositeDisposable
import app.domain.event.Resource
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableSingleObserver

/**
 * The password use case handles local validation and login settings, the profile settings use case
 * handles connectivity checks and API calls, and the account use cases clear stored coupons and
 * cards.
 */
class ProfileSettingsViewModel @Inject constructor(
    private val profileSettingsLocalUseCase: PasswordUseCase,
    private val profileSettingsRemoteUseCase: ProfileSettingsUseCase,
    private val profileLocalUseCase: AccountUseCases
) : ViewModel() {

    /**
     * Carries screen events as UiState pairs of an event and a value, for example SHOW_PROGRESS
     * with true or false, or a validator's action with its data.
     */
    val statusData = MutableLiveData<UiState>()
    /**
     * Holds the latest server outcome or an offline or default error; null means nothing is
     * pending, and it is set by resetResult and by a SUCCESS that has no data.
     */
    val responseStatusData = MutableLiveData<Resource?>()
    private val disposables = CompositeDisposable()
    /**
     * Set by changePasswordWithCheck before the request is sent, so a replay after an auth refresh
     * for CHANGE_PASSWORD always finds it initialised.
     */
    lateinit var changePasswordRequest: ChangePasswordRequestModel
    val appVersion = MutableLiveData<String>()
    val actionButtonEnabled = MutableLiveData<Boolean>()
    val locationPermissionGranted = MutableLiveData<Boolean>()
    /**
     * Both start at 0, the value of View.VISIBLE.
     */
    val smsVisibility = MutableLiveData(0)
    val emailVisibility = MutableLiveData(0)
    val messageText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val titleText = MutableLiveData<String>()
    val fieldMaxLength = MutableLiveData(8)
    val newPasswordErrorVisibility = MutableLiveData(View.GONE)
    /**
     * Last notification choice, kept so that an auth refresh can resend it.
     */
    private var notificationEnabled = false
    private var biometricEnabled = false
    val confirmPasswordErrorVisibility = MutableLiveData(View.GONE)
    /**
     * Each line drawable is loaded from the application context when the ViewModel is built, and
     * all three start from the same bottom-line resource.
     */
    val topLineDrawable = MutableLiveData<Drawable>(
        ContextCompat.getDrawable(
            TSBApplication.mainAppContext,
            R.drawable.edittext_bottom_line
        )
    )
    val newPasswordErrorLine = MutableLiveData<Drawable>(
        ContextCompat.getDrawable(
            TSBApplication.mainAppContext,
            R.drawable.edittext_bottom_line
        )
    )
    val confirmPasswordErrorLine = MutableLiveData<Drawable>(
        ContextCompat.getDrawable(
            TSBApplication.mainAppContext,
            R.drawable.edittext_bottom_line
        )
    )

    /**
     * Stored by updatePreferencesWithCheck for replay after a token refresh.
     */
    lateinit var updatePreferencesRequest: NotificationPreferences

    /**
     * Fetches the account-deletion terms; any stream error becomes the default error message.
     */
    private fun fetchDeleteAccountTnc() {
        disposables.add(
            profileSettingsRemoteUseCase.getTermsOfUseForAccountDelete()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    handleResponse(resource)
                }, {
                    postDefaultError()
                })
        )
    }

    /**
     * Every remote call has one shape: it subscribes on io and observes on the main thread, so
     * handleResponse can set LiveData values directly. On error it hides progress and posts the
     * default error.
     */
    private fun sendChangePassword(changePasswordRequest: ChangePasswordRequestModel) {
        disposables.add(
            profileSettingsRemoteUseCase.apiChangePassword(changePasswordRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    handleResponse(resource)
                }, {
                    hideProgress()
                    postDefaultError()
                })
        )
    }
    /**
     * Reports the offline case through the same responseStatusData channel as server failures,
     * tagged NO_INTERNET_CONNECTION so observers can tell it apart.
     */
    private fun proceedNoInternet(){
        responseStatusData.value = Resource.factory.fail(
            TSBApplication.appContext.getString(R.string.no_internet_msg),
            UiEvent.NO_INTERNET_CONNECTION
        )
    }

    private fun deleteAccount() {
        disposables.add(
            profileSettingsRemoteUseCase.apiDeleteAccount()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    handleResponse(resource)
                }, {
                    hideProgress()
                    postDefaultError()
                })
        )
    }

    private fun updateBiometric(isBiometricsEnabled: Boolean) {
        disposables.add(
            profileSettingsRemoteUseCase.apiEnableBiometric(isBiometricsEnabled)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    handleResponse(resource)
                }, {
                    hideProgress()
                    postDefaultError()
                })
        )
    }

    private fun updateNotification(isNotificationEnabled: Boolean) {
        disposables.add(
            profileSettingsRemoteUseCase.apiEnableNotification(isNotificationEnabled)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    handleResponse(resource)
                }, {
                    hideProgress()
                    postDefaultError()
                })
        )
    }

    private fun updatePreferences(updatePreferencesRequest: NotificationPreferences) {
        disposables.add(
            profileSettingsRemoteUseCase.apiUpdatePreferences(
                updatePreferencesRequest
            )
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resource ->
                    handleResponse(resource)
                }, {
                    hideProgress()
                    postDefaultError()
                })
        )
    }

    /**
     * Asks AuthRefreshManager for a new token and, on success, replays the request named by
     * requestType, which handleResponse takes from the failed resource's error field. Example: a
     * password change answered with AUTH_FAIL and error CHANGE_PASSWORD goes back through
     * changePasswordWithCheck with the stored request, which shows progress, checks internet and
     * sends again.
     */
    private fun runAuthRefresh(requestType: UiEvent?) {
        val callback : AuthRefreshCallback = object : AuthRefreshCallback{
            override fun onRefreshSuccess() {
                when (requestType) {
                    UiEvent.DELETE_ACCOUNT -> deleteAccountWithCheck()
                    UiEvent.CHANGE_PASSWORD -> changePasswordWithCheck(this@ProfileSettingsViewModel.changePasswordRequest)
                    UiEvent.UPDATE_PREFERENCES -> updatePreferencesWithCheck(this@ProfileSettingsViewModel.updatePreferencesRequest)
                    // Replays with the value saved by the last setNotificationEnabled call.
                    UiEvent.ENABLE_NOTIFICATION -> setNotificationEnabled(notificationEnabled)
                    UiEvent.GET_TNC_FOR_ACCOUNT_DELETE -> verifyInternetForTnc()
                    else -> {}
                }
            }

            override fun onRefreshFailed() {

            }

        }

        AuthRefreshManager.refreshToken(callback)
    }

    /**
     * FAIL and FAIL_400 are reposted as failures with their data and error. SUCCESS is reposted
     * only when it carries data; otherwise the value becomes null. AUTH_FAIL starts a token
     * refresh instead of posting anything, and any other status becomes the default error.
     */
    private fun handleResponse(resource: Resource) {
        when (resource.status) {
            UiEvent.FAIL, UiEvent.FAIL_400 -> {
                responseStatusData.value = Resource.factory.fail(resource.data, resource.error)
            }

            UiEvent.SUCCESS -> {
                val data = resource.data
                responseStatusData.value =
                    if (data != null) Resource.factory.success(data, resource.error) else null
            }

            // For this status, error holds the UiEvent of the request that failed, and
            // runAuthRefresh uses it to choose what to replay.
            UiEvent.AUTH_FAIL -> runAuthRefresh(resource.error)
            else -> postDefaultError()
        }
    }

    /**
     * Used whenever a stream errors or a status is not matched, with the localized default error
     * text and FAIL.
     */
    private fun postDefaultError() {
        responseStatusData.value = Resource.factory.fail(
            TSBApplication.appContext.getString(R.string.default_error),
            UiEvent.FAIL
        )
    }

    /**
     * Checks the password fields against each other using the current hint and title texts. A
     * valid result starts the change-password flow; otherwise the validator's action and data go
     * to statusData.
     */
    fun validateChangePassword(
        passwordValidatedResult: MutableMap<String, Boolean>,
        changePasswordRequest: ChangePasswordRequestModel
    ) {
        disposables.add(
            profileSettingsLocalUseCase.validatePasswordMatch(
                passwordValidatedResult,
                hintText.value,
                titleText.value
            )
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(fieldValidateStatus: ValidationResult) {
                        if (fieldValidateStatus.isValid) {
                            changePasswordWithCheck(changePasswordRequest)
                        } else {
                            statusData.value =
                                UiState(fieldValidateStatus.action, fieldValidateStatus.data)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /** Clears the last result so a re-observing screen does not handle it twice. */
    fun resetResult() {
        responseStatusData.value = null
    }

    /**
     * Progress is one SHOW_PROGRESS event, carrying false here and true in showProgress.
     */
    fun hideProgress() {
        statusData.value = UiState(UiEvent.SHOW_PROGRESS, false)
    }

    /**
     * Only value is posted; start, before and count are not used.
     */
    fun onConfirmPasswordChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusData.value = UiState(UiEvent.ON_CONFIRM_PASSWORD_TEXT_CHANGED, value)
    }

    /**
     * Posts the validator's UiState for the new password, then also posts the confirm-password
     * event with the same text, so observers of that event see every edit of this field as well.
     */
    fun onPasswordTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        disposables.add(
            profileSettingsLocalUseCase.validatePasswordAsync(value)
                .subscribeWith(object : DisposableSingleObserver<UiState>() {
                    override fun onSuccess(messageNotifyStatus: UiState) {
                        statusData.value = messageNotifyStatus
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
        onConfirmPasswordChanged(value = value, start = start, before = before, count = count)
    }

    /**
     * Posts the same event and value as onConfirmPasswordChanged.
     */
    fun onConfirmPasswordChangedNotify(value: CharSequence, start: Int, before: Int, count: Int) {
        statusData.value = UiState(UiEvent.ON_CONFIRM_PASSWORD_TEXT_CHANGED, value)
    }

    fun showProgress() {
        statusData.value = UiState(UiEvent.SHOW_PROGRESS, true)
    }

    /**
     * Checks connectivity, then either loads the deletion terms or reports the offline state; an
     * auth refresh for GET_TNC_FOR_ACCOUNT_DELETE re-enters here.
     */
    fun verifyInternetForTnc() {
        val networkAvailability = profileSettingsRemoteUseCase.hasInternet()

        val networkDisposable = networkAvailability.subscribe { hasInternet ->
            if (hasInternet) {
                fetchDeleteAccountTnc()
            } else {
                proceedNoInternet()
            }
        }

        // The check's subscription is tracked with the others, and any exception thrown while
        // adding it is swallowed.
        try {
            disposables.add(networkDisposable)
        } catch (e: Exception) {
            // a failure to track the subscription is ignored
        }
    }

    /**
     * Stores the request first so a later auth refresh can replay it, then sends it only when
     * online.
     */
    fun updatePreferencesWithCheck(updatePreferencesRequest: NotificationPreferences) {
        this.updatePreferencesRequest = updatePreferencesRequest
        val networkAvailability = profileSettingsRemoteUseCase.hasInternet()

        val networkDisposable = networkAvailability.subscribe { hasInternet ->
            if (hasInternet) {
                updatePreferences(updatePreferencesRequest)
            } else {
                proceedNoInternet()
            }
        }

        try {
            disposables.add(networkDisposable)
        } catch (e: Exception) {
            // a failure to track the subscription is ignored
        }
    }

    /**
     * Saves login settings locally; neither success nor error is reported.
     */
    fun saveLoginSettings(prefModel: PrefModel?) {
        disposables.add(
            profileSettingsLocalUseCase.saveLoginSettings(prefModel)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Posts UiState(status, filled) with an event chosen by the caller, so one check can feed
     * different screen events.
     */
    fun validateInputFields(arrayOfInputFields: Array<EditText>, status: UiEvent) {
        disposables.add(
            profileSettingsLocalUseCase.checkFieldsFilled(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isFieldsFilled: Boolean) {
                        statusData.value = UiState(status, isFieldsFilled)
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Styles the button directly: enabled gets full white text and the common background, while
     * disabled gets the 040 secondary text colour and the inactive background. The enabled flag is
     * set in both branches, so the button's look and clickability change together.
     */
    fun setActionButtonState(actionButton: TextView, enabled: Boolean) {
        if (enabled) {
            actionButton.setEnabled(true)
            actionButton.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_100_primary
                )
            )
            actionButton.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.common_button_background
                )
            )
        } else {
            actionButton.setEnabled(false)
            actionButton.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.mainAppContext,
                    R.color.whites_white_040_secondary
                )
            )
            actionButton.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.mainAppContext,
                    R.drawable.in_active_button_background
                )
            )
        }
    }

    /**
     * Turns progress on, stores the request for auth replay, then sends it only when online.
     * Progress is turned off by the error branches of sendChangePassword; handleResponse does not
     * change it.
     */
    fun changePasswordWithCheck(changePasswordRequest: ChangePasswordRequestModel) {
        showProgress()
        this.changePasswordRequest = changePasswordRequest
        val networkAvailability = profileSettingsRemoteUseCase.hasInternet()

        val networkDisposable = networkAvailability.subscribe { hasInternet ->
            if (hasInternet) {
                sendChangePassword(changePasswordRequest)
            } else {
                proceedNoInternet()
            }
        }

        try{
            disposables.add(networkDisposable)
        }catch (e:Exception){
            // a failure to track the subscription is ignored
        }
    }

    /**
     * Clears stored coupons. Success and failure are both ignored.
     */
    fun clearCoupons() {
        disposables.add(
            profileLocalUseCase.clearCoupons()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Clears stored cards in the same way as clearCoupons, ignoring the result.
     */
    fun clearCards() {
        disposables.add(
            profileLocalUseCase.clearCards()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    /**
     * Deletes the account only when online; this is also the replay target after an auth refresh
     * for DELETE_ACCOUNT.
     */
    fun deleteAccountWithCheck() {
        val networkAvailability = profileSettingsRemoteUseCase.hasInternet()

        val networkDisposable = networkAvailability.subscribe { hasInternet ->
            if (hasInternet) {
                deleteAccount()
            } else {
                proceedNoInternet()
            }
        }

        try {
            disposables.add(networkDisposable)
        } catch (e: Exception) {
            // a failure to track the subscription is ignored
        }
    }

    /**
     * Stores the choice, then sends it only when online.
     */
    fun setBiometricEnabled(enableBiometric: Boolean) {
        biometricEnabled = enableBiometric
        val networkAvailability = profileSettingsRemoteUseCase.hasInternet()

        val networkDisposable = networkAvailability.subscribe { hasInternet ->
            if (hasInternet) {
                updateBiometric(enableBiometric)
            } else {
                proceedNoInternet()
            }
        }

        try {
            disposables.add(networkDisposable)
        } catch (e: Exception) {
            // a failure to track the subscription is ignored
        }
    }

    /**
     * Stores the choice before the check, so a refresh for ENABLE_NOTIFICATION resends this same
     * value.
     */
    fun setNotificationEnabled(enableNotification: Boolean) {
        notificationEnabled = enableNotification
        val networkAvailability = profileSettingsRemoteUseCase.hasInternet()

        val networkDisposable = networkAvailability.subscribe { hasInternet ->
            if (hasInternet) {
                updateNotification(enableNotification)
            } else {
                proceedNoInternet()
            }
        }

        try {
            disposables.add(networkDisposable)
        } catch (e: Exception) {
            // a failure to track the subscription is ignored
        }
    }
}

/*
 * Drives the profile, contact-change (OTP) and logout screens: fields bound to views are kept as
 * LiveData, and network calls go out through the remote use case. Each public *WithConnectionCheck
 * entry point first asks hasInternet, then runs its private request or posts a no-internet
 * failure. Every remote answer goes through processResponseStatus, which fills resources, events,
 * or starts a token refresh. The entry points store their arguments (status, otp,
 * updateRequestModel, imageByteArray) before the request. After a successful refresh, the failed
 * call is replayed from those fields. Local cleanup and validation go through the local use case
 * and report back through events.
 */
package com.evnemex.app.profile.presentation.viewModel

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import options.AccountOptionModel
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.profile.domain.usecases.AccountUseCases
import com.evnemex.app.profile.domain.usecases.ProfileUseCase
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.domain.state.UiEvent
import io.reactivex.observers.DisposableSingleObserver
import app.domain.request.OtpRequest
import app.request.ContactUpdateRequestModel
import app.request.UpdateProfileRequestModel
import app.domain.event.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.domain.state.UiState
import app.domain.state.ValidationResult
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * profileLocalUseCase serves menus, field validation and clearing stored data;
 * profileRemoteUseCase serves the connectivity check and every network request.
 */
class ProfileViewModel @Inject constructor(
    private val profileLocalUseCase: AccountUseCases,
    private val profileRemoteUseCase: ProfileUseCase
) : ViewModel(){

    /**
     * One-off UI signals (progress, timer text, button state, logout steps) are sent here as
     * UiState. Network results and errors go to resources instead.
     */
    val events = MutableLiveData<UiState?>()
    /**
     * Every subscription started by this class is added here.
     */
    private val disposables = CompositeDisposable()
    val resources = MutableLiveData<Resource?>()
    /**
     * Resolved once, at construction, from the application context, so TSBApplication must already
     * hold a context.
     */
    val underlineDrawable = MutableLiveData<Drawable?>(
        ContextCompat.getDrawable(
            TSBApplication.appContext(),
            R.drawable.edittext_bottom_line
        )
    )

    val sentTo = MutableLiveData<String?>()
    /**
     * Holds android.view.View visibility constants and starts hidden; toastVisibility below works
     * the same way.
     */
    val errorVisibility = MutableLiveData<Int>(android.view.View.GONE)
    val mobileNumber = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    val inputHint = MutableLiveData<String?>()
    val resendLabel = MutableLiveData<String?>()
    private val nameText = MutableLiveData<String?>()
    val passwordText = MutableLiveData<String?>()
    val passwordHint = MutableLiveData<String?>()
    val confirmText = MutableLiveData<String?>()
    val maxLength = MutableLiveData(8)
    val minLength = MutableLiveData(8)
    val lengthLimit = MutableLiveData(8)
    val fullNameText = MutableLiveData<String?>()
    val dateOfBirthText = MutableLiveData<String?>()
    val addressText = MutableLiveData<String?>()
    val genderText = MutableLiveData<String?>()
    val pinText = MutableLiveData<String?>()
    val passwordLiveData = MutableLiveData<String?>()
    val appVersion = MutableLiveData<String?>()
    val firstName = MutableLiveData<String?>()
    val lastName = MutableLiveData<String?>()
    val toastMessage = MutableLiveData<String?>()
    val toastVisibility = MutableLiveData<Int>(android.view.View.GONE)
    var userId: String? = null
    val selectedAvatarState = MutableLiveData<String?>()

    /**
     * These four are written by the entry points and read back only when an auth refresh replays a
     * request. Reading one before its entry point has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var status : UiEvent
    lateinit var otp : String
    lateinit var updateRequestModel: UpdateProfileRequestModel
    lateinit var imageByteArray: ByteArray

    private var countDownTimer: CountDownTimer? = null
    /**
     * 21 × 1000 = 21,000 ms, counted down in 1,000 ms ticks.
     */
    private val OTP_TIMER_DURATION = 21L * 1000

    /**
     * Posts a failure whose message is always the default error string. The UiEvent tag tells
     * observers which call failed; fetchProfileAvatar passes FETCH_PROFILE_AVATAR instead of the
     * default FAIL.
     */
    private fun emitErrorEvent(message: UiEvent = UiEvent.FAIL) {
        resources.postValue(
            Resource.fail(
                TSBApplication.context().getString(R.string.default_error),
                message
            )
        )
    }
    /**
     * Routes an answer by its status. Progress is not hidden here, so each caller decides whether
     * to call hideProgress first.
     */
    private fun processResponseStatus(resource: Resource) {
        when (resource.status) {
            // Posted, not set, so it reaches observers on a later main-thread turn.
            UiEvent.FAIL_400 -> {
                resources.postValue(Resource.fail(resource.data, resource.error))
            }

            UiEvent.SUCCESS -> {
                // If data is null, null is set, so observers of resources must accept a null
                // Resource. Set (this runs on the main thread), so an answer arriving in the same
                // turn (profile view, avatars, logout) does not replace this one before it is seen.
                resources.value = resource.data?.let { Resource.success(it, resource.error) }
            }

            // resource.error names the request that was refused. It becomes the key that
            // registerAuthCallback uses to pick what to replay.
            UiEvent.AUTH_FAIL-> {
                if (resource.error == UiEvent.LOGOUT) {
                    events.postValue(UiState(UiEvent.FORCE_LOGOUT, null))
                } else {
                    registerAuthCallback(resource.error)
                }
            }

            else -> {
                // For every other status, only an answer tagged LOGOUT produces output (the
                // generic error). For example, a non-400 failure tagged VIEW_PROFILE posts nothing
                // at all.
                if (resource.error == UiEvent.LOGOUT) {
                    emitErrorEvent()
                }
            }
        }
    }

    /**
     * postValue lets this run from any thread. If show and hide are both posted before the main
     * thread runs, observers see only the last one.
     */
    fun showProgress() {
        events.postValue(UiState(UiEvent.SHOW_PROGRESS, true))
    }

    /**
     * setValue, so this must be called on the main thread. Observers then receive a null Resource.
     */
    fun resetState() {
        resources.value = null
    }

    fun hideProgress() {
        events.postValue(UiState(UiEvent.SHOW_PROGRESS, false))
    }

    /**
     * Only the text is forwarded; start, before and count are ignored.
     */
    fun onTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        events.postValue(UiState(UiEvent.ON_TEXT_CHANGES, value))
    }

    /**
     * The field keeps only the latest timer. Calling this twice leaves the earlier timer running,
     * and cancelOtpTimer and onCleared reach only the newer one.
     */
    fun startOtpTimer() {
        // Start OTP countdown timer
        val timerDuration = OTP_TIMER_DURATION
        countDownTimer = object : CountDownTimer(timerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Minutes within the hour and seconds within the minute, both truncated. At 20,999
                // ms, minutes is 0 and seconds is 20, giving "0:20". At 5,400 ms, seconds is 5,
                // padded to "05" below, giving "0:05". Minutes are never padded.
                val minutes = "" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
                var seconds = "" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                // seconds is built from a Long, so toInt only fails on values outside the Int
                // range; any such failure leaves the text unpadded.
                try {
                    if (seconds.toInt() < 10) {
                        seconds = "0" + seconds
                    }
                } catch (e: Exception) {
                }
                val  finalTime = "$minutes:$seconds"
                events.postValue(UiState(UiEvent.OTP_TIMER_STARTED_VALUE, finalTime))
            }

            // Sends a fixed "0:00" rather than a value computed from the last tick.
            override fun onFinish() {
                // OTP expired, notify user
                events.postValue(UiState(UiEvent.OTP_TIMER_FINISHED, "0:00"))
            }
        }.start()
    }

    fun cancelOtpTimer() {
        // Stops ticking but keeps the reference, so calling this again is harmless.
        countDownTimer?.cancel()

    }

    /**
     * Stops the timer so that it cannot post to events after the ViewModel is gone.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }

    fun fetchNotificationsWithConnectionCheck() {
        // All the *WithConnectionCheck methods share this pattern. No schedulers are set, so the
        // branch runs on whichever thread hasInternet emits on. That is why the no-internet path
        // uses postValue.
        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                loadNotifications()
            } else {
                emitNoInternet()
            }
        }
        // If adding throws, the exception is swallowed and the subscription is left untracked.
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    fun formatDateOfBirth(dateOfBirth: String) {
        dateOfBirthText.postValue(AppUtils.formatDateDdMmYy(dateOfBirth))
    }

    fun updateProfileWithConnectionCheck(requestModel: UpdateProfileRequestModel) {
        // Stored before the check so that an UPDATE_PROFILE replay after a token refresh resends
        // the same model.
        updateRequestModel = requestModel
        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                updateProfile(requestModel)
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    fun getMenuItems(isMainMenu: Boolean): List<AccountOptionModel> {
        return if (isMainMenu) profileLocalUseCase.getMainMenuItems() else profileLocalUseCase.getSecondaryMenuItems()
    }

    fun fetchProfileAvatarWithConnectionCheck() {
        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                fetchProfileAvatar()
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    fun uploadImageWithConnectionCheck(imageByteArray: ByteArray?) {
        // Only a non-null array is stored. A null argument still goes to the request, while a
        // later replay resends the last non-null array, if one was ever stored.
        imageByteArray?.let { this.imageByteArray = it }
        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                uploadImage(imageByteArray)
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    fun verifyOtpWithConnectionCheck(otp: String) {
        // Kept for the VERIFY_OTP replay.
        this.otp = otp
       val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                verifyOtpRemote(otp)
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    fun sendOtpWithConnectionCheck(status: UiEvent) {
        // The parameter shadows the field, so the field is qualified. It is kept for the SEND_OTP
        // replay.
        this@ProfileViewModel.status = status

        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                sendOtpRemote(status)
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    /**
     * Tagged NO_INTERNET_CONNECTION, so observers can tell it apart from request failures.
     */
    private fun emitNoInternet() {
        resources.postValue(
            Resource.fail(
                TSBApplication.context().getString(R.string.no_internet_msg),
                UiEvent.NO_INTERNET_CONNECTION
            )
        )
    }

    fun viewProfileWithConnectionCheck() {
        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                fetchViewProfile()
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    fun logoutUserWithConnectionCheck() {
        val disposable = profileRemoteUseCase.hasInternet().subscribe {
                hasInternet ->
            if (hasInternet) {
                logoutUser()
            } else {
                emitNoInternet()
            }
        }
        try { disposables.add(disposable) } catch (ignored: Exception) {}
    }

    private fun verifyOtpRemote(otp: String) {
        // The channel depends only on whether email holds any value, not on the status used when
        // sending. If email is non-null, verification goes out as "EMAIL" even after a mobile
        // send.
        val model = OtpRequest(
            sentTo.value, otp,
            if (email.value != null) "EMAIL"
            else "SMS"
        )
        // Progress is shown on subscribe but hidden here only on error; a successful answer goes
        // straight to processResponseStatus.
        disposables.add(
            profileRemoteUseCase.verifyOTP(model)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> showProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus -> processResponseStatus(responseStatus) }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    /**
     * Progress is hidden before routing. A refused logout tagged LOGOUT turns into FORCE_LOGOUT
     * instead of a refresh.
     */
    private fun logoutUser() {
        disposables.add(
            profileRemoteUseCase.logoutUser()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> showProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus ->
                    hideProgress()
                    processResponseStatus(responseStatus)
                }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    private fun sendOtpRemote(status: UiEvent?) {
        val request = ContactUpdateRequestModel(
            if (status == UiEvent.MOBILE) mobileNumber.value else null,
            if (status == UiEvent.MOBILE)
                null
            else email.value?.trim()?.replace(" ", "")
                ?.lowercase()
        )
        disposables.add(
            profileRemoteUseCase.sendOTP(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> showProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus ->
                    hideProgress()
                    processResponseStatus(responseStatus)
                }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    /**
     * No progress is shown on subscribe. Only the error path hides it.
     */
    private fun updateProfile(requestModel: UpdateProfileRequestModel) {
        disposables.add(
            profileRemoteUseCase.updateViewProfile(requestModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus -> processResponseStatus(responseStatus) }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    /**
     * The array may be null here; it is passed through unchanged.
     */
    private fun uploadImage(imageUri: ByteArray?) {
        disposables.add(
            profileRemoteUseCase.uploadImage(imageUri)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> showProgress() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus -> processResponseStatus(responseStatus) }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    /**
     * Failure posts the FETCH_PROFILE_AVATAR tag and does not touch progress.
     */
    private fun fetchProfileAvatar() {
        disposables.add(
            profileRemoteUseCase.getProfileAvatarImage()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus -> processResponseStatus(responseStatus) }
                ) { error -> emitErrorEvent(UiEvent.FETCH_PROFILE_AVATAR) })
    }

    /**
     * Like updateProfile, no progress is shown, and it is hidden only on error.
     */
    private fun fetchViewProfile() {
        disposables.add(
            profileRemoteUseCase.getViewProfile()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus -> processResponseStatus(responseStatus) }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    /**
     * Also called directly by a GET_INAPP_NOTIFICATION replay, which skips the internet check.
     */
    private fun loadNotifications() {
        disposables.add(
            profileRemoteUseCase.getNotifications()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseStatus -> processResponseStatus(responseStatus) }
                ) { error ->
                    hideProgress()
                    emitErrorEvent()
                })
    }

    /**
     * No schedulers are set, so the result arrives on whatever thread the use case emits on; hence
     * postValue. A validation error is ignored, leaving the button in its previous state.
     */
    fun observeMinLengthFields(arrayOfInputFields: Array<EditText>) {
        disposables.add(
            profileLocalUseCase.validateMinLengthFields(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isValid: Boolean) {
                        events.postValue(UiState(UiEvent.CONTINUE_BTN_ENABLE, isValid))
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * Same reporting as observeMinLengthFields, but enablement comes from checkFieldsFilled.
     */
    fun observeFieldsFilled(arrayOfInputFields: Array<EditText>) {
        disposables.add(
            profileLocalUseCase.checkFieldsFilled(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isValid: Boolean) {
                        events.postValue(UiState(UiEvent.CONTINUE_BTN_ENABLE, isValid))
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * fromCallable runs validateEmail on the subscribing thread. A null email is interpolated into
     * the text "null". A valid result starts the OTP send with the same status; an invalid one
     * posts the result's own action and data.
     */
    fun observeEmailValidation(status: UiEvent, text: String?) {
        disposables.add(
            Single.fromCallable { profileLocalUseCase.validateEmail("${email.value}", text) }
             .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(result: ValidationResult) {
                        if (result.isValid) sendOtpWithConnectionCheck(status)
                        else events.postValue(UiState(result.action, result.data))
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * Same flow as observeEmailValidation, with the mobile number (null becomes "null"), and
     * validateMobile supplies the Single itself.
     */
    fun observeMobileValidation(status: UiEvent, text: String?) {
        disposables.add(
            profileLocalUseCase.validateMobile("${mobileNumber.value}",text )
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(result: ValidationResult) {
                        if (result.isValid) sendOtpWithConnectionCheck(status)
                        else events.postValue(UiState(result.action, result.data))
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * Fire-and-forget: the Boolean and any error are dropped. The other clear methods without an
     * events update work the same way.
     */
    fun observeClearAddresses() {
        disposables.add(
            profileLocalUseCase.clearAddresses()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * Clearing runs on the computation scheduler and reports on the main thread. Setting
     * CLEAR_CART directly is therefore allowed there.
     */
    fun observeClearCart() {
        disposables.add(
            profileLocalUseCase.clearCartAndSettings()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(isValid: Boolean) {
                        events.value = UiState(UiEvent.CLEAR_CART, isValid)
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    fun observeClearCohortBanners() {
        disposables.add(
            profileLocalUseCase.clearCohortBanners()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    fun observeClearCohortContent() {
        disposables.add(
            profileLocalUseCase.clearCohortContent()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    fun observeClearCoupons() {
        disposables.add(
            profileLocalUseCase.clearCoupons()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    fun observeClearEvents() {
        disposables.add(
            profileLocalUseCase.clearEvents()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * LOGIN_DB_CLEARED is set on both success and error, so the logout flow moves on even if
     * clearing fails; set (callers run on the main thread), so it does not replace the pending
     * hideProgress of the logout answer.
     */
    fun observeClearLoginData() {
        // No scheduler is set, so both callbacks run where clearLoginData emits. events.value
        // throws IllegalStateException off the main thread.
        disposables.add(
            profileLocalUseCase.clearLoginData()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        events.value = UiState(UiEvent.LOGIN_DB_CLEARED, "")
                    }

                    override fun onError(e: Throwable) {
                        events.value = UiState(UiEvent.LOGIN_DB_CLEARED, "")
                    }
                })
        )
    }

    /**
     * Result and errors are discarded, as with the other clear methods.
     */
    fun observeClearCards() {
        disposables.add(
            profileLocalUseCase.clearCards()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                    }

                    override fun onError(e: Throwable) {}
                })
        )
    }

    /**
     * event is the tag of the refused request. On refresh success, the matching request is started
     * again from the stored fields, so it can itself be refused and refreshed again.
     */
    private fun registerAuthCallback(event : UiEvent?) {
        val authRefreshCallback: AuthRefreshCallback = object : AuthRefreshCallback {
            override fun onRefreshFailed() {
                // Events not listed post nothing when the refresh fails.
                when (event) {
                    UiEvent.LOGOUT -> events.postValue(UiState(UiEvent.FORCE_LOGOUT, null))
                    UiEvent.GET_INAPP_NOTIFICATION -> events.postValue(UiState(UiEvent.NO_DATA_FOUND,null))
                    else -> {

                    }
                }
            }

            override fun onRefreshSuccess() {
                when (event) {
                    UiEvent.VIEW_PROFILE -> {
                        viewProfileWithConnectionCheck()
                    }
                    UiEvent.UPDATE_PROFILE -> {
                        // Uses the model stored by the last updateProfileWithConnectionCheck.
                        updateProfileWithConnectionCheck(updateRequestModel)
                    }
                    UiEvent.SEND_OTP -> {
                        sendOtpWithConnectionCheck(status)
                    }
                    UiEvent.VERIFY_OTP -> {
                        verifyOtpWithConnectionCheck(otp)
                    }
                    UiEvent.UPLOAD_IMAGE -> {
                        // Replays the stored array, which may be older than a later null upload
                        // attempt.
                        uploadImageWithConnectionCheck(imageByteArray)
                    }
                    UiEvent.FETCH_PROFILE_AVATAR -> {
                        fetchProfileAvatarWithConnectionCheck()
                    }
                    UiEvent.LOGOUT -> {
                        logoutUserWithConnectionCheck()
                    }
                    UiEvent.GET_INAPP_NOTIFICATION -> {
                        // Calls the request directly, without the internet check the other replays
                        // go through.
                        loadNotifications()
                    }
                    else -> {

                    }
                }
            }
        }

        // The anonymous callback captures event, so whichever outcome arrives is matched to the
        // request that failed.
        AuthRefreshManager.refreshToken(authRefreshCallback)
    }
}

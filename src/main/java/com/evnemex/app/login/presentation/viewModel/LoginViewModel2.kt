/*
 * Runs the login, OTP, password-reset, customer-update and cart-cleanup flows for the login
 * screens. Public entry points first validate input through LoginSessionUseCase, and
 * `checkInternet` gates each network call. LoginUseCase requests run on background schedulers, and
 * their results come back on the main thread. Network outcomes pass through `handleResultStatus`
 * or `handleAuthState` into `resultLiveData`, while progress, validation, timer and cart events go
 * out as UiState values on `statusLiveData`. An AUTH_FAIL status refreshes the token and replays
 * the pending request, which depends on `basketID` or `updateCustomer` having been stored earlier.
 * All subscriptions share one CompositeDisposable, which `onCleared` disposes along with the OTP
 * timer.
 */
package com.evnemex.app.login.presentation.viewModel

import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.model.ColdLoginResponseModel
import app.domain.request.ColdLoginRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.PasswordRequest
import app.domain.request.UserContactRequest
import app.domain.request.WhatsAppUserRequest
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase
import com.evnemex.app.login.domain.usecases.LoginUseCase
import app.security2.CryptoUtils
import io.reactivex.disposables.CompositeDisposable
import app.domain.event.Resource
import io.reactivex.SingleEmitter
import app.api.model.DeliveryAddressResponseModel
import io.reactivex.observers.DisposableSingleObserver
import app.checkout.UpdateCustomer
import request.account.SetPinRequestModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.converters.AppPreferences
import app.converters.PrefModel
import app.domain.state.UiState
import app.domain.state.ValidationResult
import app.domain.state.UiEvent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Built by injection with one use case for remote calls and one for local storage and validation.
 * Callers observe the MutableLiveData returned by the getters and call the public methods. Every
 * write here uses `.value`, which Android only accepts on the main thread.
 */
class LoginViewModel2  @Inject constructor(private val remoteUseCase: LoginUseCase, private val loginLocalUseCase: LoginSessionUseCase):ViewModel() {
    /**
     * Carries request outcomes as Resource objects. The `error` field of an incoming Resource is
     * used as a request key such as DELETE_BASKET or GET_DELIVERY_ADDRESS, and successes are
     * re-emitted with that key so one observer can tell the results apart.
     */
    private val resultLiveData= MutableLiveData<Resource>()
    /**
     * Holds every subscription started by this class so `onCleared` can dispose them together.
     * Once the composite is disposed, RxJava disposes anything added to it afterwards straight
     * away.
     */
    private val disposables = CompositeDisposable()
    /**
     * The four digit fields are read in order 1 to 4 by `warmLogin` to build the PIN and are
     * emptied by `clearOtpDigits`.
     */
    private val otpDigit1 = MutableLiveData<String>()
    private val otpDigit2 = MutableLiveData<String>()
    private val otpDigit3 = MutableLiveData<String>()
    private val otpDigit4 = MutableLiveData<String>()
    /**
     * Single event channel for the screens: each UiState pairs a UiEvent with a payload such as a
     * Boolean, a text, a count or an empty string.
     */
    private val statusLiveData: MutableLiveData<UiState> = MutableLiveData<UiState>()
    /**
     * Only one countdown is kept at a time, because `startOtpTimer` cancels the current timer
     * before replacing it.
     */
    private var otpTimer: android.os.CountDownTimer? = null
    /**
     * Length of the OTP countdown in milliseconds, ticked once per second by `startOtpTimer`.
     */
    private val otpTimeoutMillis = 21_000L
    /**
     * Starts at 0 and is read by `loginWithCredentials` as the `forceLogin` value of the
     * cold-login request.
     */
    private var cartItemCount: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Each underline starts with the same bottom-line drawable, resolved from the application
     * context when the view model is built. Observers may swap it through the MutableLiveData
     * returned by its getter.
     */
    private var userNameUnderline = MutableLiveData(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    private val mobileUnderline = MutableLiveData(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    private var passwordUnderline = MutableLiveData(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    private var confirmPasswordUnderline = MutableLiveData(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    /**
     * Visibility flags hold View constants and start as GONE. The cart badge below starts as
     * VISIBLE.
     */
    private val userNameMaxLength = MutableLiveData(View.GONE)
    private val passwordMaxLength = MutableLiveData(View.GONE)
    private val confirmPasswordMaxLength = MutableLiveData(View.GONE)
    private val cartBadgeVisibility = MutableLiveData(View.VISIBLE)
    private val errorMessage = MutableLiveData<String>()
    private val otpUnderline = MutableLiveData(
        ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line)
    )
    private val otpBoxBackground = MutableLiveData(
        ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.pin_green_bg)
    )
    private val otpBoxActiveBackground = MutableLiveData(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.pin_green_bg))
    private var userNameErrorVisibility = MutableLiveData(View.GONE)
    private var passwordErrorVisibility = MutableLiveData(View.GONE)
    private var confirmPasswordErrorVisibility = MutableLiveData(View.GONE)
    /**
     * Assigned by `updateCustomer(...)` before the request is sent, so the token-refresh callback
     * can resend the same object. Reading it before any assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  updateCustomer: UpdateCustomer
    fun getErrorMessage() = errorMessage
    /**
     * Assigned by `callDeleteBasket` so that a token refresh can retry deleting the same basket.
     * It must be set before the DELETE_BASKET retry path reads it.
     */
    lateinit var basketID: String

    /**
     * Subscribes to the connectivity check and calls `runLogin` only when it emits true; otherwise
     * it posts the no-internet failure. No scheduler is applied here, so `runLogin` runs on
     * whatever thread delivers the connectivity result.
     */
    private fun checkInternet(runLogin: () -> Unit){
        val disposable = remoteUseCase.hasInternet()
            .subscribe {
                if (it) runLogin() else showNoInternet()
            }
        // Any exception thrown while adding the subscription is swallowed, so the check never
        // throws back to its caller.
        try {
            disposables.add(disposable)
        } catch (e: Exception) {
            // Do Nothing
        }
    }
    /**
     * Tags the failure with NO_INTERNET_CONNECTION so observers can tell it apart from the
     * DEFAULT_MSG failures posted by `emitDefaultError`.
     */
    private fun showNoInternet(){
        resultLiveData.value = Resource.factory.fail(
            TSBApplication.instance.getString(R.string.no_internet_msg), UiEvent.NO_INTERNET_CONNECTION)
    }

    /**
     * Routes cold-login responses. A SUCCESS keyed COLD_LOGIN_VERIFICATION whose data is a
     * ColdLoginResponseModel is persisted first; if the data has another type, nothing is posted.
     * Other successes are re-wrapped with their status as key. FAIL, FAIL_400 and FAIL_403 pass
     * through unchanged. Anything else, including a null response, becomes the default error.
     */
    private fun handleAuthState(response: Resource?) {
        when (response?.status) {
            UiEvent.SUCCESS -> {
                // `response!!` cannot fail here, because a null response gives a null status and
                // falls through to the else branch.
                if (response!!.error == UiEvent.COLD_LOGIN_VERIFICATION) {
                    val loginData = response.data
                    if (loginData is ColdLoginResponseModel) {
                        handleColdLoginVerification(loginData, response.error)
                    }
                } else {
                    resultLiveData.value = Resource.factory.success(response.data!!, response.status)
                }
            }
            UiEvent.FAIL, UiEvent.FAIL_400, UiEvent.FAIL_403 -> resultLiveData.value = response
            else -> emitDefaultError()
        }
    }

    /**
     * Sends the remote delete on io and returns to the main thread. In `handleResultStatus`, a
     * DELETE_BASKET success clears the local cart, and AUTH_FAIL refreshes the token and calls
     * this method again with `basketID`.
     */
    private fun deleteBasketByIdRequest(basketId: String){
        disposables.add(remoteUseCase.deleteBasket(basketId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it != null) handleResultStatus(it)
            },{
                // A stream error posts CLEAR_CART_FAIL with an empty payload, the same event used
                // by the other cart failures.
                statusLiveData.value = UiState(UiEvent.CLEAR_CART_FAIL,"")
            }))
    }

    /**
     * The action defaults to DEFAULT_MSG. `handleResultStatus` passes UPDATE_CUSTOMER instead, so
     * the screen can tell a failed customer update apart from other failures.
     */
    private fun emitDefaultError(action: UiEvent? = UiEvent.DEFAULT_MSG) {
        resultLiveData.value = Resource.factory.fail(
            TSBApplication.appContext.getString(R.string.default_error), action)
    }


    /**
     * Reads the local cart quantity on a new thread and posts it as CART_PRODUCT_COUNT. The count
     * goes only to `statusLiveData`, not into `cartItemCount`. A read failure reuses
     * CLEAR_CART_FAIL.
     */
    fun getCartProductCount(){
        disposables.add(loginLocalUseCase.getCartQuantity().subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Int>(){
                override fun onSuccess(quantity: Int) {
                    statusLiveData.value = UiState(UiEvent.CART_PRODUCT_COUNT,quantity)
                }

                override fun onError(error: Throwable) {
                    statusLiveData.value = UiState(UiEvent.CLEAR_CART_FAIL,"")
                }

            }))
    }

    /**
     * Stores the id before the connectivity check, so it is already in place if a later AUTH_FAIL
     * triggers a retry.
     */
    private fun callDeleteBasket(basketId: String) {
        basketID = basketId
        checkInternet {
            deleteBasketByIdRequest(basketId)
        }
    }

    /**
     * Posts LOGIN_DATA_SAVED on both success and failure, so the caller moves on in either case.
     * No schedulers are applied, so the callbacks run where `syncLoginState` emits.
     */
    fun saveLoginData(){
        disposables.add(loginLocalUseCase.syncLoginState().subscribeWith(object : DisposableSingleObserver<Boolean>() {
            override fun onSuccess(success: Boolean) {
                statusLiveData.value = UiState(UiEvent.LOGIN_DATA_SAVED,"")
            }

            override fun onError(error: Throwable) {
                statusLiveData.value = UiState(UiEvent.LOGIN_DATA_SAVED,"")
            }

        }))
    }

    /**
     * First step of the chain: local basket id lookup, then the connectivity check, then the
     * remote delete, and finally the local cart clear once the delete succeeds.
     */
    fun deleteBasket() {
        disposables.add(
            loginLocalUseCase.getBasketId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { basketId ->
                        callDeleteBasket(basketId)
                    },
                    {
                        statusLiveData.value = UiState(UiEvent.CLEAR_CART_FAIL, "")
                    }
                )
        )
    }
        /**
         * Restarts the countdown and posts the remaining time as a minutes:seconds string on each
         * tick. For example, 15400 ms left gives minutes 0 and seconds 15, posted as "0:15"; 5400
         * ms gives seconds 5, padded to "0:05".
         */
        fun startOtpTimer() {
            otpTimer?.cancel()
            otpTimer = object : android.os.CountDownTimer(otpTimeoutMillis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val unit = TimeUnit.MILLISECONDS
                    // Minutes within the current hour: total minutes minus whole hours converted
                    // back to minutes. For example, 15400 ms gives 0 minus 0, which is 0.
                    val minutes = "" + (unit.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(unit.toHours(millisUntilFinished)))
                    // Seconds within the current minute: total seconds minus whole minutes
                    // converted to seconds. For example, 15400 ms gives 15 minus 0, which is 15.
                    var seconds = "" + (unit.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(unit.toMinutes(millisUntilFinished)))
                    try {
                        // Pad single-digit seconds, e.g. "0:05"
                        if (seconds.toInt() < 10) {
                            seconds = "0$seconds"
                        }
                    } catch (e: Exception) {
                    }
                    statusLiveData.value = UiState(
                        UiEvent.OTP_TIMER_STARTED_VALUE, "$minutes:$seconds"
                    )
                }

                // Posts a fixed "0:00" together with OTP_TIMER_FINISHED, because the last tick the
                // timer delivers may have shown a non-zero value.
                override fun onFinish() {
          statusLiveData.value = UiState(UiEvent.OTP_TIMER_FINISHED,"0:00")
                }
            }.start()
        }

    /**
     * The signature matches TextWatcher.onTextChanged so it can be bound as a text listener. Only
     * the text is forwarded; `start`, `before` and `count` are ignored.
     */
    fun onHelpTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusLiveData.value = UiState(UiEvent.GET_HELP_TEXT_CHANGED,value)
    }

    /**
     * The request carries an encrypted user name. It is decrypted only for local mobile
     * validation, and the original request is sent on as received. An invalid result posts the
     * validator's own action and data instead.
     */
    fun validateForgotPasswordUser(resetPasswordRequest: WhatsAppUserRequest) {
        val decMobileNumber = CryptoUtils.decrypt(resetPasswordRequest.userName)
        disposables.add(loginLocalUseCase.validateMobile(decMobileNumber).subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
            override fun onSuccess(result: ValidationResult) {
                if (result.isValid) {
                    initiateForgotPasswordWithInternetCheck(resetPasswordRequest)
                } else {
                    statusLiveData.value = UiState(result.action,result.data)
                }
            }
            override fun onError(error: Throwable) {
            }
        }))
    }

    fun onTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusLiveData.value = UiState(UiEvent.ON_TEXT_CHANGES,value)
    }

    /**
     * Posts the validator's UiState when it arrives, then immediately posts
     * ON_CONFIRM_PASSWORD_TEXT_CHANGED with the same text, so observers of the confirm field also
     * see the new password. Which of the two reaches observers first depends on where
     * `validatePassword` emits.
     */
    fun onPasswordTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        disposables.add(
            loginLocalUseCase.validatePassword(value)
                .subscribeWith(object : DisposableSingleObserver<UiState>() {
                    override fun onSuccess(remoteData: UiState) {
                        statusLiveData.value = remoteData
                    }
                    override fun onError(error: Throwable) {
                            // Do Nothing
                    }
                })
        )
        onConfirmPasswordTextChanged(value, start, before, count)
    }
    fun onConfirmPasswordTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusLiveData.value = UiState(UiEvent.ON_CONFIRM_PASSWORD_TEXT_CHANGED,value)
    }
    fun onLoginPasswordTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusLiveData.value = UiState(UiEvent.LOGIN_PASSWORD_TEXT_CHANGES,value)
    }
    /**
     * The event type comes from `getLaunchScreen().action` rather than a fixed UiEvent, and the
     * checkbox state is the payload.
     */
    fun updateRememberMe(isChecked: Boolean) {
        statusLiveData.value = UiState(loginLocalUseCase.getLaunchScreen().action,isChecked)
    }

    fun onUserNameTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
        statusLiveData.value = UiState(UiEvent.LOGIN_USER_NAME_TEXT_CHANGED,value)
    }
    /**
     * Leaves `otpTimer` assigned. CountDownTimer.cancel can be called again, so a later
     * `startOtpTimer` or `onCleared` may cancel it once more.
     */
    fun cancelOtpTimer() {
        otpTimer?.cancel()
    }
    /**
     * The decrypted name is used only for the availability check. `verifyColdLogin` receives the
     * still-encrypted `userName` and the password exactly as given.
     */
    fun verifyUserAndLogin(userName: String, password: String) {
        val decUserName = CryptoUtils.decrypt(userName)
        disposables.add(loginLocalUseCase.checkUsernameAvailability(decUserName).subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
            override fun onSuccess(result: ValidationResult) {
                if (result.isValid) {
                    verifyColdLogin(userName, password)
                } else {
                    statusLiveData.value = UiState(result.action,result.data)
                }
            }
            override fun onError(error: Throwable) {
            }
        }))
    }

    /**
     * Same flow as `validateForgotPasswordUser`, but gated by user-name availability instead of
     * mobile validation, and it also forwards the original encrypted request.
     */
    fun initiateForgotPassword(resetPasswordRequest: WhatsAppUserRequest) {
        val decUserName = CryptoUtils.decrypt(resetPasswordRequest.userName)
        disposables.add(loginLocalUseCase.checkUsernameAvailability(decUserName).subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
            override fun onSuccess(result: ValidationResult) {
                if (result.isValid) {
                    initiateForgotPasswordWithInternetCheck(resetPasswordRequest)
                } else {
                    statusLiveData.value = UiState(result.action,result.data)
                }
            }
            override fun onError(error: Throwable) {
            }
        }))
    }

    /**
     * Passes `userName` to the checker without decrypting it. The validator's action and data are
     * posted whether or not the name is valid.
     */
    fun validateUserName(userName: String) {
        disposables.add(loginLocalUseCase.checkUsername(userName).subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
            override fun onSuccess(result: ValidationResult) {
                statusLiveData.value = UiState(result.action,result.data)
            }
            override fun onError(error: Throwable) {
            }
        }))
    }
    /**
     * Also the retry target after a WARM_LOGIN token refresh, so a retry repeats the connectivity
     * check and reads the digit fields again.
     */
    fun checkWarmLogin() {
        checkInternet{
            warmLogin()
        }
    }

    fun fetchUserAddress() {
        checkInternet{
            fetchShimmerData()
        }
    }

    fun callUpdateBiometricLogin() {
        checkInternet{
            updateBiometricLogin()
        }
    }

    /**
     * Fire-and-forget: both success and error are ignored, so no event reaches the screen from
     * this request.
     */
    private fun updateBiometricLogin() {
        disposables.add(
            remoteUseCase.updateBiometricLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { }))
    }

    /**
     * A GET_DELIVERY_ADDRESS success is stored locally through `saveDeliveryAddress` before it
     * reaches `resultLiveData`. HIDE_SHIMMER is posted with true after any non-null response and
     * with false after a stream error; a null response posts neither.
     */
    private fun fetchShimmerData() {
        disposables.add(
            remoteUseCase.getUsersDeliveryAddress()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_SHIMMER, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response != null) {
                            handleResultStatus(response)
                            statusLiveData.value = UiState(UiEvent.HIDE_SHIMMER, true)
                            }
                    },
                    {
                        statusLiveData.value = UiState(UiEvent.HIDE_SHIMMER, false)
                        emitDefaultError()
                    }
                )
        )
    }

    /**
     * Central dispatcher for remote Resources, where `error` holds the request key. SUCCESS is
     * routed by key, and null data yields a null `resultLiveData` value. FAIL_400 forwards the
     * data as the failure payload. AUTH_FAIL refreshes the token and retries. Every other status
     * shows the default error.
     */
    private fun handleResultStatus(remoteData: Resource) {
        when (remoteData.status) {
            UiEvent.SUCCESS -> {
                // A DELETE_BASKET success clears the local cart instead of posting to
                // `resultLiveData`. Observers learn the outcome through CLEAR_CART or
                // CLEAR_CART_FAIL.
                if (remoteData.error == UiEvent.DELETE_BASKET) { clearCartAndNotify()
                }else if(remoteData.error == UiEvent.VERSION_CHECK){
                    resultLiveData.value = remoteData.data?.let {
                        Resource.factory.success(it,remoteData.error)
                    }
                }else if(remoteData.error == UiEvent.GET_DELIVERY_ADDRESS) {
                    // The cast expects a GET_DELIVERY_ADDRESS success to carry a
                    // DeliveryAddressResponseModel; any other data throws ClassCastException here.
                    saveDeliveryAddress(remoteData.data as DeliveryAddressResponseModel,remoteData.error)
                }else{
                    resultLiveData.value = remoteData.data?.let {
                        Resource.factory.success(it,remoteData.error)
                    }
                }
            }
            UiEvent.FAIL_400 ->
                resultLiveData.value = Resource.factory.fail(
                    remoteData.data,
                    remoteData.error)
            // Only WARM_LOGIN, DELETE_BASKET and UPDATE_CUSTOMER are replayed by the refresh
            // callback. For any other key, the token is refreshed and nothing further happens.
            UiEvent.AUTH_FAIL -> {
                refreshAuthAndRetry(remoteData.error)
            }
            else -> {
                if (remoteData.error == UiEvent.UPDATE_CUSTOMER) emitDefaultError(remoteData.error)
                else emitDefaultError()
            }
        }
    }
    /**
     * Keeps the request in the field so `BasketAuthRefreshCallback` can resend the same object
     * after a token refresh.
     */
    fun updateCustomer(updateCustomer: UpdateCustomer) {
        this.updateCustomer = updateCustomer
        checkInternet{
            updateCustomerRequest(updateCustomer)
        }
    }

    /**
     * Shows progress on subscribe and hides it on both paths before handing any non-null response
     * to `handleResultStatus`. The resend, reset and forgot-password requests below follow the
     * same pattern.
     */
    private fun verifyOtp(request: OtpVerifyRequest) {
        disposables.add(
            remoteUseCase.verifyOTP(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .subscribe(
                    { response ->
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (response != null) {
                            handleResultStatus(response) } },
                    {
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        emitDefaultError() }))
    }

    private fun sendResendOtp(request: UserContactRequest) {
        disposables.add(
            remoteUseCase.resendOtp(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (response != null) {
                            handleResultStatus(response) } },
                    {
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        emitDefaultError() }))
    }

    private fun sendResetPassword(request: PasswordRequest) {
        disposables.add(
            remoteUseCase.resetPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .subscribe(
                    { response ->
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (response != null) {
                            handleResultStatus(response) } },
                    {
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        emitDefaultError() }))
    }

    /**
     * Unlike its siblings, this request posts SHOW_PROGRESS false only on a stream error. When a
     * response arrives, only `handleResultStatus` runs.
     */
    private fun updateCustomerRequest(request: UpdateCustomer) {
        disposables.add(
            remoteUseCase.updateCustomer(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response != null) {
                            handleResultStatus(response) } },
                    {
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false) }))
    }

    private fun requestForgotPasswordOtp(request: WhatsAppUserRequest) {
        disposables.add(
            remoteUseCase.initiateForgotPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .subscribe(
                    { response ->
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (response != null) {
                            handleResultStatus(response) } },
                    {
                        statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        emitDefaultError() }))
    }

    // Logs in with the PIN built from the four OTP digit fields
    private fun warmLogin() {
        // Digits are concatenated in field order; for example, fields 1, 2, 3 and 4 give the PIN
        // "1234".
        val pin = "${otpDigit1.value}${otpDigit2.value}${otpDigit3.value}${otpDigit4.value}"
        disposables.add(
            remoteUseCase.warmLogin(SetPinRequestModel(pin))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response != null) {
                            handleResultStatus(response) } },
                    {
                        // A failed warm login empties all four digit fields before the error is
                        // shown, so the PIN has to be entered again.
                        clearOtpDigits()
                        emitDefaultError() }))
    }

    // Replaces the stored login data with a verified copy, then publishes the login result either way
    private fun handleColdLoginVerification(loginData: ColdLoginResponseModel, action: UiEvent?) {
        // The database work runs inside `Single.create` on a new thread, and any exception from
        // the DAO calls is turned into `onError`.
        val single = Single.create { emitter: SingleEmitter<Boolean> ->
            try {
                val databaseHolder = DatabaseHolder
                // Clearing before inserting leaves only the new login row. Because the DAO is
                // reached through safe calls, a null database skips both steps and still emits
                // success.
                databaseHolder.getDatabase()?.loginDao()?.clearLogin()
                // The data class `copy` stores a row with `isLogin = true` and leaves `loginData`
                // unchanged, so the unmodified model is what gets published.
                databaseHolder.getDatabase()?.loginDao()?.insertLogin(loginData.copy(isLogin = true))
                emitter.onSuccess(true)
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
        disposables.add(single.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(saved: Boolean) {
                    resultLiveData.value = Resource.factory.success(loginData, action)
                }

                override fun onError(error: Throwable) {
                    resultLiveData.value = Resource.factory.success(loginData, action)
                }
            }))
    }

    /**
     * The getters return the MutableLiveData itself, so views can both observe these values and
     * write to them.
     */
    fun getUserNameUnderline(): MutableLiveData<Drawable?> {
        return userNameUnderline
    }
    fun getUserNameMaxLength(): MutableLiveData<Int> {
        return userNameMaxLength
    }
    fun getMobileUnderline(): MutableLiveData<Drawable?> {
        return mobileUnderline
    }
    fun getPasswordUnderline(): MutableLiveData<Drawable?> {
        return passwordUnderline
    }
    fun getConfirmPasswordUnderline(): MutableLiveData<Drawable?> {
        return confirmPasswordUnderline
    }

    fun getPasswordMaxLength(): MutableLiveData<Int> {
        return passwordMaxLength
    }
    fun getConfirmPasswordMaxLength(): MutableLiveData<Int> {
        return confirmPasswordMaxLength
    }

    fun getResultLiveData(): MutableLiveData<Resource> {
        return resultLiveData
    }

    fun getPasswordErrorVisibility(): MutableLiveData<Int> {
        return passwordErrorVisibility
    }

    fun getConfirmPasswordErrorVisibility(): MutableLiveData<Int> {
        return confirmPasswordErrorVisibility
    }

    fun getUserNameErrorVisibility(): MutableLiveData<Int> {
        return userNameErrorVisibility
    }

    fun getCartBadgeVisibility(): MutableLiveData<Int> {
        return cartBadgeVisibility
    }

    fun getCartItemCount(): MutableLiveData<Int> {
        return cartItemCount
    }

    fun getStatusLiveData(): MutableLiveData<UiState> {
        return statusLiveData
    }

    fun getOtpDigit1(): MutableLiveData<String> {
        return otpDigit1
    }

    fun getOtpDigit2(): MutableLiveData<String> {
        return otpDigit2
    }

    fun getOtpDigit3(): MutableLiveData<String> {
        return otpDigit3
    }

    fun getOtpDigit4(): MutableLiveData<String> {
        return otpDigit4
    }
    fun getOtpUnderline(): MutableLiveData<Drawable?> {
        return otpUnderline
    }
    fun getOtpBoxBackground(): MutableLiveData<Drawable?> {
        return otpBoxBackground
    }
    fun getOtpBoxActiveBackground(): MutableLiveData<Drawable?> {
        return otpBoxActiveBackground
    }

    /**
     * Passes the pending request key to AuthRefreshManager, and the callback decides which
     * request, if any, to replay.
     */
    private fun refreshAuthAndRetry(pendingAction: UiEvent?) {
        AuthRefreshManager.refreshToken(BasketAuthRefreshCallback(pendingAction, this))
    }
    /**
     * Inner callback holding the pending key and an explicit owner reference. On success it
     * replays the request that matches the key; on failure only a basket deletion posts
     * CLEAR_CART_FAIL, and every other action ends silently.
     */
    private inner class BasketAuthRefreshCallback(private val basketAction: UiEvent?,
        private val owner: LoginViewModel2) : AuthRefreshCallback {
        override fun onRefreshSuccess() {
            // `basketAction!!` throws NullPointerException when the pending key is null.
            if (basketAction!! == UiEvent.WARM_LOGIN) {
                owner.checkWarmLogin()
            }
            else if (basketAction == UiEvent.DELETE_BASKET) {owner.deleteBasketByIdRequest(owner.basketID)
            }else if (basketAction == UiEvent.UPDATE_CUSTOMER) {
                // WARM_LOGIN goes through `checkInternet` again, while DELETE_BASKET and
                // UPDATE_CUSTOMER call their requests directly with the stored `basketID` or
                // `updateCustomer`.
                owner.updateCustomerRequest(owner.updateCustomer)
            }
        }


        override fun onRefreshFailed() {
            if (basketAction == UiEvent.DELETE_BASKET) {
                owner.statusLiveData.value = UiState(UiEvent.CLEAR_CART_FAIL, "")
            }
        }
    }
    /**
     * Runs after a remote basket delete succeeds. It posts CLEAR_CART with the use case's Boolean
     * result, or CLEAR_CART_FAIL if clearing fails.
     */
    private fun clearCartAndNotify() {
        disposables.add(loginLocalUseCase.clearCart()
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(isCleared: Boolean) {
                    statusLiveData.value = UiState(UiEvent.CLEAR_CART,isCleared)
                }
                override fun onError(error: Throwable) {
                    statusLiveData.value = UiState(UiEvent.CLEAR_CART_FAIL,"")
                }
            }))
    }
    /**
     * `basketId` may be null. On success, the payload is the Int returned by `updateCartUserId`.
     */
    fun setBasketIdForCart(basketId: String?){
        disposables.add(
            loginLocalUseCase.updateCartUserId(basketId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Int>() {
                    override fun onSuccess(remoteData: Int) {
                        statusLiveData.value = UiState(UiEvent.CART_USER_ID_UPDATED,remoteData)
                    }

                    override fun onError(error: Throwable) {
                        statusLiveData.value = UiState(UiEvent.CART_USER_ID_UPDATE_FAIL,"") // Error updating user ID.
                    }
                }))

    }
    /**
     * On success, publishes the stored address under the original key. On failure, posts that key
     * with false on `statusLiveData`, and `key!!` throws when the key is null.
     */
    fun saveDeliveryAddress(address: DeliveryAddressResponseModel, key: UiEvent?) {
        disposables.add(loginLocalUseCase.saveDeliveryAddress(address)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<DeliveryAddressResponseModel>() {
                override fun onSuccess(response: DeliveryAddressResponseModel) {
                    resultLiveData.value = Resource.factory.success(response, key)
                }
                override fun onError(error: Throwable) {
                    statusLiveData.value = UiState(key!!, false)
                }
            }))
    }

    /**
     * Observers with empty callbacks, used to subscribe while ignoring both result and error.
     * Which one a method uses does not follow its name; for example, `clearCoupons` uses
     * ClearLoginDataObserver. They all behave the same way.
     */
    class ClearLoginDataObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }

    class ClearDeliveryAddressObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }
    class ClearCustomerDataObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }
    class CartPromoObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }

    class SaveCustomerPreferencesObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(userEvent: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }

    /**
     * Posts LOGIN_DB_CLEARED on both success and failure, so the caller can continue either way.
     */
    fun clearLoginDatabase(){
        disposables.add(loginLocalUseCase.clearLoginData()
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(userEvent: Boolean) {
                    statusLiveData.value = UiState(UiEvent.LOGIN_DB_CLEARED, "")
                }
                override fun onError(error: Throwable) {
                    statusLiveData.value = UiState(UiEvent.LOGIN_DB_CLEARED, "")
                }
            }))
    }

    /**
     * Public wrappers such as this one run their private request only after the connectivity check
     * emits true.
     */
    fun verifyOtpWithInternetCheck(verifyOTPRequestModel: OtpVerifyRequest) {
        checkInternet{
            verifyOtp(verifyOTPRequestModel)
        }
    }

    fun resendOtp(request: UserContactRequest) {
        checkInternet{
            sendResendOtp(request)
        }
    }
    fun resetPassword(resetPasswordRequestModel: PasswordRequest) {
        checkInternet{
            sendResetPassword(resetPasswordRequestModel)
        }
    }
        fun initiateForgotPasswordWithInternetCheck(resetPasswordRequest: WhatsAppUserRequest) {
            checkInternet{
                requestForgotPasswordOtp(resetPasswordRequest)
            }
        }

    fun verifyColdLogin(userName: String, password: String) {
        checkInternet{
            loginWithCredentials(userName, password)
        }
    }

    /**
     * Builds the request from the given credentials, the current cart count as `forceLogin` (0
     * when unset) and the stored device token (an empty string when absent). Every response goes
     * to `handleAuthState`; only a stream error hides the progress indicator here.
     */
    fun loginWithCredentials(userName: String, password: String) {
        val cartCount = cartItemCount.value ?: 0
        val deviceToken = AppPreferences.prefModel.deviceToken ?: ""
        val coldLoginRequest = ColdLoginRequest(
            username = userName,
            password = password,
            forceLogin = cartCount,
            deviceToken = deviceToken
        )
        disposables.add(
            remoteUseCase.coldLoginVerification(coldLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, true) }
                .subscribe(
                    { response ->
                        handleAuthState(response) },
                    {
                            statusLiveData.value = UiState(UiEvent.SHOW_PROGRESS, false)
                            emitDefaultError() }))
    }
    fun clearMsrCards() {
        disposables.add(loginLocalUseCase.clearMsrCards()
            .subscribeWith(ClearCartDataObserver()))
    }
    class ClearCartDataObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }
    /**
     * Empties the four fields so the next `warmLogin` reads only newly entered digits.
     */
    fun clearOtpDigits() {
        otpDigit1.value = ""
        otpDigit2.value = ""
        otpDigit3.value = ""
        otpDigit4.value = ""
    }
    fun clearReorderFavourites() {
        disposables.add(loginLocalUseCase.clearReorderFavourites()
            .subscribeWith(ClearUserDataObserver()))
    }
    class ClearUserDataObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }
    fun clearCoupons(){
        disposables.add(loginLocalUseCase.clearCoupons()
            .subscribeWith(ClearLoginDataObserver()))
    }
    fun clearEvents(){
        disposables.add(loginLocalUseCase.clearEvents()
            .subscribeWith(ClearCustomerDataObserver()))
    }
    fun clearCohortBanners(){
        disposables.add(loginLocalUseCase.clearCohortBanners()
            .subscribeWith(ClearDeliveryAddressObserver()))
    }
    fun ensureSessionToken(){
        disposables.add(loginLocalUseCase.ensureSessionToken()
            .subscribeWith(CartPromoObserver()))
    }
    /**
     * The only session-clearing method here that applies explicit io and main-thread schedulers.
     * Its result is ignored by ClearLoginSessionObserver.
     */
    fun clearLoginSession(){
        disposables.add(loginLocalUseCase.clearSession()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(ClearLoginSessionObserver()))
    }
    class ClearLoginSessionObserver : DisposableSingleObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
        }
        override fun onError(error: Throwable) {
        }
    }
    /**
     * Decrypts the number for validation and posts the validator's action and data whether or not
     * the number is valid. Validation errors are not reported.
     */
    fun validateMobileNumber(mobileNumber: String) {
        val decMobileNumber = CryptoUtils.decrypt(mobileNumber)
            disposables.add(loginLocalUseCase.validateMobile(decMobileNumber).subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                override fun onSuccess(result: ValidationResult) {
                    statusLiveData.value = UiState(result.action,result.data)
                }
                override fun onError(error: Throwable) {
                }
            }))
    }

    /**
     * Posts the caller's own `status` event with the Boolean verdict, so one method can serve
     * several forms distinguished by that event.
     */
    fun validateInputFields(arrayOfInputFields: Array<EditText>,status:UiEvent) {
        disposables.add(loginLocalUseCase.validateFields(arrayOfInputFields,status)
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(result: Boolean) {
                    statusLiveData.value = UiState(status,result)
                }
                override fun onError(error: Throwable) {
                }
            }))
    }
    /**
     * Styles the button directly. Enabled gives primary white text and the common background and
     * posts CONFIRM_ENABLE true; disabled gives secondary text and the inactive background and
     * posts nothing.
     */
    fun updateActionButton(actionButton: TextView, status: Boolean) {
        if (status) {
            actionButton.isEnabled = true
            actionButton.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.whites_white_100_primary))
            actionButton.background = ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.common_button_background)
            statusLiveData.value = UiState(UiEvent.CONFIRM_ENABLE,true)
        } else {
            actionButton.isEnabled = false
            actionButton.setTextColor(ContextCompat.getColor(TSBApplication.appContext, R.color.whites_white_040_secondary))
            actionButton.setBackground(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.in_active_button_background))
        }
    }
    /**
     * Hands the result map and both strings to the use case. A valid match calls `resetPassword`
     * with the separately supplied request, which passes through the connectivity check; an
     * invalid one posts the validator's action and data.
     */
    fun validatePasswordFields(passwordValidatedResult:MutableMap<String,Boolean>,resetPasswordRequest: PasswordRequest,password:String,confirmPassword:String) {
        disposables.add(loginLocalUseCase.validatePasswordMatch(passwordValidatedResult,password,confirmPassword)
            .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                override fun onSuccess(status: ValidationResult) {
                    if (status.isValid) {
                        resetPassword(resetPasswordRequest)
                    }else{
                        statusLiveData.value = UiState(status.action,status.data)
                    }
                }
                override fun onError(error: Throwable) {
                }
            }))
    }

    /**
     * Posts LOGIN_PREF_DATA_SAVED with the use case's Boolean on success, or with false on
     * failure.
     */
    fun savePreferences(prefModel: PrefModel){
        disposables.add(loginLocalUseCase.savePreferences(prefModel)
            .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                override fun onSuccess(remoteData: Boolean) {
                    statusLiveData.value = UiState(UiEvent.LOGIN_PREF_DATA_SAVED,remoteData)
                }
                override fun onError(error: Throwable) {
                    statusLiveData.value = UiState(UiEvent.LOGIN_PREF_DATA_SAVED,false)
                }
            }))
    }
    /**
     * Accepts a null PrefModel and passes it on. The result is ignored by
     * SaveCustomerPreferencesObserver.
     */
    fun saveCustomerPreferences(customerPreference: PrefModel?) {
    disposables.add(loginLocalUseCase.saveLoginInfo(customerPreference)
    .subscribeWith(SaveCustomerPreferencesObserver()))
    }

    /**
     * Cancels the timer so no later tick writes to `statusLiveData`, then disposes every
     * subscription. The `isDisposed` check avoids disposing twice.
     */
    override fun onCleared() {
        otpTimer?.cancel()
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }
}

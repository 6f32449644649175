/*
 * Drives the sign-up and login screens: it holds LiveData for field backgrounds, error
 * visibilities, texts and counters, checks input through local validators and sends network
 * requests. Most network requests share one path. A public *WithInternetCheck method asks
 * hasInternet first, and a private request then shows progress, hides it again and passes the
 * Resource through handleResponse into handleResponse LiveData. Validation results, button state,
 * timer text and cart counts all go out as UiState values on uiEvents. Each subscription goes into
 * one CompositeDisposable, and onCleared disposes it and cancels the OTP timer.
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
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.login.domain.usecases.CredentialValidator
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase
import com.evnemex.app.login.domain.usecases.SignUpUseCase
import app.security2.CryptoUtils
import io.reactivex.disposables.CompositeDisposable
import app.domain.event.Resource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableSingleObserver
import app.checkout.UpdateCustomer
import app.converters.AppPreferences
import app.converters.PrefModel
import app.domain.request.CreateUserRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.RegisterUserRequest
import app.domain.request.UserContactRequest
import app.domain.request.WhatsAppCreateUserRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import app.domain.state.UiState
import app.domain.state.ValidationResult
import app.domain.state.UiEvent
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * signUpLocalUseCase handles validation and some local clears. signUpRemoteUseCase handles network
 * calls, the connectivity check and cart counts. loginLocalUseCase clears local data and saves
 * preferences.
 */
class LoginViewModel @Inject constructor(
    private val signUpLocalUseCase: CredentialValidator,
    private val signUpRemoteUseCase: SignUpUseCase,
    private val loginLocalUseCase: LoginSessionUseCase
) : ViewModel() {

    /**
     * Only updateCustomerWithInternetCheck sets this. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateCustomerRequest: UpdateCustomer
    /**
     * Stays null until startOtpTimer runs, so each cancel call uses a safe call.
     */
    private var timer: CountDownTimer? = null
    /**
     * Total countdown length of 21 seconds. startOtpTimer ticks it once a second.
     */
    private val timerDurationMs = 21000L

    /**
     * Fields 1 to 4 start with the plain bottom-line drawable, read from the application context
     * when the ViewModel is built. Each public getter returns the same mutable object, so views
     * can write to it as well.
     */
    private val mBackgroundField1 =
        MutableLiveData<Drawable?>(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    val backgroundField1: MutableLiveData<Drawable?>
        get() = mBackgroundField1
    private val mBackgroundField2 =
        MutableLiveData<Drawable?>(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    val backgroundField2: MutableLiveData<Drawable?>
        get() = mBackgroundField2
    private val mBackgroundField3 =
        MutableLiveData<Drawable?>(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    val backgroundField3: MutableLiveData<Drawable?>
        get() = mBackgroundField3
    private val mBackgroundField4 =
        MutableLiveData<Drawable?>(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.edittext_bottom_line))
    val backgroundField4: MutableLiveData<Drawable?>
        get() = mBackgroundField4
    /**
     * Fields 1 to 4 start hidden. resetEmailErrors hides field 1, resetPasswordErrors hides fields
     * 2 and 3, and resetMobileErrors hides field 4.
     */
    private val mViewField1 = MutableLiveData<Int>(View.GONE)
    val viewField1: MutableLiveData<Int>
        get() = mViewField1
    private val mViewField2 = MutableLiveData<Int>(View.GONE)
    val viewField2: MutableLiveData<Int>
        get() = mViewField2
    private val mViewField3 = MutableLiveData<Int>(View.GONE)
    val viewField3: MutableLiveData<Int>
        get() = mViewField3
    private val mViewField4 = MutableLiveData<Int>(View.GONE)
    val viewField4: MutableLiveData<Int>
        get() = mViewField4
    /**
     * Starts visible, and no method here changes it.
     */
    private val mViewField5 = MutableLiveData<Int>(View.VISIBLE)
    val viewField5: MutableLiveData<Int>
        get() = mViewField5
    /**
     * No method here writes text fields 1 to 4.
     */
    private val mTextField1 = MutableLiveData<String>()
    val textField1: MutableLiveData<String>
        get() = mTextField1
    private val mTextField2 = MutableLiveData<String>()
    val textField2: MutableLiveData<String>
        get() = mTextField2
    private val mTextField3 = MutableLiveData<String>()
    val textField3: MutableLiveData<String>
        get() = mTextField3
    private val mTextField4 = MutableLiveData<String>()
    val textField4: MutableLiveData<String>
        get() = mTextField4
    /**
     * A single channel for UI signals: progress, button enabling, validation results, timer text
     * and cart events. LiveData keeps only the latest value, so an observer that is inactive while
     * several values are set sees only the last one.
     */
    private val mUiEvents = MutableLiveData<UiState?>()
    val uiEvents: MutableLiveData<UiState?>
        get() = mUiEvents
    /**
     * Carries the outcome of network requests. Only handleResponse, postNoInternet and
     * postDefaultError write to it.
     */
    private val mHandleResponse = MutableLiveData<Resource?>()
    val handleResponse: MutableLiveData<Resource?>
        get() = mHandleResponse
    /**
     * Public and starts hidden. Progress itself is signalled through uiEvents instead.
     */
    val progressVisibility = MutableLiveData<Int>(View.GONE)
    /**
     * Text fields 5 and 7 have all spaces removed when registration is sent, and clearUserIdentity
     * empties them. Fields 6 and 8 are sent exactly as stored.
     */
    private val mTextField5 = MutableLiveData<String>()
    val textField5: MutableLiveData<String>
        get() = mTextField5
    private val mTextField6 = MutableLiveData<String>()
    val textField6: MutableLiveData<String>
        get() = mTextField6
    private val mTextField7 = MutableLiveData<String>()
    val textField7: MutableLiveData<String>
        get() = mTextField7
    private val mTextField8 = MutableLiveData<String>()
    val textField8: MutableLiveData<String>
        get() = mTextField8
    /**
     * Registration sends each of these two counters as the flag "value == 0", so 0 gives true, and
     * 1 or null gives false.
     */
    private val mCounterField1 = MutableLiveData<Int>(0)
    val counterField1: MutableLiveData<Int>
        get() = mCounterField1
    private val mCounterField2 = MutableLiveData<Int>(0)
    val counterField2: MutableLiveData<Int>
        get() = mCounterField2
    private val mCounterField3 = MutableLiveData<Int>(View.GONE)
    val counterField3: MutableLiveData<Int>
        get() = mCounterField3
    private val mCounterField4 = MutableLiveData<Int>(View.GONE)
    val counterField4: MutableLiveData<Int>
        get() = mCounterField4
    private val mTimerCounter = MutableLiveData<String>()
    val timerCounter: MutableLiveData<String>
        get() = mTimerCounter
    /**
     * Starts with the green pin drawable, and no method here changes it.
     */
    private val mBackgroundField5 =
        MutableLiveData<Drawable?>(ContextCompat.getDrawable(TSBApplication.appContext, R.drawable.pin_green_bg))
    val backgroundField5: MutableLiveData<Drawable?>
        get() = mBackgroundField5
    /**
     * Owns every subscription made in this class. onCleared clears it, which disposes requests
     * still pending.
     */
    private val mDisposable = CompositeDisposable()
    /**
     * The request runs on the io scheduler and its result arrives on the main thread.
     * doOnSubscribe sits below subscribeOn, so it runs synchronously on the calling thread, and
     * setValue there needs the main thread.
     */
    private fun fetchTermsOfUse() {
        mDisposable.add(
            signUpRemoteUseCase.getTermsOfUse()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        // Progress is hidden before the result is handled. A null Resource leaves
                        // handleResponse unchanged.
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        // A thrown error hides progress and then becomes the generic FAIL message,
                        // so it never reaches RxJava's global error handler.
                        postDefaultError()
                    })
        )
    }

    /**
     * Same progress and response path as fetchTermsOfUse, for the WhatsApp user-creation call.
     */
    private fun whatsAppCreateUser(whatsAppCreateUserReqModel: WhatsAppCreateUserRequest) {
        mDisposable.add(
            signUpRemoteUseCase.whatsAppCreateUser(whatsAppCreateUserReqModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }

    /**
     * Maps a remote Resource onto handleResponse LiveData. FAIL_400 and FAIL are re-posted with
     * the data and status they came with. SUCCESS is re-posted with its data and error, but null
     * data makes the let return null, so null is posted. Any other status, such as
     * NO_INTERNET_CONNECTION coming from the server side, becomes the default FAIL error.
     */
    private fun handleResponse(status: Resource) {
        when (status.status) {
            UiEvent.FAIL_400, UiEvent.FAIL -> mHandleResponse.setValue(
                Resource.fail(status.data, status.status)
            )

            UiEvent.SUCCESS -> mHandleResponse.setValue(
                status.data?.let { Resource.success(it, status.error) }
            )

            else -> postDefaultError()
        }
    }

    /**
     * Posted in place of a request, so it leaves progress untouched. The NO_INTERNET_CONNECTION
     * status lets observers tell it apart from FAIL.
     */
    private fun postNoInternet() {
        mHandleResponse.setValue(
            Resource.fail(
                TSBApplication.instance.getString(R.string.no_internet_msg),
                UiEvent.NO_INTERNET_CONNECTION
            )
        )
    }

    /**
     * The fallback for thrown errors and unexpected statuses. It always uses UiEvent.FAIL with the
     * localized default message.
     */
    private fun postDefaultError() {
        mHandleResponse.setValue(
            Resource.fail(
                TSBApplication.instance.getString(R.string.default_error),
                UiEvent.FAIL
            )
        )
    }

    /**
     * Same progress and response path as fetchTermsOfUse, for WhatsApp OTP verification.
     */
    private fun whatsAppOtpVerification(whatsAppOtpVerificationReqModel: WhatsAppOtpVerificationRequest) {
        mDisposable.add(
            signUpRemoteUseCase.whatsAppOtpVerification(whatsAppOtpVerificationReqModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }

    /**
     * Sends the three arguments as given, in the order email, confirm password, mobile. Unlike the
     * validators below, it does not decrypt them first.
     */
    private fun createUser(emailId: String, confirmPassword: String, mobile: String) {
        val createUserRequest = CreateUserRequest(emailId, confirmPassword, mobile)
        mDisposable.add(
            signUpRemoteUseCase.postCreateUser(createUserRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }

    /**
     * Field values are read when the connectivity check succeeds, not when registerOtpDispatch was
     * called.
     */
    private fun registerUserWithDetails(accessToken: String, dob: String) {
        // Arguments in order: field 6, field 5, field 7, dob, field 8, the two counter flags and
        // the device token. Fields 5 and 7 are trimmed and have every space removed before
        // AppUtils.removeSpaces, so " 12 34 " becomes "1234", and null becomes "". A missing
        // device token is sent as "".
        val requestModel: RegisterUserRequest = RegisterUserRequest(
            mTextField6.value,
            AppUtils.removeSpaces(mTextField5.value?.trim()?.replace(" ", "") ?: ""),
            AppUtils.removeSpaces(mTextField7.value?.trim()?.replace(" ", "") ?: ""),
            dob,
            mTextField8.value,
            mCounterField1.value == 0,
            mCounterField2.value == 0,
            AppPreferences.prefModel.deviceToken ?: ""
        )
        mDisposable.add(
            signUpRemoteUseCase.postRegisterUser(requestModel, accessToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }

    /**
     * Same path as fetchTermsOfUse, with the access token passed to the remote call.
     */
    private fun whatsAppVerifyOtp(
        whatsAppVerifyOtpReqModel: WhatsAppVerifyOtpRequest, accessToken: String
    ) {
        mDisposable.add(
            signUpRemoteUseCase.whatsAppVerifyOTP(whatsAppVerifyOtpReqModel, accessToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }

    /**
     * Same path as fetchTermsOfUse, with the access token passed to the remote call.
     */
    private fun resendOtp(resendOTPRequestModel: UserContactRequest, accesstoken: String) {
        mDisposable.add(
            signUpRemoteUseCase.resendOTP(resendOTPRequestModel, accesstoken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }

    /**
     * Progress is hidden on every outcome, and a null result posts nothing.
     */
    private fun updateCustomer(updateCustomer: UpdateCustomer) {
        mDisposable.add(
            signUpRemoteUseCase.updateCustomer(updateCustomer)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }


    /**
     * No scheduler is set, so the result arrives on whatever thread the validator's Single emits
     * on. The result sets CONTINUE_BTN_ENABLE to true or false. An error posts nothing, so the
     * button keeps its last state.
     */
    fun checkFieldsMinLength8(arrayOfInputFields: Array<EditText>) {
        mDisposable.add(
            signUpLocalUseCase.checkFieldsMinLength8(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CONTINUE_BTN_ENABLE,
                                aBoolean
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }


    /**
     * The connectivity check is itself a subscription kept in mDisposable, so onCleared drops a
     * pending check. Connected runs verifyOtp, and offline posts the no-internet Resource.
     */
    fun verifyOtpWithInternetCheck(
        verifyOTPRequestModel: OtpVerifyRequest, accessToken: String
    ) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) {
                    verifyOtp(verifyOTPRequestModel, accessToken)
                } else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Public, so callers can skip the connectivity check. Otherwise it takes the same progress and
     * response path as fetchTermsOfUse.
     */
    fun verifyOtp(verifyOTPRequestModel: OtpVerifyRequest, accessToken: String) {
        mDisposable.add(
            signUpRemoteUseCase.verifyOTP(verifyOTPRequestModel, accessToken)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable: Disposable? ->
                    mUiEvents.setValue(
                        UiState(UiEvent.SHOW_PROGRESS, true)
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { status: Resource? ->
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        if (status != null) handleResponse(status)
                    },
                    Consumer<Throwable?> {
                        mUiEvents.value = UiState(UiEvent.SHOW_PROGRESS, false)
                        postDefaultError()
                    })
        )
    }


    /**
     * Connected runs whatsAppCreateUser, and offline posts the no-internet Resource.
     */
    fun whatsAppCreateUserWithInternetCheck(whatsAppCreateUserReqModel: WhatsAppCreateUserRequest) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) whatsAppCreateUser(whatsAppCreateUserReqModel) else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Posts the validator's UiState for the password text, then the raw text through
     * onTextChanged. The start, before and count arguments are only passed along. If the validator
     * emits synchronously, the rule result is set before ON_TEXT_CHANGES.
     */
    fun checkPasswordRules(
        value: CharSequence, start: Int, before: Int, count: Int
    ) {
        val passwordValidationMessage: Single<UiState> =
            signUpLocalUseCase.checkPasswordRules(value)

        mDisposable.add(passwordValidationMessage.subscribeWith(object : DisposableSingleObserver<UiState>() {
            override fun onSuccess(messageNotifyStatus: UiState) {
                mUiEvents.setValue(messageNotifyStatus)
            }


            override fun onError(e: Throwable) {
            }

        })
        )
        onTextChanged(value, start, before, count)
    }

    /**
     * The CharSequence is posted as the UiState data. The position arguments are not used.
     */
    fun onTextChanged(
        value: CharSequence, start: Int, before: Int, count: Int
    ) {
        mUiEvents.setValue(
            UiState(
                UiEvent.ON_TEXT_CHANGES,
                value
            )
        )
    }


    /**
     * Connected runs whatsAppOtpVerification, and offline posts the no-internet Resource.
     */
    fun whatsAppOtpVerificationWithInternetCheck(whatsAppOtpVerificationReqModel: WhatsAppOtpVerificationRequest) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) whatsAppOtpVerification(whatsAppOtpVerificationReqModel) else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Connected runs whatsAppVerifyOtp with the same token, and offline posts the no-internet
     * Resource.
     */
    fun whatsAppVerifyOtpWithInternetCheck(
        whatsAppVerifyOtpReqModel: WhatsAppVerifyOtpRequest, accessToken: String
    ) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) whatsAppVerifyOtp(
                    whatsAppVerifyOtpReqModel, accessToken
                )
                else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Connected runs createUser with the three values unchanged, and offline posts the no-internet
     * Resource.
     */
    fun registerUserWithInternetCheck(
        emailId: String, confirmPassword: String, mobile: String
    ) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) createUser(
                    emailId, confirmPassword, mobile
                )
                else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Same as checkFieldsMinLength8 but with a minimum length of 3. An error leaves the button
     * state unchanged.
     */
    fun checkFieldsMinLength3Observe(arrayOfInputFields: Array<EditText>) {
        mDisposable.add(
            signUpLocalUseCase.checkFieldsMinLength3(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CONTINUE_BTN_ENABLE,
                                aBoolean
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }


    /**
     * Styles the TextView directly. Only the enabled branch posts CONFIRM_ENABLE, so disabling
     * does not post a matching false.
     */
    fun setActionButtonState(actionButton: TextView, enabled: Boolean) {
        if (enabled) {
            actionButton.setEnabled(true)
            actionButton.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.appContext,
                    R.color.whites_white_100_primary
                )
            )
            actionButton.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.common_button_background
                )
            )
            mUiEvents.setValue(UiState(UiEvent.CONFIRM_ENABLE, true))
        } else {
            actionButton.setEnabled(false)
            actionButton.setTextColor(
                ContextCompat.getColor(
                    TSBApplication.appContext,
                    R.color.whites_white_040_secondary
                )
            )
            actionButton.setBackground(
                ContextCompat.getDrawable(
                    TSBApplication.appContext,
                    R.drawable.in_active_button_background
                )
            )
        }
    }

    /**
     * Both values are decrypted with CryptoUtils on the calling thread before they are compared.
     * The result's action and data become the UiState, and an error posts nothing.
     */
    fun setPasswordAndConfirm(password: String, confirmPassword: String) {
        val passwordValue = CryptoUtils.decrypt(password)
        val confirmValue = CryptoUtils.decrypt(confirmPassword)
        mDisposable.add(
            signUpLocalUseCase.checkConfirmPassword(passwordValue, confirmValue)
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(t: ValidationResult) {
                        mUiEvents.setValue(
                            UiState(
                                t.action,
                                t.data
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }

    /**
     * The parameter order here (email, mobile, password, confirm) differs from checkRegistration's
     * order (map, password, confirm, email, mobile). Each string is decrypted before the call.
     */
    fun validatePasswordsAndNotify(
        passwordValidatedResult: Map<String, Boolean>,
        emailId: String,
        mobile: String,
        password: String,
        confirmPassword: String
    ) {
        // The validator's own type and data become the UiState unchanged. Errors are swallowed, so
        // nothing is posted on failure.
        mDisposable.add(
            signUpLocalUseCase.checkRegistration(
                passwordValidatedResult,
                CryptoUtils.decrypt(password),
                CryptoUtils.decrypt(confirmPassword),
                CryptoUtils.decrypt(emailId),
                CryptoUtils.decrypt(mobile)
            ).subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                override fun onSuccess(fieldValidateStatus: ValidationResult) {
                    mUiEvents.setValue(
                        UiState(
                            fieldValidateStatus.action,
                            fieldValidateStatus.data
                        )
                    )
                }

                override fun onError(e: Throwable) {
                }

            })
        )
    }

    /**
     * Decrypts the password, validates it and forwards the result's action and data as a UiState.
     * An error posts nothing.
     */
    fun validatePassword(password: String) {
        val passwordValue = CryptoUtils.decrypt(password)
        mDisposable.add(
            signUpLocalUseCase.checkPassword(passwordValue)
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(t: ValidationResult) {
                        mUiEvents.setValue(
                            UiState(
                                t.action,
                                t.data
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }

    /**
     * Decrypts the email, validates it and forwards the result's action and data as a UiState. An
     * error posts nothing.
     */
    fun validateEmail(email: String) {
        val emailValue = CryptoUtils.decrypt(email)
        mDisposable.add(
            signUpLocalUseCase.checkEmail(emailValue)
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(t: ValidationResult) {
                        mUiEvents.setValue(
                            UiState(
                                t.action,
                                t.data
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }

    /**
     * Decrypts the mobile number, validates it and forwards the result's action and data as a
     * UiState. An error posts nothing.
     */
    fun validateMobile(mobileNumber: String) {
        val mobileValue = CryptoUtils.decrypt(mobileNumber)
        mDisposable.add(
            signUpLocalUseCase.checkMobileNumber(mobileValue)
                .subscribeWith(object : DisposableSingleObserver<ValidationResult>() {
                    override fun onSuccess(t: ValidationResult) {
                        mUiEvents.setValue(
                            UiState(
                                t.action,
                                t.data
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        )
    }


    /**
     * Sets CONTINUE_BTN_ENABLE from whether every given field is filled. An error leaves the
     * button state unchanged.
     */
    fun checkFieldsFilledObserve(arrayOfInputFields: Array<EditText>) {
        mDisposable.add(
            signUpLocalUseCase.checkFieldsFilled(arrayOfInputFields)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CONTINUE_BTN_ENABLE,
                                aBoolean
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                    }
                })
        )
    }

    fun updateCustomerWithInternetCheck(updateCustomer: UpdateCustomer) {
        // Stored before the connectivity check, so it is kept even when the request is never sent.
        updateCustomerRequest = updateCustomer
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) updateCustomer(updateCustomer) else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }

    /**
     * The observer ignores the result, so nothing is posted either way.
     */
    fun clearCohortBannersObserve() {
        val observer = loginLocalUseCase.clearCohortBanners()
        mDisposable.add(observer.subscribeWith(LoginCheckObserver()))
    }

    /**
     * The observer ignores the result, so nothing is posted either way.
     */
    fun clearCouponsObserve() {
        mDisposable.add(
            loginLocalUseCase.clearCoupons()
                .subscribeWith(LoginStateObserver())
        )
    }

    /**
     * Connected sends registerUserWithDetails with the current field values, and offline posts the
     * no-internet Resource.
     */
    fun registerOtpDispatch(accessToken: String, dob: String) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) registerUserWithDetails(
                    accessToken, dob
                )
                else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }


    /**
     * The observer ignores the result, so nothing is posted either way.
     */
    fun clearEventsObserve() {
        mDisposable.add(
            loginLocalUseCase.clearEvents()
                .subscribeWith(PrefObserver())
        )
    }


    /**
     * The observer ignores the result, so nothing is posted either way.
     */
    fun clearEventDataObserve() {
        mDisposable.add(
            signUpLocalUseCase.clearEventData()
                .subscribeWith(ClearDataObserver())
        )
    }


    /**
     * LOGIN_DB_CLEARED is posted on success and on error alike, and the Boolean result is ignored,
     * so the screen always gets the event.
     */
    fun clearLoginDataObserve() {
        mDisposable.add(
            signUpLocalUseCase.clearLoginData()
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.LOGIN_DB_CLEARED, ""
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.LOGIN_DB_CLEARED, ""
                            )
                        )
                    }
                })
        )
    }


    /**
     * The observer ignores the result, so nothing is posted either way.
     */
    fun ensureSessionTokenObserve() {
        mDisposable.add(loginLocalUseCase.ensureSessionToken().subscribeWith(CartObserver()))
    }

    /**
     * Empties the two fields that registration strips of spaces, so a registration sent afterwards
     * carries "" for both.
     */
    fun clearUserIdentity() {
        mTextField5.setValue("")
        mTextField7.setValue("")
    }


    /**
     * The observer ignores the result, so nothing is posted either way.
     */
    fun clearReorderFavouritesObserve() {
        mDisposable.add(
            signUpLocalUseCase.clearReorderFavourites()
                .subscribeWith(LogoutObserver())
        )
    }

    /**
     * Connected runs resendOtp, and offline posts the no-internet Resource.
     */
    fun resendOtpWithInternetCheck(resendOTPRequest: UserContactRequest, accesstoken: String) {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) resendOtp(resendOTPRequest, accesstoken) else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }


    /**
     * Runs with no connectivity check and no progress events. A count posts CART_PRODUCT_COUNT,
     * and any error posts CLEAR_CART_FAIL with empty data.
     */
    fun cartCountObserve() {
        mDisposable.add(
            signUpRemoteUseCase.fetchTotalCartCount()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Int>() {
                    override fun onSuccess(productAvailabilityItemsToCache: Int) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CART_PRODUCT_COUNT,
                                productAvailabilityItemsToCache
                            )
                        )
                    }

                    override fun onError(error: Throwable) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CLEAR_CART_FAIL, ""
                            )
                        )
                    }
                })
        )
    }

    /**
     * Exactly one LOGIN_PREF_DATA_SAVED event goes out: the returned Boolean on success, or false
     * on error.
     */
    fun savePrefModel(prefModel: PrefModel) {
        mDisposable.add(
            loginLocalUseCase.savePreferences(prefModel)
                .subscribeWith(object : DisposableSingleObserver<Boolean>() {

                    override fun onSuccess(b: Boolean) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.LOGIN_PREF_DATA_SAVED, b
                            )
                        )
                    }

                    override fun onError(e: Throwable) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.LOGIN_PREF_DATA_SAVED, false
                            )
                        )
                    }
                })
        )
    }

    /**
     * The id, which may be null, is passed on unchanged. A count posts CART_USER_ID_UPDATED, and
     * an error posts CART_USER_ID_UPDATE_FAIL with empty data.
     */
    fun fetchCartForUser(userCartId: String?) {
        mDisposable.add(
            signUpRemoteUseCase.fetchCartCount(userCartId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<Int>() {
                    override fun onSuccess(productAvailabilityItemsToCache: Int) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CART_USER_ID_UPDATED, productAvailabilityItemsToCache
                            )
                        )
                    }

                    override fun onError(error: Throwable) {
                        mUiEvents.setValue(
                            UiState(
                                UiEvent.CART_USER_ID_UPDATE_FAIL, ""
                            )
                        )
                    }
                })
        )
    }

    /**
     * Starting again cancels the earlier countdown and replaces the stored reference.
     */
    fun startOtpTimer() {
        timer?.cancel()
        // CountDownTimer posts its callbacks on the Looper of the thread that creates it, and
        // setValue needs the main thread, so this must be called there.
        timer = object : CountDownTimer(timerDurationMs, 1000) {
            override fun onFinish() {
                // The finishing text is fixed as "0:00" under its own event type.
                mUiEvents.setValue(UiState(UiEvent.OTP_TIMER_FINISHED, "0:00"))
            }

            override fun onTick(millis: Long) {
                var minutes = ""
                var second = ""

                // Minutes left within the current hour: total minutes minus the minutes in whole
                // hours. For 20 500 ms that is 0.
                minutes =
                    (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(
                        TimeUnit.MILLISECONDS.toHours(
                            millis
                        )
                    )).toString() + ""
                // Seconds left within the current minute: total seconds minus the seconds in whole
                // minutes. For 20 500 ms that is 20.
                second =
                    (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(millis)
                    )).toString() + ""
                try {
                    val sec = second.toInt()
                    // Pads single digits, so 9 400 ms shows "0:09" and not "0:9".
                    if (sec < 10) second = "0$sec"
                } catch (ignore: Exception) {
                }
                mUiEvents.setValue(UiState(UiEvent.OTP_TIMER_STARTED_VALUE, "$minutes:$second"))
            }

        }.start()
    }

    /**
     * Stops further ticks without calling onFinish and keeps the reference. startOtpTimer can
     * start a new countdown later.
     */
    fun cancelOtpTimer() {
        timer?.cancel()
    }

    override fun onCleared() {
        // Cancelling first stops timer callbacks from setting uiEvents after the ViewModel is
        // gone.
        timer?.cancel()
        // clear disposes every pending request and connectivity check, so results arriving later
        // are dropped.
        mDisposable.clear()
        super.onCleared()
    }

    fun resetEmailErrors() { viewField1.value = View.GONE }

    fun resetPasswordErrors() { viewField2.value = View.GONE; viewField3.value = View.GONE }

    fun resetMobileErrors() { viewField4.value = View.GONE }


    /**
     * Connected fetches the terms of use, and offline posts the no-internet Resource.
     */
    fun termsOfUseWithInternetCheck() {
        val disposable = signUpRemoteUseCase.hasInternet()
            .subscribe { isConnected: Boolean ->
                if (isConnected) fetchTermsOfUse() else postNoInternet()
            }
        try {
            mDisposable.add(disposable)
        } catch (ignored: Exception) {
        }
    }


}

/*
 * Wraps the sign-up, OTP, terms-of-use and customer-update repository calls in RxJava Singles that
 * each resolve to a Resource tagged with a UiEvent. Each network method maps the Retrofit
 * Response<JsonObject> through parseResponse, which routes on the HTTP status code to the success,
 * bad-request, unauthorized or default-error builder. The success builder uses Gson to turn the
 * body into a model chosen by the event, so the event a method passes must have a branch there.
 * Two cart-count methods work apart from the network: they read the local database through
 * DatabaseHolder inside Single.create. On a 400 response for UPDATE_CUSTOMER, the error path may
 * also log an analytics event.
 */
package com.evnemex.app.login.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.login.domain.repositories.SignUpRepo
import app.device.SuccessResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.domain.state.UiEvent
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.request.CreateUserRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.RegisterUserRequest
import app.domain.request.UserContactRequest
import app.domain.request.WhatsAppCreateUserRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import app.data.model.CreateUserResponseModel
import app.data.model.ErrorResponse
import app.data.model.ResendOTPResponseModel
import app.data.model.RegisterUserResponseModel
import app.data.model.TermsOfUseResponseModel
import app.data.model.VerifyOTPResponseModel
import app.data.model.WhatsAppCreateUserResModel
import app.data.model.WhatsAppOtpVerificationResModel
import app.data.model.WhatsAppVerifyOtpResModel
import retrofit2.Response
import app.security2.CryptoUtils
import analytics.AnalyticsLogger
import app.checkout.UpdateCustomer
import javax.inject.Inject

/**
 * Injected with SignUpRepo; it overrides BaseUseCase's parse hooks so that every request here
 * shares one status-to-Resource mapping.
 */
class SignUpUseCase @Inject constructor(private val repo: SignUpRepo) : BaseUseCase() {

    companion object {
        /**
         * A single shared Gson instance that parseSuccessResponse uses; the error paths build a
         * fresh Gson each time instead.
         */
        val gson = Gson()
    }

    override fun hasInternet(): Single<Boolean> {
        return NetworkUtils.observeConnectivity()
    }

    /**
     * The repo result is force-unwrapped with !!, so a null Single from the repo throws right away
     * at call time rather than reaching the subscriber as an error.
     */
    fun postCreateUser(createUserRequestModel: CreateUserRequest): Single<Resource?> {
        return repo.createUser(createUserRequestModel)!!
            .map { t ->
                return@map parseResponse(t, UiEvent.CREATE_USER)
            }
    }

    /**
     * The event tag passed here decides which model parseSuccessResponse builds; here a 200
     * becomes a ResendOTPResponseModel.
     */
    fun resendOTP(resendOTPRequest: UserContactRequest, accessToken: String): Single<Resource?> {
        return repo.sendOtp(resendOTPRequest, accessToken)
            .map { t ->
                return@map parseResponse(t, UiEvent.RESEND_OTP)
            }
    }

    /**
     * On success, the REGISTER_USER branch decrypts the customer fields before the UI receives
     * them.
     */
    fun postRegisterUser(
        registerUserRequestModel: RegisterUserRequest,
        accessToken: String
    ): Single<Resource?> {
        return repo.updateUser(registerUserRequestModel, accessToken)!!
            .map { t ->
                return@map parseResponse(t, UiEvent.REGISTER_USER)
            }
    }

    /**
     * Needs no token; the body is parsed into TermsOfUseResponseModel.
     */
    fun getTermsOfUse(): Single<Resource?> {
        return repo.getTermsAndConditions()!!
            .map { t ->
                return@map parseResponse(t, UiEvent.GET_TNC)
            }
    }

    fun verifyOTP(verifyOTPRequestModel: OtpVerifyRequest, accessToken: String): Single<Resource?> {
        return repo.verifyOtpV2(verifyOTPRequestModel, accessToken)!!.map { t ->
            return@map parseResponse(t, UiEvent.VERIFY_OTP)
        }
    }

    /**
     * Unlike the other WhatsApp calls, this one takes no access token and calls the repo without
     * !!.
     */
    fun whatsAppOtpVerification(
        whatsAppOtpVerificationReqModel: WhatsAppOtpVerificationRequest
    ): Single<Resource?> {
        return repo.verifyUnsecOtpV4(whatsAppOtpVerificationReqModel)
            .map { t ->
                return@map parseResponse(t, UiEvent.WHATSAPP_OTP_VERIFICATION)
            }
    }

    fun whatsAppCreateUser(
        whatsAppCreateUserReqModel: WhatsAppCreateUserRequest
    ): Single<Resource?> {
        return repo.createUserV4(whatsAppCreateUserReqModel)!!.map { t ->
            return@map parseResponse(t, UiEvent.WHATSAPP_CREATE_USER)
        }
    }

    fun whatsAppVerifyOTP(
        whatsAppVerifyOtpReqModel: WhatsAppVerifyOtpRequest,
        accessToken: String
    ): Single<Resource?> {
        return repo.verifyOtpV4(whatsAppVerifyOtpReqModel, accessToken)!!.map { t ->
            return@map parseResponse(t, UiEvent.WHATSAPP_VERIFY_OTP)
        }
    }

    /**
     * A 400 reply for this event also goes through reportInvalidBasket in parseErrorResponse.
     */
    fun updateCustomer(
        requestModel: UpdateCustomer
    ): Single<Resource?> {
        return repo.updateCart(requestModel).map { t ->
            return@map parseResponse(t, UiEvent.UPDATE_CUSTOMER)
        }
    }

    /**
     * Emits the Int that the DAO's updateUserId returns for basketId; if the database or the DAO
     * is null, 0 is emitted. Any exception goes to onError, so subscribers get a failed Single
     * instead of a crash.
     */
    private fun countCartItemsByBasket(basketId: String?, emitter: SingleEmitter<Int>) {
        try {
            val count = DatabaseHolder.getDatabase()?.cartProductItemDao()
                ?.updateUserId(basketId) ?: 0
            emitter.onSuccess(count)
        } catch (e: java.lang.Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Single.create defers the database work until subscription and runs it on the subscriber's
     * scheduler; no scheduler is set here.
     */
    fun fetchCartCount(basketId: String?): Single<Int> {
        return Single.create { emitter ->
            countCartItemsByBasket(basketId, emitter)
        }
    }

    /**
     * Same pattern as countCartItemsByBasket, but over all cart rows: a null database or DAO gives
     * 0, and exceptions go to the emitter.
     */
    private fun countAllCartItems(emitter: SingleEmitter<Int>) {
        try {
            val count = DatabaseHolder.getDatabase()?.cartProductItemDao()
                ?.countAllCartItems() ?: 0
            emitter.onSuccess(count)
        } catch (e: java.lang.Exception) {
            emitter.onError(e)
        }
    }

    fun fetchTotalCartCount(): Single<Int> {
        return Single.create { emitter ->
            countAllCartItems(emitter)
        }
    }

    /**
     * Parses the response for user-related events.
     *
     * @param response The retrofit Response.
     * @param status The UI Event.
     * @return The Resource.
     */
    private fun parseResponse(
        response: Response<JsonObject>,
        status: UiEvent):
            Resource? {
        // Examples: 200 parses the model, 400 parses the error body, 401 gives authFail, and a
        // code such as 404 or 500 falls to else. The -1 branch gives the same result as else.
        return when (response.code()) {
            200 -> parseSuccessResponse(
                response,
                status
            )
            400 -> parseErrorResponse(
                response,
                status
            )
            401 -> handleUnauthorized(status)
            -1 -> defaultError(status)
            else -> defaultError(status)
        }
    }

    /**
     * Parses a successful response into the model of the UI Event.
     *
     * @param response The retrofit Response.
     * @param status The UI Event.
     * @return The Resource, or null for events without a model.
     */
    override fun parseSuccessResponse(
        response: Response<JsonObject>,
        status: UiEvent
    ): Resource? {
        // Every branch that is present wraps its model with Resource.success and the same event,
        // so callers can tell replies apart by event.
        return when (status) {
            UiEvent.CREATE_USER -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    CreateUserResponseModel::class.java
                )
                Resource.success(responseObj, status)
            }
            UiEvent.GET_TNC -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    TermsOfUseResponseModel::class.java
                )
                Resource.success(responseObj, status)
            }
            UiEvent.VERIFY_OTP -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    VerifyOTPResponseModel::class.java
                )
                Resource.success(responseObj, status)
            }
            UiEvent.REGISTER_USER -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    RegisterUserResponseModel::class.java
                )
                // ?.apply skips decryption when data is null, so the model passes through
                // unchanged.
                responseObj.response.data?.apply {
                    this.customerId = CryptoUtils.decrypt(this.customerId)
                    this.referralCode = CryptoUtils.decrypt(this.referralCode)
                    // Numeric fields fall back to "0" when decrypt returns null, and the two card
                    // balances fall back to "0.00"; customerId and referralCode get no fallback.
                    this.pointsBalance = CryptoUtils.decrypt(this.pointsBalance) ?: "0"
                    this.bonusPoints = CryptoUtils.decrypt(this.bonusPoints) ?: "0"
                    this.currentStarBalance = CryptoUtils.decrypt(this.currentStarBalance) ?: "0"
                    this.tierUpperLimit = CryptoUtils.decrypt(this.tierUpperLimit) ?: "0"
                    this.rewardCount = CryptoUtils.decrypt(this.rewardCount) ?: "0"
                    this.msrCardBalance = CryptoUtils.decrypt(this.msrCardBalance) ?: "0.00"
                    this.totalCardBalance = CryptoUtils.decrypt(this.totalCardBalance) ?: "0.00"
                }
                Resource.success(responseObj, status)
            }
            UiEvent.RESEND_OTP -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    ResendOTPResponseModel::class.java
                )
                Resource.success(responseObj, status)
            }
            // Both events share the generic SuccessResponse model because no event-specific fields
            // are read.
            UiEvent.UPDATE_CUSTOMER,
            UiEvent.DELETE_BASKET -> {
                val res = gson.fromJson(response.body(), SuccessResponse::class.java)
                Resource.success(res, status)
            }
            UiEvent.WHATSAPP_CREATE_USER -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    WhatsAppCreateUserResModel::class.java
                )
                Resource.success(responseObj, status)
            }
            UiEvent.WHATSAPP_VERIFY_OTP -> {
                val responseObj = gson.fromJson(
                    response.body(),
                    WhatsAppVerifyOtpResModel::class.java
                )
                Resource.success(responseObj, status)
            }
            UiEvent.WHATSAPP_OTP_VERIFICATION -> {
                // Parses with the Gson held in LoginUseCase's companion rather than this class's
                // own instance.
                val responseObj = LoginUseCase.gson.fromJson(
                    response.body(),
                    WhatsAppOtpVerificationResModel::class.java
                )
                Resource.success(responseObj, status)
            }
            else -> {
                // Any UiEvent without a branch, such as one passed in by mistake, yields a null
                // Resource rather than a failure.
                null
            }
        }
    }

    /**
     * Parse Error Response.
     *
     * @param response The retrofit Response.
     * @param status The UI Event.
     * @return Resource.
     */
    override fun parseErrorResponse(
        response: Response<JsonObject>,
        status: UiEvent
    ): Resource? {
        return try {
            // ResponseBody.string() consumes the stream, so the body is read once into errorResp
            // and that string is reused for both formatting and reporting.
            val errorResponse = response.errorBody()
            val errorResp = errorResponse!!.string()
            val responseObj =
                Gson().fromJson(errorResp, ErrorResponse::class.java)
            // The first entry of the error list becomes the message, or the default_error string
            // if that entry is null; the formatter also gets the raw body.
            val errorMessage = ErrorMessageFormatter.format(
                responseObj.response.get(0)
                    ?: TSBApplication.mainAppContext.resources.getString(R.string.default_error),
                errorResp
            )
            // Called before the failure is returned; it swallows its own exceptions, so it cannot
            // turn a bad-request result into a generic one.
            reportInvalidBasket(status, errorResp)
            Resource.failBadRequest(errorMessage, status)
        } catch (e: Exception) {
            // Reached when the error body is null (through !!), the JSON is malformed, or the
            // response list is empty (get(0) throws). The message is logged to Crashlytics and a
            // generic failure with default_error is returned.
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            Resource.fail(TSBApplication.mainAppContext.resources.getString(R.string.default_error), status)
        }
    }

    /**
     * Creates an Unauthorized Result.
     *
     * @param status The UI Event
     * @return The Resource.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource {
        // Carries the event so the UI knows which request lost authorization.
        return Resource.authFail(status)
    }

    /**
     * Creates a default error Result for the UI Event.
     *
     * @param status The UI Event
     * @return The Resource.
     */
    override fun defaultError(status: UiEvent): Resource? {
        // Used for every status other than 200, 400 and 401.
        return Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), status)
    }

    /**
     * Acts only for UPDATE_CUSTOMER. It re-parses the error body, formats its first message and
     * checks, ignoring case, whether the message contains the invalid_basket_id string; on a match
     * it logs an analytics event with the raw body, using an empty string if the body is null.
     */
    private fun reportInvalidBasket(status: UiEvent, errorStr: String?) {
        when(status) {
            UiEvent.UPDATE_CUSTOMER -> {
                try {
                    val errObj = Gson().fromJson(errorStr, ErrorResponse::class.java)
                    val isInvalidBasket = ErrorMessageFormatter.format(errObj.response.get(0), errorStr)?.contains(
                        TSBApplication.mainAppContext.getString(R.string.invalid_basket_id), true) ?: false
                    if(isInvalidBasket) {
                        AnalyticsLogger.logEvent("invalid_basket_id", 1008, "Update Customer to Basket API", errorStr.orEmpty())
                    }
                } catch (_: Exception) {}

            }
            else -> {
                // Don't report on default
            }
        }
    }
}

/*
 * Turns the raw HTTP results of login, OTP, password reset, biometric, basket and delivery address
 * calls into Resource values for the UI layer. Each public method takes a Single from the
 * repository and maps its Response through mapResponse, tagged with a fixed UiEvent that names the
 * call. mapResponse chooses the path by HTTP code. A 200 goes to parseSuccessResponse, which picks
 * a model class by the UiEvent, a 400 goes to parseErrorResponse, a 401 goes to
 * handleUnauthorized, and anything else goes to logErrorEvent plus defaultError. Analytics events
 * come only from failure paths, keyed by the same UiEvent.
 */
package com.evnemex.app.login.domain.usecases

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.evnemex.app.R
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.ErrorMessageFormatter
import com.evnemex.app.login.domain.repositories.LoginRepo
import app.device.SuccessResponse
import java.net.HttpURLConnection
import javax.inject.Inject
import app.api.model.DeliveryAddressResponseModel
import app.domain.event.BaseUseCase
import app.domain.event.NetworkUtils
import app.domain.event.Resource
import app.domain.request.UserContactRequest
import app.domain.request.ColdLoginRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.PasswordRequest
import app.domain.request.WhatsAppUserRequest
import app.data.model.BiometricLoginModel
import app.data.model.ColdLoginResponseModel
import app.data.model.ErrorResponse
import app.data.model.InitiateForgotPasswordResponseModel
import app.data.model.ResendOTPResponseModel
import app.data.model.ResetPasswordResponseModel
import app.data.model.VerifyOTPResponseModel
import app.data.model.VersionCheckResponseModel
import app.data.model.WarmLoginResponseModel
import request.account.SetPinRequestModel
import app.domain.state.UiEvent
import app.model.CohortResponseModel
import io.reactivex.Single
import retrofit2.Response
import app.security2.CryptoUtils
import analytics.AnalyticsLogger
import app.checkout.UpdateCustomer

/**
 * Extends BaseUseCase by overriding its parse and error hooks, with the injected repository
 * supplying every response this class maps.
 */
class LoginUseCase @Inject constructor(private val repo : LoginRepo): BaseUseCase() {

    companion object {

        /**
         * One shared Gson instance, reused by parseSuccessResponse for every model class.
         */
        val gson = Gson()

    }

    /**
     * Sends an analytics event for a failed call, chosen by the UiEvent, and ignores events
     * without a branch. rawBody is the server's error body text, or the default error string when
     * mapResponse found no body.
     */
    private fun logErrorEvent(status: UiEvent, rawBody: String) {
        when(status){
            UiEvent.WARM_LOGIN -> AnalyticsLogger.logEvent("pin_mismatch",1003,"Pin Mismatch",rawBody)
            UiEvent.RESEND_OTP -> AnalyticsLogger.logEvent("otp_request",1021,"OTP API Failure",rawBody)
            UiEvent.INITIATE_FORGOT_PASSWORD -> AnalyticsLogger.logEvent("otp_request",1021,"Initiate Forgot API Failure",rawBody)
            // Logs only when the formatted first error message contains the invalid basket id
            // text, compared ignoring case, so any other update customer failure raises no event.
            UiEvent.UPDATE_CUSTOMER -> {
                try {
                    // An empty response list makes response[0] throw as well, and that also lands
                    // in the catch.
                    val errorResponse = Gson().fromJson(rawBody, ErrorResponse::class.java)
                    val rawMessage = errorResponse.response[0]
                    val message = ErrorMessageFormatter.format(rawMessage, rawBody)
                    val isInvalidBasket =
                        message?.contains(TSBApplication.mainAppContext.getString(R.string.invalid_basket_id), true) ?: false
                    if (isInvalidBasket) {
                        AnalyticsLogger.logEvent("invalid_basket_id",1008,"Update Customer to Basket API",rawBody)
                    }
                } catch (e: Exception) {
                    // An unreadable error body is not logged
                }
            }
            else -> Unit
        }
    }

    /**
     * Maps a 200 body to the model class for its UiEvent and wraps it with that same event, so
     * callers can tell results apart by status. Events without a branch return null.
     */
    override fun parseSuccessResponse(response: Response<JsonObject>, status: UiEvent): Resource?{
        return when(status){
            UiEvent.WARM_LOGIN -> {
                val dataObj = gson.fromJson(response.body(), WarmLoginResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.COLD_LOGIN_VERIFICATION -> {
                val dataObj = gson.fromJson(response.body(), ColdLoginResponseModel::class.java)
                // Profile values arrive encrypted; decrypt them in place
                dataObj.response?.profile?.let {
                    it.mobileNumber = CryptoUtils.decrypt(it.mobileNumber)
                    it.referralCode = CryptoUtils.decrypt(it.referralCode)
                    // Null decrypt results fall back to "0" for these counts and "0.00" for the
                    // two balances below, while mobileNumber and referralCode keep whatever
                    // decrypt returns.
                    it.pointsBalance = CryptoUtils.decrypt(it.pointsBalance) ?: "0"
                    it.tierPoints = CryptoUtils.decrypt(it.tierPoints) ?: "0"
                    it.currentStarBalance = CryptoUtils.decrypt(it.currentStarBalance) ?: "0"
                    it.tierUpperLimit = CryptoUtils.decrypt(it.tierUpperLimit) ?: "0"
                    it.rewardCount = CryptoUtils.decrypt(it.rewardCount) ?: "0"
                    it.msrCardBalance = CryptoUtils.decrypt(it.msrCardBalance) ?: "0.00"
                    it.totalCardBalance = CryptoUtils.decrypt(it.totalCardBalance) ?: "0.00"
                }
                return Resource.success(dataObj, status)
            }

            UiEvent.VERIFY_OTP -> {
                val dataObj = gson.fromJson(response.body(), VerifyOTPResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.RESEND_OTP -> {
                val dataObj = gson.fromJson(response.body(), ResendOTPResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.INITIATE_FORGOT_PASSWORD -> {
                val dataObj = gson.fromJson(response.body(), InitiateForgotPasswordResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.RESET_PASSWORD -> {
                val dataObj = gson.fromJson(response.body(), ResetPasswordResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.GET_WELCOME_CONTENT -> {
                val dataObj = gson.fromJson(response.body(), ResetPasswordResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.VERSION_CHECK -> {
                val dataObj = gson.fromJson(response.body(), VersionCheckResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.COHORT_CONTENT -> {
                val dataObj = gson.fromJson(response.body(), CohortResponseModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.UPDATE_BIOMETRIC_LOGIN -> {
                val dataObj = gson.fromJson(response.body(), BiometricLoginModel::class.java)
                return Resource.success(dataObj, status)
            }

            UiEvent.UPDATE_CUSTOMER -> {
                return Resource.success(gson.fromJson(response.body(), SuccessResponse::class.java), status)
            }

            UiEvent.DELETE_BASKET -> {
                return Resource.success(gson.fromJson(response.body(), SuccessResponse::class.java), status)
            }

            UiEvent.GET_DELIVERY_ADDRESS -> {
                return Resource.success(gson.fromJson(response.body(), DeliveryAddressResponseModel::class.java), status)
            }

            else -> return null
        }
    }

    /**
     * Handles a 400 response. The error body is read once as a string, since an OkHttp body can be
     * consumed only once, and that text is reused for formatting and for analytics.
     */
    override fun parseErrorResponse(response: Response<JsonObject>, status: UiEvent): Resource?{
        try{
            val errorBodyRaw = response.errorBody()!!.string()

            val errorResponse = Gson().fromJson(errorBodyRaw, ErrorResponse::class.java)
            val errorMessage = ErrorMessageFormatter.format(
                errorResponse.response[0],
                errorBodyRaw
            )
            // A status of 403 inside the body yields failForbidden even though the HTTP code was
            // 400, and it skips analytics. A status of 400 or a null status falls through to
            // logErrorEvent and failBadRequest. A status that toInt cannot convert throws and ends
            // in the catch.
            val errorCode = errorResponse.status
            if(errorCode != null){
                if(errorCode.toInt() == 403){
                    return Resource.failForbidden(errorMessage, status)
                }
            }

            logErrorEvent(status, errorBodyRaw)
            return Resource.failBadRequest(errorMessage, status)

        }catch(e: Exception){
            // Any failure above, such as a missing body, bad JSON or an empty response list, ends
            // here. The exception message goes to the Crashlytics log, and the caller gets the
            // generic default error.
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            return Resource.fail(TSBApplication.mainAppContext.resources.getString(R.string.default_error), status)
        }
    }

    /**
     * A 401 maps to authFail without reading the body, so no analytics event is sent.
     */
    override fun handleUnauthorized(status: UiEvent?): Resource{
        return Resource.authFail(status)
    }

    override fun defaultError(status: UiEvent): Resource{
        return Resource.fail(TSBApplication.mainAppContext.getString(R.string.default_error), status)
    }

    /**
     * Only exactly 200, 400 and 401 get their own handling. Any other code, including other 2xx
     * codes such as 201 or 204, goes to the default branch and is reported as a failure.
     */
    private fun mapResponse(response: Response<JsonObject>, code: UiEvent): Resource? {
        return when (response.code()) {
            HttpURLConnection.HTTP_OK -> {
                parseSuccessResponse(response, code)
            }

            HttpURLConnection.HTTP_BAD_REQUEST -> {
                parseErrorResponse(response, code)
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                handleUnauthorized(code)
            }

            else -> {
                // When the error body is absent, the default error text is logged instead, so
                // logErrorEvent always receives a string.
                val rawBody =
                    response.errorBody()?.string()
                        ?: TSBApplication.mainAppContext.getString(R.string.default_error)

                logErrorEvent(code, rawBody)
                defaultError(code)
            }
        }
    }

    /**
     * Reports connectivity as a Single taken straight from NetworkUtils.observeConnectivity.
     */
    override fun hasInternet(): Single<Boolean>  {
        return NetworkUtils.observeConnectivity()
    }

    /**
     * The WARM_LOGIN tag makes a 200 parse as WarmLoginResponseModel and makes a 400 log the pin
     * mismatch event. If the repository Single itself errors, map is skipped and the error reaches
     * the subscriber unchanged.
     */
    fun warmLogin(setPinRequestModel: SetPinRequestModel): Single<Resource?> {
        return repo.verifyPin(setPinRequestModel).map{ response ->
            mapResponse(response, UiEvent.WARM_LOGIN)
        }
    }

    fun verifyOTP(verifyOTPRequestModel: OtpVerifyRequest): Single<Resource?> {
        return repo.verifyOtp(verifyOTPRequestModel).map{ response ->
            mapResponse(response, UiEvent.VERIFY_OTP)
        }
    }

    /**
     * Tagged COLD_LOGIN_VERIFICATION, the only path whose success body is decrypted in place
     * before it is returned.
     */
    fun coldLoginVerification(requestModel: ColdLoginRequest): Single<Resource?> {
        return repo.login(requestModel).map{ response ->
            mapResponse(response, UiEvent.COLD_LOGIN_VERIFICATION)
        }
    }

    /**
     * Failures other than 401 and a body status of 403 log the OTP API failure event through
     * logErrorEvent.
     */
    fun resendOtp(resendOTPRequest: UserContactRequest): Single<Resource?> {
        return repo.sendOtp(resendOTPRequest).map{ response ->
            mapResponse(response, UiEvent.RESEND_OTP)
        }
    }


    /**
     * Takes no request, and its 200 body is parsed as BiometricLoginModel.
     */
    fun updateBiometricLogin(): Single<Resource?>{
        return repo.getBiometricLoginTime()
            .map{response ->
                mapResponse(response, UiEvent.UPDATE_BIOMETRIC_LOGIN)
            }
    }

    /**
     * Failed requests log the initiate forgot event, which reuses the otp_request event name.
     */
    fun initiateForgotPassword(initiateForgotPasswordRequest: WhatsAppUserRequest): Single<Resource?>{
        return repo.initiatePasswordReset(initiateForgotPasswordRequest)
            .map{response ->
                mapResponse(response, UiEvent.INITIATE_FORGOT_PASSWORD)
            }
    }

    /**
     * Reset password has no logErrorEvent branch, so its failures are reported only through the
     * returned Resource.
     */
    fun resetPassword(resetPasswordRequestModel: PasswordRequest): Single<Resource?>{
        return repo.resetPassword(resetPasswordRequestModel)
            .map{response ->
                mapResponse(response, UiEvent.RESET_PASSWORD)
            }
    }

    /**
     * Failures are logged only for the invalid basket case in logErrorEvent, and a success parses
     * as SuccessResponse.
     */
    fun updateCustomer(requestModel: UpdateCustomer): Single<Resource?> {
        return repo.updateCart(requestModel).map{ response ->
            mapResponse(response, UiEvent.UPDATE_CUSTOMER)
        }
    }

    /**
     * Deleting a basket has no analytics branch either, and a 200 parses as SuccessResponse.
     */
    fun deleteBasket(basketId: String): Single<Resource?> {
        return repo.deleteCart(basketId)
            .map{ response ->
                mapResponse(response, UiEvent.DELETE_BASKET)
            }
    }

    /**
     * A 200 parses as DeliveryAddressResponseModel, and a failure produces a Resource without an
     * analytics event.
     */
    fun getUsersDeliveryAddress(): Single<Resource?>{
        return repo.getDeliveryAddresses()
            .map{ response ->
                mapResponse(response, UiEvent.GET_DELIVERY_ADDRESS)
            }
    }


}

/*
 * Turns login-flow request models into LoginRemoteApi calls and attaches the credential each
 * endpoint expects. Pre-login steps (login, OTP send and verify, password reset) send the guest
 * token, and account actions (cart update, biometric login time, delivery addresses, PIN check)
 * send the stored auth token. Tokens and the device key are read from AppUtils and AppPreferences
 * when the method is called, not when the returned Single is subscribed, so a Single built before
 * a token change still carries the old value. Callers get the raw Response<JsonObject> and must
 * check status and parse the body themselves.
 */
package app.login.repository

import app.checkout.UpdateCustomer
import app.converters.AppPreferences
import app.domain.request.ColdLoginRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.PasswordRequest
import app.domain.request.UserContactRequest
import app.domain.request.WhatsAppUserRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.login.data.remote.LoginRemoteApi
import com.evnemex.app.login.domain.repositories.LoginRepo
import request.account.SetPinRequestModel
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

/**
 * Each method builds a fresh header map per call and returns the remote Single as is. Nothing
 * is cached or shared between requests.
 */
class LoginRepoImpl @Inject constructor(
    private val remoteApi: LoginRemoteApi
) : LoginRepo {
    /**
     * Sends both the guest token and the Device-Key, since no auth token exists yet at this step;
     * initiatePasswordReset is the only other method here that adds Device-Key.
     */
    override fun login(requestModel: ColdLoginRequest): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["GuestToken"] = AppUtils.getGuestToken()
        map["Device-Key"] = AppPreferences.prefModel.deviceKey
        return remoteApi.login(requestModel, map)
    }

    /**
     * Needs a logged-in session because the header comes from AppUtils.getAuthToken() with no
     * guest-token fallback, unlike deleteCart.
     */
    override fun updateCart(requestModel: UpdateCustomer): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.updateCart(
            headers = map,
            request = requestModel
        )
    }

    override fun getBiometricLoginTime(): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.getBiometricLoginTime(headers = map)
    }

    /**
     * Chooses the endpoint from the stored login flag: with isLogin true the basket is deleted
     * through deleteCart with Authorization, and with false the same basketId goes to
     * deleteUnsecCart with GuestToken, so one basket id can reach two different routes.
     */
    override fun deleteCart(basketId: String): Single<Response<JsonObject>> {
        return if (AppPreferences.prefModel.isLogin) {
            val map = HashMap<String, String>()
            map["Authorization"] = AppUtils.getAuthToken()
            remoteApi.deleteCart(
                headers = map,
                basketId = basketId
            )
        } else {
            val map = HashMap<String, String>()
            map["GuestToken"] = AppUtils.getGuestToken()
            remoteApi.deleteUnsecCart(
                headers = map,
                basketId = basketId
            )
        }
    }

    override fun getDeliveryAddresses(): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.getDeliveryAddresses(headers = map)
    }

    /**
     * Uses the guest token rather than the auth token, so it can run before the user has a
     * session.
     */
    override fun verifyOtp(verifyOTPRequestModel: OtpVerifyRequest): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["GuestToken"] = AppUtils.getGuestToken()
        return remoteApi.verifyOtp(
            headers = map,
            request = verifyOTPRequestModel
        )
    }

    override fun resetPassword(resetPasswordRequestModel: PasswordRequest): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["GuestToken"] = AppUtils.getGuestToken()
        return remoteApi.resetPassword(
            headers = map,
            request = resetPasswordRequestModel
        )
    }

    /**
     * Carries the device key as well as the guest token, matching what login sends.
     */
    override fun initiatePasswordReset(initiateForgotPasswordRequest: WhatsAppUserRequest): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["GuestToken"] = AppUtils.getGuestToken()
        map["Device-Key"] = AppPreferences.prefModel.deviceKey
        return remoteApi.initiatePasswordReset(
            headers = map,
            request = initiateForgotPasswordRequest
        )
    }

    override fun sendOtp(resendOTPRequest: UserContactRequest): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["GuestToken"] = AppUtils.getGuestToken()
        return remoteApi.sendOtp(
            headers = map,
            request = resendOTPRequest
        )
    }

    /**
     * Verifying the PIN requires the stored auth token, so it only applies to an existing session.
     */
    override fun verifyPin(setPinRequestModel: SetPinRequestModel): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.verifyPin(headers = map, request = setPinRequestModel)
    }
}

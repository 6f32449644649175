/*
 * Turns sign-up request models into SignUpRemoteApi calls and builds a header map for each call.
 * Unlike the login repository, updateUser, verifyOtpV4, verifyOtpV2 and sendOtp take the access
 * token as an argument and place it in Authorization verbatim, so AppUtils is not consulted for
 * them and the caller decides which token is used. updateCart and getTermsAndConditions still read
 * stored tokens, and verifyUnsecOtpV4 sends no headers. Several signatures declare a nullable
 * Single; every body here returns the API's result, but callers going through SignUpRepo must
 * handle null as the type allows.
 */
package app.login.repository

import app.checkout.UpdateCustomer
import app.converters.AppPreferences
import app.domain.request.CreateUserRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.RegisterUserRequest
import app.domain.request.UserContactRequest
import app.domain.request.WhatsAppCreateUserRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.login.data.remote.SignUpRemoteApi
import com.evnemex.app.login.domain.repositories.SignUpRepo
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

class SignUpRepoImpl @Inject constructor(
    private val remoteApi: SignUpRemoteApi
) : SignUpRepo {
    /**
     * Device-Key is taken from preferences at call time alongside a fixed Authorization entry.
     */
    override fun createUser(createUserRequestModel: CreateUserRequest): Single<Response<JsonObject>>? {
        val map = HashMap<String, String>()
        map["Authorization"] = ""
        map["Device-Key"] = AppPreferences.prefModel.deviceKey
        return remoteApi.createUser(
            headers = map,
            request = createUserRequestModel
        )
    }

    /**
     * Sends only Device-Key, with no Authorization entry at all, unlike createUser.
     */
    override fun createUserV4(whatsAppCreateUserReqModel: WhatsAppCreateUserRequest): Single<Response<JsonObject>>? {

        val map = HashMap<String, String>()
        map["Device-Key"] = AppPreferences.prefModel.deviceKey
        return remoteApi.createUserV4(
            headers = map,
            request = whatsAppCreateUserReqModel
        )
    }

    /**
     * The token is used exactly as passed, with no prefix added here.
     */
    override fun updateUser(
        registerUserRequestModel: RegisterUserRequest,
        accessToken: String
    ): Single<Response<JsonObject>>? {

        val map = HashMap<String, String>()
        map["Authorization"] = accessToken
        return remoteApi.updateUser(
            headers = map,
            body = registerUserRequestModel
        )
    }

    /**
     * Reads the stored auth token, unlike the neighbouring methods that take a token argument.
     */
    override fun updateCart(requestModel: UpdateCustomer): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["Authorization"] = AppUtils.getAuthToken()
        return remoteApi.updateCart(
            headers = map,
            request = requestModel
        )
    }

    override fun verifyOtpV4(
        whatsAppVerifyOtpReqModel: WhatsAppVerifyOtpRequest,
        accessToken: String
    ): Single<Response<JsonObject>>? {
        val map = HashMap<String, String>()
        map["Authorization"] = accessToken
        return remoteApi.verifyOtpV4(
            headers = map,
            body = whatsAppVerifyOtpReqModel
        )
    }

    /**
     * Passes no header map, so the request carries only what SignUpRemoteApi adds itself.
     */
    override fun verifyUnsecOtpV4(whatsAppOtpVerificationReqModel: WhatsAppOtpVerificationRequest): Single<Response<JsonObject>> {
        return remoteApi.verifyUnsecOtpV4(body = whatsAppOtpVerificationReqModel)
    }

    override fun verifyOtpV2(
        verifyOTPRequestModel: OtpVerifyRequest,
        accessToken: String
    ): Single<Response<JsonObject>>? {
        val map = HashMap<String, String>()
        map["Authorization"] = accessToken
        return remoteApi.verifyOtpV2(
            headers = map,
            request = verifyOTPRequestModel
        )
    }

    /**
     * Differs from LoginRepoImpl.sendOtp, which sends the guest token instead of a caller-supplied
     * access token.
     */
    override fun sendOtp(
        resendOTPRequest: UserContactRequest,
        accessToken: String
    ): Single<Response<JsonObject>> {
        val map = HashMap<String, String>()
        map["Authorization"] = accessToken
        return remoteApi.sendOtp(
            headers = map,
            request = resendOTPRequest
        )
    }

    /**
     * The only method in this class that sends the guest token.
     */
    override fun getTermsAndConditions(): Single<Response<JsonObject>>? {
        val map = HashMap<String, String>()
        map["GuestToken"] = AppUtils.getGuestToken()
        return remoteApi.getTermsAndConditions(headers = map)
    }
}

/*
 * Declares the Retrofit endpoints for login, OTP sending and checking, password reset, PIN and
 * biometric checks, cart updates and delivery address lookup. Each method takes a header map
 * supplied by the caller and returns an RxJava Single of the raw Response with an untyped Gson
 * JsonObject body, so callers check the HTTP status and read fields themselves. Paths have no
 * leading slash, so Retrofit resolves them under the base URL's path.
 */
package com.evnemex.app.login.data.remote

import app.checkout.UpdateCustomer
import app.domain.request.ColdLoginRequest
import app.domain.request.PasswordRequest
import app.domain.request.UserContactRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.WhatsAppUserRequest
import request.account.SetPinRequestModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.Response
import io.reactivex.Single
import com.google.gson.JsonObject

// ══════════════════════════════════════════════════════════════
// Login Remote API Interface (Retrofit)
// ══════════════════════════════════════════════════════════════

interface LoginRemoteApi {

    /**
     * Replies with a non-2xx status still arrive as a successful Single holding an error Response;
     * only transport failures or failures converting a success body reach onError.
     */
    @POST("api/unsec/user/v3/login")
    fun login(
        @Body request: ColdLoginRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/otp/v2/send")
    fun sendOtp(
        @Body request: UserContactRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/user/otp/v2/verify")
    fun verifyOtp(
        @Body request: OtpVerifyRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/order/cart/customer/v2/update")
    fun updateCart(
        @HeaderMap headers: Map<String, String>,
        @Body request: UpdateCustomer
    ): Single<Response<JsonObject>>

    /**
     * Sends basketId as a query parameter on a DELETE with no body; deleteUnsecCart calls the
     * unsec path with the same parameter but takes its arguments in reverse order.
     */
    @DELETE("api/order/cart/v1/delete")
    fun deleteCart(
        @HeaderMap headers: Map<String, String>,
        @Query("basketId") basketId: String
    ): Single<Response<JsonObject>>

    @DELETE("api/unsec/order/cart/v1/delete")
    fun deleteUnsecCart(
        @Query("basketId") basketId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @GET("api/customer/delivery/address/v1/list")
    fun getDeliveryAddresses(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/user/password/v2/reset")
    fun resetPassword(
        @Body request: PasswordRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/unsec/user/password/reset/v2/initiate")
    fun initiatePasswordReset(
        @Body request: WhatsAppUserRequest,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    /**
     * Declared as POST yet takes no body, so only the headers reach the server.
     */
    @POST("api/user/biometric/login/v1/time")
    fun getBiometricLoginTime(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>

    @POST("api/user/verify/v2/pin")
    fun verifyPin(
        @Body request: SetPinRequestModel,
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>
}

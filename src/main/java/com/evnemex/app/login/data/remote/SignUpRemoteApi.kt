/*
 * Declares the Retrofit endpoints for sign-up: creating and updating users, sending and verifying
 * OTPs, fetching terms and conditions, and updating the cart customer. Request models are sent as
 * the body, and replies come back as a raw Response<JsonObject> inside a Single. Several methods
 * declare a nullable Single, so callers must null-check or use safe calls before subscribing.
 */
package com.evnemex.app.login.data.remote

import app.checkout.UpdateCustomer
import app.domain.request.CreateUserRequest
import app.domain.request.RegisterUserRequest
import app.domain.request.UserContactRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.WhatsAppCreateUserRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.Response
import io.reactivex.Single
import com.google.gson.JsonObject

// ══════════════════════════════════════════════════════════════
// SignUp Remote API Interface (Retrofit)
// ══════════════════════════════════════════════════════════════

interface SignUpRemoteApi {

    /**
     * createUser and createUserV4 take the same header map but post different request models to
     * the v2 and v4 create paths.
     */
    @POST("api/unsec/user/v2/create")
    fun createUser(
        @HeaderMap headers: Map<String, String>,
        @Body request: CreateUserRequest
    ): Single<Response<JsonObject>>?

    @POST("api/unsec/user/v4/create")
    fun createUserV4(
        @HeaderMap headers: Map<String, String>,
        @Body request: WhatsAppCreateUserRequest,
    ): Single<Response<JsonObject>>?

    @POST("api/v2/send/otp")
    fun sendOtp(
        @HeaderMap headers: Map<String, String>,
        @Body request: UserContactRequest,
    ): Single<Response<JsonObject>>

    /**
     * Unlike LoginRemoteApi.verifyOtp, this path lacks the unsec prefix; verifyUnsecOtpV4 below is
     * the only method here without a header map.
     */
    @POST("api/user/otp/v2/verify")
    fun verifyOtpV2(
        @HeaderMap headers: Map<String, String>,
        @Body request: OtpVerifyRequest,
    ): Single<Response<JsonObject>>?

    @POST("api/user/otp/v4/verify")
    fun verifyOtpV4(
        @HeaderMap headers: Map<String, String>,
        @Body body: WhatsAppVerifyOtpRequest,
    ): Single<Response<JsonObject>>?

    @GET("api/unsec/cms/termsandconditions/v1/view")
    fun getTermsAndConditions(
        @HeaderMap headers: Map<String, String>,
    ): Single<Response<JsonObject>>?

    @POST("api/user/v2/update")
    fun updateUser(
        @HeaderMap headers: Map<String, String>,
        @Body body: RegisterUserRequest,
    ): Single<Response<JsonObject>>?

    @POST("api/unsec/user/otp/v4/verify")
    fun verifyUnsecOtpV4(
        @Body body: WhatsAppOtpVerificationRequest,
    ): Single<Response<JsonObject>>

    /**
     * Same path and signature as LoginRemoteApi.updateCart.
     */
    @POST("api/order/cart/customer/v2/update")
    fun updateCart(
        @HeaderMap headers: Map<String, String>,
        @Body request: UpdateCustomer
    ): Single<Response<JsonObject>>

}

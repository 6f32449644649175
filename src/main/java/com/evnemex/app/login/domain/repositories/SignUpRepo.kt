/*
 * Defines the sign-up data operations, mirroring SignUpRemoteApi without header maps and keeping
 * its nullable return types for the create, verify, terms and update calls.
 */
package com.evnemex.app.login.domain.repositories

import app.checkout.UpdateCustomer
import app.domain.request.CreateUserRequest
import app.domain.request.RegisterUserRequest
import app.domain.request.UserContactRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.WhatsAppCreateUserRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import retrofit2.Response
import io.reactivex.Single
import com.google.gson.JsonObject

interface SignUpRepo {

    /**
     * sendOtp, verifyOtpV2, verifyOtpV4 and updateUser take an extra key string beside the
     * request; the other methods take only the request, or nothing.
     */
    fun sendOtp(request: UserContactRequest, key: String): Single<Response<JsonObject>>
    fun verifyOtpV2(
        request: OtpVerifyRequest,
        key: String,
    ): Single<Response<JsonObject>>?

    fun verifyOtpV4(
        body: WhatsAppVerifyOtpRequest,
        key: String
    ): Single<Response<JsonObject>>?

    fun createUser(request: CreateUserRequest): Single<Response<JsonObject>>?

    fun getTermsAndConditions(): Single<Response<JsonObject>>?
    fun createUserV4(request: WhatsAppCreateUserRequest): Single<Response<JsonObject>>?
    fun updateUser(
        body: RegisterUserRequest,
        key: String,
    ): Single<Response<JsonObject>>?

    fun verifyUnsecOtpV4(body: WhatsAppOtpVerificationRequest): Single<Response<JsonObject>>
    /**
     * Non-nullable, unlike most methods here, matching SignUpRemoteApi.updateCart.
     */
    fun updateCart(request: UpdateCustomer): Single<Response<JsonObject>>

}

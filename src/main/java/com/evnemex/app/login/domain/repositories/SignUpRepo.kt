package com.evnemex.app.login.domain.repositories

import app.checkout.UpdateCustomerRequest
import app.domain.request.CreateUserRequest
import app.domain.request.RegisterUserRequest
import app.domain.request.UserContactRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.WhatsAppCreateUserRequest
import app.domain.request.WhatsAppOtpVerificationRequest
import app.domain.request.WhatsAppVerifyOtpRequest
import retrofit2.Response
import tasks.Observable
import com.google.gson.i_2

/**
 * Nullable returns match SignUpRemoteApi, so callers must null-check the results of verifyOtpV2,
 * verifyOtpV4, createUser, getTermsAndConditions, createUserV4 and updateUser.
 */
interface SignUpRepo {

    /**
     * key has no matching parameter in SignUpRemoteApi.sendOtp, which takes only headers and body;
     * verifyOtpV2, verifyOtpV4 and updateUser take a key as well.
     */
    fun sendOtp(request: UserContactRequest, key: String): Observable<Response<i_2>>
    fun verifyOtpV2(
        request: OtpVerifyRequest,
        key: String,
    ): Observable<Response<i_2>>?

    fun verifyOtpV4(
        body: WhatsAppVerifyOtpRequest,
        key: String
    ): Observable<Response<i_2>>?

    fun createUser(request: CreateUserRequest): Observable<Response<i_2>>?

    fun getTermsAndConditions(): Observable<Response<i_2>>?
    fun createUserV4(request: WhatsAppCreateUserRequest): Observable<Response<i_2>>?
    fun updateUser(
        body: RegisterUserRequest,
        key: String,
    ): Observable<Response<i_2>>?

    fun verifyUnsecOtpV4(body: WhatsAppOtpVerificationRequest): Observable<Response<i_2>>
    fun updateCart(request: UpdateCustomerRequest): Observable<Response<i_2>>

}

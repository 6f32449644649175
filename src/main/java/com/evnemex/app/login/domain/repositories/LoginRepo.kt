package com.evnemex.app.login.domain.repositories

import app.checkout.UpdateCustomerRequest
import app.domain.request.ColdLoginRequest
import app.domain.request.PasswordRequest
import app.domain.request.UserContactRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.WhatsAppUserRequest
import request.account.SetPinRequestModel
import retrofit2.Response
import tasks.Observable
import com.google.gson.i_2

/**
 * Unlike LoginRemoteApi, no method here takes a header map, and every method returns a non-null
 * Observable.
 */
interface LoginRepo {
    fun login(loginRequest: ColdLoginRequest): Observable<Response<i_2>>
    fun sendOtp(sendOtpRequest: UserContactRequest): Observable<Response<i_2>>
    fun verifyOtp(loginRequest: OtpVerifyRequest): Observable<Response<i_2>>
    fun updateCart(cartRequest: UpdateCustomerRequest): Observable<Response<i_2>>
    /**
     * This takes only basketId, while LoginRemoteApi offers both deleteCart and deleteUnsecCart
     * for it.
     */
    fun deleteCart(basketId: String): Observable<Response<i_2>>
    fun getDeliveryAddresses(): Observable<Response<i_2>>
    fun resetPassword(request: PasswordRequest): Observable<Response<i_2>>
    fun initiatePasswordReset(request: WhatsAppUserRequest): Observable<Response<i_2>>
    fun getBiometricLoginTime(): Observable<Response<i_2>>
    fun verifyPin(request: SetPinRequestModel): Observable<Response<i_2>>
}

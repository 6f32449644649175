/*
 * Defines the login data operations used by the domain layer, mirroring LoginRemoteApi method by
 * method except that deleteUnsecCart has no counterpart here.
 */
package com.evnemex.app.login.domain.repositories

import app.checkout.UpdateCustomer
import app.domain.request.ColdLoginRequest
import app.domain.request.PasswordRequest
import app.domain.request.UserContactRequest
import app.domain.request.OtpVerifyRequest
import app.domain.request.WhatsAppUserRequest
import request.account.SetPinRequestModel
import retrofit2.Response
import io.reactivex.Single
import com.google.gson.JsonObject

/**
 * Unlike LoginRemoteApi, no method here takes a header map, and every method returns a non-null
 * Single.
 */
interface LoginRepo {
    /**
     * A failed HTTP status comes back inside the emitted Response, so subscribers check
     * isSuccessful rather than relying on onError.
     */
    fun login(loginRequest: ColdLoginRequest): Single<Response<JsonObject>>
    fun sendOtp(sendOtpRequest: UserContactRequest): Single<Response<JsonObject>>
    fun verifyOtp(loginRequest: OtpVerifyRequest): Single<Response<JsonObject>>
    fun updateCart(cartRequest: UpdateCustomer): Single<Response<JsonObject>>
    fun deleteCart(basketId: String): Single<Response<JsonObject>>
    /**
     * Returns the unparsed address list, while LoginLocalRepo.saveDeliveryAddress takes an already
     * parsed DeliveryAddressResponseModel.
     */
    fun getDeliveryAddresses(): Single<Response<JsonObject>>
    fun resetPassword(request: PasswordRequest): Single<Response<JsonObject>>
    fun initiatePasswordReset(request: WhatsAppUserRequest): Single<Response<JsonObject>>
    fun getBiometricLoginTime(): Single<Response<JsonObject>>
    fun verifyPin(request: SetPinRequestModel): Single<Response<JsonObject>>
}

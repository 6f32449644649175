/*
 * Retrofit interface for the user's profile, avatar list and upload, contact-change OTPs,
 * notifications and logout, each returning the raw Response with a JsonObject body.
 * ProfileRepoImpl supplies the headers. getNotifications is the only method it calls with either
 * an Authorization or a GuestToken header. uploadAvatar is multipart and takes its header map as
 * MutableMap.
 */
package com.evnemex.app.profile.data.remote

import app.request.ContactUpdateRequestModel
import app.request.UpdateProfileRequestModel
import app.domain.request.OtpRequest
import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import io.reactivex.Single

/**
 * Profile endpoints. Every method returns a nullable Single, so callers must null-check before
 * subscribing.
 */
interface ProfileRemoteApi {


    /**
     * getProfile and updateProfile share the v2 profile path. sendOtp and verifyOtp are two
     * separate calls that make up one contact change.
     */
    @GET("api/user/profile/v2/view")
    fun getProfile(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?

    @POST("api/user/profile/v2/update")
    fun updateProfile(
        @HeaderMap headers: Map<String, String>,
        @Body requestModel: UpdateProfileRequestModel
    ): Single<Response<JsonObject>>?

    @GET("api/user/v1/logout")
    fun logout(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?

    @GET("app/profileAvatars/getAllProfileAvatars/v1")
    fun getAvatars(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?


    @POST("api/sec/v2/send/otp")
    fun sendOtp(
        @HeaderMap headers: Map<String, String>,
        @Body requestModel: ContactUpdateRequestModel,
    ): Single<Response<JsonObject>>?

    @POST("api/user/otp/v2/verify")
    fun verifyOtp(
        @HeaderMap headers: Map<String, String>,
        @Body requestModel: OtpRequest,
    ): Single<Response<JsonObject>>?

    @GET("api/notification/get/v1/list")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?

    @Multipart
    @POST("api/v2/uploadFiles/profile/images")
    fun uploadAvatar(
        @HeaderMap headers: MutableMap<String, String>, @Part file: MultipartBody.Part?
    ): Single<Response<JsonObject>>?
}

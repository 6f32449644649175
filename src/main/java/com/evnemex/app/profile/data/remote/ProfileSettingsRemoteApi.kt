/*
 * Retrofit interface for account settings: password change, account deletion and its terms,
 * notification and biometric switches, and preference updates. Each returns the raw Response with
 * a JsonObject body. enableNotification and setBiometric post the same
 * NotificationSettingsRequestModel type and differ only in path.
 */
package com.evnemex.app.profile.data.remote

import app.request.ChangePasswordRequestModel
import app.request.NotificationPreferences
import app.request.NotificationSettingsRequestModel
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import io.reactivex.Single

/**
 * Account settings endpoints. Every method takes a header map and returns a nullable Single.
 */
interface ProfileSettingsRemoteApi {
    /**
     * Deletion is a GET carrying only the header map, so no body identifies the account; only the
     * headers do.
     */
    @GET("api/user/account/v1/delete")
    fun deleteAccount(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?


    @POST("api/user/password/v2/change")
    fun changePassword(
        @HeaderMap headers: Map<String, String>,
        @Body changePasswordRequest: ChangePasswordRequestModel
    ): Single<Response<JsonObject>>?

    @POST("api/user/settings/notification/v1/enable")
    fun enableNotification(
        @HeaderMap headers: Map<String, String>,
        @Body changePasswordRequest: NotificationSettingsRequestModel
    ): Single<Response<JsonObject>>?


    @POST("api/user/settings/biometric/v1/set")
    fun setBiometric(
        @HeaderMap headers: Map<String, String>,
        @Body changePasswordRequest: NotificationSettingsRequestModel
    ): Single<Response<JsonObject>>?

    @GET("api/cms/tnc/delete/account/v1/view")
    fun getDeleteAccountTnc(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<JsonObject>>?


    @POST("api/user/preferences/v1/update")
    fun updatePreferences(
        @HeaderMap headers: Map<String, String>,
        @Body changePasswordRequest: NotificationPreferences
    ): Single<Response<JsonObject>>?
}

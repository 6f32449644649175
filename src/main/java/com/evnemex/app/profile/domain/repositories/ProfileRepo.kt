package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.domain.request.OtpRequest
import app.request.ContactUpdateRequestModel
import app.request.UpdateProfileRequestModel
import retrofit2.Response
import io.reactivex.Single

/**
 * Every profile call returns a nullable Single of the raw Retrofit Response, so callers must
 * handle a missing stream before subscribing and then check the status code; uploadAvatar also
 * accepts a null image.
 */
interface ProfileRepo {
    /** Loads the customer profile. */
    fun fetchProfile():Single<Response<JsonObject>>?

    /** Loads the in-app notifications. */
    fun fetchNotifications():Single<Response<JsonObject>>?

    /** Loads the preset profile avatars. */
    fun fetchAvatars():Single<Response<JsonObject>>?

    /** Verifies the OTP sent for a contact change. */
    fun verifyOtp(request: OtpRequest):Single<Response<JsonObject>>?

    /** Uploads a profile image. */
    fun uploadAvatar(image:ByteArray?):Single<Response<JsonObject>>?

    /** Updates the profile details. */
    fun updateProfileDetails(request: UpdateProfileRequestModel):Single<Response<JsonObject>>?

    /** Logs the user out. */
    fun logout():Single<Response<JsonObject>>?

    /** Sends an OTP for a contact change. */
    fun sendOtp(request: ContactUpdateRequestModel):Single<Response<JsonObject>>?
}

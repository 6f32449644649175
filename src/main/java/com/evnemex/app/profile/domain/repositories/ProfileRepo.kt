package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.domain.request.OtpRequest
import app.request.ContactUpdateRequestModel
import app.request.UpdateProfileRequestModel
import retrofit2.Response
import tasks.Observable2

/**
 * Every profile call returns a nullable Observable2 of the raw Retrofit Response, so callers must
 * handle a missing stream before subscribing and then check the status code; uploadAvatar also
 * accepts a null image.
 */
interface ProfileRepo {
    /** Loads the customer profile. */
    fun fetchProfile():Observable2<Response<JsonObject>>?

    /** Loads the profile summary. */
    fun fetchProfileSummary():Observable2<Response<JsonObject>>?

    /** Loads the profile information. */
    fun fetchProfileInfo():Observable2<Response<JsonObject>>?

    /** Updates the profile. */
    fun updateProfile(request: OtpRequest):Observable2<Response<JsonObject>>?

    /** Uploads a profile image. */
    fun uploadAvatar(image:ByteArray?):Observable2<Response<JsonObject>>?

    /** Updates the profile details. */
    fun updateProfileDetails(request: UpdateProfileRequestModel):Observable2<Response<JsonObject>>?

    /** Deletes the account. */
    fun deleteAccount():Observable2<Response<JsonObject>>?

    /** Updates the account preferences. */
    fun updatePreferences(request: ContactUpdateRequestModel):Observable2<Response<JsonObject>>?
}

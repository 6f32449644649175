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

    /** Loads the profile summary. */
    fun fetchProfileSummary():Single<Response<JsonObject>>?

    /** Loads the profile information. */
    fun fetchProfileInfo():Single<Response<JsonObject>>?

    /** Updates the profile. */
    fun updateProfile(request: OtpRequest):Single<Response<JsonObject>>?

    /** Uploads a profile image. */
    fun uploadAvatar(image:ByteArray?):Single<Response<JsonObject>>?

    /** Updates the profile details. */
    fun updateProfileDetails(request: UpdateProfileRequestModel):Single<Response<JsonObject>>?

    /** Deletes the account. */
    fun deleteAccount():Single<Response<JsonObject>>?

    /** Updates the account preferences. */
    fun updatePreferences(request: ContactUpdateRequestModel):Single<Response<JsonObject>>?
}

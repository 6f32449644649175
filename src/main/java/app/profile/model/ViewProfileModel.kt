/*
 * Reply envelope for viewing a profile with timestamp, status and message. Its response is read
 * into ProfileData from the API model package and defaults to an empty ProfileData when the key is
 * missing.
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.api.model.ProfileData

data class ViewProfileModel(@Expose @SerializedName("timestamp") val timestamp: Int? = null,
                            @Expose @SerializedName("status") val status: Int? = null,
                            @Expose @SerializedName("message") val message: String? = "",
                            @Expose @SerializedName("response") val response: ProfileData? = ProfileData())

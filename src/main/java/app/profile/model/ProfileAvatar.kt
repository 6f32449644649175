/*
 * Lists the avatar entries found under the JSON key "data".
 */
package app.profile.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileAvatar(@Expose @SerializedName("data")val data : ArrayList<Data> = arrayListOf())

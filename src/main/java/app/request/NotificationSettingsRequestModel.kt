/*
 * Builds a JSON body carrying a single nullable flag, which defaults to null.
 */
package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationSettingsRequestModel(
        @SerializedName("flag")
        @Expose
        private var flag: Boolean? = null)

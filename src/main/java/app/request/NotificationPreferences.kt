/*
 * Carries optional SMS and email switches that Gson serializes as the enableSMS and enableEmail
 * JSON fields.
 */
package app.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationPreferences(
    @Expose
    @SerializedName("enableSMS")
    private val enableSMS: Boolean?,

    @Expose
    @SerializedName("enableEmail")
    private val enableEmail: Boolean?
)

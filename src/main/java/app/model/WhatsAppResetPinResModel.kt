/*
 * Holds a response with a message, a nested ResetResponse, an integer status and a timestamp
 * string, all nullable and private. @Parcelize generates the Parcelable code, so instances can be
 * passed in Bundles.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize data class WhatsAppResetPinResModel(@Expose @SerializedName("message") private val message: String?,
                                               @Expose @SerializedName("response") private val response: ResetResponse?,
                                               @Expose @SerializedName("status") private val status: Int?,
                                               @Expose @SerializedName("timeStamp") private val timeStamp: String?) : Parcelable

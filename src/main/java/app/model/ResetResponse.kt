/*
 * Parcelable response carrying only a non-null message read from the JSON "message" key.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ResetResponse(@SerializedName("message") @Expose val message: String) : Parcelable

/*
 * Parcelable Gson model pairing a related event's numeric id with its name; both default to null,
 * so a no-argument constructor exists.
 */
package app.model3

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RelatedEvents(
    @Expose
    @SerializedName("id")
    var id: Int? = null,
    @Expose
    @SerializedName("eventName")
    var eventName: String? = null
) : Parcelable

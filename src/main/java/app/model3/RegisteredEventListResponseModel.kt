/*
 * Gson envelope for a registered-event list reply, carrying status fields plus the
 * RegisteredEventList entries, and also Parcelable.
 */
package app.model3

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Because every parameter has a default, a no-argument constructor exists, and response starts as
 * an empty list.
 */
@Parcelize
data class RegisteredEventListResponseModel(
    @Expose
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @Expose
    @SerializedName("status") var status: Int? = null,
    @Expose
    @SerializedName("message") var message: String? = null,
    @Expose
    @SerializedName("response") var response: ArrayList<RegisteredEventList> = ArrayList()
) : Parcelable

/*
 * One element of that data list, whose attributes object holds the actual news fields.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewsResponseData(@Expose @SerializedName("attributes") var attributes: Attributes) : Parcelable

/*
 * Holds one amenity's title, icon and selection flag, read from matching JSON keys and passed
 * between Android components as a Parcelable.
 */
package store

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Amenities(
    @Expose
    @SerializedName("title")
    var title: String?=null,
    @Expose
    @SerializedName("icon")
    var icon: String?=null,
    @Expose
    @SerializedName("isSelected")
    var isSelected : Boolean =false
): Parcelable

/*
 * Describes one channel's hours for a day, with start and end times as strings, an active flag, a
 * day number and a list of Slots.
 */
package store

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field except slots is nullable and starts null, so callers must handle a missing time,
 * flag or day; slots starts as an empty list.
 */
@Parcelize
data class ChannelWorkingHours(
    @Expose
    @SerializedName("startTime")
    var startTime: String?=null,
    @Expose
    @SerializedName("endTime")
    var endTime: String?=null,
    @Expose
    @SerializedName("active")
    var active: Boolean?=null,
    @Expose
    @SerializedName("day")
    var day: Int?=null,
    @Expose
    @SerializedName("slots")
    var slots: ArrayList<Slots> = ArrayList()
): Parcelable

/*
 * Holds a parsed card-list envelope that is also a Room entity and a Parcelable, so it can be
 * stored as a table row and passed between Android components.
 */
package app.card.model

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * id defaults to 0, which Room treats as unset and replaces with a generated key on insert.
 */
@Entity
@Parcelize
data class MsrCardListResponseModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = 0,

    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String? = null,

    @SerializedName("status")
    @Expose
    var status: Int? = null,

    @SerializedName("message")
    @Expose
    var message: String? = null,

    @SerializedName("response")
    @Expose
    @TypeConverters
    var msrResponse: ArrayList<CardDetails>? = ArrayList(),
) : Parcelable

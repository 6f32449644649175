/*
 * Wraps a reply made of a timestamp, a status, a message and a list of GetStoreResponse items,
 * stored as a row of the Room table store_times and also Parcelable.
 */
package store

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * This is a plain class, not a data class, so instances compare by identity and get no generated
 * copy; id defaults to 0.
 */
@Entity(tableName = "store_times")
@Parcelize
class FavouriteStoreResponse(
    @PrimaryKey var id: Int = 0,
    @SerializedName("timestamp")
    var timestamp: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("response")
    @TypeConverters
    var response: ArrayList<GetStoreResponse>? = ArrayList()
) : Parcelable

/*
 * Holds a reply made of a timestamp, a status, a message and a single Response object, stored as a
 * row of the Room table stores and parcelable between components.
 */
package store

import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Entity(tableName = "stores")
@Parcelize
data class GetFavouriteStoreResponseModel(
    @PrimaryKey var id: Int,
    @Expose
    @SerializedName("timestamp")
    var timestamp: Int?,
    @Expose
    @SerializedName("status")
    var status: Int?,
    @Expose
    @SerializedName("message")
    var message: String?,
    @Expose
    @SerializedName("response")
    @TypeConverters
    var response: Response
): Parcelable

/*
 * Maps a store lookup response from JSON with Gson and saves it as a row of the Room "favorites"
 * table. It is also Parcelable, so the whole response, nested data included, can travel in a
 * Bundle.
 */
package store

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "favorites")
data class GetStoreResponseModel(
    @PrimaryKey
    var id: Int,
    @SerializedName("timeStamp")
    @Expose
    var timeStamp: String?,
    @SerializedName("status")
    @Expose
    var status: Int?,
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("response")
    @Expose
    @TypeConverters
    var response: Response
) : Parcelable

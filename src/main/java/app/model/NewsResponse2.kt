/*
 * Stores one news API reply both as a Room row in the news table and as a Parcelable, with Gson
 * filling the timestamp, status, message and nested response.
 */
package app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "news")
@Parcelize
data class NewsResponse2(
    @PrimaryKey(autoGenerate = true)
    var id: Int?,
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String?,

    @Expose
    @SerializedName("status")
    var status: Int,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("response")
    @TypeConverters
    var response: NewsResponse
) : Parcelable {
    /**
     * Labels the output NewsResponseModel rather than using the class name.
     */
    override fun toString(): String {
        return "NewsResponseModel(id=$id, timeStamp=$timeStamp, status=$status, message=$message, response=$response)"
    }
}

/*
 * Event-list response that Gson parses, Parcelize can pass between components, and Room stores as
 * a row of eventtable.
 */
package app.model3

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "eventtable")
data class EventListResponseModel(
    @PrimaryKey
    var id:Int=0,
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
    var response: EventResponse = EventResponse()

) : Parcelable

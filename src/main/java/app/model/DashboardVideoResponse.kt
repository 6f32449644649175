/*
 * Holds the dashboard video API reply: Gson fills message, response, status and timeStamp, Room
 * keeps it in dashboard_video keyed by id, and Parcelize lets it travel in Bundles.
 */
package app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; id defaults to
 * 0 and has no JSON key.
 */
@Entity(tableName = "dashboard_video")
@Parcelize
data class DashboardVideoResponse(
    @PrimaryKey var id: Int = 0,
    @Expose @SerializedName("message") val message: String? = null,
    @TypeConverters @Expose @SerializedName("response") var response: VideoResponse? = null,
    @Expose @SerializedName("status") val status: Int? = null,
    @Expose @SerializedName("timeStamp") val timeStamp: String? = null
) : Parcelable

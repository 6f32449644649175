/*
 * Serves both as a Gson reply model and as a Room row in reorder_favourite_table, keyed by id.
 */
package app.model2

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Entity(tableName = "reorder_favourite_table")
data class ReorderFavResponse(
        @PrimaryKey val id: Int,
        @Expose @SerializedName("timeStamp") val timeStamp: String?,
        @Expose @SerializedName("status") val status: Int?,
        @Expose @SerializedName("message") val message: String?,
        @TypeConverters @Expose @SerializedName("response") val response: ArrayList<FavouriteResponse>?
)

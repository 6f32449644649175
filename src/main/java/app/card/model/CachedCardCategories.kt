/*
 * Keeps a whole category response as one Room row: server timestamp, status, message and the
 * Attributes list.
 */
package app.card.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class CachedCardCategories(
    @PrimaryKey
    val cacheId: Int = 0,
    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = "",

    @SerializedName("status")
    @Expose
    val status: Int? = null,

    @SerializedName("message")
    @Expose
    val message: String? = "",

    @TypeConverters
    @SerializedName("response")
    @Expose
    val response: List<Attributes>? = ArrayList(),
)

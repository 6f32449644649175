package app.blog

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A data class representing the coffee blog response model.
 *
 * @property id The unique identifier for the record in the database. Default value is 0.
 * @property timeStamp The timestamp of the response. Default value is null.
 * @property status The status of the response. Default value is null.
 * @property message The message associated with the response. Default value is null.
 * @property response The coffee blog response data. Default value is an empty CoffeeBlogResponse.
 */
@Entity(tableName = "coffee_blog")
@Parcelize
data class CoffeeBlogResponseModel(
    @PrimaryKey
    var id: Int = 0,

    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String? = null,

    @Expose
    @SerializedName("status")
    var status: Int? = null,

    @Expose
    @SerializedName("message")
    var message: String? = null,

    @Expose
    @SerializedName("response")
    @TypeConverters()
    var response: CoffeeBlogResponse = CoffeeBlogResponse()
) : Parcelable

/*
 * Models a favourites reply that Gson fills from the timeStamp, status, message and response keys.
 * The same object is also a Parcelable and a row of the Room table fav_product_item_table, keyed
 * by id.
 */
package app.model2

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
@Entity(tableName = "fav_product_item_table")
data class FavouriteMenuModel(
    @PrimaryKey
    val id: Int,
    @Expose
    @SerializedName("timeStamp")
    val timeStamp: String?,
    @Expose
    @SerializedName("status")
    val status: Int?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("response")
    @TypeConverters
    val response: ArrayList<FavouriteResponse>?
) : Parcelable

/*
 * Holds the coupon-list API reply: Gson fills message, response, status and timeStamp from their
 * JSON keys, Room stores it as a row of coupons_table keyed by id, and Parcelize lets it pass in
 * Bundles.
 */
package app.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Entity(tableName = "coupons_table")
@Parcelize
data class CouponsListResponseModel(
    @PrimaryKey var id: Int,
    @Expose @SerializedName("message") var message: String?,
    @TypeConverters @Expose @SerializedName("response") var response: List<CouponsListResponse>?,
    @Expose @SerializedName("status") var status: Int?,
    @Expose @SerializedName("timeStamp") var timeStamp: String?
) : Parcelable

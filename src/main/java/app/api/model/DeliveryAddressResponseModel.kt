/*
 * Describes a delivery-address reply that is both parsed from JSON and stored as a Room row in the
 * table database_address. The nested DataResponse carries the address list and is Parcelable along
 * with it.
 */
package app.api.model

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The id key carries no Gson annotations and defaults to 0, so an object keeps id 0 unless code
 * sets it, and Room treats objects with equal ids as the same row.
 */
@Parcelize
@Entity(tableName = "database_address")
data class DeliveryAddressResponseModel(
    @PrimaryKey var id: Int = 0,
    @field:SerializedName("timeStamp")
    @field:Expose
    var timeStamp: String? = null,
    @field:SerializedName("status")
    @field:Expose
    var status: Int? = null,
    @field:SerializedName("message")
    @field:Expose
    var message: String? = null,
    @field:SerializedName("response")
    @field:Expose
    @TypeConverters
    var response: DataResponse = DataResponse()
): Parcelable

/*
 * Stores a tier benefit reply and its attributes as a Room row, alongside the JSON timeStamp,
 * status and message fields.
 */
package app.reward

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Entity
@Parcelize
data class TierBenefitResponseModel(
    @PrimaryKey var id: Int,
    @Expose @SerializedName("timeStamp") val timeStamp: String?,
    @Expose @SerializedName("status") var status: Int?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("response") var response: TierBenefitResponse
): Parcelable

/*
 * Parcelable Gson model holding rider count and delivery cost as non-null integers, and the
 * rain-mode flags and surge amount as non-null strings.
 */
package app.model2

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class ServiceAbilityResponse(
    @SerializedName("available_rider_count")
    @Expose
    var available_rider_count: Int,
    @SerializedName("delivery_cost")
    @Expose
    var delivery_cost: Int,
    @SerializedName("drop_rain_mode_flag")
    @Expose
    val drop_rain_mode_flag: String,
    @SerializedName("pickup_rain_mode_flag")
    @Expose
    val pickup_rain_mode_flag: String,
    @SerializedName("rain_surge_amount")
    @Expose
    val rain_surge_amount: String
) : Parcelable

/*
 * Holds one row of a tier benefits chart that Gson reads from the keys id, tier and available, and
 * that @Parcelize can write to a Parcel; only availability and tier are exposed.
 */
package app.reward

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TierBenefitsChart(
    @SerializedName("id")
    @Expose
    private var id: Int?,
    @SerializedName("tier")
    @Expose
    private val tier: String?,
    @SerializedName("available")
    @Expose
    private var available: Boolean,
) : Parcelable {

    fun getAvailable(): Boolean {
        return available
    }

    fun getTier(): String? {
        return tier
    }
}

/*
 * Carries a tier's content block read from JSON, with description, tier selection and a list of
 * TierBanners; @Parcelize parcels it whole, so TierBanners must be Parcelable too.
 */
package app.reward

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TierContent(
    @SerializedName("id")
    @Expose
    private var id: Int?,
    @SerializedName("sortOrder")
    @Expose
    private val sortOrder: String?,

    @SerializedName("description")
    @Expose
    private val description: String?,

    @SerializedName("tierSelection")
    @Expose
    private val tierSelection: String?,

    @SerializedName("tierBanners")
    @Expose
    private var tierBanners: List<TierBanners>,
) : Parcelable {

    fun getDescription(): String? {
        return description
    }

    /**
     * Returns the stored list reference itself; id and sortOrder have no getter and appear only in
     * parcels and the data-class equals.
     */
    fun getTierBanners(): List<TierBanners> {
        return tierBanners
    }

    fun getTierSelection(): String? {
        return tierSelection
    }
}

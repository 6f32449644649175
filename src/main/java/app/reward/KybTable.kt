/*
 * Describes one KYB table row with an id, title, sort order and its tier benefits chart entries,
 * bound to JSON keys and parcelable.
 */
package app.reward

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KybTable(
    @Expose
    @SerializedName("id")
    private var id: Int?,

    @Expose
    @SerializedName("title")
    private val title: String?,

    @Expose
    @SerializedName("sortOrder")
    private val sortOrder: String?,

    @Expose
    @SerializedName("tierBenefitsChart")
    private var tierBenefitsChart: List<TierBenefitsChart>
) : Parcelable {

    /**
     * Only the chart and title can be read; id and sortOrder are only serialized and parcelled.
     */
    fun getTierBenefitsChart() = tierBenefitsChart

    fun getTitle() = title
}

/*
 * Groups TierRule entries under one titled section as Gson decodes the tierRule array, and parcels
 * the group with every nested rule because TierRule is Parcelable.
 */
package app.reward

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TierRules(
    @SerializedName("id")
    @Expose
    private var id: Int?,

    @SerializedName("title")
    @Expose
    private val title: String?,

    @SerializedName("tierRule")
    @Expose
    private var tierRule: List<TierRule>,
) : Parcelable {

    fun getTierRule(): List<TierRule> {
        return tierRule
    }

    fun getTitle(): String? {
        return title
    }
}

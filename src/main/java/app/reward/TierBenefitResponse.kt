/*
 * Wraps the attributes object of a tier benefit reply so it parses and parcels as one value.
 */
package app.reward

import android.os.Parcelable
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TierBenefitResponse(
    @TypeConverters
    @Expose @SerializedName("attributes") var attributes: Attributes
) : Parcelable

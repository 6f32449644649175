/*
 * Holds the "data" object of a cross-sell payload, which Gson reads and Android can pass between
 * components as a Parcelable.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CrossSellResponse(
    @SerializedName("data") @Expose var data: CrossSellData? = CrossSellData()

) : Parcelable

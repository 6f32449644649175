/*
 * Gson maps a JSON response envelope onto these fields by their serialized names, and Parcelize
 * lets it pass between Android components.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Of these fields, only response defaults to a non-null, empty instance.
 */
@Parcelize
data class CrossSellResponseModel(
    @Expose @SerializedName("timeStamp") val timeStamp : String? = null,
    @Expose @SerializedName("status") var status : Int? = null,
    @Expose @SerializedName("message") val message : String? = null,
    @Expose @SerializedName("response") var response : CrossSellResponse? = CrossSellResponse()
) : Parcelable

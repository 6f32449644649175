package app.domain.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/** Body of the paged store search near a point; page counts from 1. */
@Parcelize
class GetStoreV3Request(
    @Expose @SerializedName("latitude")
    val latitude: Double?,
    @Expose @SerializedName("longitude")
    val longitude: Double?,
    @Expose @SerializedName("query")
    val query: String?,
    @Expose @SerializedName("page")
    val page: Int = 1
) : Parcelable

/*
 * Holds the payload of a store lookup, the search radius and the store list, parcelled with its
 * parent.
 */
package store

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Response(
    @SerializedName("storeRadius") @Expose val storeRadius: Long,
    @SerializedName("storesList") @Expose val storesList: ArrayList<GetStoreResponse>,
) : Parcelable

/*
 * Describes one store from the store list reply: its name, code, ID, city and address as strings,
 * plus a merchandise flag.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable with no default, so a key missing from the JSON leaves that field null,
 * and the merchandise flag is then neither true nor false.
 */
@Parcelize
data class MerchandiseStoreResponse(
    @Expose
    @SerializedName("cityName")
    var cityName: String?,
    @Expose
    @SerializedName("merchandise")
    var merchandise: Boolean?,
    @Expose
    @SerializedName("storeAddress")
    var storeAddress: String?,
    @Expose
    @SerializedName("storeCode")
    var storeCode: String?,
    @Expose
    @SerializedName("storeId")
    var storeId: String?,
    @Expose
    @SerializedName("storeName")
    var storeName: String?,
): Parcelable

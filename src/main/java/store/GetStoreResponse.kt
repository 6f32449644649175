/*
 * Describes one store as parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Each property's SerializedName gives the JSON key it maps to, so "lat" and "lng"
 * fill latitude and longitude. Every constructor parameter has a default, so Kotlin also generates
 * a no-argument constructor, and a key missing from the JSON keeps its default. For example, a
 * missing "amenities" key gives an empty list.
 */
package store

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every primary-constructor property to the parcel and reads it back in
 * declaration order, private ones included. Any field added to or reordered in the constructor
 * changes the parcel layout. Nested types such as ChannelDetails and WorkingHours must be types
 * Parcelize can write. The var properties, such as isFavorite and isSelected, can change after
 * parsing, and the parcel carries their current values.
 */
@Parcelize
data class GetStoreResponse(
    @Expose
    @SerializedName("shopId")
    val shopId: String? = null,
    @Expose
    @SerializedName("shopName")
    val shopName: String? = null,
    @Expose
    @SerializedName("shopAddress")
    val shopAddress: String? = null,
    @Expose
    @SerializedName("fssaiNumber")
    val fssaiNumber: String? = null,
    @Expose
    @SerializedName("lat")
    val latitude: Double? = null,
    @Expose
    @SerializedName("lng")
    val longitude: Double? = null,
    @Expose
    @SerializedName("distanceFromPos")
    val distanceFromPos: Double? = null,
    @Expose
    @SerializedName("company")
    private var company: String? = null,
    @Expose
    @SerializedName("email")
    private var email: String? = null,
    @Expose
    @SerializedName("storeContactPhone1")
    private var storeContactPhone1: String? = null,
    @Expose
    @SerializedName("storeContactPhone2")
    private var storeContactPhone2: String? = null,
    @Expose
    @SerializedName("storeContactPersonName")
    private var storeContactPersonName: String? = null,
    @Expose
    @SerializedName("active")
    val active: Boolean? = null,
    @Expose
    @SerializedName("channelDetails")
    val channelDetails: ChannelDetails? = ChannelDetails(),
    @Expose
    @SerializedName("amenities")
    val amenities: ArrayList<Amenities> = ArrayList(),
    @Expose
    @SerializedName("shopImages")
    val shopImages: ArrayList<ShopImages> = ArrayList(),
    @Expose
    @SerializedName("workingHours")
    val workingHours: WorkingHours? = WorkingHours(),
    @Expose
    @SerializedName("estimatedDeliveryTime")
    val estimatedDeliveryTime: Int? = null,
    @Expose
    @SerializedName("driveTime")
    val driveTime: String? = null,
    @Expose
    @SerializedName("isFavorite")
    var isFavorite: Boolean? = null,
    @Expose
    @SerializedName("storeMessage")
    val storeMessage: String? = null,
    @Expose
    @SerializedName("storeStatusForDisplay")
    var storeStatusForDisplay: String? = null,
    @Expose
    @SerializedName("storeCode")
    val storeCode: String? = null,
    @Expose
    @SerializedName("distanceFromStore")
    var distanceFromStore: Double? = null,
    @Expose
    @SerializedName("icon")
    private var icon: String? = null,
    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable

/*
 * Holds a delivery location's coordinates and its postal address text, which Gson serializes under
 * the keys shown.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field has a non-null default: zero for the coordinates and empty strings for the text. So
 * UpdateDeliveryAddress() gives an object with every key filled. The longitude property is named
 * long and is written under the key "long".
 */
data class UpdateDeliveryAddress(
    @SerializedName("lat")
    @Expose
    val lat: Double = 0.0,

    @SerializedName("long")
    @Expose
    val long: Double = 0.0,

    @SerializedName("address1")
    @Expose
    val address1: String = "",

    @SerializedName("address2")
    @Expose
    val address2: String = "",

    @SerializedName("country")
    @Expose
    val country: String = "",

    @SerializedName("city")
    @Expose
    val city: String = "",

    @SerializedName("pincode")
    @Expose
    val pincode: String = "",

    @SerializedName("addressInstruction")
    @Expose
    val addressInstruction: String = ""
)

/*
 * Gson fills these nullable classes from the reverse-geocoding JSON by the names in
 * @SerializedName. Every field defaults to null, so a key missing from the reply leaves its field
 * null instead of failing the parse.
 */
package com.evnemex.app.core.location

import com.google.gson.annotations.SerializedName

/** Reverse-geocoding response of the Geocoding web service (only the fields the app reads). */
data class LocationListModel(
    @SerializedName("status") val status: String? = null,
    @SerializedName("results") val results: List<Result>? = null
) {
    data class Result(
        @SerializedName("formatted_address") val formattedAddress: String? = null,
        @SerializedName("address_components") val addressComponents: List<AddressComponent>? = null
    )

    data class AddressComponent(
        @SerializedName("long_name") val longName: String? = null,
        @SerializedName("short_name") val shortName: String? = null,
        @SerializedName("types") val types: List<String>? = null
    )
}

/*
 * Carries a store's ID, name, coordinates and phone number from JSON as a Parcelable; the
 * coordinates stay strings.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * storeName defaults to an empty string rather than null, and only storePhoneNumber can be
 * reassigned after construction.
 */
@Parcelize
data class Store(
    @SerializedName("storeId") @Expose val storeId: String? = null,
    @SerializedName("storeName") @Expose val storeName: String? = "",
    @SerializedName("lattitude") @Expose val lattitude: String? = null,
    @SerializedName("longitude") @Expose val longitude: String? = null,
    @SerializedName("storePhoneNumber") @Expose var storePhoneNumber: String? = null,

    ): Parcelable

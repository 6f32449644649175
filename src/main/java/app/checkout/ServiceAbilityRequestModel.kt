/*
 * Carries a drop-off coordinate, an order value and a store code, with snake_case JSON keys that
 * match the property names.
 */
package app.checkout

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The properties are val, so an instance cannot change after it is built; Parcelize lets it move
 * between Android components.
 */
@Parcelize
data class ServiceAbilityRequestModel(@SerializedName("drop_latitude") @Expose val drop_latitude : Double? = null,
								 @SerializedName("drop_longitude") @Expose val drop_longitude : Double? = null,
                                 @SerializedName("order_value") @Expose val order_value : Int? = null,
                                 @SerializedName("store_code") @Expose val store_code : String? = null) : Parcelable

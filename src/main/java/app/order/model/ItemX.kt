/*
 * Describes one item as Gson reads it from JSON and passes it between Android components as a
 * Parcelable; Option keeps its choices as lists of these.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Options and parameters stay untyped, so Parcel writes each element by its runtime class, and
 * that class must be one Parcel can hold.
 */
@Parcelize
data class ItemX(
    @SerializedName("basePrice") @Expose val basePrice: Double,
    @SerializedName("defaultPrice") @Expose val defaultPrice: Double,
    @SerializedName("description") @Expose val description: String,
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("imageUrl") @Expose val imageUrl: String,
    @SerializedName("name") @Expose val name: String,
    @SerializedName("options") @Expose val options: List<@RawValue Any>,
    @SerializedName("parameters") @Expose val parameters: List<@RawValue Any>,
    @SerializedName("sku") @Expose val sku: String,
    @SerializedName("veg") @Expose val veg: Boolean
):  Parcelable

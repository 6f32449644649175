/*
 * Pairs a nullable label and discount amount, read by Gson from keys name and value, and
 * Parcelable via @Parcelize.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DiscountAmount(
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("value")
    val value: Double?
) : Parcelable

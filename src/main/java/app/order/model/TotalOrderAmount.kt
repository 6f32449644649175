/*
 * Pairs a nullable label and order total, read by Gson from keys name and value; @Parcelize makes
 * it Parcelable.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TotalOrderAmount(
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("value")
    val value: Double?
) : Parcelable

/*
 * Parcelable name and value pair for a subtotal line; both are nullable, so a display must cope
 * with a missing label or amount.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Subtotal(
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("value")
    @Expose
    var value: Double?
) : Parcelable {
    override fun toString(): String {
        return "Subtotal(name=$name, value=$value)"
    }
}

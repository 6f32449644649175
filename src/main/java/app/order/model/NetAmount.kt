/*
 * Parcelable name and value pair for a net amount, readable by Gson; both fields are nullable, so
 * readers must handle either being absent.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NetAmount(
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("value")
    @Expose
    var value: Double?
) : Parcelable {
    /**
     * The printed label is OrderNetAmount rather than the class name.
     */
    override fun toString(): String {
        return "OrderNetAmount(name=$name, value=$value)"
    }
}

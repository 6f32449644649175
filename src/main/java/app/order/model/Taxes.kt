/*
 * Parcelable name and value pair for taxes, filled by Gson; either field may be null, and toString
 * prints both as given.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Taxes(
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("value")
    @Expose
    var value: Double?
) : Parcelable {
    override fun toString(): String {
        return "Taxes(name=$name, value=$value)"
    }
}

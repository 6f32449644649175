/*
 * Parcelable name and value pair for a packaging charge; Parcelize writes and reads both nullable
 * fields in constructor order.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PackagingCharge(
    @SerializedName("name")
    @Expose
    var name: String?,
    @SerializedName("value")
    @Expose
    var value: Double?
) : Parcelable {
    override fun toString(): String {
        return "PackagingCharge(name=$name, value=$value)"
    }
}

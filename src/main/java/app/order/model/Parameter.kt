/*
 * Immutable, Parcelable parameter of name, type and value, all strings; val properties mean a
 * changed parameter must be a new instance, for example via copy.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Parameter(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("value")
    @Expose
    val value: String
) : Parcelable {
    override fun toString(): String {
        return "Parameter(name=$name, type=$type, value=$value)"
    }
}

/*
 * Describes an image with name, order and url strings, readable from JSON and parcelable. Equality
 * is the data-class default, while hashCode is replaced below.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Large(
    @SerializedName("name")
    @Expose
    var name: String? = null,
    @SerializedName("order")
    @Expose
    var order: String? = null,
    @SerializedName("url")
    @Expose
    var url: String? = null
) : Parcelable {
    // Null fields are skipped entirely instead of contributing a zero term.
    override fun hashCode(): Int {
        // Example: name null, order "a" and url null give 0*31 + 97 = 97. A lone name "a" also
        // gives 97, because a skipped field adds no multiply step.
        var result = name?.hashCode() ?: 0
        val order = this.order
        if (order != null) {
            result = result * 31 + order.hashCode()
        }
        val url = this.url
        if (url != null) {
            result = result * 31 + url.hashCode()
        }
        return result
    }
}

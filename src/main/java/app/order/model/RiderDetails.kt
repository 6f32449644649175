/*
 * Immutable, Parcelable rider contact, name and status message, all non-null strings, so it can be
 * passed between Android components in a Bundle or Intent.
 */
package app.order.model

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RiderDetails(
    @SerializedName("contact")
    @Expose
    val contact: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("riderStatusMessage")
    @Expose
    val riderStatusMessage: String
) : Parcelable {
    /**
     * Prints every field as stored.
     */
    override fun toString(): String {
        return "RiderDetails(contact=$contact, name=$name, riderStatusMessage=$riderStatusMessage)"
    }
}

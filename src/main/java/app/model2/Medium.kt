/*
 * Holds one media entry's name, order and URL from JSON as a Parcelable; every field defaults to
 * null, and order stays a string.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Medium(
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("order") @Expose var order: String? = null,
    @SerializedName("url") @Expose var url: String? = null,
) : Parcelable

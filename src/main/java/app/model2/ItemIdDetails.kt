/*
 * Pairs a numeric itemId with a string lineItemId. Both are required constructor arguments with no
 * defaults.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemIdDetails(
    @SerializedName("itemId")
    @Expose
    val itemId: Long,
    @SerializedName("lineItemId")
    @Expose
    val lineItemId: String
) : Parcelable

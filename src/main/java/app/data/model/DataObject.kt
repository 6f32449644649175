/*
 * Wraps a single AttributesData under the JSON key "attributes" and makes it Parcelable for Bundle
 * or Intent transfer.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DataObject(
    @Expose
    @SerializedName("attributes")
    var attributes: AttributesData
) : Parcelable

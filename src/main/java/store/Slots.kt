/*
 * Holds a time slot as optional "from" and "to" strings, read by Gson and null by default.
 */
package store

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Slots(
    @SerializedName("from")
    @Expose
    var from: String? = null,

    @SerializedName("to")
    @Expose
    var to: String? = null
) : Parcelable

/*
 * Parcelable Gson model holding one optional Data object read from the JSON "data" key, null when
 * the key is absent.
 */
package app.model3

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Response2 (
    @Expose
    @SerializedName("data")
    val data: Data? = null
):Parcelable {
    override fun toString(): String {
        return "Responsee(data=$data)"
    }
}

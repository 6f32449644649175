/*
 * Holds a titled description read by Gson and made Parcelable through @Parcelize, so it can be
 * passed in a Bundle or Intent.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class HowToAvail(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("description")
    @Expose
    val description: String? = null
) : Parcelable {
    override fun toString(): String {
        return "HowToAvail(" +
                "title=$title, "+
                "description=$description)"
    }
}

/*
 * Holds a text and title pair that Gson reads from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package app.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttributesData(
    @Expose
    @SerializedName("text")
    val text: String,
    @Expose
    @SerializedName("title")
    val title: String
) : Parcelable

/*
 * Wraps one BlogAttributes value under the JSON key "attributes" and makes it Parcelable through
 * the generated implementation.
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlogData(
    @Expose
    @SerializedName("attributes")
    var attributes: BlogAttributes = BlogAttributes()
) : Parcelable

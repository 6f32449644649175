/*
 * A blog category read from JSON and parcelable: its name, its content entries, and an unannotated
 * isSelected flag that starts false.
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlogAttributes(
    @Expose
    @SerializedName("categoryName")
    var categoryName: String = "",
    @Expose
    @SerializedName("blogContent")
    var blogContent: ArrayList<BlogContent> = arrayListOf(),

    var isSelected: Boolean = false
) : Parcelable

/*
 * Pairs a category name and its BlogContent list with a selection flag, read by Gson and passed
 * between components as a Parcelable.
 */
package blog

import android.os.Parcelable
import app.blog.BlogContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * categoryName and isSelected can be reassigned after parsing, while blogContent always refers to
 * the same list.
 */
@Parcelize
data class Attributes(
    @Expose
    @SerializedName("categoryName")
    var categoryName: String? = null,

    @Expose
    @SerializedName("blog_content")
    val blogContent: ArrayList<BlogContent> = arrayListOf(),

    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean = false
) : Parcelable

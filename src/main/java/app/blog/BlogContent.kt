/*
 * Holds one blog entry that Gson parses from JSON and that can be passed between Android
 * components as a Parcelable. Each property is marked @Expose, and its @SerializedName equals its
 * own name, so each JSON key maps one to one. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor. Gson can use that constructor, which leaves any absent
 * keys at these defaults.
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the code that writes and reads a parcel from the constructor properties.
 * isSaved and categoryName are var, so they can be changed after parsing, and those changes are
 * parcelled too.
 */
@Parcelize
data class BlogContent(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("shortDescription") val shortDescription: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("authorName") val authorName: String? = null,
    @Expose @SerializedName("readTime") val readTime: String? = null,
    @Expose @SerializedName("isPopular") val isPopular: Boolean = false,
    @Expose @SerializedName("isFeatured") val isFeatured: Boolean = false,
    @Expose @SerializedName("blogSortOrder") val blogSortOrder: Int? = null,
    @Expose @SerializedName("blogPublishDate") val blogPublishDate: String? = null,
    @Expose @SerializedName("caption") val caption: String? = null,
    @Expose @SerializedName("isEnabled") val isEnabled: Boolean = false,
    @Expose @SerializedName("appSecondaryImageOrVideoUrl") val appSecondaryImageOrVideoUrl: String? = null,
    @Expose @SerializedName("webSecondaryImageOrVideoUrl") val webSecondaryImageOrVideoUrl: String? = null,
    @Expose @SerializedName("appBlogImageUrl") val appBlogImageUrl: String? = null,
    @Expose @SerializedName("webBlogImageUrl") val webBlogImageUrl: String? = null,
    @Expose @SerializedName("appAuthorImageUrl") val appAuthorImageUrl: String? = null,
    @Expose @SerializedName("webAuthorImageUrl") val webAuthorImageUrl: String? = null,
    @Expose @SerializedName("tagsList") val tagsList: ArrayList<String> = arrayListOf(),
    @Expose @SerializedName("dynamicLink") val dynamicLink: String? = "",
    @Expose @SerializedName("isSaved") var isSaved: Boolean = false,
    @Expose @SerializedName("categoryName") var categoryName: String? = null,
    @Expose @SerializedName("appBlogMedia") val appBlogMedia: BlogMedia? = BlogMedia()
) : Parcelable

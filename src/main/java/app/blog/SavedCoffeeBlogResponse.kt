/*
 * Pairs an optional user identifier with a mutable list of integers, read from the JSON keys
 * "userId" and "blogsList".
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so an instance can be built with no arguments; blogsList then
 * starts empty.
 */
@Parcelize
data class SavedCoffeeBlogResponse(
    @Expose
    @SerializedName("userId")
    val userId: String? = null,
    @Expose
    @SerializedName("blogsList")
    var blogsList: ArrayList<Int> = arrayListOf()
) : Parcelable

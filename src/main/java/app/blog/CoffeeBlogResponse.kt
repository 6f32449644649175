/*
 * Wraps the JSON "data" array of BlogData items, and an absent key leaves an empty list.
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoffeeBlogResponse(
    @Expose @SerializedName("data") val data: ArrayList<BlogData> = arrayListOf()
): Parcelable

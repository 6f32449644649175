/*
 * Models a customization group read from JSON by Gson: a title, a description and a nested list of
 * `ModifiersItems` modifier groups, all Parcelable so they can travel in Android bundles.
 */
package app.model2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and absent JSON keys
 * keep these defaults; `isDefaultItemIdPresent` alone is mutable for later updates.
 */
@Parcelize
data class Customization(
        @Expose
        @SerializedName("title")
        val title: String? = null,

        @Expose
        @SerializedName("description")
        val description: String? = null,

        @Expose
        @SerializedName("modifiersItems")
        val modifiersItems: List<ModifiersItems> = arrayListOf(),

        @Expose
        @SerializedName("isDefaultItemIdPresent")
        var isDefaultItemIdPresent: Boolean = false) : Parcelable {
}

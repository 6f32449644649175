/*
 * Describes a titled group of modifier items that Gson fills from JSON and that can pass between
 * Android components as a Parcelable.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Gson keeps these values for keys missing from the JSON.
 */
@Parcelize
data class Condiments(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("description") val description: String? = null,
        @Expose @SerializedName("isDefaultItemIdPresent") var isDefaultItemIdPresent: Boolean = false,
        @Expose @SerializedName("modifiersItems") val modifiersItems: MutableList<ModifiersItems> = mutableListOf()
) : Parcelable

/*
 * Groups an item's images into small, medium and large lists. Every list defaults to empty, so
 * size keys missing from the JSON parse as empty lists.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Images(
		@Expose @SerializedName("small")val small: MutableList<Small>? = mutableListOf(),
		@Expose @SerializedName("medium")val medium: MutableList<Medium> = mutableListOf(),
		@Expose @SerializedName("large")val large: MutableList<Large> = mutableListOf()) : Parcelable

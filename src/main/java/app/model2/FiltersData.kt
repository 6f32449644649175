/*
 * Pairs a filter tag with a selection flag; every parameter has a default, so a new filter starts
 * unselected with a null tag, and Parcelize lets it travel in a Bundle.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FiltersData(@Expose
                       @SerializedName("tag")
                       var tag: String? = null,
                       @Expose
                       @SerializedName("isSelected")
                       var isSelected: Boolean = false
):Parcelable

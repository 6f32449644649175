/*
 * A search hit that Gson maps by its serialized names and that Parcelize makes Parcelable so it
 * can travel in bundles.
 */
package app.catalog

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only id and details are var, so only they can change after parsing; equality covers all six
 * fields.
 */
@Parcelize
data class SearchResult(

        @SerializedName("id")
        @Expose
        var id: Long,

        @SerializedName("type")
        @Expose
        val type: String,

        @SerializedName("title")
        @Expose
        val title: String,

        @SerializedName("description")
        @Expose
        val description: String,

        @SerializedName("imagePath")
        @Expose
        val imagePath: String,

        @SerializedName("details")
        @Expose
        var details: CategoryDetails

): Parcelable

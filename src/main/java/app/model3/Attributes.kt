/*
 * Parcelable Gson model grouping EventContent items under a category name; every parameter has a
 * default, so absent keys leave an empty list and isSelected false.
 */
package app.model3

import android.os.Parcelable
import zd.EventContent
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Attributes(

    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = null,

    @SerializedName("eventContent")
    @Expose
    var eventContent: ArrayList<EventContent> =ArrayList(),
    @SerializedName("isSelected")
    @Expose
    var isSelected : Boolean=false

) : Parcelable

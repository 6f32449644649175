/*
 * A Parcelable option that pairs an id with Selection entries, and Parcelize generates its Parcel
 * code.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * id defaults to 0 and selections to an empty list.
 */
@Parcelize
data class Option(

    @Expose
    @SerializedName("id")
    val id: Long? = 0,

    @Expose
    @SerializedName("selections")
    val selections: List<Selection> = ArrayList()



) : Parcelable{
    override fun toString(): String {
        return "Option(id=$id, selections=$selections)"
    }
}

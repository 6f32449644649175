/*
 * A Parcelable name and value pair for a tax, which Gson reads from the keys name and value.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TaxInfo(

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("value")
    val value: Double?

) : Parcelable{
    /**
     * The output is labelled Tax.
     */
    override fun toString(): String {
        return "Tax(name=$name, value=$value)"
    }
}

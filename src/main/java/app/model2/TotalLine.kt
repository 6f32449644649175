/*
 * A Parcelable named total with a nullable name and a nullable Double value, the same shape as
 * TaxInfo.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TotalLine(

    @Expose
    @SerializedName("name")
    val name: String?,

    @Expose
    @SerializedName("value")
    val value: Double?

) : Parcelable{
    /**
     * The output is printed with the label Total, not TotalLine.
     */
    override fun toString(): String {
        return "Total(name=$name, value=$value)"
    }
}

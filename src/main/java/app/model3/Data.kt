/*
 * Parcelable holder for a nullable list of reason strings, left null when the JSON has no
 * reasonsList.
 */
package app.model3

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Data(


    @SerializedName("reasonsList")
    @Expose
    val reasonsList: List<String>? = null

) : Parcelable

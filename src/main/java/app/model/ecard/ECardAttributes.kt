/*
 * Holds one e-card category parsed by Gson, with its cards and a focus flag, and can be passed
 * between Android components as a Parcelable.
 */
package app.model.ecard

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so a no-argument constructor exists and absent JSON keys keep
 * these defaults; only isFocused is mutable.
 */
@Parcelize
data class ECardAttributes(

    @Expose
    @SerializedName("categoryName")
    val categoryName: String? = "",

    @Expose
    @SerializedName("sortOrder")
    val sortOrder: Int? = null,

    @Expose
    @SerializedName("categoryImageUrl")
    val categoryImageUrl: String? = "",

    @Expose
    @SerializedName("cards")
    val cards: ArrayList<ECardCards>? = null,

    @Expose
    @SerializedName("isFocused")
    var isFocused:Boolean= false

) : Parcelable

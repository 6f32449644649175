/*
 * Holds a timestamp, a status and a message around one SavedCoffeeBlogResponse payload, each read
 * from the JSON key of the same name.
 */
package app.blog

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only response is non-nullable; it defaults to an empty SavedCoffeeBlogResponse, while the other
 * three fields stay null unless set.
 */
@Parcelize
data class SavedCoffeeBlogResponseModel(
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("response")
    var response: SavedCoffeeBlogResponse = SavedCoffeeBlogResponse()
) : Parcelable

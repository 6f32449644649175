package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body that marks a store as a favourite or removes the mark. */
class AddRemoveFavouriteRequest(
    @Expose @SerializedName("storeId")
    val storeId: String?,
    @Expose @SerializedName("isFavourite")
    val isFavourite: Boolean
)

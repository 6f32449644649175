package app.domain.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Body of the store lists near a point (nearby, favourites). */
class StoreRequest(
    @Expose @SerializedName("lat")
    val lat: Double,
    @Expose @SerializedName("lng")
    val lng: Double
)

package directions

import com.google.gson.annotations.SerializedName

/** Response of the Directions web service (only the fields the route drawing reads). */
data class DirectionsResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("routes") val routes: List<Route>? = null
) {
    data class Route(
        @SerializedName("legs") val legs: List<Leg> = emptyList(),
        @SerializedName("bounds") val bounds: Bounds = Bounds()
    ) {
        data class Bounds(
            @SerializedName("northeast") val northeast: Point = Point(),
            @SerializedName("southwest") val southwest: Point = Point()
        )

        data class Point(
            @SerializedName("lat") val lat: Double = 0.0,
            @SerializedName("lng") val lng: Double = 0.0
        )

        data class Leg(@SerializedName("steps") val steps: List<Step> = emptyList())

        data class Step(@SerializedName("polyline") val polyline: Polyline = Polyline())

        /** points is the encoded polyline of the step. */
        data class Polyline(@SerializedName("points") val points: String = "")
    }
}

package com.evnemex.app.core.utils

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import directions.DirectionsResponse

/** Markers and route points on the order-tracking map. */
object MapUtils {

    /**
     * type is "SOURCE" (the store), "DESTINATION" (the customer) or "moving" (the rider, drawn flat so
     * it can turn with the road). Returns null while the map or the point is missing.
     */
    fun addMarker(latLng: LatLng?, googleMap: GoogleMap?, context: Context?, type: String): Marker? {
        if (latLng == null || googleMap == null) return null
        val hue = when (type) {
            "SOURCE" -> BitmapDescriptorFactory.HUE_GREEN
            "DESTINATION" -> BitmapDescriptorFactory.HUE_RED
            else -> BitmapDescriptorFactory.HUE_AZURE
        }
        return googleMap.addMarker(
            MarkerOptions().position(latLng).title(type)
                .icon(BitmapDescriptorFactory.defaultMarker(hue))
                .flat(type == "moving").anchor(0.5f, 0.5f)
        )
    }

    /** Appends the points of the step's encoded polyline to path. */
    fun addRoutePoints(step: DirectionsResponse.Route.Step, path: ArrayList<LatLng>) {
        path.addAll(decodePolyline(step.polyline.points))
    }

    fun rotateMarker(marker: Marker?, bearing: Double) {
        marker?.rotation = bearing.toFloat()
    }

    /** Decodes the encoded polyline format of the Directions web service (1e-5 degree steps). */
    fun decodePolyline(encoded: String): List<LatLng> {
        val points = ArrayList<LatLng>()
        var index = 0
        var lat = 0
        var lng = 0
        while (index < encoded.length) {
            val deltas = IntArray(2)
            for (d in 0..1) {
                var shift = 0
                var result = 0
                var b: Int
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                deltas[d] = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            }
            lat += deltas[0]
            lng += deltas[1]
            points.add(LatLng(lat / 1e5, lng / 1e5))
        }
        return points
    }
}

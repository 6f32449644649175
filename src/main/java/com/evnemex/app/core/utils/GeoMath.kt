/*
 * Spherical geometry helpers. computeBearing derives the initial heading between two coordinates
 * and normalises it with wrapToRange, which relies on positiveModulo to fold any angle into a
 * half-open interval.
 */
package com.evnemex.app.core.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.sin

object GeoMath {
    /**
     * Returns the bearing in degrees between two points on a sphere.
     */
    fun computeBearing(from: LatLng, to: LatLng): Double {
        val lat1: Double = Math.toRadians(from.latitude)
        val lng1: Double = Math.toRadians(from.longitude)
        val lat2: Double = Math.toRadians(to.latitude)
        val lng2: Double = Math.toRadians(to.longitude)
        val dLng: Double = lng2 - lng1
        val heading: Double = Math.atan2(
            sin(dLng) * cos(lat2), cos(lat1) * sin(lat2) - sin(lat1)
                    * cos(lat2) * cos(dLng)
        )
        return wrapToRange(Math.toDegrees(heading), -180.0, 180.0)
    }

    fun wrapToRange(x: Double, left: Double, right: Double): Double {
        // Values already in [left, right) pass unchanged, so 190 in [-180, 180) becomes -180 +
        // positiveModulo(370, 360) = -170.
        return if (x >= left && x < right) x else left + positiveModulo(x - left, right - left)
    }

    /**
     * Returns the positive x mod of y.
     */
    fun positiveModulo(x: Double, y: Double): Double {
        // Adding y before the second % makes a negative remainder positive: (-10 % 360 + 360) %
        // 360 = 350.
        return (x % y + y) % y
    }
}

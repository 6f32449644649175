/*
 * Wraps one activity.updateLocation call, with true and the stored flag, in a suspend function.
 */
package com.evnemex.app.home.presentation.view.activity

internal class HomeActivityDistanceCheckCoroutine(
    private val activity: HomeActivity,
    private val checkDistanceBTWLatLong: Boolean
) {
    suspend fun run() {
        activity.updateLocation(true, checkDistanceBTWLatLong)
    }
}

/*
 * Passes back the name of the city that was picked.
 */
package com.evnemex.app.core.common.callbacks

interface SelectCityCallback {
    fun onCitySelected(cityName: String)
}

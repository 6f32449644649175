/*
 * Store taps, with the list and its position, or directions to coordinates that may be null.
 */
package com.evnemex.app.core.common.callbacks

import store.GetStoreResponse

interface StoreDetailsClickCallback {
    fun onStoreClick(position: Int, storeList: ArrayList<GetStoreResponse>)
    fun onDirectionClick(lat: Double?, long: Double?)
}

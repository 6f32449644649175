/*
 * Passes back the GetStoreResponse of the store that was picked.
 */
package com.evnemex.app.core.common.callbacks

import store.GetStoreResponse

interface StoreClickCallback {
    fun onStoreSelected(store: GetStoreResponse)
}

package com.evnemex.app.core.common.callbacks

/** source says what was tapped (a store, a filter, a place suggestion). */
interface StoreItemClickCallback {
    fun onStoreItemClick(source: String?, name: String, position: Int)
}

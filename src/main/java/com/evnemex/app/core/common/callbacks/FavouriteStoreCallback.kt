/*
 * Sets a store's favourite flag; the store id may be null.
 */
package com.evnemex.app.core.common.callbacks

interface FavouriteStoreCallback {
    fun setFavourite(storeId: String?, isFavourite: Boolean)
}

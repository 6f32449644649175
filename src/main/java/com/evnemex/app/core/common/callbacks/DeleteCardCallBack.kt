/*
 * Reports a card to delete by its token and list position.
 */
package com.evnemex.app.core.common.callbacks

interface DeleteCardCallBack {
    fun onDeleteCard(cardToken: String, position: Int)
}

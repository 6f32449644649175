package com.moengage.cards.core.listener

import androidx.annotation.MainThread
import result.CardsResult

/**
 * Callback invoked when card synchronisation completes.
 *
 * @see [CardsResult]
 */
interface SyncCompleteListener {
    /**
     * Called on the main thread when card synchronisation completes.
     *
     * @param cardsResult result of the synchronisation, may be null.
     */
    @MainThread
    fun onSyncComplete(cardsResult: CardsResult?)
}

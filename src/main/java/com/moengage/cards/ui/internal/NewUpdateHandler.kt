/*
 * Relays sync results to at most one NewUpdateListener per app id. The single SyncCompleteListener
 * from getSyncListener ignores null results and calls onUpdate for the result's app id only after
 * a successful INBOX_OPEN sync.
 */
package com.moengage.cards.ui.internal

import com.moengage.cards.core.listener.SyncCompleteListener
import com.moengage.cards.ui.internal.listener.NewUpdateListener
import logger.Logger
import cardtypes.SyncType

object NewUpdateHandler {

    private val listeners = mutableMapOf<String, NewUpdateListener>()

    private val syncListener = SyncCompleteListener {
        if (it == null) return@SyncCompleteListener
        Logger.print { "CardsUI_1.6.1_NewUpdateHandler onSyncComplete() : $it" }
        if (it.isSuccess && it.syncType == SyncType.INBOX_OPEN) {
            listeners[it.accountMeta.appId]?.onUpdate()
        }
    }

    /**
     * Registering again for the same app id replaces the earlier listener.
     */
    fun registerListener(appId: String, listener: NewUpdateListener) {
        listeners[appId] = listener
    }

    fun getSyncListener() = syncListener

    fun unregisterListener(appId: String) {
        listeners.remove(appId)
    }
}

/*
 * Forwards SDK lifecycle events (module setup, app open, database migration, logout and campaign
 * sync) to a card handler created by reflection when the object is first used. Only campaign sync
 * consults remote config and catches its own errors; the other calls pass straight through.
 */
package cards

import android.content.Context
import androidx.annotation.WorkerThread
import com.moengage.cards.core.internal.CardHandlerImpl
import com.moengage.core.internal.cards.CardHandler
import com.moengage.core.internal.storage.database.DbAdapter
import logging.Logger
import sdk.SdkInstance

object CardManager {

    /**
     * Stays null if creating the handler threw; it is set only in loadHandler, which runs once
     * from the init block.
     */
    private var cardHandler: CardHandler? = null

    init {
        loadHandler()
    }

    private fun loadHandler() {
        try {
            cardHandler = CardHandlerImpl::class.java.newInstance()
        } catch (e: Throwable) {
            // The card module is optional; without it every call below is a no-op.
            Logger.print(3, message = { "Core_CardManager loadHandler() : Card module not found." })
        }
    }

    fun initialise(context: Context) {
        cardHandler?.initialiseModule(context = context)
    }

    fun onAppOpen(context: Context, sdkInstance: SdkInstance) {
        cardHandler?.onAppOpen(context = context, sdkInstance = sdkInstance)
    }

    fun onDatabaseMigration(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        cardHandler?.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }

    /**
     * Marked for worker threads, so logout is not meant to be called from the main thread.
     */
    @WorkerThread
    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        cardHandler?.onLogout(context = context, sdkInstance = sdkInstance)
    }

    fun syncCampaignsIfRequired(context: Context, sdkInstance: SdkInstance) {
        try {
            // When cards are disabled in remote config the sync is skipped, and a failure reading
            // the config or syncing is logged rather than thrown.
            if (sdkInstance.remoteConfig.moduleStatus.isCardsEnabled) {
                cardHandler?.syncCampaigns(context = context, sdkInstance = sdkInstance)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) { "Core_CardManager syncCampaignsIfRequired(): " }
        }
    }
}

/*
 * Finds the inbox handler when the object is first used and passes database migration to it. If
 * loading fails, the handler stays null and migration does nothing.
 */
package inbox3

import android.content.Context
import com.moengage.core.internal.inbox.InboxHandler
import com.moengage.core.internal.storage.database.c_2
import com.moengage.inbox.core.internal.b_2
import logging.Logger
import model.SdkInstance

object InboxManager {

    /**
     * Null whenever loading failed, so every use goes through a safe call.
     */
    private var inboxHandler: InboxHandler? = null

    init {
        loadHandler()
    }

    private fun loadHandler() {
        try {
            // Any Throwable is caught and logged, so a missing module never fails startup.
            inboxHandler = b_2::class.java.newInstance() as InboxHandler
        } catch (e: Throwable) {
            Logger.print { "Core_InboxManager loadInAppHandler() : Inbox Module not present " }
            // inbox module not available.
        }
    }

    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: c_2,
        encryptedDbAdapter: c_2
    ) {
        // Both instance and adapter pairs are passed through unchanged.
        inboxHandler?.onDatabaseMigration(context, unencryptedSdkInstance, encryptedSdkInstance, unencryptedDbAdapter, encryptedDbAdapter)
    }
}

/*
 * Gives optional access to encrypted SharedPreferences. The object's init tries once to build a
 * handler by reflection, and later calls delegate to it or yield null without one.
 */
package storage

import android.content.Context
import android.content.SharedPreferences
import com.moengage.core.internal.storage.encrypted.EncryptedStorageHandler
import logger.Logger
import model.InstanceMeta

internal object EncryptedStorageManager {
    private var handler: EncryptedStorageHandler? = null

    init {
        loadHandler()
    }

    // The encrypted storage implementation is optional and looked up by reflection
    private fun loadHandler() {
        // Any failure, from a missing class to a failed cast, leaves handler null instead of
        // throwing.
        try {
            val handlerClass =
                Class.forName("com.moengage.core.storage.encrypted.internal.EncryptedStorageHandlerImpl")
            val handlerImplObject = handlerClass.newInstance()
            handler = handlerImplObject as EncryptedStorageHandler
        } catch (e: Throwable) {
            Logger.print(3) { "Core_EncryptedStorageManager loadHandler() : Encrypted Storage module not found." }
        }
    }

    fun getEncryptedSharedPreference(
        context: Context,
        instanceMeta: InstanceMeta
    ): SharedPreferences? {
        return handler?.getEncryptedSharedPreference(context, instanceMeta)
    }

    /**
     * Lets callers check first, since getEncryptedSharedPreference returns null without a handler.
     */
    fun isAvailable() = handler != null
}

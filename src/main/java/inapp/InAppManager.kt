/*
 * Passes activity lifecycle, push and session callbacks on to an optional InAppHandler loaded once
 * at object initialisation. Every forwarding method copies handler into a local and does nothing,
 * or returns null, when it is absent. Push payloads and notification actions additionally pass
 * through isModuleEnabled, which also checks the per-instance configuration. The other calls
 * forward whenever a handler exists.
 */
package inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.inapp.InAppHandler
import com.moengage.core.internal.storage.database.c_2
import com.moengage.inapp.internal.InAppHandlerImpl
import pa.g_2
import qa.m_2
import qa.n_2
import qa.o_2
import qa.z_2

/**
 * @suppress
 */
object InAppManager {
    /**
     * Assigned only during init. It stays null if InAppHandlerImpl cannot be instantiated.
     */
    private var handler: InAppHandler?

    init {
        handler = null
        loadInAppHandler()
    }

    private fun isModuleEnabled(sdkInstance: z_2): Boolean {
        // All three conditions must hold. A loaded handler is not enough if either configuration
        // check on sdkInstance returns false.
        return handler != null && sdkInstance.c().e().c() && sdkInstance.c().j()
    }

    private fun loadInAppHandler() {
        try {
            // Any Throwable from instantiation is swallowed and logged, so the app keeps running
            // without in-app support.
            handler = InAppHandlerImpl::class.java.newInstance()
        } catch (e: Throwable) {
            g_2.d { "Core_InAppManager loadInAppHandler() : InApp Module not present " }
        }
    }

    /**
     * Returns null both when the handler is missing and when the handler itself yields null.
     * Callers cannot tell these two cases apart.
     */
    fun buildInAppPayload(inAppV2Meta: n_2): o_2? {
        val handler = handler
        if (handler != null) {
            return handler.a(inAppV2Meta)
        }

        return null
    }

    fun initialise(context: Context) {
        val handler = this.handler
        if (handler != null) {
            handler.initialiseModule(context)
        }
    }

    fun onAppOpen(context: Context, sdkInstance: z_2) {
        val handler = this.handler
        if (handler != null) {
            handler.onAppOpen(context, sdkInstance)
        }
    }

    fun onActivityStarted(activity: Activity) {
        val handler = this.handler
        if (handler != null) {
            handler.h(activity)
        }
    }

    /**
     * Hands both SDK instances and both database adapters to the handler unchanged. With no
     * handler, no migration is performed here.
     */
    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: z_2,
        encryptedSdkInstance: z_2,
        unencryptedDbAdapter: c_2,
        encryptedDbAdapter: c_2
    ) {
        val handler = this.handler
        if (handler != null) {
            handler.onDatabaseMigration(
                context,
                unencryptedSdkInstance,
                encryptedSdkInstance,
                unencryptedDbAdapter,
                encryptedDbAdapter
            )
        }
    }

    fun onActivityResumed(activity: Activity) {
        val handler = this.handler
        if (handler != null) {
            handler.e(activity)
        }
    }

    fun onLogout(context: Context, sdkInstance: z_2) {
        val handler = this.handler
        if (handler != null) {
            handler.onLogout(context, sdkInstance)
        }
    }

    fun onSdkInitialised(context: Context, sdkInstance: z_2) {
        val handler = this.handler
        if (handler != null) {
            handler.d(context, sdkInstance)
        }
    }

    fun onActivityStopped(activity: Activity) {
        val handler = this.handler
        if (handler != null) {
            handler.i(activity)
        }
    }

    fun onActivityCreated(activity: Activity) {
        val handler = this.handler
        if (handler != null) {
            handler.f(activity)
        }
    }

    fun onActivityDestroyed(activity: Activity) {
        val handler = this.handler
        if (handler != null) {
            handler.j(activity)
        }
    }

    fun onActivityPaused(activity: Activity) {
        val handler = this.handler
        if (handler != null) {
            handler.b(activity)
        }
    }

    fun onPushPayloadReceived(context: Context, pushPayload: Bundle, sdkInstance: z_2) {
        // Gated on isModuleEnabled. The inner null check is still needed because handler is
        // re-read into a local, which allows the smart cast.
        if (isModuleEnabled(sdkInstance)) {
            val handler = handler
            if (handler != null) {
                handler.c(context, sdkInstance, pushPayload)
            }
        }
    }

    /**
     * Uses the same gate as onPushPayloadReceived. The action is dropped silently when the module
     * is disabled for this instance.
     */
    fun onNotificationAction(
        context: Context,
        action: m_2,
        sdkInstance: z_2
    ) {
        if (isModuleEnabled(sdkInstance)) {
            val handler = handler
            if (handler != null) {
                handler.g(context, sdkInstance, action)
            }
        }
    }
}

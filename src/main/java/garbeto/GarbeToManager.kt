/*
 * Forwards rich-notification work to an optional RichNotificationHandler that is created once,
 * when the object is first used. If that instance cannot be created, every call falls back to a
 * neutral result: an empty c_2, false, or nothing at all.
 */
package garbeto

import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.internal.richnotification.RichNotificationHandler
import com.moengage.garbeto.internal.GarbeToHandlerImpl
import lc.b_2
import lc.c_2
import pa.g_2
import qa.z_2

/**
 * Rich Notification Manager to manage the functions of any external module such as notification
 * builder.
 *
 * @suppress
 */
object GarbeToManager {
    /**
     * Null means the handler could not be loaded. It is set only by loadHandler and never changes
     * afterwards.
     */
    private var handler: RichNotificationHandler?

    init {
        handler = null
        loadHandler()
    }

    private fun loadHandler() {
        try {
            // Catching Throwable rather than Exception means a class that is absent at runtime, or
            // a failed constructor, leaves handler null instead of crashing the init.
            handler = GarbeToHandlerImpl::class.java.newInstance()
        } catch (e: Throwable) {
            g_2.d(3) { "PushBase_7.0.2_GarbeToManager loadHandler() : GarbeTo module not found." }
        }
    }

    fun isHandlerAvailable(): Boolean {
        return handler != null
    }

    fun buildGarbeToTemplate(
        context: Context,
        metaData: b_2,
        sdkInstance: z_2
    ): c_2 {
        // Copies the property into a local so Kotlin can smart-cast it past the null check. A
        // mutable property cannot be smart-cast.
        val handler = handler
        if (handler != null) {
            val garbeTo = handler.buildTemplate(context, metaData, sdkInstance)
            if (garbeTo != null) {
                return garbeTo
            }
        }

        // Returned both when there is no handler and when buildTemplate returns null, so callers
        // always receive a non-null c_2.
        return c_2()
    }

    fun clearNotifications(context: Context, sdkInstance: z_2) {
        val handler = handler
        if (handler != null) {
            handler.clearNotificationsAndCancelAlarms(context, sdkInstance)
        }
    }

    /**
     * Returns false when no handler is loaded, so templates are treated as unsupported.
     */
    fun isTemplateSupported(
        context: Context,
        notificationPayload: nc.c_2,
        sdkInstance: z_2
    ): Boolean {
        val handler = handler
        if (handler != null) {
            return handler.isTemplateSupported(context, notificationPayload, sdkInstance)
        }

        return false
    }

    fun onNotificationDismissed(context: Context, payload: Bundle, sdkInstance: z_2) {
        val handler = handler
        if (handler != null) {
            handler.onNotificationDismissed(context, payload, sdkInstance)
        }
    }

    fun onLogout(context: Context, sdkInstance: z_2) {
        val handler = handler
        if (handler != null) {
            handler.onLogout(context, sdkInstance)
        }
    }
}

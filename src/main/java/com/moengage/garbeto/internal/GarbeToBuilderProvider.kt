package com.moengage.garbeto.internal

import android.content.Context
import com.moengage.garbeto.internal.builder.TemplateBuilder
import notification.MetaData
import notification.Notification
import sdk.SdkInstance

/**
 * Builds a rich push notification from the given [MetaData].
 *
 * @param sdkInstance Current sdk instance
 *
 */
internal class GarbeToBuilderProvider(private val sdkInstance: SdkInstance) {
    /**
     * To build a rich push notification for the given input
     *
     * @param context Context
     * @param metaData Metadata required
     * @return Notification for the respective Push
     */
    fun buildNotification(context: Context, metaData: MetaData): Notification {
        // A new TemplateBuilder is created on every call; the provider itself holds only
        // sdkInstance.
        return TemplateBuilder().buildTemplate2(
            context,
            metaData,
            sdkInstance
        )
    }
}

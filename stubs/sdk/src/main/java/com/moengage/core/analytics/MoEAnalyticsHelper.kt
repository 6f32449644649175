// Stand-in for the MoEngage SDK (served by no registry), written from the app's calls only; it records nothing beyond the call.
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties

object MoEAnalyticsHelper {

    fun trackEvent(context: Context, eventName: String, properties: Properties) {}

    fun setUniqueId(context: Context, uniqueId: String) {}
}

/*
 * Holds one campaign's seven delivery settings as immutable values, with no logic of its own.
 */
package app.campaign

internal data class DeliveryControls(
    val maxShowCount: Long,
    val showDelay: Long,
    val minimumDelay: Long,
    val shouldShowOffline: Boolean,
    val maxSyncDelay: Long,
    val priority: Long,
    val shouldIgnoreDnd: Boolean
)

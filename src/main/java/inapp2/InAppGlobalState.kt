package inapp2

/**
 * Holds the global delay, the last show time and the current device time of InApp.
 */
class InAppGlobalState(
    val globalDelay: Long,
    val lastShowTime: Long,
    val currentDeviceTime: Long
) {
    /**
     * Spells out every field by hand, since this is not a data class.
     */
    override fun toString(): String {
        return "InAppGlobalState(" +
                "globalDelay=$globalDelay, " +
                "lastShowTime=$lastShowTime, " +
                "currentDeviceTime=$currentDeviceTime)"
    }
}

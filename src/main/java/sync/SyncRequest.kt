/*
 * Describes a sync call: a set of campaign ids, the last sync time and a timezone, carried with a
 * wrapped BaseRequest. The wrapped request and the connection-close flag are also handed to the
 * BaseRequest superclass constructor. Equality, hashing and the string form are all value-based
 * over these five properties.
 */
package sync

import api.BaseRequest

class SyncRequest(val baseRequest: BaseRequest,
                  val campaignIds: Set<String>,
                  val lastSyncTime: Long,
                  val timezone: String,
                  private val shouldCloseConnectionAfterRequest: Boolean) : BaseRequest(baseRequest, shouldCloseConnectionAfterRequest) {

    /**
     * Compares the wrapped baseRequest property instead of calling super.equals. campaignIds
     * compares as sets, so the order of ids does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SyncRequest) return false

        if (baseRequest != other.baseRequest) return false
        if (campaignIds != other.campaignIds) return false
        if (lastSyncTime != other.lastSyncTime) return false
        if (timezone != other.timezone) return false
        return shouldCloseConnectionAfterRequest == other.shouldCloseConnectionAfterRequest
    }

    override fun hashCode(): Int {
        var result = baseRequest.hashCode()
        result = 31 * result + campaignIds.hashCode()
        result = 31 * result + lastSyncTime.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + (if (shouldCloseConnectionAfterRequest) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SyncRequest(baseRequest=$baseRequest, " +
                "campaignIds=$campaignIds, " +
                "lastSyncTime=$lastSyncTime, " +
                "timezone=$timezone, " +
                "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest)"
    }

}

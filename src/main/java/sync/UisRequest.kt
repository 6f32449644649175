/*
 * Describes a single-campaign call: a campaign id, a JSON data point and a timezone, carried with
 * a wrapped BaseRequest. The wrapped request and the connection-close flag are also passed to the
 * BaseRequest superclass constructor. Equality, hashing and toString are value-based over these
 * five properties.
 */
package sync

import api.BaseRequest
import org.json.JSONObject

class UisRequest(val baseRequest: BaseRequest,
                 val campaignId: String,
                 val dataPoint: JSONObject,
                 val timezone: String,
                 private val shouldCloseConnectionAfterRequest: Boolean) : BaseRequest(baseRequest, shouldCloseConnectionAfterRequest) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UisRequest) return false

        if (baseRequest != other.baseRequest) return false
        if (campaignId != other.campaignId) return false
        if (dataPoint != other.dataPoint) return false
        if (timezone != other.timezone) return false
        return shouldCloseConnectionAfterRequest == other.shouldCloseConnectionAfterRequest
    }

    /**
     * Hashes the same fields that equals compares, so equal requests hash alike. The flag adds 1
     * when true and 0 when false.
     */
    override fun hashCode(): Int {
        var result = baseRequest.hashCode()
        result = 31 * result + campaignId.hashCode()
        result = 31 * result + dataPoint.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + (if (shouldCloseConnectionAfterRequest) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UisRequest(baseRequest=$baseRequest, " +
                "campaignId=$campaignId, " +
                "dataPoint=$dataPoint, " +
                "timezone=$timezone, " +
                "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest)"
    }

}

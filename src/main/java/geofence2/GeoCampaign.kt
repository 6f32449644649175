/*
 * Describes one geofence campaign: a location, radius, timing and transition values, plus the
 * geofence, campaign and request ids that identify it.
 */
package geofence2

import app.account.Location2

class GeoCampaign(
    val transitionType: Int,
    val location: Location2,
    val radius: Float,
    val expiryDuration: Long,
    val loiteringDelay: Int,
    val responsiveness: Int,
    val geoId: String,
    val campaignId: String,
    val requestId: String
) {

    /**
     * The three id strings are wrapped in single quotes, while numbers and the location print
     * through their own string forms.
     */
    override fun toString(): String {
        return "GeoCampaign(transitionType=$transitionType, location=$location, radius=$radius," +
            " expiryDuration=$expiryDuration, loiteringDelay=$loiteringDelay," +
            " responsiveness=$responsiveness, geoId='$geoId', campaignId='$campaignId'," +
            " requestId='$requestId')"
    }
}

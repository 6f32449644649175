/*
 * Holds the list of geofence campaigns and prints them for logging.
 */
package geofence2

class CampaignData(val campaigns: List<GeoCampaign>) {

    override fun toString(): String {
        return "CampaignData(campaigns=$campaigns)"
    }
}

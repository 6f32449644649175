/*
 * Pairs a geofence id with the campaign id it belongs to.
 */
package geofence2

class CampaignLocation(val geoId: String, val campaignId: String)

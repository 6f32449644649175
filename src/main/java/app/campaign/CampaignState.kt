/*
 * Mutable record of a campaign's last show time and how many times it has been shown.
 */
package app.campaign

data class CampaignState(
    var lastShowTime: Long,
    var showCount: Long
)

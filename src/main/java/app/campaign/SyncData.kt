/*
 * Groups a global delay, one DndTime window and a list of campaigns.
 */
package app.campaign

internal data class SyncData(
    val globalDelay: Long,
    val dndTime: DndTime,
    val campaigns: List<TriggerCampaign>
)

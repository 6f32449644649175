/*
 * Pairs a start time and an end time as one immutable value.
 */
package app.campaign

internal data class DndTime(
    val startTime: Long,
    val endTime: Long
)

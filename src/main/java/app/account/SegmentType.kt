/*
 * Enum holding a single constant, SEGMENT.
 */
package app.account

enum class SegmentType {
    SEGMENT
}

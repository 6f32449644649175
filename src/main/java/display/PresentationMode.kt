package display

/**
 * *PresentationMode*
 *
 * Whether the campaign should be displayed in minimal mode or fullscreen mode.
 */
enum class PresentationMode {
    /**
     * Reordering these constants changes their ordinal values.
     */
    FULLSCREEN, MINIMISED
}

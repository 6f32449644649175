package inapp2

import media.MediaDimension

/**
 * Contains additional details of InApp media.
 */
data class MediaMeta(
    val dimension: MediaDimension,
    val hasAudio: Boolean
)

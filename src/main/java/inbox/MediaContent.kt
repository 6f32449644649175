/*
 * Pairs an image type with a URL for a message's media; both stay private.
 */
package inbox

import app.deeplink.ImageType

data class MediaContent(private val mediaType : ImageType,
                        private val url : String) {
    override fun toString(): String =
            "MediaContent(mediaType=$mediaType, url=$url)"
}

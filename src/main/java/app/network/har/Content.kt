/*
 * Models the response content entry of a HAR log for Gson, with JSON keys fixed by SerializedName.
 * It is built from a Chucker HttpTransaction's response or taken as a shared empty text/plain
 * instance.
 */
package app.network.har

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("size")
    val size: Long? = null,
    @SerializedName("compression")
    val compression: Int? = null,
    @SerializedName("mimeType")
    val mimeType: String,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("encoding")
    val encoding: String? = null,
    @SerializedName("comment")
    val comment: String? = null

) {


    /**
     * Fills only size, mime type and text; a missing content type falls back to
     * application/octet-stream.
     */
    constructor(httpTransaction: HttpTransaction) : this(

        size = httpTransaction.responsePayloadSize,
        mimeType = httpTransaction.responseContentType ?: "application/octet-stream",
        text = httpTransaction.responseBody

    )

    companion object {
        // A single shared instance, so getEmpty returns the same object each time.
        private val EMPTY = Content(
            size = 0,
            compression = 0,
            mimeType = "text/plain",
            text = "",
        )

        fun getEmpty(): Content {
            return EMPTY
        }
    }
}

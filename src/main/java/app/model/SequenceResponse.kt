/*
 * Wraps the sequence attributes for Gson.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An absent attributes key yields empty default attributes.
 */
data class SequenceResponse(
    @SerializedName("attributes")
    @Expose
    val attributes: SequenceAttributes? = SequenceAttributes()
)

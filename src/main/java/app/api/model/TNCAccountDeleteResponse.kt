/*
 * Wraps a TNCAccountDeleteAttributes under the JSON key attributes and delegates equality to that
 * object.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * attributes defaults to an empty object rather than null. An explicit null is still allowed, and
 * it hashes to 0.
 */
class TNCAccountDeleteResponse(
    @SerializedName("attributes")
    @Expose
    var attributes: TNCAccountDeleteAttributes? = TNCAccountDeleteAttributes()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TNCAccountDeleteResponse) return false

        if (attributes != other.attributes) return false

        return true
    }

    override fun hashCode(): Int {
        return attributes?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TNCAccountDeleteResponse(attributes=$attributes)"
    }
}

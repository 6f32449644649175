/*
 * Holds an optional title and description parsed by Gson, with equality and hashing that accept
 * nulls.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TNCAccountDeleteAttributes (
    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TNCAccountDeleteAttributes) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With title null and description "a" the result is 31 * 0 + 97 =
        // 97, and with both null it is 0.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "TNCAccountDeleteAttributes(title=$title, description=$description)"
    }
}

/*
 * Describes one ingredient by title, icon URL and alt text; it is Parcelable and replaces the
 * data-class hashCode with its own.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductIngredients(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("iconUrl")
    @Expose
    val iconUrl: String? = null,
    @SerializedName("alt")
    @Expose
    val alt: String? = null
) : Parcelable {

    // Only non-null fields after the title are mixed into the hash.
    override fun hashCode(): Int {
        // Example: title null, iconUrl "a", alt null gives 0 * 31 + 97 = 97, since "a".hashCode()
        // is 97; equals remains the generated one over all three fields.
        var result = title?.hashCode() ?: 0
        if (iconUrl != null) {
            result = result * 31 + iconUrl.hashCode()
        }
        if (alt != null) {
            result = result * 31 + alt.hashCode()
        }
        return result
    }
}

package app.model2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * @property addons Holds a list of addons objects.
 * @property customization Holds customization details.
 * @property condiments Holds a list of condiment objects.
 */
@Parcelize
data class Options(
        @Expose
        @SerializedName("customization")
        var customization: Customization? = Customization(),
        @Expose
        @SerializedName("addons")
        var addons: Addons? = Addons(),
        @Expose
        @SerializedName("condiments")
        var condiments: Condiments? = Condiments()
) : Parcelable {

    // Only the non-null members are folded into the hash.
    override fun hashCode(): Int {
        // Local copies let the mutable var properties be smart-cast after the null checks.
        val customization = customization
        var hashCode = customization?.hashCode() ?: 0
        val addons = addons
        if (addons != null) {
            hashCode = hashCode * 31 + addons.hashCode()
        }
        val condiments = condiments
        // Example: customization null, addons hash 5, condiments hash 7 gives (0*31+5)*31+7 = 162.
        return if (condiments != null) hashCode * 31 + condiments.hashCode() else hashCode
    }
}

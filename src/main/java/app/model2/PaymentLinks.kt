/*
 * Carries three optional payment link strings, one each for iframe, web and mobile use.
 */
package app.model2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentLinks(
    @SerializedName("iframe")
    @Expose
    val iframe: String? = null,
    @SerializedName("web")
    @Expose
    val web: String? = null,
    @SerializedName("mobile")
    @Expose
    val mobile: String? = null

) : Parcelable

/*
 * Carries up to three payment link strings, keyed iframe, mobile and web, for JSON mapping by Gson
 * and for passing in a Parcel.
 */
package app.model3

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each link defaults to null, so any key absent from the JSON, or left out of a Kotlin call, stays
 * null.
 */
@Parcelize
data class PaymentLinks(
        @SerializedName("iframe")
        @Expose
        val    ExposeIframe: String? = null,

        @SerializedName("mobile")
        @Expose
        val    ExposeMobile: String? = null,

        @SerializedName("web")
        @Expose
        val    ExposeWeb: String? = null
) : Parcelable

/*
 * Parcelable call-to-action model read by Gson.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Kotlin names differ from the JSON keys: text reads ctaTitle, theme reads themeColor and type
 * reads target; type defaults to "" rather than null.
 */
@Parcelize
data class CtaButtonRes(
        @SerializedName("ctaTitle")
        var text: String? = null,
        @SerializedName("themeColor")
        var theme: String? = null,
        @SerializedName("target")
        var type: String = "",
        @SerializedName("linkToValue")
        var value: String? = null
) : Parcelable

package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CtaButtonRes(
        @SerializedName("ctaTitle")
        var ctaTitle: String? = null,
        @SerializedName("themeColor")
        var themeColor: String? = null,
        @SerializedName("target")
        var target: String? = null,
        @SerializedName("linkToValue")
        var linkToValue: String? = null
) : Parcelable

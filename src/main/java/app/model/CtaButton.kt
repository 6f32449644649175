/*
 * Gson model of a call-to-action button: a title and an optional linkTo/linkToValue target.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CtaButton(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("linkTo") var linkTo: String? = null,
    @Expose @SerializedName("linkToValue") var linkToValue: String? = null
)

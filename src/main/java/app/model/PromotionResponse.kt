/*
 * Parcelable wrapper that maps the JSON "attributes" object onto a non-null promotion property of
 * type PromotionAttributes.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionResponse(
    @SerializedName("attributes")
    @Expose
    var promotion: PromotionAttributes
) : Parcelable

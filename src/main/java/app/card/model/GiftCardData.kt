package app.card.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * details defaults to an empty Details, but an explicit JSON null still overwrites it.
 */
data class GiftCardData(
    @SerializedName("details")
    @Expose
    var details: Details? = Details()
)

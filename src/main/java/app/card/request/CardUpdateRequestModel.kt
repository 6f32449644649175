package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardUpdateRequestModel {

    @Expose
    @SerializedName("cardName")
    private lateinit var cardName: String


    @Expose
    @SerializedName("cardOid")
    private lateinit var cardOid: String

    /**
     * Both flags default to false, so unless set, an update neither marks the card default nor
     * removes it.
     */
    @Expose @SerializedName("isDefault") private var isDefault: Boolean = false

    @Expose @SerializedName("isRemoveCard") private var isRemoveCard: Boolean = false
}

/*
 * Carries a card's oid, name and nullable default flag under the JSON keys cardOid, cardName and
 * isDefault, unchanged.
 */
package app.card.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardDefaultRequestModel(
        @Expose @SerializedName("cardOid")  private var cardOid: String,
        @Expose @SerializedName("cardName")  private var cardName: String,
        @Expose @SerializedName("isDefault") private var isDefault: Boolean?) {

}

/*
 * Describes a basket as Gson reads it: id is the only public field, while storeId, disposition,
 * catalogId, channel, device and the nested FulfillmentResponse stay private.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all seven values, including a
 * FulfillmentResponse.
 */
data class NewBasket(

    @Expose
    @SerializedName("id")
    val id: String?,

    @Expose
    @SerializedName("storeId")
    private val storeId: String?,

    @Expose
    @SerializedName("disposition")
    private val disposition: String?,

    @Expose
    @SerializedName("catalogId")
    private val catalogId: String?,

    @Expose
    @SerializedName("channel")
    private val channel: String?,

    @Expose
    @SerializedName("device")
    private val device: String?,

    @Expose
    @SerializedName("fulfillment")
    private val fulfillment: FulfillmentResponse

){
    /**
     * The output is labelled NewBasketResponse.
     */
    override fun toString(): String {
        return "NewBasketResponse(id=$id, storeId=$storeId, disposition=$disposition, catalogId=$catalogId, channel=$channel, device=$device, fulfillment=$fulfillment)"
    }
}

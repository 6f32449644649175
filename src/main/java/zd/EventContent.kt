/*
 * Holds one event record, including its pricing, speaker, media and the user's transaction state,
 * as read from JSON by Gson and handed between Android components as a Parcelable. Each property's
 * @SerializedName string is the JSON key it maps to, so the Kotlin name can be changed without
 * touching parsing, but the string must stay exactly as the payload spells it, including keys such
 * as backgroudColour and lableText. Several properties take a different name from their key:
 * categoryName becomes eventCategoryName, isTxnRegistered becomes isRegistered, isLive becomes
 * isOngoing, isPastEvent becomes pastTranscation and isAdminCancelled becomes isCancelled.
 */
package zd

import android.os.Parcelable
import app.model3.EventMedia
import app.model3.EventPricing
import app.model3.RelatedEvents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventContent(
    @SerializedName("eventId") @Expose var eventId: Int? = null,
    @SerializedName("eventName") @Expose var eventName: String? = null,
    @SerializedName("eventDate") @Expose var eventDate: String? = null,
    @SerializedName("eventEndDate") @Expose var eventEndDate: String? = null,
    @SerializedName("eventStartTime") @Expose var eventStartTime: String? = null,
    @SerializedName("eventEndTime") @Expose var eventEndTime: String? = null,
    @SerializedName("attendOnline") @Expose var attendOnline: Boolean? = null,
    @SerializedName("isFeatured") @Expose var isFeatured: Boolean? = null,
    @SerializedName("isPopular") @Expose var isPopular: Boolean? = null,
    @SerializedName("duration") @Expose var duration: String? = null,
    @SerializedName("eventType") @Expose var eventType: String? = null,
    @SerializedName("videoUrl") @Expose var videoUrl: String? = null,
    @SerializedName("streamId") @Expose var streamId: String? = null,
    @SerializedName("speakerName") @Expose var speakerName: String? = null,
    @SerializedName("speakerTitle") @Expose var speakerTitle: String? = null,
    @SerializedName("speakerDetails") @Expose var speakerDetails: String? = null,
    @SerializedName("tier") @Expose var tier: String? = null,
    @SerializedName("backgroudColour") @Expose var backgroudColour: String? = null,
    @SerializedName("lableText") @Expose var lableText: String? = null,
    @SerializedName("termsAndConditions") @Expose var termsAndConditions: String? = null,
    @SerializedName("eventPrice") @Expose var eventPrice: Double? = null,
    @SerializedName("discount") @Expose var discount: Int? = null,
    @SerializedName("tax") @Expose var tax: Int? = null,
    @SerializedName("discountText") @Expose var discountText: String? = null,
    @SerializedName("speakerImageUrl") @Expose var speakerImageUrl: String? = null,
    @SerializedName("backgroundImageUrl") @Expose var backgroundImageUrl: String? = null,
    @SerializedName("sideImageUrl") @Expose var sideImageUrl: String? = null,
    @SerializedName("tagsList") @Expose var tagsList: ArrayList<String> = arrayListOf(),
    @SerializedName("categoryName") @Expose var eventCategoryName: String? = null,
    @SerializedName("relatedEvents") @Expose var relatedEvents: ArrayList<RelatedEvents> = arrayListOf(),

    @SerializedName("eventDescription") @Expose var eventDescription: String? = null,
    @SerializedName("dynamicLink") @Expose var dynamicLink: String? = null,

    @SerializedName("eventPricing") @Expose val eventPricing: List<EventPricing>? = null,

    @SerializedName("isTxnRegistered") @Expose val isRegistered: Boolean? = false,
    @SerializedName("isLive") @Expose val isOngoing: Boolean? = false,
    @SerializedName("eventTxnId") @Expose var txnId: String? = null,
    @SerializedName("txnStatus") @Expose var txnStatus: String? = null,
    @SerializedName("paidAmount") @Expose var paidAmount: Double? = null,
    @SerializedName("paymentStatus") @Expose var paymentStatus: String? = null,
    @SerializedName("isPastEvent") @Expose var pastTranscation: Boolean? = null,
    @SerializedName("description") @Expose var description: String? = null,
    @SerializedName("txnDate") @Expose var txnDate: String? = null,
    @SerializedName("isAdminCancelled") @Expose var isCancelled: Boolean? = null,
    @SerializedName("isTxnCancelled") @Expose var isTxnCancelled: Boolean? = null,
    @SerializedName("eventMedia") @Expose var eventMedia: EventMedia? = null,
    @SerializedName("speakerBgImageUrl") @Expose var speakerBgImageUrl: String? = null,
    @SerializedName("serverTime") @Expose var serverTime: String? = null
) : Parcelable

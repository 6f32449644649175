/*
 * Describes one banner as Gson maps it from JSON: every field has @Expose and a @SerializedName
 * equal to its Kotlin name, so the JSON keys match the property names, including the all-lowercase
 * key ctabutton. Because every field is annotated, none is dropped even when Gson is set to
 * exclude fields without @Expose. Every value except amount and ctabutton is a nullable String
 * that defaults to null. amount is the only number, and ctabutton is the only nested object.
 */
package app.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * ctabutton is the only parameter without a default, so any Kotlin call must pass a CtaButton, and
 * the class gets no no-argument constructor. Eleven properties are private with no accessor, so
 * code outside the class sees them only through Gson reflection and the generated toString, equals
 * and hashCode. Flags such as allDay and autoScroll, and the start and end dates and times, stay
 * raw strings because nothing here parses them.
 */
data class BannerRes(@Expose
                     @SerializedName("orderId")
                     private val orderId: String?=null,
                     @Expose
                     @SerializedName("priceTitle")
                     val priceTitle: String?=null,
                     @Expose
                     @SerializedName("backgroundImageUrl")
                     private val backgroundImageUrl: String?=null,
                     @Expose
                     @SerializedName("sideImageUrl")
                     private val sideImageUrl: String?=null,
                     @Expose
                     @SerializedName("ctaTitle")
                     private val ctaTitle: String?=null,
                     @Expose
                     @SerializedName("bannerName")
                     private val bannerName: String?=null,
                     @Expose
                     @SerializedName("introText")
                     val introText: String?=null,
                     @Expose
                     @SerializedName("textColor")
                     val textColor: String?=null,
                     @Expose
                     @SerializedName("highlightText")
                     val highlightText: String?=null,
                     @Expose
                     @SerializedName("allDay")
                     private val allDay: String?=null,
                     @Expose
                     @SerializedName("bannerTitle")
                     val bannerTitle: String?=null,
                     @Expose
                     @SerializedName("bannerBody")
                     val bannerBody: String?=null,
                     @Expose
                     @SerializedName("ctaTheme")
                     val ctaTheme: String?=null,
                     @Expose
                     @SerializedName("startTime")
                     private val startTime: String?=null,
                     @Expose
                     @SerializedName("endTime")
                     private val endTime: String?=null,
                     @Expose
                     @SerializedName("autoScroll")
                     private val autoScroll: String?=null,
                     @Expose
                     @SerializedName("startDate")
                     private val startDate: String?=null,
                     @Expose
                     @SerializedName("endDate")
                     private val endDate: String?=null,
                     @Expose
                     @SerializedName("amount")
                     val amount: Double?=null,
                     @Expose
                     @SerializedName("alphaNumericAmount")
                     val alphaNumericAmount: String?=null,
                     @Expose
                     @SerializedName("appBackgroundImageUrl")
                     val appBackgroundImageUrl: String?=null,
                     @Expose
                     @SerializedName("appSideImageUrl")
                     val appSideImageUrl: String?=null,
                     @Expose
                     @SerializedName("ctabutton")
                     val ctabutton: CtaButton,
                     @Expose
                     @SerializedName("bannerType")
                     val bannerType: String?=null
)

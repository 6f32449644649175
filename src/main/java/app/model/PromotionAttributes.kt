/*
 * Describes one promotion that Gson reads from JSON and that @Parcelize makes passable as a
 * Parcelable. Each property takes the JSON key in its @SerializedName, which differs from the
 * property name for rules (termsNConditions) and media (appPromoMedia). Text, app, web and card
 * image urls, call-to-action buttons, product ids, cities and the subscription, avail and
 * store-selection flags all sit on one flat object.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionAttributes(
    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("name")
    @Expose
    var name: String?,

    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("description")
    @Expose
    var description: String?,

    @SerializedName("appBackgroundImageUrl")
    @Expose
    var appBackgroundImageUrl: String?,

    @SerializedName("webBackgroundImageUrl")
    @Expose
    var webBackgroundImageUrl: String?,

    @SerializedName("termsNConditions")
    @Expose
    var rules: TermsNConditions?,

    @SerializedName("productIds")
    @Expose
    var productIds: ArrayList<String>,

    @SerializedName("isSubscription")
    @Expose
    var isSubscription: Boolean?,

    @SerializedName("cardTitle")
    @Expose
    var cardTitle: String?,

    @SerializedName("cardBackgroundImageUrl")
    @Expose
    var cardBackgroundImageUrl: String?,

    @SerializedName("cardIconUrl")
    @Expose
    var cardIconUrl: String?,

    @SerializedName("ctaButton")
    @Expose
    var ctaButton: ArrayList<CtaButtonRes>,

    @SerializedName("appPromoMedia")
    @Expose
    var media: AppPromoMedia?,

    @SerializedName("webPromoMedia")
    @Expose
    var webPromoMedia: WebPromoMedia?,

    @SerializedName("promotionPageHeading")
    @Expose
    var promotionPageHeading: String?,

    @SerializedName("postPurchaseHeader")
    @Expose
    var postPurchaseHeader: String?,

    @SerializedName("isAvailFlag")
    @Expose
    var isAvailFlag: Boolean?,

    @SerializedName("isStoreSelection")
    @Expose
    var isStoreSelection: Boolean?,

    @SerializedName("cities")
    @Expose
    var cities: ArrayList<String>?,

    @SerializedName("howToAvail")
    @Expose
    val howToAvail: HowToAvail,
    @SerializedName("discountText")
    var discountText: String? = null,
    @SerializedName("discountIcon")
    var discountIcon: String? = null,
    @SerializedName("discountBg")
    var discountBg: String? = null


) : Parcelable

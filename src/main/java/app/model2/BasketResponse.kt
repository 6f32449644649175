/*
 * Holds the basket returned by the server as one Gson-mapped data class that can also be passed
 * between Android components as a Parcelable. Each constructor property maps one JSON key through
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged. Several totals
 * (totalTax, totalOrderAmount, orderNetAmount and others) arrive as strings and need parsing
 * before any arithmetic, while the free-delivery thresholds and distanceFromPOS are already
 * Double. The keys pickupPaymentModes and deliveryPaymentModes share the PickupPaymentModes type,
 * so a change to that class affects both. The default values on the last three properties take
 * effect only when the class is built from Kotlin code with those arguments left out.
 */
package app.model2

import android.os.Parcelable
import app.order.model.DeliveryCharge
import app.order.model.PackagingCharge

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BasketResponse(
    @Expose @SerializedName("id") var id: String?,
    @Expose @SerializedName("storeId") var storeId: String?,
    @Expose @SerializedName("storeCode") var storeCode: String?,
    @Expose @SerializedName("channel") var channel: String?,
    @Expose @SerializedName("device") var device: String?,
    @Expose @SerializedName("disposition") var disposition: String?,
    @Expose @SerializedName("fulfillment") var fulfillment: Fulfillment,
    @Expose @SerializedName("items") var items: List<Item>,
    @Expose @SerializedName("coupons") var coupons: ArrayList<Coupon>,
    @Expose @SerializedName("store") var store: Store,
    @Expose @SerializedName("lastPaymentMode") var lastPaymentMode: String?,
    @Expose @SerializedName("cardNumber") var cardNumber: Long?,
    @Expose @SerializedName("cardName") var cardName: String?,
    @Expose @SerializedName("deliveryAddress") var deliveryAddress: DeliveryAddress?,
    @Expose @SerializedName("deliveryAddressOid") var deliveryAddressOid: Long?,
    @Expose @SerializedName("deliveryType") var deliveryType: String?,
    @Expose @SerializedName("subTotal") var subTotal: SubTotal?,
    @Expose @SerializedName("discountAmount") var discountAmount: DiscountAmount?,
    @Expose @SerializedName("totalTax") var totalTax: String?,
    @Expose @SerializedName("totalOrderAmount") var totalOrderAmount: String?,
    @Expose @SerializedName("totalBasePrice") var totalBasePrice: String?,
    @Expose @SerializedName("orderNetAmount") var orderNetAmount: String?,
    @Expose @SerializedName("taxes") var taxes: String?,
    @Expose @SerializedName("packagingCharge") var packagingCharge: PackagingCharge?,
    @Expose @SerializedName("deliveryCharge") var deliveryCharge: DeliveryCharge?,
    @Expose @SerializedName("discountAmountWithoutTax") var discountAmountWithoutTax: DiscountAmountWithoutTax?,
    @Expose @SerializedName("tax") var tax: TaxInfo?,
    @Expose @SerializedName("total") var total: TotalLine?,
    @Expose @SerializedName("pickupPaymentModes") var pickupPaymentModes: PickupPaymentModes?,
    @Expose @SerializedName("deliveryPaymentModes") var deliveryPaymentModes: PickupPaymentModes?,
    @Expose @SerializedName("distanceFromPOS") var distanceFromPOS: Double?,
    @Expose @SerializedName("freeDeliveryAmount") var freeDeliveryAmount: Double?,
    @Expose @SerializedName("freeDeliveryKM") var freeDeliveryKM: Double?,
    @Expose @SerializedName("freeDeliveryMSG") var freeDeliveryMSG: String?,
    @Expose @SerializedName("isFreeDeliveryEnabled") var isFreeDeliveryEnabled: Boolean,
    @Expose @SerializedName("minAmount") var minAmount: Double? = null,
    @Expose @SerializedName("minAmountText") var minAmountText: String? = null,
    @Expose @SerializedName("isOfferApplied") var isOfferApplied: Boolean = false
) : Parcelable

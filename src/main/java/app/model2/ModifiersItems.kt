/*
 * Models one modifier group inside `Customization.modifiersItems`, deserialized by Gson and passed
 * as a Parcelable. It holds the group's selectable entries and default item ids, plus flags and
 * strings for selection, pricing and category that are read elsewhere.
 */
package app.model2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The JSON key "items" maps to `productCustomizationItems`, which is never null and defaults to
 * empty. `defaultItemIds` is nullable, so an explicit JSON null can reach it. `isDrinkSize` is the
 * only mutable field and defaults to false.
 */
@Parcelize
data class ModifiersItems(

        @Expose
        @SerializedName("id")
        val id: Long? = null,

        @Expose
        @SerializedName("name")
        val name: String? = null,

        @Expose
        @SerializedName("items")
        val productCustomizationItems: List<ProductCustomizationItems> = arrayListOf(),

        @Expose
        @SerializedName("defaultItemIds")
        val defaultItemIds: List<Long>? = arrayListOf(),

        @Expose
        @SerializedName("selectionCriteria")
        val selectionCriteria: Int? = null,

        @Expose
        @SerializedName("strictSelection")
        val strictSelection: Boolean? = null,

        @Expose
        @SerializedName("disableSelector")
        val disableSelector: Boolean? = null,

        @Expose
        @SerializedName("allowMultipleQuantity")
        val allowMultipleQuantity: Boolean? = null,

        @Expose
        @SerializedName("pricingCriteria")
        val pricingCriteria: String? = null,

        @Expose
        @SerializedName("modifierCategory")
        val modifierCategory: String? = null,

        @Expose
        @SerializedName("modifierTitle")
        val modifierTitle: String? = null,

        @Expose
        @SerializedName("isDrinkSize")
        var isDrinkSize: Boolean = false
) : Parcelable

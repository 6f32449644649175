/*
 * Holds two nullable amounts, totalCartAmt and totalOrderAmt, which Gson maps from JSON keys of
 * the same names.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineItemTotals(

    @Expose
    @SerializedName("totalCartAmt")
    val totalCartAmt: Double? = null,

    @Expose
    @SerializedName("totalOrderAmt")
    val totalOrderAmt: Double? = null

){
    /**
     * The output is labelled DeleteLineItem.
     */
    override fun toString(): String {
        return "DeleteLineItem(totalCartAmt=$totalCartAmt, totalOrderAmt=$totalOrderAmt)"
    }
}

/*
 * One selection inside a CartOptions entry, given by id and quantity, both nullable.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartSelections(
    @Expose @SerializedName("id") var id:Long?=null,
    @Expose @SerializedName("quantity") var quantity:Int?=null
)

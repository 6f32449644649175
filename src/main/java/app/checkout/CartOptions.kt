/*
 * An item option by id with its CartSelections, which default to an empty mutable list.
 */
package app.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CartOptions(
    @Expose @SerializedName("id") var id:Long?=null,
    @Expose @SerializedName("selections") var selections:MutableList<CartSelections> = mutableListOf<CartSelections>()
)

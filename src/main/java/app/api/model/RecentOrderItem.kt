/*
 * Describes one item of a recent order as parsed by Gson, with value equality over both prices,
 * the id, the image URL and the name.
 */
package app.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RecentOrderItem{
    /**
     * Private with no accessor, so both prices are visible only through equals, hashCode and
     * toString; each keeps 0.0 when its key is missing.
     */
    @SerializedName("price")
    @Expose
     private var price:Double=0.0

    @SerializedName("priceWithoutTax")
    @Expose
     private var priceWithoutTax:Double=0.0

    @SerializedName("id")
    @Expose
    var id:Long=0

    @SerializedName("imageUrl")
    @Expose
    lateinit var imageUrl:String

    @SerializedName("name")
    @Expose
    lateinit var name:String 


override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecentOrderItem) return false

    // compareTo is a total order: 0.0 and -0.0 are unequal and NaN equals NaN. This matches
    // Double.hashCode below, so equal items hash alike.
    if (price.compareTo(other.price) != 0) return false
    if (priceWithoutTax.compareTo(other.priceWithoutTax) != 0) return false
    if (id != other.id) return false
    if (imageUrl != other.imageUrl) return false
    if (name != other.name) return false

    return true
}

override fun hashCode(): Int {
    var result = price.hashCode()
    result = 31 * result + priceWithoutTax.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + name.hashCode()
    return result
}

override fun toString(): String {
    return "RecentOrderItem(price=$price, priceWithoutTax=$priceWithoutTax, id=$id, imageUrl=$imageUrl, name=$name)"
}
}

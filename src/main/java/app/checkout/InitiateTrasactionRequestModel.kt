/*
 * Builds the request body that starts a transaction for a basket, carrying contact details,
 * delivery choice, address and line items under the Gson keys shown. The init block passes the
 * email, first name and mobile number through CryptoUtils.encrypt on every construction, so after
 * construction those fields hold the encrypted form. A hand-written Parceler writes those three
 * fields last and sets them after construction when reading, so values that are already encrypted
 * are not encrypted again when the object crosses a Parcel.
 */
package app.checkout

import android.os.Parcel
import android.os.Parcelable
import app.api.model.DeliveryAddress
import app.security2.CryptoUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
class InitiateTrasactionRequestModel(
        @Expose
        @SerializedName("basketId")
        var basketId: String? = null,

        @Expose
        @SerializedName("omniChannel")
        var omniChannel: String? = null,

        @Expose
        @SerializedName("noOfProducts")
        var noOfProducts: Int? = null,

        @Expose
        @SerializedName("pickupType")
        var pickupType: String? = null,

        @Expose
        @SerializedName("emailId")
        var emailId: String? = null,

        @Expose
        @SerializedName("mobileNumber")
        var mobileNumber: String? = null,

        @Expose
        @SerializedName("firstName")
        var firstName: String? = null,

        @Expose
        @SerializedName("orderInstructions")
        var orderInstructions: String? = null,

        @Expose
        @SerializedName("deliveryType")
        var deliveryType: String? = null,

        @Expose
        @SerializedName("deliveryAddress")
        var deliveryAddress: DeliveryAddress? = null,

        @Expose
        @SerializedName("lineItems")
        var lineItems: ArrayList<LineItems> = ArrayList(),

        @Expose
        @SerializedName("dralaNix")
        var dralaNix: String? = null

) : Parcelable {
    /**
     * Runs for every constructor call, including the one in create, so a caller passing a raw
     * email, name or number gets encrypted values back. Assigning these properties later skips
     * this step.
     */
    init {
       emailId = CryptoUtils.encrypt(emailId)
        firstName = CryptoUtils.encrypt(firstName)
        mobileNumber = CryptoUtils.encrypt(mobileNumber)
    }

    /**
     * Compares the stored, already encrypted contact fields, so two models built from the same raw
     * details are equal only if encrypt gives the same output for the same input.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitiateTrasactionRequestModel) return false

        if (basketId != other.basketId) return false
        if (omniChannel != other.omniChannel) return false
        if (noOfProducts != other.noOfProducts) return false
        if (pickupType != other.pickupType) return false
        if (emailId != other.emailId) return false
        if (mobileNumber != other.mobileNumber) return false
        if (firstName != other.firstName) return false
        if (orderInstructions != other.orderInstructions) return false
        if (deliveryType != other.deliveryType) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (lineItems != other.lineItems) return false
        if (dralaNix != other.dralaNix) return false

        return true
    }

    override fun hashCode(): Int {
        var result = basketId?.hashCode() ?: 0
        result = 31 * result + (omniChannel?.hashCode() ?: 0)
        result = 31 * result + (noOfProducts?.hashCode() ?: 0)
        result = 31 * result + (pickupType?.hashCode() ?: 0)
        result = 31 * result + (emailId?.hashCode() ?: 0)
        result = 31 * result + (mobileNumber?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (orderInstructions?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        result = 31 * result + (deliveryAddress?.hashCode() ?: 0)
        result = 31 * result + lineItems.hashCode()
        result = 31 * result + (dralaNix?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InitiateTrasactionRequestModel(basketId=$basketId, omniChannel=$omniChannel, noOfProducts=$noOfProducts, pickupType=$pickupType, emailId=$emailId, mobileNumber=$mobileNumber, firstName=$firstName, orderInstructions=$orderInstructions, deliveryType=$deliveryType, deliveryAddress=$deliveryAddress, lineItems=$lineItems, dralaNix=$dralaNix)"
    }

    /**
     * Replaces the generated Parcelable code. A Parcel is read back by position with no field
     * names, so write and create must keep exactly the same field order.
     */
    companion object : Parceler<InitiateTrasactionRequestModel> {
        override fun InitiateTrasactionRequestModel.write(parcel: Parcel, flags: Int) {
            parcel.writeString(basketId)
            parcel.writeString(omniChannel)
            // writeValue is used for the nullable Int, the address and the list because it tags
            // each value with its type, so readValue can rebuild it, null included.
            parcel.writeValue(noOfProducts)
            parcel.writeString(pickupType)
            parcel.writeString(orderInstructions)
            parcel.writeString(deliveryType)
            parcel.writeValue(deliveryAddress)
            parcel.writeValue(lineItems)
            parcel.writeString(dralaNix)
            // The three encrypted fields go last so create can read them after the constructor has
            // run.
            parcel.writeString(emailId)
            parcel.writeString(mobileNumber)
            parcel.writeString(firstName)
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel): InitiateTrasactionRequestModel {
            val loader = InitiateTrasactionRequestModel::class.java.classLoader
            val basketId = parcel.readString()
            val omniChannel = parcel.readString()
            val noOfProducts = parcel.readValue(loader) as Int?
            val pickupType = parcel.readString()
            val orderInstructions = parcel.readString()
            val deliveryType = parcel.readString()
            val deliveryAddress = parcel.readValue(loader) as DeliveryAddress?
            val lineItems = parcel.readValue(loader) as ArrayList<LineItems>? ?: ArrayList()
            val dralaNix = parcel.readString()
            // The contact fields are left out here, so init runs encrypt only on their null
            // defaults. The encrypted strings from the Parcel are then assigned directly below.
            val model = InitiateTrasactionRequestModel(
                    basketId = basketId,
                    omniChannel = omniChannel,
                    noOfProducts = noOfProducts,
                    pickupType = pickupType,
                    orderInstructions = orderInstructions,
                    deliveryType = deliveryType,
                    deliveryAddress = deliveryAddress,
                    lineItems = lineItems,
                    dralaNix = dralaNix)
            // These reads must come after dralaNix, in the same order as the last three writes in
            // write.
            model.emailId = parcel.readString()
            model.mobileNumber = parcel.readString()
            model.firstName = parcel.readString()
            return model
        }
    }

}

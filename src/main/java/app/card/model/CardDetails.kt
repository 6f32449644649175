/*
 * Holds one card's details under Gson field names and also moves them between Android components
 * as a Parcelable. writeToParcel flattens the sixteen properties into a Parcel, and
 * CREATOR.createFromParcel rebuilds an equal object by reading them back in exactly the same
 * order. Every property is nullable, so each non-String value in the parcel is preceded by a
 * presence flag. equals and hashCode treat null as a value of its own.
 */
package app.card.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardDetails(

    @Expose(serialize = true, deserialize = true)
    @SerializedName("cardOid")
    val cardOid: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("shortCardNumber")
    val shortCardNumber: Long? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("longCardNumber")
    val longCardNumber: Long? = null,

    @Expose
    @SerializedName("balance")
    val balance: Double? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("cardName")
    val cardName: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("cardTitle")
    val cardTitle: String? = null,

    @Expose
    @SerializedName("cardType")
    val cardType: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("isDefaultCard")
    val isDefaultCard: Boolean? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("isAutoReloadEnabled")
    val isAutoReloadEnabled: Boolean? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("personalizedName")
    val personalizedName: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("appCardImage")
    val appCardImage: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("portalCardImage")
    val portalCardImage: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("cardDescription")
    val cardDescription: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("modifiedDate")
    val modifiedDate: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("modifiedTime")
    val modifiedTime: String? = null,

    @Expose(serialize = true, deserialize = true)
    @SerializedName("isSelected")
    var isSelected: Boolean? = null,

    ) : Parcelable {
    // Compares all sixteen properties with ==, so two nulls count as equal and a null never equals
    // a value; the first mismatch returns false.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardDetails) return false

        if (cardOid != other.cardOid) return false
        if (shortCardNumber != other.shortCardNumber) return false
        if (longCardNumber != other.longCardNumber) return false
        if (balance != other.balance) return false
        if (cardName != other.cardName) return false
        if (cardTitle != other.cardTitle) return false
        if (cardType != other.cardType) return false
        if (isDefaultCard != other.isDefaultCard) return false
        if (isAutoReloadEnabled != other.isAutoReloadEnabled) return false
        if (personalizedName != other.personalizedName) return false
        if (appCardImage != other.appCardImage) return false
        if (portalCardImage != other.portalCardImage) return false
        if (cardDescription != other.cardDescription) return false
        if (modifiedDate != other.modifiedDate) return false
        if (modifiedTime != other.modifiedTime) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    // Folds each property's hash in with the multiply-by-31 step, and a null adds 0. For example,
    // if isSelected = true is the only non-null property, the result is 1231, the hash of true,
    // because every earlier step keeps 0.
    override fun hashCode(): Int {
        var result = cardOid?.hashCode() ?: 0
        result = 31 * result + (shortCardNumber?.hashCode() ?: 0)
        result = 31 * result + (longCardNumber?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        result = 31 * result + (cardName?.hashCode() ?: 0)
        result = 31 * result + (cardTitle?.hashCode() ?: 0)
        result = 31 * result + (cardType?.hashCode() ?: 0)
        result = 31 * result + (isDefaultCard?.hashCode() ?: 0)
        result = 31 * result + (isAutoReloadEnabled?.hashCode() ?: 0)
        result = 31 * result + (personalizedName?.hashCode() ?: 0)
        result = 31 * result + (appCardImage?.hashCode() ?: 0)
        result = 31 * result + (portalCardImage?.hashCode() ?: 0)
        result = 31 * result + (cardDescription?.hashCode() ?: 0)
        result = 31 * result + (modifiedDate?.hashCode() ?: 0)
        result = 31 * result + (modifiedTime?.hashCode() ?: 0)
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MsrResponse(cardOid=$cardOid, shortCardNumber=$shortCardNumber, longCardNumber=$longCardNumber, balance=$balance, cardName=$cardName, cardTitle=$cardTitle, cardType=$cardType, isDefaultCard=$isDefaultCard, isAutoReloadEnabled=$isAutoReloadEnabled, personalizedName=$personalizedName, appCardImage=$appCardImage, portalCardImage=$portalCardImage, cardDescription=$cardDescription, modifiedDate=$modifiedDate, modifiedTime=$modifiedTime, isSelected=$isSelected)"
    }

    // Returns 0 because nothing that writeToParcel writes is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // createFromParcel reads these writes back in this same order, so any added, removed or
    // reordered write needs the same change there, or every later value comes from the wrong
    // bytes. Strings are written directly because writeString accepts null. Every other value gets
    // an int flag first: 0 for null with nothing after it, or 1 followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(cardOid)
            if (shortCardNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(shortCardNumber)
            }

            if (longCardNumber == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(longCardNumber)
            }

            if (balance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(balance)
            }

            writeString(cardName)
            writeString(cardTitle)
            writeString(cardType)

            // A Boolean takes two ints, the presence flag and then 1 or 0. So false writes 1 then
            // 0, and null writes just 0.
            if (isDefaultCard == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDefaultCard) 1 else 0)
            }

            if (isAutoReloadEnabled == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAutoReloadEnabled) 1 else 0)
            }

            writeString(personalizedName)
            writeString(appCardImage)
            writeString(portalCardImage)
            writeString(cardDescription)
            writeString(modifiedDate)
            writeString(modifiedTime)

            if (isSelected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // isSelected is a var, so it cannot be smart-cast after the null check; comparing
                // with true still gives 1 or 0.
                writeInt(if (isSelected == true) 1 else 0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardDetails> =
            object : Parcelable.Creator<CardDetails> {
                // Each flag is read first and decides whether a value follows. For example, a 0
                // flag for shortCardNumber yields null, and the next readInt is already
                // longCardNumber's flag. The != 0 and == 0 tests on the Boolean flags decode the
                // same way.
                override fun createFromParcel(parcel: Parcel): CardDetails {
                    return CardDetails(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    )
                }

                // Returns an array of the requested size with every slot null.
                override fun newArray(size: Int): Array<CardDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

package app.model.ecard

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The e-gift card catalogue (api/unsec/cms/giftCard/v2/get): its categories come under "response".
 * Cached as one row by EGiftCardDao.
 */
@Entity
data class ECardResponseModel(
    @PrimaryKey
    val id: Int = 0,

    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String? = null,

    @SerializedName("status")
    @Expose
    val status: Int? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @TypeConverters
    @SerializedName("response")
    @Expose
    val attributes: List<ECardAttributes>? = ArrayList()
)

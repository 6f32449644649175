/*
 * Groups ItemX entries under an id and name; OrderDetailItem holds a list of these.
 */
package app.order.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Writing an Option to a Parcel also writes each nested ItemX, including its raw values.
 */
@Parcelize
data class Option(
    @SerializedName("id") @Expose val id: Long,
    @SerializedName("items") @Expose val items: List<ItemX>,
    @SerializedName("name") @Expose val name: String
) : Parcelable

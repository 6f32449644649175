/*
 * Keeps a product list reply as one Room row in product_table, while the same object is parsed
 * from JSON and passed around as a Parcelable.
 */
package app.model2

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Entity(tableName = "product_table")
@Parcelize
data class ProductListModel(@PrimaryKey
  var id: Int,
                            @Expose
                            @SerializedName("timeStamp")
                            var timeStamp: String?,
                            @Expose
                            @SerializedName("storeID")
                            var storeID: Int?,
                            @Expose
                            @SerializedName("channel")
                            var channel: String?,
                            @Expose
                            @SerializedName("status")
                            var status: Int?,
                            @Expose
                            @SerializedName("message")
                            var message: String?,
                            @Expose
                            @SerializedName("response")
                            @TypeConverters
                            var response:
                            ArrayList<MainCategoryResponse>?) :
    Parcelable

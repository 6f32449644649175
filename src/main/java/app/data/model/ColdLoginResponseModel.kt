/*
 * Cold login reply that Gson fills from JSON and that Room stores as a table row keyed by id.
 */
package app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id lacks Gson annotations and a default; every other field is nullable with a default,
 * isLogin starts false, and response starts as an empty sub-model instead of null.
 */
@Entity
data class ColdLoginResponseModel(
    @PrimaryKey
    var id: Int,
    @Expose
    @SerializedName("timeStamp")
    var timeStamp: String? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null,
    @Expose
    @SerializedName("message")
    var message: String? = null,
    @Expose
    @SerializedName("isLogin")
    var isLogin: Boolean? = false,
    @Expose
    @SerializedName("response")
    @TypeConverters
    var response: ColdLoginResponseSubModel? = ColdLoginResponseSubModel()
)

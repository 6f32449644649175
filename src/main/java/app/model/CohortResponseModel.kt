/*
 * Serves as both the parsed cohort envelope and a row of the Room table cohort_table.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "cohort_table")
data class CohortResponseModel(

    @PrimaryKey
    val id: Int,

    @SerializedName("timeStamp")
    @Expose
    val timeStamp: String?,

    @SerializedName("status")
    @Expose
    val status: Int?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("response")
    @Expose

    @TypeConverters
    val response: CohortResponse
)

/*
 * Serves as both the parsed dashboard sequence envelope and a row of the Room table
 * dashboard_sequence_table.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The caller sets id because it is not generated; unlike in CohortResponseModel, response is
 * nullable here and still needs a type converter.
 */
@Entity(tableName = "dashboard_sequence_table")
data class SequenceModel(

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
    val response: SequenceResponse?
)

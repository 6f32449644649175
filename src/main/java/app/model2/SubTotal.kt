/*
 * Models a named numeric subtotal line read by Gson.
 */
package app.model2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields are nullable but have no defaults, so every caller must pass them explicitly.
 */
@Parcelize
data class SubTotal(

        @Expose
        @SerializedName("name")
        val name: String?,

        @Expose
        @SerializedName("value")
        val value: Double?) : Parcelable

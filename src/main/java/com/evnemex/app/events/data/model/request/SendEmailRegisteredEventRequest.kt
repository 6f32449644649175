/*
 * Gson body holding one nullable transaction id; @Parcelize generates the Parcelable code, so it
 * can go in an Intent or Bundle.
 */
package com.evnemex.app.events.data.model.request

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SendEmailRegisteredEventRequest(
    @Expose @SerializedName("transactionId")
    var transactionId: String?): Parcelable

package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.request.FavouriteRequestModel
import retrofit2.Response
import writetous.WriteToUsRequest
import io.reactivex.Single

/**
 * Raw-response help-center calls; the favourite and FAQ calls return a nullable Single, so
 * callers must handle a null stream.
 */
interface HelpCenterRepo {
    /** Loads the write-to-us details. */
    fun fetchWriteToUsDetails():Single<Response<JsonObject>>

    /** Submits a support query. */
    fun submitHelpQuery(request: WriteToUsRequest):Single<Response<JsonObject>>

    /** Updates the favourite state of an order. */
    fun updateOrderFavourite(request: FavouriteRequestModel):Single<Response<JsonObject>>?

    /** Loads the FAQs. */
    fun fetchFaqs():Single<Response<JsonObject>>?
}

package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.request.FavouriteRequestModel
import retrofit2.Response
import writetous.WriteToUsRequest
import io.reactivex.Single

/**
 * Raw-response help-center calls; the article and contacts calls return a nullable Single, so
 * callers must handle a null stream.
 */
interface HelpCenterRepo {
    /** Loads the help topics. */
    fun fetchHelpTopics():Single<Response<JsonObject>>

    /** Submits a support query. */
    fun submitHelpQuery(request: WriteToUsRequest):Single<Response<JsonObject>>

    /** Loads a help article. */
    fun fetchHelpArticle(request: FavouriteRequestModel):Single<Response<JsonObject>>?

    /** Loads the help contacts. */
    fun fetchHelpContacts():Single<Response<JsonObject>>?
}

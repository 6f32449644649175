package com.evnemex.app.profile.domain.repositories

import com.google.gson.JsonObject
import app.request.FavouriteRequestModel
import retrofit2.Response
import support.WriteToUsRequest
import tasks.Observable2

/**
 * Raw-response help-center calls; the article and contacts calls return a nullable Observable2, so
 * callers must handle a null stream.
 */
interface HelpCenterRepo {
    /** Loads the help topics. */
    fun fetchHelpTopics():Observable2<Response<JsonObject>>

    /** Submits a support query. */
    fun submitHelpQuery(request: WriteToUsRequest):Observable2<Response<JsonObject>>

    /** Loads a help article. */
    fun fetchHelpArticle(request: FavouriteRequestModel):Observable2<Response<JsonObject>>?

    /** Loads the help contacts. */
    fun fetchHelpContacts():Observable2<Response<JsonObject>>?
}

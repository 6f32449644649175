/*
 * Contract for fetching blog and saved-blog lists and posting blog actions, each yielding a raw
 * JSON response Single.
 */
package com.evnemex.app.blog.domain.repositories

import app.blog2.BlogActionPayload
import com.google.gson.JsonObject
import retrofit2.Response
import io.reactivex.Single

interface BlogRepo {

    fun getBlogList(): Single<Response<JsonObject>>?

    fun postBlogAction(requestModel: BlogActionPayload): Single<Response<JsonObject>>?

    fun getSavedBlogList(): Single<Response<JsonObject>>?
}

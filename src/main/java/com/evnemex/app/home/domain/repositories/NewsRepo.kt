/*
 * Fetches news given a result limit and search text, although NewsRemoteApi.getAllNews itself
 * takes only headers.
 */
package com.evnemex.app.home.domain.repositories

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response

interface NewsRepo {
    fun getAllNews(limit: Int, searchContent: String): Single<Response<JsonObject>>
}

/*
 * Abstracts the search data source for the use case as four calls yielding raw JSON responses,
 * with headers left to the implementation.
 */
package com.evnemex.app.search.domain.repositories

import com.google.gson.JsonObject
import retrofit2.Response
import io.reactivex.Single

interface GlobalSearchRepo {
        fun fetchGlobalSearch(searchKey: String): Single<Response<JsonObject>>
        fun fetchAutoSuggestion(searchKey: String): Single<Response<JsonObject>>
        fun fetchRecentSearches(): Single<Response<JsonObject>>
        fun fetchTopCategory(count: String): Single<Response<JsonObject>>
}

package com.evnemex.app.search.domain.repositories

import com.google.gson.i_2
import retrofit2.Response
import tasks.Observable

/**
 * Every call returns the raw Retrofit response, leaving status handling to the caller.
 */
interface GlobalSearchRepo {
        fun fetchGlobalSearch(searchKey: String): Observable<Response<i_2>>
        fun fetchAutoSuggestion(searchKey: String): Observable<Response<i_2>>
        fun fetchRecentSearches(): Observable<Response<i_2>>
        fun fetchTopCategory(count: String): Observable<Response<i_2>>
}

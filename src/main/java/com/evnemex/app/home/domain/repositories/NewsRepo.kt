package com.evnemex.app.home.domain.repositories

import com.google.gson.i_2
import tasks.Observable2
import retrofit2.Response

interface NewsRepo {
    /**
     * Returning the raw Response lets callers check the HTTP status before reading the body.
     */
    fun getNews(countryId: Int,language: String): Observable2<Response<i_2>>
}

package com.evnemex.app.blog.domain.repositories

import app.blog2.BlogActionPayload
import com.google.gson.i_2
import retrofit2.Response
import tasks.Observable2

/**
 * Return types are nullable, and BlogUseCase dereferences each with !!.
 */
interface BlogRepo {

    fun getBlogList(): Observable2<Response<i_2>>?

    fun postBlogAction(requestModel: BlogActionPayload): Observable2<Response<i_2>>?

    fun getSavedBlogList(): Observable2<Response<i_2>>?
}

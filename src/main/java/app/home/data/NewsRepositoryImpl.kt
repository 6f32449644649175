/*
 * Fetches news through NewsRemoteApi, passing the limit and optional search text as request
 * headers alongside the auth token.
 */
package app.home.data

import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.home.data.remote.NewsRemoteApi
import com.evnemex.app.home.domain.repositories.NewsRepo
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

class NewsRepositoryImpl @Inject constructor(private val api: NewsRemoteApi) : NewsRepo {
    override fun getAllNews(limit: Int, searchContent: String): Single<Response<JsonObject>> {
        val headers: MutableMap<String, String> = HashMap()
        headers["limit"] = limit.toString()
        // An empty searchContent leaves the header out, e.g. a limit of 20 with "" sends only
        // limit and Authorization.
        if (searchContent.isNotEmpty())
            headers["searchContent"] = searchContent
        headers["Authorization"] = AppUtils.getAuthToken()
        return api.getAllNews(headers)
    }
}

/*
 * Implements BlogRepo by forwarding each call to the injected BlogRemoteApi and handing back its
 * Single untouched, with no mapping or error handling here. The saved-list and blog-action calls
 * build a fresh header map holding the Authorization token, while the plain list call sends none.
 */
package blog

import app.blog2.BlogActionPayload
import com.google.gson.JsonObject
import com.evnemex.app.blog.data.remote.BlogRemoteApi
import com.evnemex.app.blog.domain.repositories.BlogRepo
import com.evnemex.app.core.utils.AppUtils
import javax.inject.Inject
import retrofit2.Response
import io.reactivex.Single

class BlogRepositoryImpl @Inject constructor(api: BlogRemoteApi) : BlogRepo {
    private val blogApi: BlogRemoteApi = api

    /**
     * No header map is passed, so this request carries no Authorization token.
     */
    override fun getBlogList(): Single<Response<JsonObject>>? {
        return blogApi.fetchBlogList()
    }

    override fun getSavedBlogList(): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        // The Authorization value is whatever getAuthToken() returns, read fresh on every call.
        headers["Authorization"] = AppUtils.getAuthToken()
        return blogApi.fetchCustomerBlogList(headers)
    }

    override fun postBlogAction(requestModel: BlogActionPayload): Single<Response<JsonObject>>? {
        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = AppUtils.getAuthToken()
        return blogApi.postBlogAction(headers, requestModel)
    }
}

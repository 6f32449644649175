/*
 * Sends search, suggestion, recent-search and top-category requests to the remote API and returns
 * its Single unchanged. Three of the four read isLogin at the moment of the call. A user who signs
 * in mid-session therefore reaches the signed-in endpoint on the next request, without this object
 * being rebuilt.
 */
package com.evnemex.app.search.data.remote

import app.converters.AppPreferences
import com.google.gson.JsonObject
import com.evnemex.app.core.utils.AppUtils
import com.evnemex.app.search.domain.repositories.GlobalSearchRepo
import retrofit2.Response
import io.reactivex.Single
import javax.inject.Inject

/**
 * The login state at the time of the call picks the signed-in endpoint (Authorization) or its
 * api/unsec/ twin (GuestToken). Recent searches exist only for a signed-in user.
 */
class GlobalSearchRepoImpl @Inject constructor(
    private val api: GlobalSearchRemoteApi
) : GlobalSearchRepo {

    /**
     * Builds a new one-entry header map on each call, so the token is read afresh every time.
     */
    private fun auth() = hashMapOf("Authorization" to AppUtils.getAuthToken())

    private fun guest() = hashMapOf("GuestToken" to AppUtils.getGuestToken())

    override fun fetchGlobalSearch(searchKey: String): Single<Response<JsonObject>> =
        if (AppPreferences.prefModel.isLogin) api.fetchSearch(auth(), searchKey) else api.fetchUnsecSearch(guest(), searchKey)

    override fun fetchAutoSuggestion(searchKey: String): Single<Response<JsonObject>> =
        if (AppPreferences.prefModel.isLogin) api.fetchSuggestion(auth(), searchKey) else api.fetchUnsecSuggestion(guest(), searchKey)

    /**
     * Always sends the Authorization header, whatever isLogin holds.
     */
    override fun fetchRecentSearches(): Single<Response<JsonObject>> =
        api.postSearchKeyList(auth())

    override fun fetchTopCategory(count: String): Single<Response<JsonObject>> =
        if (AppPreferences.prefModel.isLogin) api.fetchTopCategoryList(auth(), count) else api.fetchUnsecTopCategoryList(guest(), count)
}

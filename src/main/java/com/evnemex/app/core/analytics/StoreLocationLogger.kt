/*
 * Logs store-locator actions as FirebaseTracker events, each with a screen fixed by its method: a
 * search, a directions tap, and an order-now tap on store details. Search and directions also
 * record the selected amenity filters, flattened into one comma-joined string by
 * joinSelectedFilters. Each bundle carries client id, login id and user type but no tier. Any
 * Exception is caught and its message sent to Crashlytics.
 */
package com.evnemex.app.core.analytics

import android.os.Bundle
import app.converters.AppPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.utils.DeviceInfoUtils
import com.evnemex.app.core.utils.ListUtils
import com.evnemex.app.core.utils.StringUtils
import store.Amenities

object StoreLocationLogger {

    /**
     * Appends the title of each selected amenity, in list order, each followed by a comma, then
     * hands the builder to StringUtils.removeLastComma. Selected Wifi and ATM with an unselected
     * Parking put Wifi,ATM, into the builder before that call.
     */
    private fun joinSelectedFilters(list: ArrayList<Amenities>): String {
        val builder = StringBuilder()
        // When ListUtils.isNotEmpty rejects the list, or no item is selected, nothing is appended
        // and an empty string is returned.
        if (ListUtils.isNotEmpty(list)) {
            list.indices.forEach { i ->
                if (list[i].isSelected) {
                    builder.append(list[i].title).append(",")
                }
            }
            StringUtils.removeLastComma(builder).toString()
        }
        return builder.toString()
    }

    /**
     * Records a search on the store_location screen with the query text and the filter selection.
     */
    fun logStoreLocationSearch(searchStr: String, filterItemList: ArrayList<Amenities>, source: String?) {
        try {
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
             val bundle = Bundle()
             // client_id is concatenated as is, without StringUtils.orNA.
             bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (hashedUserId))
             bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
             bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
            // Filters are rebuilt from the isSelected flags on every call, so they reflect the
            // selection at the moment of the search.
            val filters = joinSelectedFilters(filterItemList)
             bundle.putString(AnalyticsEvent.filter.toString(),  StringUtils.orNA(filters))
             bundle.putString(AnalyticsEvent.search_text.toString(),  StringUtils.orNA(searchStr))
             bundle.putString(AnalyticsEvent.screen_name.toString(),  AnalyticsEvent.store_location .toString())
                FirebaseTracker.logEvent(AnalyticsEvent.store_location_search_click.toString(), bundle, AnalyticsEvent.store_location.toString(), source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Records a directions tap for storeName, which may be null, together with the selected
     * filters, on the store_location screen.
     */
    fun logStoreLocationDirection(filterItemList: ArrayList<Amenities>, source: String?, storeName: String?) {
        try {
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            val bundle = Bundle()
            bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (hashedUserId))
            bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
            val filters = joinSelectedFilters(filterItemList)
             bundle.putString(AnalyticsEvent.filter.toString(),  StringUtils.orNA(filters))
                bundle.putString(AnalyticsEvent.store_name.toString(),  StringUtils.orNA(storeName))
            bundle.putString(AnalyticsEvent.screen_name.toString(),  AnalyticsEvent.store_location.toString())
            FirebaseTracker.logEvent(AnalyticsEvent.store_location_direction_click.toString(), bundle, AnalyticsEvent.store_location.toString(), source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }

    /**
     * Records an order-now tap for storeName on the store_details screen. No filters are involved.
     */
    fun logStoreDetailsOrderNow(source: String?, storeName: String?) {
        try {
            val userType = StringUtils.orNA(FirebaseTracker.userType)
            val hashedUserId = DeviceInfoUtils.getHashedUserId()
            val bundle = Bundle()
            bundle.putString(AnalyticsEvent.client_id.toString(),  "" + (hashedUserId))
            bundle.putString(AnalyticsEvent.userID.toString(),  StringUtils.orNA(AppPreferences.prefModel.userLoginId))
            bundle.putString(AnalyticsEvent.user_type.toString(),  StringUtils.orNA(userType))
            bundle.putString(AnalyticsEvent.store_name.toString(),  StringUtils.orNA(storeName))
            bundle.putString(AnalyticsEvent.screen_name.toString(),  AnalyticsEvent.store_details.toString())
            FirebaseTracker.logEvent(AnalyticsEvent.store_details_order_now_click.toString(), bundle, AnalyticsEvent.store_details.toString(), source)
        } catch (e: Exception) {
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
        }
    }
}

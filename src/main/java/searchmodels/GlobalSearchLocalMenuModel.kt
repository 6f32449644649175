/*
 * Bundles locally gathered menu, search and store data into one parcelable value.
 */
package searchmodels

import android.os.Parcelable

import app.model2.MainCategoryResponse
import model.ProductItems
import app.model2.SearchData

import store.GetStoreResponse

import kotlinx.android.parcel.Parcelize

/**
 * searchDataMap is mutable and accepts a null key; copy() keeps the same map instance, so edits
 * through one copy show in the other.
 */
@Parcelize
data class GlobalSearchLocalMenuModel(
    val favouriteProducts: List<ProductItems>,
    val sortedMainCategory: List<MainCategoryResponse>,
    val searchDataMap: MutableMap<String?, List<SearchData>>,
    val isStoreFound: Boolean,
    val cachedStore: GetStoreResponse?
) : Parcelable

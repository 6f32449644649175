/*
 * Groups search results, filters, the filter flag and the search key into one parcelable state,
 * whose defaults describe an empty, unfiltered search.
 */
package searchmodels

import android.os.Parcelable

import app.catalog.SearchResult

import app.model2.FiltersData

import kotlinx.android.parcel.Parcelize

/**
 * searchResultList and filterData default to null, but searchResults defaults to an empty list.
 */
@Parcelize
data class GlobalSearchMultiModel(
    val searchResultList: List<GlobalSearchDisplayModel>? = null,
    val filterData: List<FiltersData>? = null,
    val isFilterApplied: Boolean = false,
    val searchResults: List<SearchResult> = arrayListOf(),
    val searchKey: String = ""
) : Parcelable

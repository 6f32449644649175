/*
 * Reacts to each edit of a SearchFragment's search field, reading and writing the fragment's state
 * through its static accessors. A change from non-empty to empty text resets the loading and empty
 * states and hides the results. It then fetches recent orders for a logged-in session, or
 * refreshes top categories otherwise. Non-empty input, once the fragment has a global search menu
 * model, disposes the view model's search disposable, hides suggestions and emits the text
 * downstream. Finally the text is saved as the fragment's previous value, and the clear button is
 * shown only while the field holds text.
 */
package com.evnemex.app.search.presentation.view.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cd.AppSession
import io.reactivex.ObservableEmitter

internal class SearchTextWatcher(
    private val fragment: SearchFragment,
    private val emitter: ObservableEmitter<String>,
) : TextWatcher {

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        val currentSearchText = SearchFragment.getSearchText(fragment)
        // The search field was just cleared: hide the results and reload the default content
        if (currentSearchText.length > 0 && input.toString().length == 0) {
            SearchFragment.setLoadingStateField(fragment, false)
            SearchFragment.setSearchEmptyState(fragment, false)
            SearchFragment.getBinding(fragment).searchResultLayout.setVisibility(View.GONE)
            val searchViewModel = SearchFragment.getViewModel(fragment)
            searchViewModel.getSearchResultVisibility().q(8)
            searchViewModel.getEmptyStateVisibility().q(8)
            val session = AppSession.Companion.getInstance()
            if (session.isLoggedIn()) {
                SearchFragment.getViewModel(fragment).fetchRecentOrders()
            } else {
                SearchFragment.refreshTopCategory(fragment)
            }
        }

        if (input.toString().length > 0 && SearchFragment.getGlobalSearchLocalMenuModel(fragment) != null) {
            val searchViewModel = SearchFragment.getViewModel(fragment)
            searchViewModel.getSearchDisposable().dispose()
            searchViewModel.getSuggestionVisibility().q(View.GONE)
            emitter.onNext(input.toString())
        }

        // This must come after the clear check above, which needs the previous text; storing it
        // earlier would make that check never fire.
        SearchFragment.setSearchText(fragment, input.toString())
        val binding = SearchFragment.getBinding(fragment)
        val searchText = binding.globalSearch.etSearch.getText()
        if (searchText.isEmpty()) {
            SearchFragment.getBinding(fragment).globalSearch.clearButton
                .setVisibility(8)
        } else {
            SearchFragment.getBinding(fragment).globalSearch.clearButton
                .setVisibility(0)
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
}

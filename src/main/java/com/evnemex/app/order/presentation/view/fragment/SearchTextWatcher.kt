/*
 * Text watcher for the order search field: it resets view model state and hides the overlay
 * progress bar on every change, and pushes the query into an RxJava emitter once the query is long
 * enough.
 */
package com.evnemex.app.order.presentation.view.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import io.reactivex.ObservableEmitter

class SearchTextWatcher(private val fragment: OrderFragment,
                        private val emitter: ObservableEmitter<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.viewModel.onCleared()
        fragment.viewModel.getOverlayProgressBarVisibility().value = View.GONE
        // Text shorter than three characters hides the search results and emits nothing, so "ab"
        // hides the list while "abc" shows it and is emitted.
        if (s.isNullOrEmpty() || s.length < 3) {
            fragment.viewModel.getSearchItems().value = View.GONE
        } else {
            fragment.viewModel.getAutoCompleteLabel().value = View.GONE
            fragment.viewModel.getSearchItems().value = View.VISIBLE
            emitter.onNext(s.toString())
        }
    }
}

/*
 * Yields the host activity's default ViewModel factory on each call; the fragment must be attached
 * at that point, or requireActivity throws.
 */
package com.evnemex.app.search.presentation.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}

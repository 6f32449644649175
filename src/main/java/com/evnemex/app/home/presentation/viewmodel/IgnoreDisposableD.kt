/*
 * Disposable callback that does nothing with the disposable it receives.
 */
package com.evnemex.app.home.presentation.viewmodel

import io.reactivex.disposables.Disposable

internal object IgnoreDisposableD : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
    }
}

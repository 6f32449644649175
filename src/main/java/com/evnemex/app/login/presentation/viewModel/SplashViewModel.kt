/*
 * Runs the use case's session clear on the io scheduler and discards both its result and any
 * error, so the caller never learns when or whether it finished.
 */
package com.evnemex.app.login.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.evnemex.app.login.domain.usecases.LoginSessionUseCase
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Clears the stored login session when the splash starts.
 */
class SplashViewModel @Inject constructor(private val loginLocalUseCase: LoginSessionUseCase) : ViewModel() {

    fun clearLoginSession() {
        loginLocalUseCase.clearSession().subscribeOn(Schedulers.io()).subscribe({}, {})
    }
}

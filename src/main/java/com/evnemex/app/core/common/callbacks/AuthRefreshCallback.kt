package com.evnemex.app.core.common.callbacks

/** Result of a token refresh: new tokens are stored (the failed call can be retried), or the session has ended. */
interface AuthRefreshCallback {
    fun onRefreshSuccess()
    fun onRefreshFailed()
}

/*
 * ServiceCallback that ignores both responses and failures. It is for service calls whose result
 * is dropped.
 */
package com.evnemex.app.home.presentation.view.activity

import com.evnemex.app.core.common.callbacks.ServiceCallback
import retrofit2.Response

class HomeActivityEmptyServiceCallback internal constructor() : ServiceCallback {
    override fun onResponse(response: Response<out Any>?) {
        // Intentionally empty
    }

    override fun onFailure(e: Throwable?) {
        // Intentionally empty
    }
}

/*
 * Retrofit outcome: a response with any body type, or a throwable; both may be null.
 */
package com.evnemex.app.core.common.callbacks

import retrofit2.Response

interface ServiceCallback {
    fun onResponse(response: Response<out Any>?)
    fun onFailure(t: Throwable?)
}

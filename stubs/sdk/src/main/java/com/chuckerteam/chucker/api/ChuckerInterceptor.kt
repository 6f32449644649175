package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/** Stand-in for Chucker's ChuckerInterceptor: the builder the app calls; the interceptor passes requests on unchanged. */
class ChuckerInterceptor private constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())

    class Builder(context: Context) {
        fun collector(collector: ChuckerCollector): Builder = this

        fun maxContentLength(length: Long): Builder = this

        fun redactHeaders(vararg headerNames: String): Builder = this

        fun alwaysReadResponseBody(enable: Boolean): Builder = this

        fun build(): ChuckerInterceptor = ChuckerInterceptor()
    }
}

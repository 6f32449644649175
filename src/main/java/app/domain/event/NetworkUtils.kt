/*
 * Reports whether the device has a usable network connection, in two ways. observeConnectivity
 * wraps a capability check in a Single that runs on the io scheduler and delivers its result on
 * the main thread, so nothing is checked until a caller subscribes. isNetworkConnected answers
 * synchronously from the given context and returns false if anything throws.
 */
package app.domain.event

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.evnemex.app.core.application.TSBApplication
import io.reactivex.Single

object NetworkUtils {

    @JvmStatic
    fun observeConnectivity(): Single<Boolean> {
        return Single.fromCallable {
            val connectivityManager = TSBApplication.appContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

            // A missing active network or missing capabilities both emit false rather than an
            // error.
            val activeNetwork = connectivityManager.activeNetwork ?: return@fromCallable false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return@fromCallable false

            // Only Wi-Fi and cellular transports count, so any other transport yields false.
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    public fun isNetworkConnected(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            // True only when an active network exists and reports itself connected.
            return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
        } catch (e: Exception) {
        }
        return false
    }

}

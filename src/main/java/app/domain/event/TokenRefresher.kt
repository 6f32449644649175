/*
 * Sends a refresh-token request through the application's api and forwards the outcome to a
 * ServiceCallback. The request runs on the io scheduler and the observer is called on the main
 * thread. A received response goes to onResponse, and a thrown error goes to onFailure.
 */
package app.domain.event

import app.device.RefreshTokenRequest
import app.device.RefreshTokenResponse
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ServiceCallback
import retrofit2.Response
import io.reactivex.observers.DisposableSingleObserver

object TokenRefresher {

    fun refreshToken(
        refreshTokenRequestModel: RefreshTokenRequest,
        serviceCallback: ServiceCallback
    ) {
        // If api() returns null, the safe-call chain stops and the callback is never invoked;
        // exceptions thrown while subscribing are caught with the same silent result.
        try {
            TSBApplication.instance()
                .api()
                ?.refreshToken(refreshTokenRequestModel)
                ?.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                ?.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                ?.subscribeWith(RefreshTokenObserver(serviceCallback))
        } catch (e: Exception) {
        }
    }

    /**
     * The observer receives a Retrofit Response rather than its body, so non-2xx HTTP replies
     * arrive in onSuccess, not onError.
     */
    class RefreshTokenObserver(private val callback: ServiceCallback) :
        DisposableSingleObserver<Response<RefreshTokenResponse>>() {
        override fun onSuccess(response: Response<RefreshTokenResponse>) {
            callback.onResponse(response)
        }

        override fun onError(e: Throwable) {
            callback.onFailure(e)
        }
    }
}

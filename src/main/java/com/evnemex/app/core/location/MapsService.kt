/*
 * Sends reverse-geocoding and directions requests to the Maps web services through one Retrofit
 * client and a manifest key, and also offers an on-device Geocoder lookup. Both web calls are
 * enqueued asynchronously and pass Retrofit's raw Response or Throwable straight to the caller's
 * callback. Checking the HTTP code and the body's status is left to the caller. The client and the
 * key are each built once, by the first call that needs them, and then shared by all later calls.
 */
package com.evnemex.app.core.location

import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.ServiceCallback
import directions.DirectionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Locale

/**
 * Address lookups and routes: the Geocoding and Directions web services (with the Maps key from
 * the manifest's com.google.android.geo.API_KEY), or the device Geocoder.
 */
object MapsService {

    private interface MapsApi {
        @GET("geocode/json")
        fun reverseGeocode(@Query("latlng") latLng: String, @Query("key") key: String): Call<LocationListModel>

        @GET("directions/json")
        fun getDirections(
            @Query("origin") origin: String?,
            @Query("destination") destination: String?,
            @Query("key") key: String
        ): Call<DirectionsResponse>
    }

    /**
     * The relative paths in MapsApi resolve against this base URL, whose trailing slash Retrofit
     * requires; geocode/json becomes .../maps/api/geocode/json.
     */
    private val api: MapsApi by lazy {
        Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MapsApi::class.java)
    }

    /**
     * Read from the application's manifest meta-data the first time a web call runs, then reused.
     */
    private val apiKey: String by lazy {
        val context = TSBApplication.getMainAppContext()
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.google.android.geo.API_KEY") ?: ""
    }

    fun reverseGeocode(latitude: Double, longitude: Double, callback: LocationServiceCallback) {
        // The doubles are joined as text, e.g. 12.5 and 77.25 give latlng=12.5,77.25.
        api.reverseGeocode("$latitude,$longitude", apiKey).enqueue(object : Callback<LocationListModel> {
            // Runs for any HTTP reply, error codes included; network or JSON failures reach
            // onFailure instead.
            override fun onResponse(call: Call<LocationListModel>, response: Response<LocationListModel>) {
                callback.onSuccess(response)
            }

            override fun onFailure(call: Call<LocationListModel>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    /** Looks the point up with the device Geocoder off the main thread; answers on the main thread. */
    @Suppress("DEPRECATION")
    fun reverseGeocode(latitude: Double, longitude: Double, callback: IMapsLocationCallback) {
        // getFromLocation blocks during the lookup, so it runs on a new thread. The callback is
        // posted to the main looper and fires only when an address comes back.
        Thread {
            try {
                val address = Geocoder(TSBApplication.getMainAppContext(), Locale.getDefault())
                    .getFromLocation(latitude, longitude, 1)?.firstOrNull()
                if (address != null) {
                    Handler(Looper.getMainLooper()).post { callback.onReverseGeocodeResult(address) }
                }
            } catch (_: Exception) {
            }
        }.start()
    }

    /** origin and destination are "lat,lng" strings. */
    fun getDirections(origin: String?, destination: String?, callback: ServiceCallback) {
        // Retrofit leaves a null origin or destination out of the query string.
        api.getDirections(origin, destination, apiKey).enqueue(object : Callback<DirectionsResponse> {
            override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
                callback.onResponse(response)
            }

            override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }
}

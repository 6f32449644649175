/*
 * Builds the networking stack shared by every feature module: one OkHttpClient, one Gson and one
 * Retrofit, all singletons. Each outgoing request passes through an interceptor that calls
 * buildAuthHeaders. That method assembles fixed headers and device metadata, reads the request
 * body, and asks APIGuard for additional headers before the request proceeds. The client also pins
 * the certificate for the API host, sets 30-second timeouts and adds a logging interceptor whose
 * level is NONE. Retrofit combines that client with the lenient Gson converter and an RxJava 2
 * call adapter.
 */
package app.di2

import app.converters.AppPreferences
import app.domain.state.UiEvent
import com.apiguard3.APIGuard
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import dagger.Module
import dagger.Provides
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * Returns a map from header name to a list of values for one request. The fixed entries are
     * filled first because APIGuard receives them as input. Its returned headers are appended
     * afterwards, so a key it returns that already exists ends up with a second value.
     */
    private fun buildAuthHeaders(request: Request): Map<String, List<String>> {
        val mHeaders: MutableMap<String, List<String>> = HashMap()
        mHeaders["Content-Type"] = listOf("application/json")
        mHeaders["Accept-Language"] = listOf("EN")
        mHeaders["DEVICE_TYPE"] = listOf("Android")
        mHeaders["User-Agent"] = listOf("Android")

        // Only the profile view call carries the stored device country and city; a missing preference
        // is sent as an empty string.
        val deviceInfoJson = if (request.url.toString()
                .contains("api/user/profile/v2/view")
        ) {
            AppUtils.buildDeviceInfoJson(
                AppPreferences.prefModel.userCountry ?: "",
                AppPreferences.prefModel.userCity ?: ""
            )
        } else {
            AppUtils.buildDeviceInfoJson()
        }
        mHeaders["Device-Meta-Info"] = listOf(deviceInfoJson)

        // The body is copied into a buffer and read as UTF-8 so APIGuard gets its bytes. A request
        // with no body yields an empty string and an empty byte array.
        val body = request.body
        val okioBuffer = Buffer()
        body?.writeTo(okioBuffer)
        val strBody = okioBuffer.readUtf8()
        okioBuffer.clear()
        okioBuffer.close()

        // APIGuard returns extra headers for this request, merged into the ones above
        val resHeaders = APIGuard.getSharedInstance().generateHeaders(
            request.url.toString(),
            request.method,
            mHeaders,
            strBody.toByteArray()
        )

        // For each header APIGuard returns, a null or empty value is reported to Crashlytics along
        // with its key. After that, a null value is skipped, but an empty string is still
        // appended. A non-null value goes onto the list already stored under that key, or onto a
        // new list. For example, a returned key K with value v makes the map hold K = [v].
        for (key in resHeaders.keys) {
            val updatedVals = mHeaders[key] as MutableList<String>? ?: LinkedList()
            mHeaders[key] = updatedVals
            if (resHeaders[key].isNullOrEmpty()) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Throwable(UiEvent.API_GUARD_NULL_VALUE.toString() + " - " + key + " " + resHeaders[key]))
            }
            val value: String? = resHeaders[key]
            if (value != null) {
                updatedVals.add(value)
            }
        }
        return mHeaders
    }


    /**
     * The logging interceptor comes from provideLoggingInterceptor below.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor?
    ): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            certificatePinner(
                CertificatePinner.Builder()
                    .add(
                        "api.example",
                        "sha256/Fw63Rl3V2XkeCuQAdEa37WlP/lvITsl8Q7h3R33G8fs="
                    )
                    .build()
            )
        }

        // This header interceptor is added before the logging one, so the logger sees the
        // rewritten request. Each built header replaces any same-named header on the request. A
        // single value is sent as is. Two or more values are sent as the list's text form, so
        // values a and b become "[a, b]".
        builder.addInterceptor { chain ->
            val newRequest = chain.request()
            val newRequestBuilder = newRequest.newBuilder()
            for ((key, vals) in buildAuthHeaders(newRequest)) {
                if (vals.size > 1) {
                    newRequestBuilder.header(key, vals.toString())
                } else {
                    newRequestBuilder.header(key, vals[0])
                }
            }
            return@addInterceptor chain.proceed(newRequestBuilder.build())
        }

        // Connect, write and read timeouts are 30 seconds each.
        builder.apply {
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            addInterceptor(loggingInterceptor!!)
            val collector = ChuckerCollector(
                TSBApplication.mainAppContext,
                showNotification = true,
                retentionPeriod = RetentionManager.Period.ONE_HOUR
            )
            ChuckerInterceptor.Builder(TSBApplication.mainAppContext).collector(collector)
                .maxContentLength(250000L)
                .redactHeaders("Auth-Token", "Bearer ")
                .alwaysReadResponseBody(true)
                .build()
        }
        return builder.build()
    }

    /**
     * IDENTITY naming keeps JSON keys equal to the Kotlin field names. Lenient mode lets Gson
     * accept malformed JSON such as unquoted names.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .setLenient()
            .create()
    }

    /**
     * Level NONE means this interceptor logs nothing while it stays in the chain. Raising the
     * level here turns logging on for every call made through the shared client.
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    /**
     * Every feature module's API interface is created from this instance, so all of them share its
     * base URL, client and converters. Retrofit requires the base URL to end with a slash.
     */
    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson?, client: OkHttpClient?): Retrofit {
        // The system property app.base.url points the app at another server, e.g. the backend
        // stand-in on http://127.0.0.1:<port>/ (tests and the start command set it).
        return Retrofit.Builder()
            .baseUrl(System.getProperty("app.base.url") ?: "https://api.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
    }
}

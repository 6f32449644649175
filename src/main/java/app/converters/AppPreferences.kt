/*
 * Keeps the app's persisted settings in one singleton: a single model is serialized with Gson into
 * encrypted preferences, and several plain private preference files hold the update date, popup
 * date, SDK switch, splash and welcome rotation, and notification channel id. Every file is opened
 * once in init from the application context, so that context must exist before this object is
 * first touched. Locations are stored inside the model as small JSON strings with LATITUDE and
 * LONGITUDE keys. They are read through the prefModel property and written back with
 * applyPrefModel.
 */
package app.converters

import analytics.AnalyticsLogger
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.utils.AppUtils
import java.util.Date
import org.json.JSONObject

object AppPreferences {
    private const val appUpdatePrefsFile = "APP_UPDATE_PREFERENCE"
    private const val ciscoPrefsFile = "CISCO_PREFERENCE"
    private const val ciscoSdkPrefsFile = "CISCO_SDK_PREFERENCE"
    private const val splashPrefsFile = "SPLASH_ROTATION_PREFERENCE"
    private const val notificationPrefsFile = "NOTIFICATION_CHANNEL_PREFERENCE"
    private const val welcomePrefsFile = "WELCOME_SCREEN_ROTATION_INDEX"
    /**
     * Serves both as the encrypted file name and as the one key under which the model JSON is
     * stored.
     */
    private val packageName: String = "com.starbucks.in"
    private var appUpdatePrefs: SharedPreferences
    private var ciscoPrefs: SharedPreferences
    private var ciscoSdkPrefs: SharedPreferences
    private var splashPrefs: SharedPreferences
    private var notificationPrefs: SharedPreferences
    private var welcomePrefs: SharedPreferences

    var encryptedPrefs: SharedPreferences
    /**
     * This is the default model returned while storage holds none. Changes to it persist only once
     * it is passed to savePrefModel or applyPrefModel.
     */
    private var cachedPrefModel: PrefModel? = null

    init {
        // The AES-256-GCM master key is created in the Android keystore on first run and reused
        // after that. Key names are encrypted deterministically with AES256_SIV so lookups by name
        // still match, while values use AES256_GCM.
        val masterKeyAlias_ = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        encryptedPrefs = EncryptedSharedPreferences.create(
            packageName,
            masterKeyAlias_,
            TSBApplication.mainAppContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        if(encryptedPrefs == null)
        {
            AnalyticsLogger.logEvent("encrypted_shared_preference_object",1025,"Sharedpreferernce return null","Unable to reterieve shared preference object")
        }

        // Each plain file is opened with MODE_PRIVATE, so it is readable only by this app's uid.
        appUpdatePrefs = TSBApplication.mainAppContext.getSharedPreferences(
            appUpdatePrefsFile,
            Context.MODE_PRIVATE
        )
        ciscoPrefs = TSBApplication.mainAppContext.getSharedPreferences(
            ciscoPrefsFile,
            Context.MODE_PRIVATE
        )
        ciscoSdkPrefs = TSBApplication.mainAppContext.getSharedPreferences(
            ciscoSdkPrefsFile,
            Context.MODE_PRIVATE
        )
        splashPrefs = TSBApplication.mainAppContext.getSharedPreferences(
            splashPrefsFile,
            Context.MODE_PRIVATE
        )
        notificationPrefs = TSBApplication.mainAppContext.getSharedPreferences(
            notificationPrefsFile,
            Context.MODE_PRIVATE
        )
        welcomePrefs = TSBApplication.mainAppContext.getSharedPreferences(
            welcomePrefsFile,
            Context.MODE_PRIVATE
        )
    }

    // The model is stored as JSON in the encrypted preferences under the package name key
    fun loadPrefModel(): PrefModel? {
        val gson = Gson()
        // A missing key gives an empty string, which skips parsing and returns null. Malformed
        // JSON is logged and also returns null.
        var json = encryptedPrefs.getString(packageName, "").orEmpty()
        var prefModel: PrefModel? = null
        try {
            if (!json.isNullOrEmpty()) {
                prefModel = gson.fromJson(json, PrefModel::class.java)
            }
        }catch (ex: Exception){
            AnalyticsLogger.logEvent("preference_json_model",1026,"Shared Preference JSON comes as null",ex.message?:"")
        }
        return prefModel
    }

    /**
     * commit writes synchronously and reports whether the write succeeded. applyPrefModel below
     * queues the write and returns at once.
     */
    fun savePrefModel(prefModel: PrefModel): Boolean {
        val gson = Gson()
        var json = gson.toJson(prefModel)
        return encryptedPrefs.edit().putString(packageName, json).commit()
    }

    fun applyPrefModel(prefModel: PrefModel?) {
        val gson = Gson()
        var json = gson.toJson(prefModel)
        encryptedPrefs.edit().putString(packageName, json).apply()
    }

    // Falls back to an in-memory default model when nothing is stored
    var prefModel: PrefModel
        set(value) { savePrefModel(value) }
        get() {
        // When storage has a model, each read deserializes a fresh instance, so edits to the
        // returned object last only once saved back. With nothing stored, the same cached default
        // comes back on every read.
        var prefModel: PrefModel? = null
        if (loadPrefModel() != null) {
            prefModel = loadPrefModel() ?: PrefModel()
        } else {
            if (cachedPrefModel == null) {
                prefModel = PrefModel()
                cachedPrefModel = prefModel
            }
            prefModel = cachedPrefModel
        }
        return prefModel!!
    }

    /**
     * Returns the saved epoch-millisecond text, for example "1500" for Date(1500), or an empty
     * string if never set.
     */
    fun getCiscoPopupCloseDate(): String {
        return ciscoPrefs.getString("CISCO_POPUP_CLOSE_DATE", "").toString()
    }
    fun setCiscoPopupCloseDate(date: Date?) {
        ciscoPrefs.edit().putString("CISCO_POPUP_CLOSE_DATE", date?.time.toString()).apply()
    }

    // The splash rotation value is kept in the Cisco preference file
    fun getSplashRotationValue(): Int {
        // Defaults to 1 when never set. setSplashRotationValue ignores null, so a null call leaves
        // the stored value unchanged.
        return ciscoPrefs.getInt("SPLASH_ROTATION_VALUE", 1)
    }

    var welcomeScreenRotation: Int
        get() = welcomePrefs.getInt("WELCOME_SCREEN_ROTATION", 0)
        set(value) {
        welcomePrefs.edit().putInt("WELCOME_SCREEN_ROTATION", value).apply()
    }

    fun setSplashRotationValue(value: Int?) {
        value?.let { ciscoPrefs.edit().putInt("SPLASH_ROTATION_VALUE", it).apply() }
    }

    /**
     * 0L means no update date has been stored yet.
     */
    var appUpdateStoredDate: Long
        get() = appUpdatePrefs.getLong("APP_UPDATE_STORED_DATE", 0L)
        set(value) {
        appUpdatePrefs.edit().putLong("APP_UPDATE_STORED_DATE", value).apply()
    }

    fun isCiscoSdkEnabled(): Boolean {
        // Defaults to true, so the SDK counts as enabled until it is explicitly switched off.
        return ciscoSdkPrefs.getBoolean("CISCO_SDK_ENABLE", true)
    }

    fun setCiscoSdkEnabled(value: Boolean) {
        ciscoSdkPrefs.edit().putBoolean("CISCO_SDK_ENABLE", value).apply()
    }

    var notificationChannelId: String?
        get() = notificationPrefs.getString("NOTIFICATION_CHANNEL_ID", "").toString()
        set(value) {
        notificationPrefs.edit().putString("NOTIFICATION_CHANNEL_ID", value).apply()
    }

    fun getCachedLocation(): LatLng? {
        // A stored {"LATITUDE":12.9,"LONGITUDE":77.6} gives LatLng(12.9, 77.6). An empty or
        // unparsable string, or a missing key, throws inside the try and yields null.
        val cachedLocation = prefModel.cachedLocation.orEmpty()
        return try {
            val jsonLatLng = JSONObject(cachedLocation)
            LatLng(jsonLatLng.getDouble("LATITUDE"), jsonLatLng.getDouble("LONGITUDE"))
        } catch (ex: Exception) {
            null
        }
    }

    fun setCachedLocation(cachedLatLong: LatLng?) {
        // One model instance is changed and written back with apply. Besides the JSON string, the
        // numeric latitude and longitude are copied into separate previous-coordinate fields.
        val prefModel = AppPreferences.prefModel
        if (cachedLatLong != null) {
            try {
                val jsonLatLng = JSONObject()
                jsonLatLng.put("LATITUDE", cachedLatLong.latitude)
                jsonLatLng.put("LONGITUDE", cachedLatLong.longitude)
                prefModel.cachedLocation = jsonLatLng.toString()
                prefModel.storePreviousLatitude = cachedLatLong.latitude
                prefModel.storePreviousLongitude = cachedLatLong.longitude
                applyPrefModel(prefModel)
            } catch (ex: Exception) {
            }
        } else {
            // Blanking the JSON makes getCachedLocation return null, while the previous-coordinate
            // fields keep their last values.
            prefModel.cachedLocation = ""
            applyPrefModel(prefModel)
        }
    }

    fun getSavedLocation(): LatLng? {
        // Uses the same parsing as getCachedLocation, but on the older saved-location field.
        val savedLocation = prefModel.oldCachedLocation.orEmpty()
        return try {
            val jsonLatLng = JSONObject(savedLocation)
            LatLng(jsonLatLng.getDouble("LATITUDE"), jsonLatLng.getDouble("LONGITUDE"))
        } catch (ex: Exception) {
            null
        }
    }

    fun setSavedLocation(cachedLatLong: LatLng?) {
        // Mirrors setCachedLocation for the saved location, but does not touch the
        // previous-coordinate fields.
        val prefModel = AppPreferences.prefModel
        if (cachedLatLong != null) {
            try {
                val jsonLatLng = JSONObject()
                jsonLatLng.put("LATITUDE", cachedLatLong.latitude)
                jsonLatLng.put("LONGITUDE", cachedLatLong.longitude)
                prefModel.oldCachedLocation = jsonLatLng.toString()
                applyPrefModel(prefModel)
            } catch (ex: Exception) {

            }
        } else {
            prefModel.oldCachedLocation = ""
            applyPrefModel(prefModel)
        }
    }

    fun clearPreferences() {
        // Runs before anything is cleared. Only the encrypted model store and the popup-date and
        // splash file are emptied; the update, SDK, welcome and notification files keep their
        // values. Afterwards the getter can still return a cachedPrefModel created earlier.
        AppUtils.nextBannerPair(true)
        // Same name as the encrypted file, which is emptied through encryptedPrefs so its keysets stay.
        var packageName: String = "com.starbucks.in"
        var sharedPref =
            ContextWrapper(TSBApplication.mainAppContext).getSharedPreferences(
                packageName,
                Context.MODE_PRIVATE
            )
        encryptedPrefs.edit().clear().commit()

        packageName = ciscoPrefsFile
        sharedPref =
            ContextWrapper(TSBApplication.mainAppContext).getSharedPreferences(
                packageName,
                Context.MODE_PRIVATE
            )
        // Both clears use commit, so they have finished by the time this method returns.
        sharedPref.edit().clear().commit()
    }

}

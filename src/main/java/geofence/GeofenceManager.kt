package geofence

import android.content.Context
import com.moengage.core.internal.w_2
import com.moengage.geofence.internal.i_2
import com.moengage.geofence.internal.l
import com.moengage.geofence.listener.OnGeofenceHitListener
import qa.z_2

/**
 * Class that provides methods to add [OnGeofenceHitListener] and refresh geofence.
 */
class GeofenceManager private constructor() {
    /**
     * Refresh geofences.
     *
     * @param context Android context instance.
     * @param instanceName Name for the sdk instance.
     */
    @JvmOverloads
    fun refreshGeofences(context: Context, instanceName: String? = null) {
        // Returns silently when no instance matches instanceName; nothing is refreshed and no
        // error is raised.
        val sdkInstance = w_2.a_5.g(instanceName) ?: return
        l.b.a().j(context, sdkInstance)
    }

    /**
     * Add [OnGeofenceHitListener] listener.
     *
     * @param [listener] GeofenceStatus listener
     */
    fun addGeofenceHitListener(listener: OnGeofenceHitListener) {
        // Skips registration when the lookup returns null, so the listener is dropped rather than
        // queued.
        val sdkInstance = w_2.a_5.e() ?: return
        addListener(sdkInstance, listener)
    }

    private fun addListener(sdkInstance: z_2, listener: OnGeofenceHitListener) {
        i_2.a.a(sdkInstance).a().add(listener)
    }

    companion object {
        private var instance: GeofenceManager? = null

        @JvmStatic
        fun getInstance(): GeofenceManager {
            return instance ?: synchronized(GeofenceManager::class.java) {
                // Re-checked inside the lock so a thread that waited while another created the
                // instance reuses that one.
                instance ?: GeofenceManager().also { instance = it }
            }
        }
    }
}

package melnovio

import android.util.Log
import com.cisco.or.sdk.OpenRoaming
import com.cisco.or.sdk.exceptions.DNASpacesBackgroundExceptionHandler

/**
 * LogExceptionHandler class.
 * This class handles the exceptions using log messages.
 *
 * @see DNASpacesBackgroundExceptionHandler
 */
class LogExceptionHandler : DNASpacesBackgroundExceptionHandler {

    /**
     * The tag is the OpenRoaming class name, so background failures are logged under the SDK's own
     * tag.
     */
    private val TAG = OpenRoaming::class.java.name

    /**
     * Handle the exception with a default implementation by printing a log message, using the TAG of OpenRoaming.
     * @param e the exception to handle.
     */
    override fun handle(e: Throwable) {
        Log.e(TAG, "Exception caught by DefaultBackgroundExceptionHandler ", e)
    }
}

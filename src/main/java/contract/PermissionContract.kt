/*
 * Requests one runtime permission and reports whether it was granted, reusing the multi-permission
 * request Intent with a one-element array and reading the grant results back from the returned
 * Intent.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class PermissionContract : ResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    /**
     * Null leaves the caller to launch the request; only a permission that is already held answers
     * true at once.
     */
    override fun getSynchronousResult(context: Context, input: String): ContractResult<Boolean>? {
        if (ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED) {
            return ContractResult(true)
        }
        return null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled result or a missing Intent counts as denied.
        if (intent == null || resultCode != Activity.RESULT_OK) {
            return false
        }
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // An absent or empty array falls through to false.
        if (grantResults != null) {
            for (result in grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) return true
            }
        }
        return false
    }
}

/*
 * Holds an SDK instance and a deleted flag only it sets.
 */
package app.userdeletion

import sdk.SdkInstance

internal class UserDeletionHandler(private val sdkInstance: SdkInstance) {
    private val tag = "Core_UserDeletionHandler"

    var deleted: Boolean = false
        private set
}

/*
 * A push listener that overrides four callbacks of the MoEngage base listener, and each override
 * only forwards its arguments to the superclass.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.moengage.pushbase.push.PushMessageListener

class CustomPushMessageListener : PushMessageListener() {

    /**
     * Removing a super call here skips the base listener's handling for that callback.
     */
    override fun u(context: Context, payload: Bundle) {
        super.u(context, payload)
    }

    override fun x(context: Context, payload: Bundle) {
        super.x(context, payload)
    }

    override fun k(context: Context, payload: String) {
        super.k(context, payload)
    }

    override fun v(activity: Activity, payload: Bundle) {
        super.v(activity, payload)
    }

}

/*
 * Wraps a device add result as a success flag plus a token state, which may be null.
 */
package api

import core.TokenState

internal class DeviceAddResponse(private val success: Boolean, val tokenState: TokenState?) {

    val isSuccess: Boolean
        get() = success

    override fun toString(): String {
        return "DeviceAddResponse(isSuccess=$success, tokenState=$tokenState)"
    }
}

/*
 * Groups device info, SDK metadata and query parameters into one payload object.
 */
package api

import org.json.JSONObject
import sdk.SdkMeta

internal class DeviceContext(
    val deviceInfo: JSONObject,
    val sdkMeta: SdkMeta,
    val queryParams: JSONObject
)

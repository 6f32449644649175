/*
 * Builds a geofence transition request from an existing base request, forwarding its saved-request
 * flag.
 */
package geofence2

import api.BaseRequest

class GeoTransitionRequest constructor(
    baseRequest: BaseRequest,
    val enabled: Boolean,
    val transitionType: String,
    val geoId: String,
    val pushId: String,
    isRequestSaved: Boolean
) : BaseRequest(baseRequest, isRequestSaved)

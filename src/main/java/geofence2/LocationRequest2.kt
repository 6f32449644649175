/*
 * Builds a location request from a base request and a location.
 */
package geofence2

import api.BaseRequest
import app.account.Location2

class LocationRequest2(
    baseRequest: BaseRequest,
    val location: Location2,
    val active: Boolean
) : BaseRequest(baseRequest)

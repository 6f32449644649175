/*
 * Extends a copied base request with device type, history flag and fixed version.
 */
package app.campaign2

import api.BaseRequest
import device.DeviceType

class DeviceRequest(baseRequest: BaseRequest, val deviceType: DeviceType, val withHistory: Boolean) :
    BaseRequest(baseRequest) {
    val version: String = "7.1.4"
}

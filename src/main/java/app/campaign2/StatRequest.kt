/*
 * Extends a copied base request with one stat and a fixed version string.
 */
package app.campaign2

import api.BaseRequest
import inapp2.Stat

class StatRequest(request: BaseRequest, val stat: Stat) : BaseRequest(request) {
    val version: String = "7.1.4"
}

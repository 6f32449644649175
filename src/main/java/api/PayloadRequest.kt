/*
 * Pairs a base request with a request id and a device context payload.
 */
package api

internal class PayloadRequest(private val baseRequest: BaseRequest,
                             val requestId: String,
                             val payload: DeviceContext) : BaseRequest(baseRequest)

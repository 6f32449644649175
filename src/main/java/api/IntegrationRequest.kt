/*
 * Builds a request from an existing base request plus a list of integrations.
 */
package api

import core.Integration

internal class IntegrationRequest(val baseRequest: BaseRequest,
                           private val enabled: Boolean,
                           val integrations: List<Integration>) : BaseRequest(baseRequest)

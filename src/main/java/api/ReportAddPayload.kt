/*
 * Holds batch data and query parameters, both as JSON objects.
 */
package api

import org.json.JSONObject

internal data class ReportAddPayload(val batchData: JSONObject,
                                     val queryParams: JSONObject)

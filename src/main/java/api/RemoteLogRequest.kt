/*
 * Pairs a base request with a list of log entries to send.
 */
package api

import app.logging.LogEntry

internal class RemoteLogRequest(private val baseRequest: BaseRequest,
                                val remoteLogs: List<LogEntry>) : BaseRequest(baseRequest)

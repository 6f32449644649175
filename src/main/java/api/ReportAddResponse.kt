/*
 * Wraps the success flag of a report add call.
 */
package api

internal data class ReportAddResponse(private val success: Boolean) {

    /**
     * Public read-only view of the private flag.
     */
    val isSuccess: Boolean
        get() = success

    override fun toString(): String {
        return "ReportAddResponse(isSuccess=$success)"
    }
}

package api

/**
 * A data class representation of the response for a device authorization request.
 */
internal data class DeviceAuthorizationResponse(
    private val success: Boolean,
    val token: String?,
    val responseCode: Int
) {

    /**
     * Indicates whether the request to the server was successful or not.
     */
    val isSuccess: Boolean
        get() = success

    /**
     * Overrides the [toString] method and prints out the values considered for debugging purposes.
     */
    override fun toString(): String {
        // Replaces the generated data-class output so the label reads isSuccess instead of the
        // private field name success.
        return "DeviceAuthorizationResponse(isSuccess=$success, token=$token, " +
            "responseCode=$responseCode)"
    }
}

package crypto

/**
 * Enum for the supported transaction result statuses.
 */
public enum class OperationStatus {

    /**
     * Successful execution
     */
    SUCCESS,

    /**
     * Failure in execution
     */
    FAILURE,

    /**
     * Failure because the crypto module is not loaded.
     */
    MODULE_NOT_FOUND
}

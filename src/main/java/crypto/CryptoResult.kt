package crypto

/**
 * CryptoResult class.
 * This class describes the crypto result received from the async action triggered.
 */
public class CryptoResult(

    /**
     * Status of crypto action
     * @see OperationStatus
     */
    public val state: OperationStatus,

    /**
     * Message, in case of failure, that reflects the exception message
     */
    public val message: String? = null
)

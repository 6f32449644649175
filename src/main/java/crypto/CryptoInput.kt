package crypto

/**
 * CryptoInput class.
 * This class describes the input received for the encryption/decryption actions.
 */
public class CryptoInput(

    /**
     * Crypto algorithm
     * @see CryptoAlgorithm
     */
    public val algorithm: CryptoAlgorithm,

    /**
     * CryptoMode type
     * @see CryptoMode
     */
    public val cryptographyType: CryptoMode,

    /**
     * Key as byte array representation that will be used in crypto
     */
    public val key: ByteArray,

    /**
     * Text to be encrypted/decrypted
     */
    public val text: String
)

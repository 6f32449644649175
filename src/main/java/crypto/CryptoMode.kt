package crypto

/**
 * Enum for the supported crypto operation mode: ENCRYPT, and DECRYPT.
 */
public enum class CryptoMode {

    /**
     * ENCRYPT
     */
    ENCRYPT,

    /**
     * DECRYPT
     */
    DECRYPT
}

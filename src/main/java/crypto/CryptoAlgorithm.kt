package crypto

/**
 * Enum for the supported crypto algorithms: AES_256_GCM, and RSA.
 */
public enum class CryptoAlgorithm {

    /**
     * Advanced Encryption Standard (AES) w/ 256 bits
     * in Galois/Counter Mode (GCM)
     */
    AES_256_GCM,

    /**
     * RSA
     */
    RSA
}

/*
 * Derives byte lengths for Kyber keys and ciphertexts from the rank k and chooses the hash suite.
 * The constructor sets the rank-specific values in a switch, computes the other sizes from them,
 * then builds a KyberKeyState that reads them back through the getters. KyberParameters creates
 * instances through createEngineParams, and KyberPublicKey slices encodings using these sizes.
 */
package crypto.kyber;

class KyberEngineParams {
    private final int k;
    private final int eta1;
    private final int polyVecCompressedBytes;
    private final int polyCompressedBytes;
    private final int indcpa_msgbytes;
    private final int polyVecBytes;
    private final int indcpa_publicKeyBytes;
    private final int indcpa_secretKeyBytes;
    private final int indcpa_bytes;
    private final int kyber_publicKeyBytes;
    private final int kyber_secretKeyBytes;
    private final int kyber_ciphertextBytes;
    private final int kyber_sharedSecretBytes;
    private final int crypto_secretKeyBytes;
    private final int crypto_publicKeyBytes;
    private final int crypto_ciphertextBytes;
    private final KyberHashSuite hashSuite;
    private KyberKeyState state;

    public KyberEngineParams(int k, boolean usingAES)
    {
        this.k = k;
        // Only k of 2, 3 or 4 is accepted; any other value throws IllegalArgumentException. k=2
        // and k=3 differ only in eta1.
        switch (k)
        {
            case 4:
                this.eta1 = 2;
                this.polyCompressedBytes = 160;
                this.polyVecCompressedBytes = k * 352;
                break;
            case 3:
            	this.eta1 = 2;
                this.polyCompressedBytes = 128;
            	polyVecCompressedBytes = k * 320;
                break;
            case 2:
                this.eta1 = 3;
                this.polyCompressedBytes = 128;
                this.polyVecCompressedBytes = k * 320;
                break;
            default:
                throw new IllegalArgumentException("K: " + k + " is not supported for Crystals Kyber");
        }

        this.indcpa_msgbytes = 32;
        // Worked for k=3: polyVecBytes is 1152, the indcpa public key is 1184, the secret key is
        // 1152 + 1184 + 64 = 2400, and the ciphertext is 960 + 128 = 1088.
        this.polyVecBytes = k * 384;
        this.indcpa_publicKeyBytes = this.polyVecBytes + 32;
        this.indcpa_secretKeyBytes = this.polyVecBytes;
        this.indcpa_bytes = this.polyVecCompressedBytes + this.polyCompressedBytes;
        this.kyber_publicKeyBytes = this.indcpa_publicKeyBytes;
        this.kyber_secretKeyBytes = this.indcpa_secretKeyBytes + this.kyber_publicKeyBytes + 64;
        this.kyber_ciphertextBytes = this.indcpa_bytes;
        this.kyber_sharedSecretBytes = 32;
        this.crypto_secretKeyBytes = this.kyber_secretKeyBytes;
        this.crypto_publicKeyBytes = this.kyber_publicKeyBytes;
        this.crypto_ciphertextBytes = this.kyber_ciphertextBytes;
        // All three KyberParameters constants pass false here, so they get KeccakHashSuite.
        this.hashSuite = usingAES ? new KyberHashSuite.LegacyAesHashSuite() : new KyberHashSuite.KeccakHashSuite();
        // Must stay last: KyberKeyState reads the sizes and hashSuite from this partly built
        // object. Created any earlier, it would see zeros and a null suite and fail on blockSize.
        this.state = new KyberKeyState(this);
    }

	public int getEta1() {
		return eta1;
	}

	public int getKyber_ciphertextBytes() {
		return kyber_ciphertextBytes;
	}

	public int getKyber_publicKeyBytes() {
		return kyber_publicKeyBytes;
	}

	public int getPolyVecBytes() {
		return polyVecBytes;
	}

	public int getK() {
		return k;
	}

	public int getPolyCompressedBytes() {
		return polyCompressedBytes;
	}

	public int getPolyVecCompressedBytes() {
		return polyVecCompressedBytes;
	}

	public int getIndcpa_publicKeyBytes() {
		return indcpa_publicKeyBytes;
	}

	public int getIndcpa_secretKeyBytes() {
		return indcpa_secretKeyBytes;
	}

	public KyberHashSuite getHashSuite()
    {
        return hashSuite;
    }
}

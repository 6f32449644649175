/*
 * Holds copies of the sizes and hash suite from one KyberEngineParams, captured once at
 * construction, plus a derived keySizeFactor.
 */
package crypto.kyber;

class KyberKeyState {
	public final int keySizeFactor;
    private KyberEngineParams params;
    
    private int k;
    private int eta1;
    private int kyber_publicKeyBytes;
    
    private int polyVecBytes;
    private int kyber_ciphertextBytes;
    private int polyVecCompressedBytes;
    private int polyCompressedBytes;
    
    private KyberHashSuite hashSuite;

	public KyberKeyState(KyberEngineParams params) {
		this.params = params;
		this.k = params.getK();
		this.eta1 = params.getEta1();
		this.kyber_publicKeyBytes = params.getKyber_publicKeyBytes();
		this.polyVecBytes = params.getPolyVecBytes();
		this.kyber_ciphertextBytes = params.getKyber_ciphertextBytes();
		this.polyVecCompressedBytes = params.getPolyVecCompressedBytes();
		this.polyCompressedBytes = params.getPolyCompressedBytes();
		this.hashSuite = params.getHashSuite();
		// Uses integer division: the Keccak suite (168) gives 640 / 168 = 3, and the legacy suite
		// (64) gives 536 / 64 = 8.
		this.keySizeFactor = (hashSuite.blockSize + 312 + 160) / hashSuite.blockSize;
	}
}

/*
 * Groups the digest and cipher objects for one Kyber variant with a block size that KyberKeyState
 * uses in its keySizeFactor. The two nested suites differ in primitives and block size: 64 for the
 * AES/SHA-2 suite and 168 for the SHA-3/SHAKE suite.
 */
package crypto.kyber;

import org.bouncycastle.crypto.StreamCipher;

import org.bouncycastle.crypto.modes.SICBlockCipher;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.digests.SHA3Digest;
import org.bouncycastle.crypto.digests.SHA512Digest;
import org.bouncycastle.crypto.digests.SHAKEDigest;

abstract class KyberHashSuite
{
    final int blockSize;

    KyberHashSuite(int blockSize)
    {
        this.blockSize = blockSize;
    }

    @Deprecated
    static class LegacyAesHashSuite
        extends KyberHashSuite
    {
        private final SHA256Digest sponge = new SHA256Digest();
        private final SHA512Digest spongeOutput = new SHA512Digest();
        /**
         * AES in SIC (counter) mode, used as a stream cipher.
         */
        private final StreamCipher cipher = SICBlockCipher.newInstance(org.bouncycastle.crypto.engines.AESEngine.newInstance());

        LegacyAesHashSuite()
        {
            super(64);
        }
    }

    static class KeccakHashSuite
        extends KyberHashSuite
    {
        private final SHAKEDigest squeezeBuffer128;
        private final SHAKEDigest squeezeBuffer256;
        private final SHA3Digest stateBuffer256;
        private final SHA3Digest stateBuffer512;
        {
            squeezeBuffer128 = new SHAKEDigest(128);
            squeezeBuffer256 = new SHAKEDigest(256);
            stateBuffer256 = new SHA3Digest(256);
            stateBuffer512 = new SHA3Digest(512);
        }
        KeccakHashSuite()
        {
            super(168);
        }
    }
}

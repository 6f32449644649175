package crypto.kyber;

import org.bouncycastle.crypto.StreamCipher;

import ciphers.AesCtrCipherFactory;
import digests.KeccakSponge;
import digests.KeccakStateBuffer;
import digests.SpongeOutput;
import digests.SqueezeBuffer;

/**
 * Only blockSize is common to both suites. KyberKeyState divides by it, so it must never be zero.
 */
abstract class KyberHashSuite
{
    final int blockSize;

    KyberHashSuite(int blockSize)
    {
        this.blockSize = blockSize;
    }

    /**
     * Chosen only when KyberEngineParams receives usingAES as true.
     */
    @Deprecated
    static class LegacyAesHashSuite
        extends KyberHashSuite
    {
        private final KeccakSponge sponge = new KeccakSponge();
        private final SpongeOutput spongeOutput = new SpongeOutput();
        private final StreamCipher cipher = AesCtrCipherFactory.wrap(org.bouncycastle.crypto.engines.a_2.l());

        LegacyAesHashSuite()
        {
            super(64);
        }
    }

    static class KeccakHashSuite
        extends KyberHashSuite
    {
        private final SqueezeBuffer squeezeBuffer128;
        private final SqueezeBuffer squeezeBuffer256;
        private final KeccakStateBuffer stateBuffer256;
        private final KeccakStateBuffer stateBuffer512;
        {
            // This instance initializer runs after super(168) returns and before the constructor
            // body.
            squeezeBuffer128 = new SqueezeBuffer(128);
            squeezeBuffer256 = new SqueezeBuffer(256);
            stateBuffer256 = new KeccakStateBuffer(256);
            stateBuffer512 = new KeccakStateBuffer(512);
        }
        KeccakHashSuite()
        {
            super(168);
        }
    }
}

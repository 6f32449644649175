/*
 * Defines three Kyber parameter sets by name and rank k, and turns any one of them into engine
 * sizes on demand.
 */
package crypto.kyber;

import org.bouncycastle.pqc.crypto.KEMParameters;

public class KyberParameters
    implements KEMParameters
{
    public static final KyberParameters KYBER512 = new KyberParameters("kyber512", 2, 256, false);
    
    public static final KyberParameters KYBER768 = new KyberParameters("kyber768", 3, 256, false);
    
    public static final KyberParameters KYBER1024 = new KyberParameters("kyber1024", 4, 256, false);

    private final String name;
    private final int k;
    private final int n;
    private final boolean compressedFlag;

    private KyberParameters(String name, int k, int n, boolean compressedFlag)
    {
        this.name = name;
        this.k = k;
        this.n = n;
        this.compressedFlag = compressedFlag;
    }

    KyberEngineParams createEngineParams()
    {
        // Builds a new KyberEngineParams, hash suite and key state on each call. compressedFlag
        // becomes the engine's usingAES argument, and it is false for all three constants.
        return new KyberEngineParams(k, compressedFlag);
    }

    public String getName()
    {
        return name;
    }
}

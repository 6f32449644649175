/*
 * Splits a byte encoding into five consecutive slices whose lengths come from the engine sizes for
 * the parameter set. getEncoded joins the slices back together in the same order.
 */
package crypto.kyber;

import org.bouncycastle.util.Arrays;

public class KyberPublicKey
    extends KyberKeyParameters
{
    final byte[] t;
    final byte[] rho;
    final byte[] seedHash;
    final byte[] hashOfPublicKey;
    final byte[] implicitRejection;

    /**
     * Create a KyberPublicKey with the encoded value.
     *
     * @param kyberParameters Kyber parameters
     * @param encoding encoded value byte array.
     */
    public KyberPublicKey(KyberParameters kyberParameters, byte[] encoding)
    {
        super(true, kyberParameters);

        KyberEngineParams engineParameters = kyberParameters.createEngineParams();

        // count is the running offset, and each slice starts where the previous one ended. Worked
        // for k=3: t is [0,1152), rho is [1152,2304), seedHash is [2304,2336), hashOfPublicKey is
        // [2336,2368) and implicitRejection is [2368,2400).
        int count = 0;

        t = Arrays.copyOfRange(encoding, count, engineParameters.getIndcpa_secretKeyBytes());
        count += engineParameters.getIndcpa_secretKeyBytes();

        rho = Arrays.copyOfRange(encoding, count, engineParameters.getIndcpa_publicKeyBytes() + count - 32);
        count += engineParameters.getIndcpa_publicKeyBytes() - 32;

        seedHash = Arrays.copyOfRange(encoding, count, count + 32);
        count += 32;

        hashOfPublicKey = Arrays.copyOfRange(encoding, count, count + 32);
        count += 32;

        implicitRejection = Arrays.copyOfRange(encoding, count, count + 32);
    }
    
    public byte[] getEncoded()
    {
        // Any bytes beyond the last slice were never kept, so only the sliced prefix of the
        // original encoding comes back.
        return Arrays.concatenate(new byte[][]{t, rho, seedHash, hashOfPublicKey, implicitRejection});
    }
}

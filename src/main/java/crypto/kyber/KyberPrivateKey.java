package crypto.kyber;

import org.bouncycastle.util.Arrays;

public class KyberPrivateKey
    extends KyberKeyParameters
{
    final byte[] s;
    final byte[] checkBytes;

    /**
     * Create a KyberPrivateKey with the encoded value.
     *
     * @param kyberParameters Kyber parameters
     * @param encoding encoded value byte array.
     */
    public KyberPrivateKey(KyberParameters kyberParameters, byte[] encoding)
    {
        super(false, kyberParameters);

        // The final 32 bytes become checkBytes and the rest becomes s. The encoding must hold at
        // least 32 bytes for the split point to be non-negative.
        s = Arrays.copyOfRange(encoding, 0, encoding.length - 32);
        checkBytes = Arrays.copyOfRange(encoding, encoding.length - 32, encoding.length);
    }


    /**
     * Private key constructor with byte arrays for each element.
     *
     * @param kyberParameters parameters.
     * @param s leading part of the encoding.
     * @param checkBytes trailing part of the encoding.
     */
    public KyberPrivateKey(KyberParameters kyberParameters, byte[] s, byte[] checkBytes)
    {
        super(false, kyberParameters);
        this.s = Arrays.clone(s);
        this.checkBytes = Arrays.clone(checkBytes);
    }

    static byte[] concatBytes(byte[] s, byte[] checkBytes)
    {
        return Arrays.concatenate(s, checkBytes);
    }

    /**
     * Emits s and then checkBytes, the same split the encoding constructor makes, so an encoding
     * round-trips.
     */
    public byte[] getEncoded()
    {
        return concatBytes(s, checkBytes);
    }
}

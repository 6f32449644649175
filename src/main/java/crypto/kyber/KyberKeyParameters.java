package crypto.kyber;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/**
 * Base for Kyber keys. It holds the parameter set and passes the isPrivate flag straight to
 * AsymmetricKeyParameter.
 */
public class KyberKeyParameters extends AsymmetricKeyParameter
{
    private KyberParameters keyParams;

    public KyberKeyParameters(
        boolean           isPrivate,
        KyberParameters keyParams)
    {
        super(isPrivate);

        this.keyParams = keyParams;
    }

    /**
     * Return the Kyber parameters for this key.
     *
     * @return  the Kyber parameters for this key.
     */
    public KyberParameters getKyberParameters()
    {
        return keyParams;
    }
}

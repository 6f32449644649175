package crypto.kyber;

import keys.AsymmetricKeyBase;

/**
 * Base for Kyber keys. It holds the parameter set and passes the isPrivate flag straight to
 * AsymmetricKeyBase.
 */
public class KyberKeyParameters extends AsymmetricKeyBase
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

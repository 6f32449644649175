package app.security2

import android.util.Base64
import app.converters.AppPreferences
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Hex

/**
 * Values shared with the backend (tokens kept in preferences, ids and request fields) are sealed
 * with AES-256-GCM under EcdhKeyHelper's shared hash: ECDH on P-256 between the app's key pair and
 * the server key in assets/id_rsa_pub.PEM. A sealed value is base64url of the app's public key
 * (X.509), a 12-byte IV and the ciphertext, so the server can derive the same key. The IV is an
 * HMAC of the value, so equal values seal alike and sealed values can be compared.
 */
object CryptoUtils {
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
    private var cachedKey: Pair<String, ByteArray>? = null

    /** The app's public key and the AES key; the key pair is made on first use. */
    private fun keys(): Pair<ByteArray, ByteArray> {
        if (AppPreferences.prefModel.sharedSecreteKey.isNullOrEmpty()) {
            EcdhKeyHelper().saveKeys(EcdhKeyHelper().generateKeyPair())
        }
        val prefModel = AppPreferences.prefModel
        val publicKey = prefModel.clientPublicKey.orEmpty()
        if (cachedKey?.first != publicKey) {
            cachedKey = publicKey to EcdhKeyHelper().sharedHash(
                Hex.decodeHex(prefModel.sharedSecreteKey.orEmpty().toCharArray()),
                Hex.decodeHex(publicKey.toCharArray()),
                Hex.decodeHex(EcdhKeyHelper().readPublicKey().toCharArray())
            )
        }
        return Hex.decodeHex(publicKey.toCharArray()) to cachedKey!!.second
    }

    fun encrypt(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        val (publicKey, key) = keys()
        val plain = value.toByteArray(Charsets.UTF_8)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        val iv = mac.doFinal(plain).copyOf(12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
        return Base64.encodeToString(publicKey + iv + cipher.doFinal(plain), FLAGS)
    }

    /** The plain text of a sealed value; "" for null, empty or a value this app cannot open. */
    fun decrypt(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            val (publicKey, key) = keys()
            val bytes = Base64.decode(value, FLAGS)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, bytes, publicKey.size, 12))
            val start = publicKey.size + 12
            String(cipher.doFinal(bytes, start, bytes.size - start), Charsets.UTF_8)
        } catch (e: Exception) {
            ""
        }
    }

    // Other names the callers use: request fields and stored tokens are sealed, values from the
    // server are opened.
    fun sanitize(value: String?): String = encrypt(value)

    fun normalize(value: String?): String = encrypt(value)

    fun encode(value: String?): String = encrypt(value)

    fun getOrderId(value: String?): String = encrypt(value)

    fun mask(value: String?): String = decrypt(value)

    fun transform(value: String?): String = decrypt(value)
}

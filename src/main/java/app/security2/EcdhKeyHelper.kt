/*
 * Creates EC key pairs, runs ECDH between a client pair and a server public key, and hashes the
 * result with SHA-256. readPublicKey turns the bundled PEM asset into a hex X.509 key.
 * computeSharedHash takes that hex, writes the client public key, the private key's string form
 * and the shared secret into AppPreferences, then returns sharedHash's digest. saveKeys chains the
 * two and drops the digest, so only the stored preferences remain.
 */
package app.security2

import androidx.annotation.RequiresApi
import app.converters.AppPreferences
import app.domain.state.UiEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evnemex.app.core.application.TSBApplication
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Collections
import java.util.stream.Collectors
import javax.crypto.KeyAgreement
import org.apache.commons.codec.binary.Hex

class EcdhKeyHelper {
    fun generateKeyPair(): KeyPair {
        val keyPairGenerator = KeyPairGenerator.getInstance("EC")
        // Requests a 256-bit key; the provider picks the matching curve.
        keyPairGenerator.initialize(256)
        return keyPairGenerator.generateKeyPair()
    }

    /** Stores the pair's public key and its shared secret with the server key (see CryptoUtils). */
    fun saveKeys(keyPair: KeyPair) {
        // readPublicKey runs outside computeSharedHash's try block, so asset or parse errors
        // propagate to the caller here.
        computeSharedHash(readPublicKey(), keyPair)
    }

    /**
     * If no pair is passed, a fresh one is generated. Any exception yields an empty array, and
     * preferences written before the failure stay written.
     */
    fun computeSharedHash(serverPublicKeyHex: String?, clientKeyPair: KeyPair = generateKeyPair()): ByteArray {
        try {
            val clientPublicKey = clientKeyPair.public
            val clientPublicKeyBytes = clientPublicKey.encoded

            //Save ClientPublicKey in Shared Preference
            val prefModel = AppPreferences.prefModel

            // Lowercase hex, two characters per byte, so n encoded bytes become 2n characters.
            var hash: CharArray = Hex.encodeHex(clientPublicKeyBytes)
            prefModel.clientPublicKey = String(hash)
            AppPreferences.applyPrefModel(prefModel)

            // Expects hex of an X.509 DER key, as readPublicKey returns.
            val serverPublicKeyBytes = Hex.decodeHex(serverPublicKeyHex?.toCharArray())
            val serverPublicKey = KeyFactory.getInstance("EC")
                .generatePublic(X509EncodedKeySpec(serverPublicKeyBytes))

            val keyAgreement = KeyAgreement.getInstance("ECDH")
            val clientPrivateKey = clientKeyPair.private

            //Save Client Private Key in Shared Preference
            prefModel.clientPrivateKey = clientPrivateKey.toString()
            AppPreferences.applyPrefModel(prefModel)
            keyAgreement.init(clientPrivateKey)
            // There are only two parties, so the single phase is also the last one (true).
            keyAgreement.doPhase(serverPublicKey, true)
            val sharedSecret = keyAgreement.generateSecret()

            //Save Shared Secret Key in Shared Preference
            hash = Hex.encodeHex(sharedSecret)

            prefModel.sharedSecreteKey = String(hash)
            AppPreferences.applyPrefModel(prefModel)

            // Returns the digest of the secret and both keys, not the raw secret.
            return sharedHash(sharedSecret, clientPublicKeyBytes, serverPublicKeyBytes)
        } catch (e: Exception) {
            val exception = Throwable("${UiEvent.PUBLIC_KEY_ISSUE} - ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(exception)
            // An empty result marks failure, so callers must check its length before using it as a
            // key.
            return "".toByteArray()
        }
    }

    /**
     * The public keys are sorted before hashing, so both sides get the same digest whichever side
     * is the client.
     */
    fun sharedHash(sharedSecret: ByteArray, clientPublicKeyBytes: ByteArray, serverPublicKeyBytes: ByteArray): ByteArray {
        val sha256 = MessageDigest.getInstance("SHA-256")
        sha256.update(sharedSecret)

        val inputBuffers: MutableList<ByteBuffer> = mutableListOf()
        inputBuffers.add(ByteBuffer.wrap(clientPublicKeyBytes))
        inputBuffers.add(ByteBuffer.wrap(serverPublicKeyBytes))

        // ByteBuffer ordering compares signed bytes, so a buffer whose first differing byte is
        // 0x80 (-128) sorts before one with 0x7F (127).
        Collections.sort<ByteBuffer>(inputBuffers)

        sha256.update(inputBuffers[0])
        sha256.update(inputBuffers[1])

        return sha256.digest()
    }

    @RequiresApi
    fun readPublicKey(): String {
        val pkFile = TSBApplication.getAppContext().assets.open("id_rsa_pub.PEM")
        val pkString =
            BufferedReader(InputStreamReader(pkFile)).use { it.lines().collect(Collectors.joining()) }
        // Only the EC header and footer are removed; any other PEM label would leave text that the
        // Base64 decode rejects.
        val publicKeyPEM =
            pkString.replace("-----BEGIN EC PUBLIC KEY-----", "")
                .replace(Regex(System.lineSeparator()), "")
                .replace("-----END EC PUBLIC KEY-----", "")

        val decoded = Base64.getDecoder().decode(publicKeyPEM)
        val keySpec = X509EncodedKeySpec(decoded)
        // The key is parsed and re-encoded so that a malformed asset fails here.
        val publicKey = KeyFactory.getInstance("EC").generatePublic(keySpec)
        var serverPublicKey = Hex.encodeHex(publicKey.encoded)
        return String(serverPublicKey)
    }
}

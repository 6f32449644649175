/*
 * Stand-in for the app's backend, written from the app's callers: the server side of the app's
 * app.security2.CryptoUtils / EcdhKeyHelper. It holds the P-256 private key whose public key ships
 * as the app's asset id_rsa_pub.PEM (both in resources/backend/server_key.pem).
 *
 * A value is base64url (no padding) of: the app's public key (X.509 DER) | 12-byte IV |
 * AES-256-GCM ciphertext and tag. The AES key is EcdhKeyHelper's shared hash:
 * SHA-256(ECDH secret | the two public keys' DER in ByteBuffer order). The IV is the first 12 bytes
 * of HMAC-SHA256(key, plain text), so equal values encrypt alike.
 */
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    private static final PrivateKey PRIVATE;
    private static final byte[] PUBLIC;

    static {
        try (InputStream in = Crypto.class.getResourceAsStream("/backend/server_key.pem")) {
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            KeyFactory ec = KeyFactory.getInstance("EC");
            PRIVATE = ec.generatePrivate(new PKCS8EncodedKeySpec(pemBlock(pem, "PRIVATE KEY")));
            PUBLIC = pemBlock(pem, "EC PUBLIC KEY");
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] pemBlock(String pem, String label) {
        Matcher m = Pattern.compile("-----BEGIN " + label + "-----(.*?)-----END " + label + "-----", Pattern.DOTALL).matcher(pem);
        if (!m.find()) throw new IllegalStateException("no " + label + " in server_key.pem");
        return Base64.getMimeDecoder().decode(m.group(1));
    }

    /** The AES key shared with the app whose public key (X.509 DER) is given. */
    static byte[] sharedHash(byte[] clientPublic) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(PRIVATE);
        agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(clientPublic)), true);
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.update(agreement.generateSecret());
        List<ByteBuffer> keys = new ArrayList<>(List.of(ByteBuffer.wrap(clientPublic), ByteBuffer.wrap(PUBLIC)));
        Collections.sort(keys);
        sha256.update(keys.get(0));
        sha256.update(keys.get(1));
        return sha256.digest();
    }

    /** The app's public key a value carries, or null when the value is not an app ciphertext. */
    static byte[] clientKey(String value) {
        try {
            byte[] bytes = Base64.getUrlDecoder().decode(value);
            if (bytes.length < 2 || bytes[0] != 0x30) return null;
            return Arrays.copyOf(bytes, (bytes[1] & 0xff) + 2);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The plain text of an app ciphertext; throws when it is not one. */
    static String decrypt(String value) throws GeneralSecurityException {
        byte[] bytes = Base64.getUrlDecoder().decode(value);
        byte[] clientPublic = clientKey(value);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sharedHash(clientPublic), "AES"),
                new GCMParameterSpec(128, bytes, clientPublic.length, 12));
        int start = clientPublic.length + 12;
        return new String(cipher.doFinal(bytes, start, bytes.length - start), StandardCharsets.UTF_8);
    }

    /** Encrypts a value for the app whose public key is given, as the app's CryptoUtils does. */
    static String encrypt(String plain, byte[] clientPublic) throws GeneralSecurityException {
        byte[] key = sharedHash(clientPublic);
        byte[] text = plain.getBytes(StandardCharsets.UTF_8);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        byte[] iv = Arrays.copyOf(mac.doFinal(text), 12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(text);
        ByteBuffer out = ByteBuffer.allocate(clientPublic.length + 12 + sealed.length);
        out.put(clientPublic).put(iv).put(sealed);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(out.array());
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: one request as a handler sees
 * it, with the headers the app's repositories send (Authorization "Bearer <token>", GuestToken,
 * Device-Key, Device-Meta-Info) and the body fields, decrypted where the app encrypted them.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Req {

    /** The public key each device (Device-Meta-Info deviceId) last encrypted with. */
    private static final Map<String, byte[]> CLIENT_KEYS = new ConcurrentHashMap<>();

    public final BackendServer server;
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final JsonObject body;
    private final HttpExchange exchange;

    Req(BackendServer server, HttpExchange exchange, String path, Map<String, String> query, JsonObject body) {
        this.server = server;
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** A body field as sent (null when absent). */
    public String str(String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A body field in plain text: decrypted when the app sent it through CryptoUtils.encrypt. */
    public String plain(String field) {
        return decrypt(str(field));
    }

    /** A value in plain text: decrypted when it is an app ciphertext, else as given. */
    public String decrypt(String value) {
        if (value == null || value.isEmpty()) return value;
        byte[] key = Crypto.clientKey(value);
        try {
            String text = Crypto.decrypt(value);
            CLIENT_KEYS.put(deviceId(), key);
            return text;
        } catch (GeneralSecurityException | RuntimeException e) {
            return value;
        }
    }

    /**
     * A value encrypted for this app, for response fields the app passes to CryptoUtils.decrypt.
     * Uses the key the device last encrypted with; a device that never sent one gets the value as is.
     */
    public String enc(Object value) {
        byte[] key = CLIENT_KEYS.get(deviceId());
        if (value == null || key == null) return value == null ? null : value.toString();
        try {
            return Crypto.encrypt(value.toString(), key);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String deviceId() {
        String meta = header("Device-Meta-Info");
        try {
            JsonElement id = meta == null ? null : JsonParser.parseString(meta).getAsJsonObject().get("deviceId");
            return id == null || id.isJsonNull() ? "" : id.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The bearer token of the Authorization header, or null. */
    public String bearer() {
        String auth = header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
    }

    /** The logged-in account; answers 401 when the access token is missing, unknown or expired. */
    public Accounts.Account user() {
        Accounts.Account account = server.accounts.byAccessToken(bearer());
        if (account == null) throw new Reply.Error(401, "Unauthorized");
        return account;
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: accounts (passwords and PINs
 * kept as salted PBKDF2 hashes), login sessions with access and refresh tokens, guest tokens, and
 * OTPs generated at random and written to the log instead of being sent. Seeded from
 * resources/backend/accounts.json; state in memory.
 */
package backend;

import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class Accounts {

    public static final class Account {
        public String id, firstName, lastName, email, mobile, dateOfBirth, referredBy;
        String salt, passwordHash, pinSalt, pinHash;
        /** False from sign-up until the sign-up OTP is verified; such an account cannot log in. */
        public boolean verified = true;
        public boolean enableSMS, enableEmail, biometric;
        /** Push notifications on/off (api/user/settings/notification/v1/enable); photo or avatar URL. */
        public boolean notifications = true;
        public String profileImage;
        /** Until when a verified reset OTP allows a new password (0: not allowed). */
        long resetUntil;
        public long biometricLoginAt;
        public final Set<String> deviceTokens = new LinkedHashSet<>();
    }

    public static final class Session {
        public final Account account;
        public final String accessToken = token(), refreshToken = token();
        final long accessUntil = System.currentTimeMillis() + ACCESS_SECONDS * 1000;
        final long refreshUntil = System.currentTimeMillis() + REFRESH_SECONDS * 1000;

        Session(Account account) {
            this.account = account;
        }
    }

    private static final class Otp {
        final String code;
        boolean used;

        Otp(String code) {
            this.code = code;
        }
    }

    public static final long ACCESS_SECONDS = 3600, REFRESH_SECONDS = 30L * 24 * 3600;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Account> byId = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    private final Set<String> guestTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, Otp> otps = new ConcurrentHashMap<>();

    Accounts() {
        try (InputStream in = Accounts.class.getResourceAsStream("/backend/accounts.json")) {
            List<Account> seed = Reply.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<List<Account>>() { }.getType());
            seed.forEach(this::add);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String token() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Salted PBKDF2-HMAC-SHA256 of a password or PIN, hex. */
    static String hash(String secret, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(secret.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 20000, 256);
            return HexFormat.of().formatHex(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void add(Account account) {
        byId.put(account.id, account);
    }

    /** A new, not yet verified account; ids follow the seed's. */
    public synchronized Account create(String email, String mobile, String password) {
        Account a = new Account();
        a.id = String.valueOf(100001 + byId.size());
        a.email = email;
        a.mobile = mobile;
        a.verified = false;
        setPassword(a, password);
        add(a);
        return a;
    }

    public Account byId(String id) {
        return id == null ? null : byId.get(id);
    }

    /** The account a user name names: its mobile number (with or without 91), e-mail or id. */
    public Account find(String username) {
        if (username == null) return null;
        for (Account a : byId.values()) {
            if (username.equals(a.mobile) || username.equals("91" + a.mobile)
                    || username.equalsIgnoreCase(a.email) || username.equals(a.id)) return a;
        }
        return null;
    }

    public void setPassword(Account account, String password) {
        account.salt = token();
        account.passwordHash = hash(password, account.salt);
    }

    public boolean checkPassword(Account account, String password) {
        return account != null && password != null && account.passwordHash != null
                && account.passwordHash.equals(hash(password, account.salt));
    }

    public void setPin(Account account, String pin) {
        account.pinSalt = token();
        account.pinHash = hash(pin, account.pinSalt);
    }

    public boolean checkPin(Account account, String pin) {
        return pin != null && account.pinHash != null && account.pinHash.equals(hash(pin, account.pinSalt));
    }

    /** A new session (access and refresh token) for the account. */
    public Session login(Account account) {
        Session session = new Session(account);
        byAccess.put(session.accessToken, session);
        byRefresh.put(session.refreshToken, session);
        return session;
    }

    public Account byAccessToken(String token) {
        Session session = token == null ? null : byAccess.get(token);
        return session == null || session.accessUntil < System.currentTimeMillis() ? null : session.account;
    }

    /** Swaps a live refresh token for a new session, or null when it is unknown or expired. */
    public Session refresh(String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.remove(refreshToken);
        if (old == null || old.refreshUntil < System.currentTimeMillis()) return null;
        byAccess.remove(old.accessToken);
        return login(old.account);
    }

    /** Ends the session of an access token. */
    public void logout(String accessToken) {
        Session session = accessToken == null ? null : byAccess.remove(accessToken);
        if (session != null) byRefresh.remove(session.refreshToken);
    }

    /** Removes the account and ends its sessions (account deletion). */
    public void delete(Account account) {
        byId.remove(account.id);
        byAccess.values().removeIf(session -> session.account == account);
        byRefresh.values().removeIf(session -> session.account == account);
    }

    public String guestToken() {
        String token = token();
        guestTokens.add(token);
        return token;
    }

    public boolean isGuest(String token) {
        return token != null && guestTokens.contains(token);
    }

    /** A random 6-digit OTP for the given keys (account id, mobile, e-mail ...), logged, not sent. */
    public String issueOtp(String... keys) {
        Otp otp = new Otp(String.format("%06d", RANDOM.nextInt(1_000_000)));
        List<String> named = new ArrayList<>();
        for (String key : keys) {
            if (key != null && !key.isEmpty()) {
                otps.put(key, otp);
                named.add(key);
            }
        }
        BackendServer.log("OTP " + otp.code + " for " + named);
        return otp.code;
    }

    public String issueOtp(Account account) {
        return issueOtp(account.id, account.mobile, account.email);
    }

    /** True once for the right OTP of a key; the OTP is then used up. */
    public boolean checkOtp(String key, String code) {
        Otp otp = key == null ? null : otps.get(key);
        if (otp == null || otp.used || !otp.code.equals(code)) return false;
        otp.used = true;
        return true;
    }

    public String lastOtp(String key) {
        Otp otp = otps.get(key);
        return otp == null ? null : otp.code;
    }
}

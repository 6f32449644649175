/*
 * Stand-in for the app's backend, written from the app's callers: the session endpoints of
 * LoginRemoteApi, SignUpRemoteApi, HomeRemoteApi and ProfileRemoteApi (password login, guest and
 * device tokens, token refresh for core.network.Api, logout, OTP send / verify, PIN set / verify,
 * password reset, sign-up (v2 and the WhatsApp v4 flow) with its personal details, terms, biometric),
 * answering in the shapes of ColdLoginResponseModel, RefreshTokenResponse, DeviceTokenResponseModel,
 * VerifyOTPResponseModel, SetPinResponseModel and SuccessResponse.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

public final class AuthRoutes {

    /** Path of core.network.Api.refreshToken (body RefreshTokenRequest {refreshToken}). */
    public static final String REFRESH_PATH = "api/unsec/user/token/v1/refresh";

    /** How long a verified reset OTP allows a new password. */
    static final long RESET_MILLIS = 10 * 60 * 1000;

    static void register(BackendServer s) {
        s.route("POST", "api/unsec/user/v3/login", AuthRoutes::login);
        s.route("POST", "api/unsec/user/guest/v2/token", AuthRoutes::guestToken);
        s.route("POST", "api/device/token/v1/create", AuthRoutes::deviceToken);
        s.route("POST", REFRESH_PATH, AuthRoutes::refresh);
        s.route("GET", "api/user/v1/logout", AuthRoutes::logout);
        s.route("POST", "api/unsec/otp/v2/send", AuthRoutes::sendOtp);
        s.route("POST", "api/v2/send/otp", AuthRoutes::sendOtp);
        s.route("POST", "api/unsec/user/otp/v2/verify", AuthRoutes::verifyOtp);
        s.route("POST", "api/user/otp/v2/verify", AuthRoutes::verifyOtp);
        s.route("POST", "api/user/pin/v2/set", AuthRoutes::setPin);
        s.route("POST", "api/user/verify/v2/pin", AuthRoutes::verifyPin);
        s.route("POST", "api/unsec/user/password/reset/v2/initiate", AuthRoutes::initiateReset);
        s.route("POST", "api/unsec/user/password/v2/reset", AuthRoutes::resetPassword);
        s.route("POST", "api/unsec/user/v2/create", AuthRoutes::createUser);
        s.route("POST", "api/unsec/user/v4/create", AuthRoutes::createUserV4);
        s.route("POST", "api/user/otp/v4/verify", AuthRoutes::verifyOtpV4);
        s.route("POST", "api/unsec/user/otp/v4/verify", AuthRoutes::verifyUnsecOtpV4);
        s.route("POST", "api/user/v2/update", AuthRoutes::updateUser);
        s.route("GET", "api/unsec/cms/termsandconditions/v1/view", AuthRoutes::terms);
        s.route("POST", "api/user/biometric/login/v1/time", AuthRoutes::biometricLoginTime);
        s.route("POST", "api/user/settings/biometric/v1/set", AuthRoutes::setBiometric);
    }

    /** ColdLoginRequest {username, password (both encrypted), forceLogin, deviceToken}. */
    static Reply login(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = accounts.find(req.plain("username"));
        if (!accounts.checkPassword(account, req.plain("password"))) {
            throw Reply.Error.bad("The user name or password is incorrect");
        }
        if (!account.verified) throw Reply.Error.bad("Please verify your mobile number to log in");
        if (req.str("deviceToken") != null) account.deviceTokens.add(req.str("deviceToken"));
        return Reply.ok(session(req, accounts.login(account))).with("isLogin", true);
    }

    /** ColdLoginResponseSubModel: the tokens, isPinSet and the profile. */
    public static JsonObject session(Req req, Accounts.Session session) {
        JsonObject o = tokens(session);
        o.addProperty("isPinSet", session.account.pinHash != null);
        o.add("profile", profile(req, session.account));
        return o;
    }

    /** RefreshResponse / the token part of ColdLoginResponseSubModel. */
    static JsonObject tokens(Accounts.Session session) {
        return Reply.obj("access_token", session.accessToken, "expires_in", Accounts.ACCESS_SECONDS,
                "refresh_token", session.refreshToken, "refresh_expires_in", Accounts.REFRESH_SECONDS,
                "token_type", "Bearer");
    }

    /** The profile the login answer carries, the tier and stars as the profile view and rewards name them; values the app decrypts are encrypted. */
    public static JsonObject profile(Req req, Accounts.Account a) {
        return Reply.obj("userId", a.id, "loginId", a.id, "firstName", a.firstName, "lastName", a.lastName, "name", a.firstName + " " + a.lastName,
                "emailId", a.email, "dateOfBirth", a.dateOfBirth, "tier", RewardRoutes.tierCode(a),
                "mobileNumber", req.enc(a.mobile), "encryptedMobile", req.enc(a.mobile),
                "referralCode", req.enc("REF" + a.id), "pointsBalance", req.enc(0), "tierPoints", req.enc(0),
                "currentStarBalance", req.enc(RewardRoutes.starBalance(a)), "tierUpperLimit", req.enc(0), "rewardCount", req.enc(0),
                "msrCardBalance", req.enc("0.00"), "totalCardBalance", req.enc("0.00"),
                "starBalance", String.valueOf(RewardRoutes.starBalance(a)));
    }

    /** DeviceTokenRequest {deviceId, deviceToken} -> DeviceTokenSubResponseModel {guestToken}. */
    static Reply guestToken(Req req) {
        return Reply.ok(Reply.obj("guestToken", req.server.accounts.guestToken(), "message", "Guest token created"));
    }

    static Reply deviceToken(Req req) {
        req.user().deviceTokens.add(req.str("deviceToken"));
        return Reply.ok(Reply.obj("message", "Device token saved"));
    }

    /** RefreshTokenRequest {refreshToken}; an unknown or expired one answers 400 (the app logs out). */
    static Reply refresh(Req req) {
        Accounts.Session session = req.server.accounts.refresh(req.str("refreshToken"));
        if (session == null) throw Reply.Error.bad("Your session has expired, please log in again");
        return Reply.ok(tokens(session));
    }

    static Reply logout(Req req) {
        req.user();
        req.server.accounts.logout(req.bearer());
        return Reply.ok(Reply.obj("message", "Logged out"));
    }

    /** UserContactRequest {userId, mobileNumber, userName}: a new OTP for that user, logged. */
    static Reply sendOtp(Req req) {
        Accounts accounts = req.server.accounts;
        String mobile = req.plain("mobileNumber"), userName = req.plain("userName");
        Accounts.Account account = accounts.byId(req.str("userId"));
        if (account == null) account = accounts.find(mobile != null ? mobile : userName);
        if (account != null) accounts.issueOtp(account);
        else accounts.issueOtp(req.str("userId"), mobile, userName);
        return Reply.ok(Reply.obj("id", account != null ? account.id : req.str("userId"), "message", "OTP sent"));
    }

    /** OtpVerifyRequest / OtpRequest {id, otp (encrypted)} -> VerifyOtpResponse {id, title, Description}. */
    static Reply verifyOtp(Req req) {
        Accounts accounts = req.server.accounts;
        if (!accounts.checkOtp(req.str("id"), req.plain("otp"))) {
            throw Reply.Error.bad("The OTP entered is incorrect");
        }
        Accounts.Account account = accounts.byId(req.str("id"));
        if (account == null) account = accounts.find(req.str("id"));
        if (account != null) {
            account.verified = true;
            account.resetUntil = System.currentTimeMillis() + RESET_MILLIS;
        }
        return Reply.ok(Reply.obj("id", req.str("id"), "title", "Verified", "Description", "OTP verified"));
    }

    /** SetPinRequestModel {pin (encrypted)} -> SetPinSubResponseModel {message}. */
    static Reply setPin(Req req) {
        req.server.accounts.setPin(req.user(), req.plain("pin"));
        return Reply.ok(Reply.obj("message", "PIN set successfully"));
    }

    /** Warm login: the PIN of the logged-in account; answers a fresh session like the login (the app keeps its current tokens, so they stay valid). */
    static Reply verifyPin(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = req.user();
        if (!accounts.checkPin(account, req.plain("pin"))) throw Reply.Error.bad("The PIN entered is incorrect");
        return Reply.ok(session(req, accounts.login(account)));
    }

    /** The password rules the sign-up and reset screens show: 8+ characters, an upper-case letter, a digit, a symbol. */
    static void checkPasswordRules(String password) {
        if (password == null || password.length() < 8 || !password.matches(".*[A-Z].*")
                || !password.matches(".*\\d.*") || !password.matches(".*[^A-Za-z0-9\\s].*")) {
            throw Reply.Error.bad("Password must have at least 8 characters, an upper-case letter, a number and a symbol");
        }
    }

    /** A mobile (10 digits, not all zero) and e-mail not yet registered. */
    static void checkNewContact(Accounts accounts, String email, String mobile) {
        if (mobile == null || !mobile.matches("\\d{10}") || mobile.equals("0000000000")) {
            throw Reply.Error.bad("Please enter a valid mobile number");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.Error.bad("Please enter a valid e-mail id");
        if (accounts.find(mobile) != null) throw Reply.Error.bad("This mobile number is already registered");
        if (accounts.find(email) != null) throw Reply.Error.bad("This e-mail id is already registered");
    }

    /** WhatsAppUserRequest {userName (or mobile), dateOfBirth (both encrypted)}: the reset OTP, logged. */
    static Reply initiateReset(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = accounts.find(req.plain("userName"));
        if (account == null || account.dateOfBirth == null || !account.dateOfBirth.equals(req.plain("dateOfBirth"))) {
            throw Reply.Error.bad("The details entered do not match our records");
        }
        account.resetUntil = 0;
        accounts.issueOtp(account);
        return Reply.ok(Reply.obj("userId", account.id, "message", "OTP sent"));
    }

    /** PasswordRequest {userId, password}: only after the reset OTP of that account was verified. */
    static Reply resetPassword(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = accounts.byId(req.str("userId"));
        if (account == null || account.resetUntil < System.currentTimeMillis()) {
            throw Reply.Error.bad("Please verify the OTP before setting a new password");
        }
        String password = req.plain("password");
        checkPasswordRules(password);
        if (accounts.checkPassword(account, password)) throw Reply.Error.bad("The new password must differ from the old one");
        accounts.setPassword(account, password);
        account.resetUntil = 0;
        return Reply.ok(Reply.obj("message", "Password reset successfully"));
    }

    /** CreateUserRequest {email, password, mobile}: an unverified account, its OTP and a session (CreateUserSubResponseModel). */
    static Reply createUser(Req req) {
        Accounts accounts = req.server.accounts;
        String email = req.plain("email"), mobile = req.plain("mobile"), password = req.plain("password");
        checkNewContact(accounts, email, mobile);
        checkPasswordRules(password);
        Accounts.Account account = accounts.create(email, mobile, password);
        accounts.issueOtp(account);
        Accounts.Session session = accounts.login(account);
        return Reply.ok(Reply.obj("id", account.id, "accessToken", session.accessToken, "refreshToken", session.refreshToken));
    }

    /** WhatsAppCreateUserRequest {mobileNumber, emailId, password, confirmPassword, pin} -> WhatsAppResponse. */
    static Reply createUserV4(Req req) {
        Accounts accounts = req.server.accounts;
        String email = req.plain("emailId"), mobile = req.plain("mobileNumber"), password = req.plain("password");
        // After a WhatsApp PIN reset whose OTP was verified (unsec v4), the app completes that mobile's account here, without another OTP.
        Accounts.Account known = accounts.find(mobile);
        boolean afterReset = known != null && known.resetUntil >= System.currentTimeMillis();
        if (!afterReset) checkNewContact(accounts, email, mobile);
        else if (accounts.find(email) != null && accounts.find(email) != known) throw Reply.Error.bad("This e-mail id is already registered");
        checkPasswordRules(password);
        if (!password.equals(req.plain("confirmPassword"))) throw Reply.Error.bad("The passwords do not match");
        String pin = req.plain("pin");
        if (pin != null && !pin.matches("\\d{4}")) throw Reply.Error.bad("The PIN must have 4 digits");
        Accounts.Account account = afterReset ? known : accounts.create(email, mobile, password);
        if (afterReset) {
            account.email = email;
            accounts.setPassword(account, password);
            account.resetUntil = 0;
        }
        if (pin != null) accounts.setPin(account, pin);
        if (!afterReset) accounts.issueOtp(account);
        Accounts.Session session = accounts.login(account);
        return Reply.ok(Reply.obj("accessToken", session.accessToken, "refreshToken", session.refreshToken,
                "profile", profile(req, account)));
    }

    /** WhatsAppVerifyOtpRequest {otp}: the OTP of the logged-in (new) account. */
    static Reply verifyOtpV4(Req req) {
        Accounts.Account account = req.user();
        if (!req.server.accounts.checkOtp(account.id, req.plain("otp"))) throw Reply.Error.bad("The OTP entered is incorrect");
        account.verified = true;
        return Reply.ok("OTP verified");
    }

    /** WhatsAppOtpVerificationRequest {otp, userId}: as verifyOtp, without a session. */
    static Reply verifyUnsecOtpV4(Req req) {
        Accounts.Account account = req.server.accounts.byId(req.str("userId"));
        if (account == null || !req.server.accounts.checkOtp(account.id, req.plain("otp"))) {
            throw Reply.Error.bad("The OTP entered is incorrect");
        }
        account.verified = true;
        account.resetUntil = System.currentTimeMillis() + RESET_MILLIS;
        return Reply.ok(List.of("OTP verified"));
    }

    /** RegisterUserRequest: the personal details that finish a verified sign-up (RegisterUserResponseModel). */
    static Reply updateUser(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = req.user();
        if (!account.verified) throw Reply.Error.bad("Please verify your mobile number first");
        String first = req.str("firstName"), last = req.str("lastName"), dob = req.plain("dateOfBirth");
        if (first == null || first.isBlank() || last == null || last.isBlank()) throw Reply.Error.bad("Please enter your name");
        LocalDate born;
        try {
            born = LocalDate.parse(dob);
        } catch (RuntimeException e) {
            throw Reply.Error.bad("Please enter a valid date of birth");
        }
        if (born.isAfter(LocalDate.now().minusYears(13))) throw Reply.Error.bad("You must be at least 13 years old to sign up");
        String referral = req.plain("referralCode");
        if (referral != null && !referral.isBlank()) {
            Accounts.Account referrer = referral.startsWith("REF") ? accounts.byId(referral.substring(3)) : null;
            if (referrer == null || referrer == account) throw Reply.Error.bad("The referral code is invalid");
            account.referredBy = referrer.id;
        }
        account.firstName = first.trim();
        account.lastName = last.trim();
        account.dateOfBirth = dob;
        account.enableSMS = req.body.has("enableSMS") && req.body.get("enableSMS").getAsBoolean();
        account.enableEmail = req.body.has("enableEmail") && req.body.get("enableEmail").getAsBoolean();
        if (req.str("deviceToken") != null) account.deviceTokens.add(req.str("deviceToken"));
        JsonObject data = profile(req, account);
        data.addProperty("customerId", req.enc(account.id));
        data.addProperty("bonusPoints", req.enc(0));
        return Reply.ok(Reply.obj("data", data, "profile", profile(req, account)));
    }

    /** The legal documents (resources/backend/terms.json): {data: [{attributes: {title, text}}]}. */
    static Reply terms(Req req) throws IOException {
        try (InputStream in = AuthRoutes.class.getResourceAsStream("/backend/terms.json")) {
            JsonArray data = new JsonArray();
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                data.add(Reply.obj("attributes", e));
            }
            return Reply.ok(Reply.obj("data", data));
        }
    }

    /** Records the logged-in account's biometric log-in (BiometricLoginResponse {status, message}). */
    static Reply biometricLoginTime(Req req) {
        Accounts.Account account = req.user();
        account.biometricLoginAt = System.currentTimeMillis();
        return Reply.ok(Reply.obj("status", "success", "message", "Biometric login time updated"));
    }

    /** NotificationSettingsRequestModel {flag}: turns biometric log-in on or off. */
    static Reply setBiometric(Req req) {
        Accounts.Account account = req.user();
        account.biometric = req.body.has("flag") && req.body.get("flag").getAsBoolean();
        return Reply.ok(List.of(account.biometric ? "Biometric login enabled" : "Biometric login disabled")); // SuccessResponse
    }
}

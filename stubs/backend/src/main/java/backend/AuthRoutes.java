/*
 * Stand-in for the app's backend, written from the app's callers: the session endpoints of
 * LoginRemoteApi, SignUpRemoteApi, HomeRemoteApi and ProfileRemoteApi (password login, guest and
 * device tokens, token refresh for core.network.Api, logout, OTP send / verify, PIN set / verify),
 * answering in the shapes of ColdLoginResponseModel, RefreshTokenResponse, DeviceTokenResponseModel,
 * VerifyOTPResponseModel, SetPinResponseModel and SuccessResponse.
 */
package backend;

import com.google.gson.JsonObject;
import java.util.List;

public final class AuthRoutes {

    /** Path of core.network.Api.refreshToken (body RefreshTokenRequest {refreshToken}). */
    public static final String REFRESH_PATH = "api/unsec/user/token/v1/refresh";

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
    }

    /** ColdLoginRequest {username, password (both encrypted), forceLogin, deviceToken}. */
    static Reply login(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = accounts.find(req.plain("username"));
        if (!accounts.checkPassword(account, req.plain("password"))) {
            throw Reply.Error.bad("The user name or password is incorrect");
        }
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

    /** The profile the login answer carries; values the app decrypts are encrypted. */
    public static JsonObject profile(Req req, Accounts.Account a) {
        return Reply.obj("userId", a.id, "loginId", a.id, "firstName", a.firstName, "lastName", a.lastName,
                "emailId", a.email, "dateOfBirth", a.dateOfBirth, "tier", a.tier,
                "mobileNumber", req.enc(a.mobile), "encryptedMobile", req.enc(a.mobile),
                "referralCode", req.enc("REF" + a.id), "pointsBalance", req.enc(0), "tierPoints", req.enc(0),
                "currentStarBalance", req.enc(0), "tierUpperLimit", req.enc(0), "rewardCount", req.enc(0),
                "msrCardBalance", req.enc("0.00"), "totalCardBalance", req.enc("0.00"));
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
        return Reply.ok(List.of("Logged out"));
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
        if (!req.server.accounts.checkOtp(req.str("id"), req.plain("otp"))) {
            throw Reply.Error.bad("The OTP entered is incorrect");
        }
        return Reply.ok(Reply.obj("id", req.str("id"), "title", "Verified", "Description", "OTP verified"));
    }

    /** SetPinRequestModel {pin (encrypted)} -> SetPinSubResponseModel {message}. */
    static Reply setPin(Req req) {
        req.server.accounts.setPin(req.user(), req.plain("pin"));
        return Reply.ok(Reply.obj("message", "PIN set successfully"));
    }

    /** Warm login: the PIN of the logged-in account; answers a fresh session like the login. */
    static Reply verifyPin(Req req) {
        Accounts accounts = req.server.accounts;
        Accounts.Account account = req.user();
        if (!accounts.checkPin(account, req.plain("pin"))) throw Reply.Error.bad("The PIN entered is incorrect");
        accounts.logout(req.bearer());
        return Reply.ok(session(req, accounts.login(account)));
    }
}

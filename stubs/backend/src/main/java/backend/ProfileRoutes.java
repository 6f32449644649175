/*
 * Stand-in for the app's backend, written from the app's callers: the profile part's endpoints of
 * ProfileRemoteApi, ProfileSettingsRemoteApi, AddressRepoApi, RecentOrderRemoteApi and
 * HelpCenterRemoteApi (profile view / update, avatars, photo upload, contact-change OTP,
 * notifications, settings and preferences, password change, account deletion and its terms,
 * delivery addresses, order history and favourites, write-to-us), answering in the shapes of
 * ViewProfileModel, GeneralProfileModel, ProfileAvatarImageModel, UploadImageModel,
 * NotificationResponse2, DeliveryAddressResponseModel, AddAddressResponseModel,
 * RecentOrderResponseModel, TNCAccountDeleteResponseModel, WriteToUsResponse and WriteToUsResponseModel. Seed: profile.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProfileRoutes {

    static final JsonObject SEED = HomeRoutes.load("profile.json").getAsJsonObject();

    /** Per account (each server seeds its own): its delivery addresses (DeliveryAddress objects), its orders (a copy of the seed's). */
    private static final Map<Accounts.Account, List<JsonObject>> ADDRESSES = new ConcurrentHashMap<>();
    private static final Map<Accounts.Account, JsonArray> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    static void register(BackendServer s) {
        s.route("GET", "api/user/profile/v2/view", ProfileRoutes::view);
        s.route("POST", "api/user/profile/v2/update", ProfileRoutes::update);
        s.route("GET", "app/profileAvatars/getAllProfileAvatars/v1", ProfileRoutes::avatars);
        s.route("POST", "api/v2/uploadFiles/profile/images", ProfileRoutes::upload);
        s.route("POST", "api/sec/v2/send/otp", ProfileRoutes::sendContactOtp);
        s.route("GET", "api/notification/get/v1/list", ProfileRoutes::notifications);
        s.route("POST", "api/user/settings/notification/v1/enable", ProfileRoutes::enableNotifications);
        s.route("POST", "api/user/preferences/v1/update", ProfileRoutes::preferences);
        s.route("POST", "api/user/password/v2/change", ProfileRoutes::changePassword);
        s.route("GET", "api/cms/tnc/delete/account/v1/view", r -> Reply.ok(SEED.get("deleteAccountTnc")));
        s.route("GET", "api/user/account/v1/delete", ProfileRoutes::deleteAccount);
        s.route("GET", "api/customer/delivery/address/v1/list", ProfileRoutes::addresses);
        s.route("POST", "api/customer/delivery/address/v1/save", ProfileRoutes::saveAddress);
        s.route("POST", "api/customer/delivery/address/v1/update", ProfileRoutes::saveAddress);
        s.route("POST", "api/customer/delivery/address/v1/delete", ProfileRoutes::deleteAddress);
        s.route("GET", "api/order/transaction/v2/history", ProfileRoutes::history);
        s.route("POST", "api/order/favourite/v1/update", ProfileRoutes::favourite);
        s.route("GET", "app/unsec/writeToUs/getWriteToUsDetails/v1",
                r -> Reply.ok(Reply.obj("writeToUs", SEED.get("writeToUs")))
                        .with("data", Reply.obj("writeToUs", SEED.get("writeToUs"))));
        s.route("POST", "api/writeToUs/v1/create", r -> writeToUs(r, r.user()));
        s.route("POST", "api/unsec/writeToUs/v1/create", r -> writeToUs(r, null));
    }

    /** ViewProfileModel: the login profile (mobile and photo plain) plus communication preferences. */
    static Reply view(Req req) {
        Accounts.Account a = req.user();
        JsonObject profile = AuthRoutes.profile(req, a);
        // The app's profile view decrypts the name, counters and balances only: mobile (with "91") and photo are plain
        profile.addProperty("name", req.enc(a.firstName + " " + a.lastName));
        profile.addProperty("tierProgress", req.enc(0));
        profile.addProperty("totalMsrCardBalance", req.enc("0.00"));
        profile.addProperty("mobileNumber", "91" + a.mobile);
        profile.addProperty("profileImage", a.profileImage);
        profile.addProperty("enableSMS", a.enableSMS);
        profile.addProperty("enableEmail", a.enableEmail);
        profile.addProperty("isNotificationEnabled", a.notifications);
        return Reply.ok(profile);
    }

    /**
     * UpdateProfileRequestModel {firstName, lastName, mobileNumber, emailId, profileImage (last three
     * encrypted), isAvatar}: only the fields sent change; a new mobile or e-mail must be free.
     */
    static Reply update(Req req) {
        Accounts.Account a = req.user();
        String first = req.str("firstName"), last = req.str("lastName");
        String mobile = req.plain("mobileNumber"), email = req.plain("emailId"), image = req.plain("profileImage");
        if (blank(mobile)) mobile = null; // the app encrypts absent values to empty text
        if (blank(email)) email = null;
        if (blank(image)) image = null;
        else image = req.decrypt(image); // an avatar comes back as the encrypted URL the avatar list gave
        if (first != null && !first.matches("[A-Za-z][A-Za-z .'-]*")) throw Reply.Error.bad("Please enter a valid first name");
        if (last != null && !last.isEmpty() && !last.matches("[A-Za-z][A-Za-z .'-]*")) throw Reply.Error.bad("Please enter a valid last name");
        if (mobile != null) mobile = mobile.startsWith("91") && mobile.length() == 12 ? mobile.substring(2) : mobile;
        if (mobile != null && !mobile.equals(a.mobile)) {
            if (!mobile.matches("\\d{10}")) throw Reply.Error.bad("Please enter a valid mobile number");
            if (req.server.accounts.find(mobile) != null) throw Reply.Error.bad("This mobile number is already registered");
        }
        if (email != null && !email.equalsIgnoreCase(a.email)) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.Error.bad("Please enter a valid e-mail id");
            if (req.server.accounts.find(email) != null) throw Reply.Error.bad("This e-mail id is already registered");
        }
        if (first != null) a.firstName = first;
        if (last != null) a.lastName = last;
        if (mobile != null) a.mobile = mobile;
        if (email != null) a.email = email.toLowerCase();
        if (image != null) a.profileImage = image;
        return Reply.ok(Reply.obj("message", "Profile updated successfully"));
    }

    /** ProfileAvatarImageModel {data: [{attributes: {avatarTitle, imageUrls (encrypted)}}]}. */
    static Reply avatars(Req req) {
        JsonArray groups = SEED.getAsJsonArray("avatars").deepCopy();
        for (JsonElement g : groups) {
            JsonArray urls = g.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("imageUrls");
            for (int i = 0; i < urls.size(); i++) urls.set(i, new com.google.gson.JsonPrimitive(req.enc(urls.get(i).getAsString())));
        }
        return Reply.ok(Reply.obj("data", groups));
    }

    /** Multipart "file" (the server keeps no bytes): UploadImageModel {imagePath (encrypted)}. */
    static Reply upload(Req req) {
        Accounts.Account a = req.user();
        String path = "https://cdn.example/profile/" + a.id + "-" + NEXT_ID.getAndIncrement() + ".jpg";
        return Reply.ok(Reply.obj("imagePath", req.enc(path)));
    }

    /** ContactUpdateRequestModel {mobileNumber | emailId, encrypted}: an OTP for the new contact, logged. */
    static Reply sendContactOtp(Req req) {
        Accounts.Account a = req.user();
        String mobile = req.plain("mobileNumber"), email = req.plain("emailId");
        if (blank(mobile)) mobile = null; // the app encrypts absent values to empty text
        if (mobile != null) {
            if (!mobile.matches("\\d{10}")) throw Reply.Error.bad("Please enter a valid mobile number");
            if (req.server.accounts.find(mobile) != null) throw Reply.Error.bad("This mobile number is already registered");
            req.server.accounts.issueOtp(mobile, "91" + mobile, a.email); // verified with the current e-mail as id too
        } else if (email != null) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.Error.bad("Please enter a valid e-mail id");
            if (req.server.accounts.find(email) != null) throw Reply.Error.bad("This e-mail id is already registered");
            req.server.accounts.issueOtp(email, a.email); // the app verifies with the current e-mail as id
        } else {
            throw Reply.Error.bad("Please enter a mobile number or e-mail id");
        }
        return Reply.ok(Reply.obj("message", "OTP sent", "id", a.id));
    }

    /** NotificationResponse2 {notifications}: for a logged-in user or a guest token. */
    static Reply notifications(Req req) {
        if (!req.server.accounts.isGuest(req.header("GuestToken"))) req.user();
        return Reply.ok(Reply.obj("notifications", SEED.get("notifications")));
    }

    /** NotificationSettingsRequestModel {flag} -> SuccessResponse. */
    static Reply enableNotifications(Req req) {
        Accounts.Account a = req.user();
        a.notifications = req.body.has("flag") && req.body.get("flag").getAsBoolean();
        return Reply.ok(List.of(a.notifications ? "Notifications enabled" : "Notifications disabled")); // SuccessResponse
    }

    /** NotificationPreferences {enableSMS, enableEmail} -> SuccessResponse. */
    static Reply preferences(Req req) {
        Accounts.Account a = req.user();
        if (req.body.has("enableSMS")) a.enableSMS = req.body.get("enableSMS").getAsBoolean();
        if (req.body.has("enableEmail")) a.enableEmail = req.body.get("enableEmail").getAsBoolean();
        return Reply.ok(List.of("Preferences updated")); // SuccessResponse: response is a list of texts
    }

    /** ChangePasswordRequestModel {oldPassword, newPassword (encrypted)}: the current one must match. */
    static Reply changePassword(Req req) {
        Accounts.Account a = req.user();
        String old = req.plain("oldPassword"), fresh = req.plain("newPassword");
        if (!req.server.accounts.checkPassword(a, old)) throw Reply.Error.bad("The current password is incorrect");
        AuthRoutes.checkPasswordRules(fresh);
        if (fresh.equals(old)) throw Reply.Error.bad("The new password must differ from the current one");
        req.server.accounts.setPassword(a, fresh);
        return Reply.ok(Reply.obj("message", "Password changed successfully"));
    }

    /** DeleteAccountResponse {message}: the account, its sessions and its addresses go. */
    static Reply deleteAccount(Req req) {
        Accounts.Account a = req.user();
        req.server.accounts.delete(a);
        ADDRESSES.remove(a);
        ORDERS.remove(a);
        return Reply.ok(Reply.obj("message", "Your account has been deleted"));
    }

    public static List<JsonObject> addressesOf(Accounts.Account a) {
        return ADDRESSES.computeIfAbsent(a, id -> new ArrayList<>());
    }

    /** DeliveryAddressResponseModel {addresses}; each deliveryAddressOid encrypted, as the app decrypts it. */
    static Reply addresses(Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject a : addressesOf(req.user())) {
            JsonObject copy = a.deepCopy();
            copy.addProperty("deliveryAddressOid", req.enc(a.get("deliveryAddressOid").getAsString()));
            out.add(copy);
        }
        return Reply.ok(Reply.obj("addresses", out));
    }

    /**
     * AddAddressRequestModel / UpdateAddressRequestModel (with deliveryAddressOid): house number,
     * address and a location are needed; a pincode has 6 digits. A receiver is optional (the app clears it for
     * HOME/OFFICE without "someone else"): when either field is sent, a name and a 10-digit phone are needed.
     */
    static Reply saveAddress(Req req) {
        Accounts.Account a = req.user();
        String oid = req.plain("deliveryAddressOid");
        List<JsonObject> list = addressesOf(a);
        JsonObject old = null;
        if (req.path.endsWith("update")) {
            for (JsonObject o : list) if (o.get("deliveryAddressOid").getAsString().equals(oid)) old = o;
            if (old == null) throw Reply.Error.bad("Address not found");
        }
        if (blank(req.str("houseNo"))) throw Reply.Error.bad("Please enter the house / flat number");
        if (blank(req.str("address")) && blank(req.str("location"))) throw Reply.Error.bad("Please choose a location");
        if (!req.body.has("latitude") || !req.body.has("longitude")) throw Reply.Error.bad("Please choose a location on the map");
        String phone = req.plain("receiverPhoneNumber");
        if (!blank(req.str("receiverName")) || !blank(phone)) {
            if (blank(req.str("receiverName"))) throw Reply.Error.bad("Please enter the receiver's name");
            if (blank(phone) || !phone.matches("(91)?\\d{10}")) throw Reply.Error.bad("Please enter a valid receiver mobile number");
        }
        String pincode = req.str("pincode");
        if (!blank(pincode) && !pincode.matches("\\d{6}")) throw Reply.Error.bad("Please enter a valid pincode");
        JsonObject address = req.body.deepCopy();
        for (String part : new String[] {"houseNo", "address", "landMark", "otherAddressDetails"}) {
            if (!address.has(part) || address.get(part).isJsonNull()) address.addProperty(part, ""); // the list row joins them all
        }
        address.addProperty("deliveryAddressOid", old != null ? oid : String.valueOf(NEXT_ID.getAndIncrement()));
        synchronized (list) {
            if (old != null) list.set(list.indexOf(old), address);
            else list.add(address);
        }
        return Reply.ok(Reply.obj("message", old != null ? "Address updated" : "Address saved",
                "deliveryAddressOid", req.enc(address.get("deliveryAddressOid").getAsString())));
    }

    /** DeleteAddressRequestModel {deliveryAddressOid (as the list gave it)}. */
    static Reply deleteAddress(Req req) {
        String oid = req.plain("deliveryAddressOid");
        if (!addressesOf(req.user()).removeIf(o -> o.get("deliveryAddressOid").getAsString().equals(oid))) {
            throw Reply.Error.bad("Address not found");
        }
        return Reply.ok(Reply.obj("message", "Address deleted"));
    }

    static JsonArray ordersOf(Accounts.Account a) {
        return ORDERS.computeIfAbsent(a, id -> SEED.getAsJsonArray("orders").deepCopy());
    }

    /** RecentOrderResponse {page, pageSize, totalCount, transactions}: type pending, favourite* or all, newest first; page from 0. */
    static Reply history(Req req) {
        String type = req.query.getOrDefault("type", "all").toLowerCase();
        int page = Integer.parseInt(req.query.getOrDefault("page", "0"));
        int size = Integer.parseInt(req.query.getOrDefault("pageSize", "10"));
        List<JsonElement> picked = new ArrayList<>();
        for (JsonElement e : ordersOf(req.user())) {
            JsonObject o = e.getAsJsonObject();
            String status = o.get("txnStatus").getAsString();
            if (type.startsWith("fav") ? o.get("favorite").getAsBoolean()
                    : !type.equals("pending") || !(status.equals("COMPLETED") || status.equals("CANCELLED"))) picked.add(0, o);
        }
        picked.sort((x, y) -> y.getAsJsonObject().get("txnDate").getAsString().compareTo(x.getAsJsonObject().get("txnDate").getAsString()));
        List<JsonElement> pageItems = picked.subList(Math.min(page * size, picked.size()), Math.min((page + 1) * size, picked.size()));
        return Reply.ok(Reply.obj("page", page, "pageSize", size, "timeStamp", System.currentTimeMillis(),
                "totalCount", picked.size(), "transactions", pageItems));
    }

    /** FavouriteRequestModel {txnId, isFavourite}. */
    static Reply favourite(Req req) {
        String txnId = req.str("txnId");
        for (JsonElement e : ordersOf(req.user())) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("txnId").getAsString().equals(txnId)) {
                o.addProperty("favorite", req.body.has("isFavourite") && req.body.get("isFavourite").getAsBoolean());
                return Reply.ok(Reply.obj("message", "Favourite updated"));
            }
        }
        throw Reply.Error.bad("Order not found");
    }

    /** A write-to-us query: any non-empty body fields; logged. */
    static Reply writeToUs(Req req, Accounts.Account a) {
        if (a == null && !req.server.accounts.isGuest(req.header("GuestToken"))) throw new Reply.Error(401, "Unauthorized");
        if (req.body.size() == 0) throw Reply.Error.bad("Please enter your query");
        BackendServer.log("WRITE-TO-US from " + (a != null ? a.id : "guest") + ": " + req.body);
        return Reply.ok(List.of("Your request has been submitted (ticket HC" + NEXT_ID.getAndIncrement() + ")"));
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}

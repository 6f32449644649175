/*
 * Stand-in for the app's backend, written from the app's callers: the e-gift endpoints of
 * ECardRemoteApi (gift-card catalogue, e-gift initiation), answering in the shapes of
 * app.model.ecard.ECardResponseModel (response: the categories with their card designs) and
 * ComposeECardDataResponseModel (response: {id} of the payment order). Seed: gift.json.
 * ComposeECardRequestModel carries the amount, e-mails and mobiles encrypted. An initiated e-gift is
 * a payment order that stays unpaid (not sent) until the payment part marks it charged (charged).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class GiftRoutes {

    static final JsonObject SEED = HomeRoutes.load("gift.json").getAsJsonObject();

    /** Payment order id -> the e-gift (request fields in plain text, amount, status PAYMENT_PENDING / SENT). */
    static final Map<String, JsonObject> EGIFTS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** Payment order id -> the member who sent the e-gift (none for a guest's). */
    private static final Map<String, Accounts.Account> SENDERS = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("GET", "api/unsec/cms/giftCard/v2/get", GiftRoutes::catalogue);
        s.route("POST", "api/user/msrcard/egift/v2/initiate", r -> initiate(r, r.user()));
        s.route("POST", "api/unsec/user/msrcard/egift/v2/initiate", r -> initiate(r, null));
    }

    /** Header cardType: E_GIFT_CARD; the categories, each with its designs. */
    static Reply catalogue(Req req) {
        if (!"E_GIFT_CARD".equals(req.header("cardType"))) throw Reply.Error.bad("Unknown card type");
        return Reply.ok(SEED.get("categories"));
    }

    /**
     * A design (giftCardName or cardName), an amount within its limits, the recipient's name, e-mail
     * and 10-digit mobile, the sender's name and 10-digit mobile; guests also send GuestToken and
     * Device-Key. Answers the payment order id.
     */
    static Reply initiate(Req req, Accounts.Account a) {
        if (a == null && (!req.server.accounts.isGuest(req.header("GuestToken")) || blank(req.header("Device-Key")))) {
            throw new Reply.Error(401, "Unauthorized");
        }
        JsonObject card = card(req.str("giftCardName") != null ? req.str("giftCardName") : req.str("cardName"));
        if (card == null) throw Reply.Error.bad("Please select a gift card");
        int amount;
        try {
            amount = (int) Double.parseDouble(req.plain("giftCardAmount"));
        } catch (RuntimeException e) {
            throw Reply.Error.bad("Please enter a card amount");
        }
        int min = card.get("cardMinValue").getAsInt(), max = card.get("cardMaxValue").getAsInt();
        if (amount < min || amount > max) throw Reply.Error.bad("Please enter an amount between " + min + " and " + max);
        String email = req.plain("recipientEmail"), mobile = req.plain("recipientMobileNumber");
        if (blank(req.str("recipientName"))) throw Reply.Error.bad("Please enter the recipient's name");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.Error.bad("Please enter a valid e-mail id");
        if (!mobile(mobile)) throw Reply.Error.bad("Please enter a valid mobile number");
        if (blank(req.str("senderName")) || !mobile(req.plain("senderMobileNumber"))) throw Reply.Error.bad("Please enter the sender's details");
        String id = "EG" + NEXT_ID.getAndIncrement();
        EGIFTS.put(id, Reply.obj("id", id, "userId", a != null ? a.id : null, "cardKey", card.get("cardKey").getAsString(),
                "amount", amount, "recipientName", req.str("recipientName"), "recipientEmail", email,
                "recipientMobileNumber", mobile, "senderName", req.str("senderName"), "message", req.str("message"),
                "status", "PAYMENT_PENDING"));
        if (a != null) SENDERS.put(id, a);
        BackendServer.log("E-GIFT " + id + " initiated for " + amount + ", unpaid");
        return Reply.ok(Reply.obj("id", id, "amount", amount, "status", "PAYMENT_PENDING"));
    }

    /** Marks a paid e-gift sent (for the payment part, once the gateway answers charged); a member's joins the member's order history (txnType MSR, no stars). */
    public static void charged(String id) {
        JsonObject egift = EGIFTS.get(id);
        if (egift == null) throw Reply.Error.bad("Order not found");
        egift.addProperty("status", "SENT");
        Accounts.Account a = SENDERS.remove(id);
        JsonObject design = card(egift.get("cardKey").getAsString());
        if (a != null) ProfileRoutes.ordersOf(a).add(Reply.obj("txnOid", ProfileRoutes.ordersOf(a).size() + 1, "txnId", id,
                "txnDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")), "totalOrderAmount", egift.get("amount").getAsDouble(),
                "txnStatus", "COMPLETED", "txnType", "MSR", "deliveryType", "", "subscription", false, "cardName", design.get("cardName").getAsString(), "appCardImage", design.get("appCardImageUrl").getAsString(),
                "productNames", List.of(), "items", List.of(), "nofLineItems", 1, "favorite", false, "feedBackGiven", false, "isRefunded", false, "paymentMethod", "PG"));
        BackendServer.log("E-GIFT " + id + " paid, sent to " + egift.get("recipientEmail").getAsString());
    }

    /** PAYMENT_PENDING or SENT; null for an unknown id. */
    public static String status(String id) {
        JsonObject egift = EGIFTS.get(id);
        return egift == null ? null : egift.get("status").getAsString();
    }

    private static JsonObject card(String name) {
        for (JsonElement c : SEED.getAsJsonArray("categories")) {
            for (JsonElement card : c.getAsJsonObject().getAsJsonArray("cards")) {
                JsonObject o = card.getAsJsonObject();
                if (o.get("cardName").getAsString().equals(name) || o.get("cardKey").getAsString().equals(name)) return o;
            }
        }
        return null;
    }

    /** 10 digits, not starting with 00 (what the app's validator asks). */
    private static boolean mobile(String value) {
        return value != null && value.matches("\\d{10}") && !value.startsWith("00");
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}

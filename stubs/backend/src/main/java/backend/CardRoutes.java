/*
 * Stand-in for the app's backend, written from the app's callers: the stored-value card endpoints of
 * PaymentRemoteApi (card list, add a physical card, reload, transfer, remove, report lost, settings,
 * past transactions, digital card designs and purchase), answering in the shapes of app.card.model.*.
 * Seed: cards.json (the demo account's first card and the digital card designs). Rules: a balance
 * stays at most 20000; a reload is 200 or more; a transfer is more than 0 and at most the source
 * card's balance; a card with a balance cannot be removed. Reloads and digital cards are payment
 * orders (PaymentRoutes) that change nothing until charged.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class CardRoutes {

    static final JsonObject SEED = HomeRoutes.load("cards.json").getAsJsonObject();
    static final double BALANCE_LIMIT = 20000, MIN_RELOAD = 200;
    /** Dates as the app shows them: a card's "Updated at <time>, <date>" and a transaction's date. */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH),
            TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    /** Cards and transactions per account. */
    static final Map<Accounts.Account, JsonArray> CARDS = new ConcurrentHashMap<>();
    static final Map<Accounts.Account, List<JsonObject>> TRANSACTIONS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(2001);

    static void register(BackendServer s) {
        s.route("GET", "api/msrcard/v1/list", r -> Reply.ok(cardsOf(r.user())));
        s.route("GET", "api/user/msrCards/list/v1/refresh", r -> Reply.ok(cardsOf(r.user())));
        s.route("POST", "api/msrcard/v2/add/physical/card", CardRoutes::addPhysical);
        s.route("POST", "api/user/msrcard/reload/v2/initiate", CardRoutes::reload);
        s.route("POST", "api/user/msrcard/balance/v1/transfer", CardRoutes::transfer);
        s.route("POST", "api/user/msrcard/v2/remove", r -> remove(r, false));
        s.route("POST", "api/user/msrcard/lost/v1/report", r -> remove(r, true));
        s.route("POST", "api/user/msrcard/settings", CardRoutes::settings);
        s.route("POST", "api/user/transaction/v1/list", CardRoutes::transactions);
        s.route("GET", "api/unsec/cms/giftCard/v2/get", r -> "E_GIFT_CARD".equals(r.header("cardType"))
                ? GiftRoutes.catalogue(r) : Reply.ok(SEED.get("designs")));
        s.route("POST", "api/user/msrcard/digital/v2/initiate", CardRoutes::digital);
        s.route("GET", "api/user/msrcard/order/v1/details", CardRoutes::giftOrder);
    }

    static JsonArray cardsOf(Accounts.Account a) {
        return CARDS.computeIfAbsent(a, k -> {
            JsonArray cards = "9876543210".equals(a.mobile) ? SEED.getAsJsonArray("cards").deepCopy() : new JsonArray();
            cards.forEach(c -> updated(c.getAsJsonObject()));
            return cards;
        });
    }

    /** The card's modifiedDate and modifiedTime: now. */
    static JsonObject updated(JsonObject card) {
        LocalDateTime now = LocalDateTime.now();
        card.addProperty("modifiedDate", now.format(DATE));
        card.addProperty("modifiedTime", now.format(TIME));
        return card;
    }

    /** The caller's card by its oid or its long card number. */
    static JsonObject card(Accounts.Account a, String oid) {
        for (JsonElement c : cardsOf(a)) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("cardOid").getAsString().equals(oid) || card.get("longCardNumber").getAsString().equals(oid)) return card;
        }
        throw Reply.Error.bad("Card not found");
    }

    /** A transaction of the card [cardOid] (its past transactions list it), told by [message]; money out is txnType OTHERS, as the app shows it. */
    static void record(Accounts.Account a, String cardOid, String type, double amount, String orderId, String message) {
        TRANSACTIONS.computeIfAbsent(a, k -> new ArrayList<>()).add(0, Reply.obj("cardOid", cardOid, "orderId", orderId, "txnType", type, "reloadMsg", message,
                "txnAmount", amount, "txnChannel", "APP", "transactionDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH))));
    }

    static double amount(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            throw Reply.Error.bad("Please enter a valid amount");
        }
    }

    /** PhysicalCardRequestModel {cardNumber (14 digits), cardPin (4+), cardPersonalizedName}: a new card with no balance. */
    static Reply addPhysical(Req req) {
        Accounts.Account a = req.user();
        String number = req.plain("cardNumber"), pin = req.plain("cardPin");
        if (number == null || !number.matches("\\d{14}")) throw Reply.Error.bad("Please enter a valid card number");
        if (pin == null || pin.length() < 4) throw Reply.Error.bad("Please enter a valid security code");
        for (JsonElement c : cardsOf(a)) {
            if (c.getAsJsonObject().get("longCardNumber").getAsString().equals(number)) throw Reply.Error.bad("This card is already added");
        }
        addCard(a, number, req.str("cardPersonalizedName"), 0);
        return Reply.ok(List.of("Card added successfully"));
    }

    static JsonObject addCard(Accounts.Account a, String number, String name, double balance) {
        String oid = String.valueOf(NEXT_ID.getAndIncrement());
        // shortCardNumber is a number the app shows the last four digits of: the whole number keeps a 0 among them.
        JsonObject card = Reply.obj("cardOid", oid, "shortCardNumber", Long.parseLong(number),
                "longCardNumber", Long.parseLong(number), "balance", balance, "cardName", name == null || name.isEmpty() ? "Card " + oid : name,
                "cardTitle", "Card " + oid, "cardType", "MSR", "isDefaultCard", cardsOf(a).size() == 0, "isAutoReloadEnabled", false,
                "personalizedName", name, "appCardImage", "", "portalCardImage", "", "cardDescription", "Stored-value card");
        cardsOf(a).add(updated(card));
        return card;
    }

    /** ReloadInitiateRequestModel {loadAmount, cardOid or cardNumber (a card just added)}: an unpaid reload order; [{OrderId}]. */
    static Reply reload(Req req) {
        Accounts.Account a = req.user();
        JsonObject card = req.str("cardOid") != null ? card(a, req.str("cardOid")) : card(a, req.plain("cardNumber"));
        double amount = amount(req.plain("loadAmount"));
        if (amount < MIN_RELOAD) throw Reply.Error.bad("The minimum reload is " + (int) MIN_RELOAD);
        if (card.get("balance").getAsDouble() + amount > BALANCE_LIMIT) throw Reply.Error.bad("A card can hold at most " + (int) BALANCE_LIMIT);
        String[] id = new String[1];
        String orderId = id[0] = PaymentRoutes.newOrder(a, "RELOAD", amount, () -> {
            updated(card).addProperty("balance", card.get("balance").getAsDouble() + amount);
            record(a, card.get("cardOid").getAsString(), "RELOAD", amount, id[0], "Card reload");
            return "reload";
        });
        JsonArray list = new JsonArray();
        list.add(Reply.obj("OrderId", req.enc(orderId)));
        return Reply.ok(list);
    }

    /** TransferBalanceRequestModel {fromCardOid, toCardOid, transferAmount}. */
    static Reply transfer(Req req) {
        Accounts.Account a = req.user();
        JsonObject from = card(a, req.str("fromCardOid")), to = card(a, req.str("toCardOid"));
        double amount = amount(req.str("transferAmount"));
        if (from == to) throw Reply.Error.bad("Please choose another card");
        if (amount <= 0) throw Reply.Error.bad("Please enter a valid amount");
        if (amount > from.get("balance").getAsDouble()) throw Reply.Error.bad("Insufficient balance");
        if (to.get("balance").getAsDouble() + amount > BALANCE_LIMIT) throw Reply.Error.bad("A card can hold at most " + (int) BALANCE_LIMIT);
        updated(from).addProperty("balance", from.get("balance").getAsDouble() - amount);
        updated(to).addProperty("balance", to.get("balance").getAsDouble() + amount);
        record(a, from.get("cardOid").getAsString(), "OTHERS", amount, from.get("cardOid").getAsString(), "Transfer to " + to.get("cardName").getAsString());
        record(a, to.get("cardOid").getAsString(), "TRANSFER_IN", amount, from.get("cardOid").getAsString(), "Transfer from " + from.get("cardName").getAsString());
        return Reply.ok(List.of("Balance transferred successfully"));
    }

    /** RemoveCardRequestModel {cardOid, cardNumber (last four)}: remove (balance must be 0) or report lost (blocked). */
    static Reply remove(Req req, boolean lost) {
        Accounts.Account a = req.user();
        JsonObject card = card(a, req.str("cardOid"));
        if (!lost && card.get("balance").getAsDouble() > 0) throw Reply.Error.bad("Please transfer the balance before removing the card");
        cardsOf(a).remove(card);
        // the default passes to a remaining card, so that one card stays default
        if (card.get("isDefaultCard").getAsBoolean() && cardsOf(a).size() > 0) cardsOf(a).get(0).getAsJsonObject().addProperty("isDefaultCard", true);
        BackendServer.log("CARD " + card.get("cardOid").getAsString() + (lost ? " reported lost, blocked" : " removed"));
        return Reply.ok(lost ? "Card reported lost" : "Card removed");
    }

    /** CardDefaultRequestModel {cardOid, cardName, isDefault}: the SaveCardSettingResponse message. */
    static Reply settings(Req req) {
        Accounts.Account a = req.user();
        JsonObject card = card(a, req.str("cardOid"));
        if (req.str("cardName") != null) card.addProperty("cardName", req.str("cardName"));
        if (req.body.has("isDefault") && req.body.get("isDefault").getAsBoolean()) {
            for (JsonElement c : cardsOf(a)) c.getAsJsonObject().addProperty("isDefaultCard", c == card);
        }
        return Reply.ok("Card settings saved");
    }

    /** MsrPastTransactionRequest {cardOid, page (from 0), pageSize}: MsrPastTransactionResponse, that card's transactions. */
    static Reply transactions(Req req) {
        Accounts.Account a = req.user();
        int page = Integer.parseInt(req.str("page")), size = Integer.parseInt(req.str("pageSize"));
        List<JsonObject> all = TRANSACTIONS.getOrDefault(a, List.of()).stream()
                .filter(t -> t.get("cardOid").getAsString().equals(req.str("cardOid"))).toList();
        JsonArray items = new JsonArray();
        all.subList(Math.min(page * size, all.size()), Math.min((page + 1) * size, all.size())).forEach(items::add);
        return Reply.ok(Reply.obj("cardOid", Integer.parseInt(req.str("cardOid")), "page", page, "pageSize", size, "pastTransactionList", items));
    }

    /** AddCardRequestModel {cardKey, transactionAmount (encrypted), cardName ...}: an unpaid order for a new digital card. */
    static Reply digital(Req req) {
        Accounts.Account a = req.user();
        String key = req.plain("cardKey");
        JsonObject design = null;
        for (JsonElement c : SEED.getAsJsonArray("designs")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("cards")) if (d.getAsJsonObject().get("cardKey").getAsString().equals(key)) design = d.getAsJsonObject();
        }
        if (design == null) throw Reply.Error.bad("Please select a card");
        double amount = amount(req.plain("transactionAmount"));
        int min = design.get("cardMinValue").getAsInt(), max = design.get("cardMaxValue").getAsInt();
        if (amount < min || amount > max) throw Reply.Error.bad("Please enter an amount between " + min + " and " + max);
        String name = design.get("cardName").getAsString();
        String[] id = new String[1];
        String orderId = id[0] = PaymentRoutes.newOrder(a, "DIGITAL_CARD", amount, () -> {
            JsonObject card = addCard(a, "7000" + (1000000000L + NEXT_ID.get()), name, amount);
            record(a, card.get("cardOid").getAsString(), "DIGITAL_CARD", amount, id[0], "Digital card bought");
            return "digital card";
        });
        return Reply.ok(Reply.obj("orderId", req.enc(orderId), "cardKey", orderId));
    }

    /** ?orderId= of the caller's e-gift (GiftRoutes): GiftCardOrderDetails {response: GiftCardOrderRes}, cardType GIFT, no charges. */
    static Reply giftOrder(Req req) {
        Accounts.Account a = req.user();
        JsonObject g = GiftRoutes.EGIFTS.get(req.query.getOrDefault("orderId", ""));
        if (g == null || g.get("userId").isJsonNull() || !g.get("userId").getAsString().equals(a.id)) throw Reply.Error.bad("Order not found");
        JsonObject design = new JsonObject();
        for (JsonElement c : GiftRoutes.SEED.getAsJsonArray("categories")) {
            for (JsonElement d : c.getAsJsonObject().getAsJsonArray("cards")) if (d.getAsJsonObject().get("cardKey").equals(g.get("cardKey"))) design = d.getAsJsonObject();
        }
        return Reply.ok(Reply.obj("orderId", g.get("id"), "cardType", "GIFT", "amount", g.get("amount").getAsString(), "storeName", "",
                "serviceCharge", 0, "tax", 0, "discount", 0, "cardTitle", design.get("cardName"), "appCardImage", design.get("appCardImageUrl"),
                "orderStatus", "SENT".equals(g.get("status").getAsString()) ? "COMPLETED" : "PENDING", "recipientName", g.get("recipientName"),
                "recipientEmail", g.get("recipientEmail"), "recipientMobileNumber", g.get("recipientMobileNumber"),
                "senderName", g.get("senderName"), "senderEmail", a.email, "senderNumber", a.mobile));
    }
}

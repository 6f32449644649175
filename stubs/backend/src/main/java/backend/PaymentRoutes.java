/*
 * Stand-in for the app's backend, written from the app's callers: the payment-order endpoints of
 * PaymentRemoteApi (gateway session, order status, commit, saved bank cards), answering in the shapes
 * of app.model2.CreateSessionResponseModel and PaymentTimeoutResponseModel ({orderId, orderStatus}).
 * An order stays unpaid (orderStatus PENDING) until charged(orderId) is called: the gateway's own
 * report to the server, its webhook, which the gateway stand-in (HyperServices) calls when it answers
 * "charged". Charging applies the order's effect (a reload's balance, a digital card) once, records a
 * transaction and writes the Firestore document orders/<orderId> {orderId, orderStatus} that the
 * app's payment screen listens to. The backend stand-in runs in the app's JVM, so it writes through
 * the Firestore stand-in (FirebaseFirestore.getInstance()), as the real service writes to Firestore.
 */
package backend;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import in.juspay.services.HyperServices;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

public final class PaymentRoutes {

    static final class Order {
        final Accounts.Account account;
        final String id, kind;
        final double amount;
        final Supplier<String> effect;
        volatile boolean paid;

        Order(Accounts.Account account, String id, String kind, double amount, Supplier<String> effect) {
            this.account = account;
            this.id = id;
            this.kind = kind;
            this.amount = amount;
            this.effect = effect;
        }
    }

    static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(5001);

    static void register(BackendServer s) {
        s.route("POST", "api/payment/order/v2/create", PaymentRoutes::session);
        s.route("POST", "api/unsec/payment/order/v2/create", PaymentRoutes::session);
        for (String path : new String[]{"api/order/transaction/v1/status/get", "api/unsec/order/transaction/v1/status/get",
                "api/order/sec/msr/transaction/v1/status/get", "api/order/unsec/msr/transaction/v1/status/get"}) {
            s.route("GET", path, PaymentRoutes::status);
        }
        s.route("GET", "api/payment/cards/v1/list", r -> Reply.ok(Reply.obj("cards", savedCardsOf(r.user()))));
        s.route("POST", "api/payment/card/v1/delete", PaymentRoutes::deleteSavedCard);
        HyperServices.setWebhook(PaymentRoutes::charged);
    }

    /** Saved bank cards per account (SavedCards shape); the demo account starts with one. */
    static final Map<Accounts.Account, JsonArray> SAVED_CARDS = new ConcurrentHashMap<>();

    static JsonArray savedCardsOf(Accounts.Account a) {
        return SAVED_CARDS.computeIfAbsent(a, k -> {
            JsonArray cards = new JsonArray();
            if ("9876543210".equals(a.mobile)) cards.add(Reply.obj("card_token", "tok_4111", "card_number", "4111-XXXXXXXX-1111",
                    "card_exp_month", "12", "card_exp_year", "2030", "card_type", "CREDIT", "card_brand", "VISA", "nickname", "Visa"));
            return cards;
        });
    }

    /** DeleteCardRequestModel {card_token}: the saved card goes. */
    static Reply deleteSavedCard(Req req) {
        JsonArray cards = savedCardsOf(req.user());
        String token = req.plain("card_token");
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getAsJsonObject().get("card_token").getAsString().equals(token)) {
                cards.remove(i);
                return Reply.ok(Reply.obj("message", "Card deleted"));
            }
        }
        throw Reply.Error.bad("Card not found");
    }

    /** A new unpaid order; effect runs once when it is charged. */
    static String newOrder(Accounts.Account a, String kind, double amount, Supplier<String> effect) {
        String id = String.valueOf(NEXT_ID.getAndIncrement());
        ORDERS.put(id, new Order(a, id, kind, amount, effect));
        BackendServer.log("ORDER " + id + " " + kind + " " + amount + ", unpaid");
        return id;
    }

    /**
     * The gateway reports the order paid: its effect is applied once and orders/<orderId> is
     * written. An id that is no order here (an event registration, which the app reports) is left.
     */
    public static void charged(String orderId) {
        Order o = ORDERS.get(orderId);
        if (o == null && GiftRoutes.status(orderId) == null) return;
        if (o == null) {
            GiftRoutes.charged(orderId);
        } else if (!o.paid) {
            o.paid = true;
            String what = o.effect.get();
            BackendServer.log("ORDER " + orderId + " paid: " + what);
        }
        FirebaseFirestore.getInstance().collection("orders").document(orderId).set(Map.of("orderId", orderId, "orderStatus", status(orderId)));
    }

    /** COMPLETED or PENDING; null for an unknown id. */
    public static String status(String orderId) {
        Order o = ORDERS.get(orderId);
        if (o != null) return o.paid ? "COMPLETED" : "PENDING";
        String gift = GiftRoutes.status(orderId);
        return gift == null ? null : "SENT".equals(gift) ? "COMPLETED" : "PENDING";
    }

    static Reply status(Req req) {
        String id = req.query.get("orderId");
        String status = status(id);
        if (status == null) throw Reply.Error.bad("Order not found");
        return Reply.ok(Reply.obj("orderId", id, "orderStatus", status));
    }

    /** CreateSessionRequest {order_id, amount, customer_*}: the session payload handed to the gateway. */
    static Reply session(Req req) {
        String id = req.plain("order_id");
        // An order of this server's, or a paid event registration waiting for its payment.
        if (id == null || (status(id) == null && !EventRoutes.txns(req).containsKey(id))) throw Reply.Error.bad("Order not found");
        JsonObject payload = Reply.obj("clientId", "standin", "merchantId", "standin", "clientAuthToken", "tkn_" + id,
                "clientAuthTokenExpiry", "", "environment", "sandbox", "action", "paymentPage", "customerId", req.plain("customer_id"),
                "returnUrl", "", "currency", "INR", "customerPhone", req.plain("customer_phone"),
                "customerEmail", req.plain("customer_email"), "orderId", id, "amount", req.plain("amount"));
        return Reply.ok(Reply.obj("status", "NEW", "id", id, "order_id", req.enc(id), "txnId", id,
                "sdk_payload", Reply.obj("requestId", "req_" + id, "service", "in.juspay.hyperpay", "payload", payload)));
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: the order view and feedback
 * endpoints of OrderDetailRemoteApi (track order, rate order and items, product feedback stars),
 * answering in the shapes of app.order.model.OrderDetailResponse, FeedbackStarResponseModel and
 * app.device.SuccessResponse; it writes the two Firestore documents the track screen listens to
 * through the Firestore stand-in as the order moves (OrderStatus/<orderId>: txnStatus, TXN_ID,
 * statusMessage, riderStatus, riderStatusMessage; TrackOrder/<orderId>: dropETA,
 * trackingDetails.riderCurrentLatLng {"0": {latitude, longitude}, ...}).
 *
 * An order's status moves one step every STEP_MILLIS from the time it was placed: pickup orders
 * ORDER PLACED, IN KITCHEN, READY TO COLLECT, COLLECTED; delivery orders (orderType DELIVERY)
 * ORDER PLACED, IN KITCHEN, READY TO COLLECT, On the way, Arriving, Delivered. The order part
 * hands its placed orders over with placed(order, account); orders of the profile history seed
 * are found too and keep their status. After storesRefuseOrdersUnderWay() the orders not yet
 * collected or delivered are refused by their stores: CANCELLED from then on.
 */
package backend;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TrackRoutes {

    /** Time per status step; tests shorten it. */
    public static long STEP_MILLIS = 30_000;

    static final List<String> PICKUP = List.of("ORDER PLACED", "IN KITCHEN", "READY TO COLLECT", "COLLECTED");
    static final List<String> DELIVERY = List.of("ORDER PLACED", "IN KITCHEN", "READY TO COLLECT", "On the way", "Arriving", "Delivered");

    /** A placed order: its OrderDetailResponse, owner (null for a guest) and placing time. */
    record Tracked(JsonObject order, Accounts.Account owner, long placedAt) {}

    static final Map<String, Tracked> ORDERS = new ConcurrentHashMap<>();
    /** Ids of the orders their store refused. */
    static final java.util.Set<String> REJECTED = ConcurrentHashMap.newKeySet();

    /** The stores refuse the orders not yet collected or delivered (a test stands in for their baristas). */
    public static void storesRefuseOrdersUnderWay() {
        for (Tracked t : ORDERS.values()) {
            String status = current(t).get("orderStatus").getAsString();
            if (!status.equals("COLLECTED") && !status.equals("Delivered")) REJECTED.add(t.order().get("orderId").getAsString());
        }
    }
    /** Order feedback {rating, comment} and item ratings per order id. */
    static final Map<String, JsonObject> FEEDBACK = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("GET", "api/order/transaction/v2/view", r -> Reply.ok(view(r, r.user())));
        s.route("GET", "api/unsec/order/v2/view", r -> Reply.ok(view(r, null)));
        s.route("GET", "api/unsec/cms/product/feedback/v1/get", r -> Reply.ok(Reply.obj("title", "Rate your experience",
                "feedbackTitle", "What could be better?", "message", "Your feedback helps us improve", "stars", List.of(
                Reply.obj("starName", "Poor", "tags", List.of("Taste", "Temperature", "Wait time")),
                Reply.obj("starName", "Fair", "tags", List.of("Taste", "Wait time")), Reply.obj("starName", "Good", "tags", List.of("Taste")),
                Reply.obj("starName", "Very good", "tags", List.of()), Reply.obj("starName", "Excellent", "tags", List.of())))));
        s.route("POST", "api/order/transaction/feedback/v1/update", TrackRoutes::orderFeedback);
        s.route("POST", "api/order/transacion/item/feedback/v1/update", TrackRoutes::itemFeedback);
        s.route("POST", "api/order/notification/v1/send", TrackRoutes::invoice);
        s.route("POST", "api/unsec/order/notification/v1/send", TrackRoutes::invoice);
        s.route("POST", "api/store/v2/view", TrackRoutes::store);
        s.route("POST", "api/unsec/store/v2/view", TrackRoutes::store);
    }

    /** Order ids whose invoice was e-mailed (OrderStatusRequest {orderId}). */
    public static final java.util.Set<String> INVOICES = ConcurrentHashMap.newKeySet();

    static Reply invoice(Req req) {
        INVOICES.add(req.str("orderId"));
        return Reply.ok(List.of("The invoice has been sent to your e-mail"));
    }

    /** One store by id, in the shape of store.GetStoreResponseModel {response: {storeRadius, storesList}}. */
    static Reply store(Req req) {
        return Reply.ok(Reply.obj("storeRadius", 0, "storesList", List.of(MenuRoutes.store(req.query.get("storeId")))));
    }

    /** Called by the order part when an order is placed: order is its OrderDetailResponse (orderId, orderType, store, items ...). */
    public static void placed(JsonObject order, Accounts.Account owner) {
        Tracked tracked = new Tracked(order, owner, System.currentTimeMillis());
        REJECTED.remove(order.get("orderId").getAsString());
        ORDERS.put(order.get("orderId").getAsString(), tracked);
        push(tracked, null);
    }

    /** The status of an order placed elapsedMillis ago. */
    static String statusAt(boolean delivery, long elapsedMillis) {
        List<String> steps = delivery ? DELIVERY : PICKUP;
        return steps.get((int) Math.min(elapsedMillis / STEP_MILLIS, steps.size() - 1));
    }

    static JsonObject view(Req req, Accounts.Account user) {
        return order(req.query.getOrDefault("orderId", ""), user);
    }

    /** A placed order of the user (null for a guest), or one of the account's history (with its store and orderType when it names a storeId). */
    static JsonObject order(String orderId, Accounts.Account user) {
        Tracked tracked = ORDERS.get(orderId);
        if (tracked != null && tracked.owner() == user) return current(tracked);
        if (user != null) {
            for (JsonElement e : ProfileRoutes.ordersOf(user)) {
                JsonObject t = e.getAsJsonObject();
                if (orderId.equals(t.get("txnOid").getAsString()) || orderId.equals(t.get("txnId").getAsString())) {
                    JsonArray items = new JsonArray();
                    for (JsonElement i : t.getAsJsonArray("items")) {
                        JsonObject item = i.getAsJsonObject().deepCopy();
                        item.add("basePrice", item.get("price"));
                        item.add("defaultPrice", item.get("price"));
                        for (String k : List.of("options", "parameters")) item.add(k, new JsonArray());
                        for (String k : List.of("description", "sku", "couponName")) item.addProperty(k, "");
                        item.addProperty("quantity", 1);
                        items.add(item);
                    }
                    JsonObject v = Reply.obj("orderId", t.get("txnId"), "orderStatus", t.get("txnStatus"), "state", t.get("txnStatus"),
                            "txnDate", t.get("txnDate"), "txnType", t.get("txnType"), "items", items,
                            "feedbackSubmitted", t.get("feedBackGiven"), "statusMessage", "Thank you for your order", "couponName", "", "description", "",
                            "totalOrderAmount", Reply.obj("name", "Total", "value", t.get("totalOrderAmount")),
                            "orderType", "Delivery".equals(t.get("deliveryType").getAsString()) ? "DELIVERY" : "PICKUP");
                    v.add("txnType", v.get("orderType")); // the app reads the order's type from txnType, as current() sends it
                    for (String k : List.of("packagingCharge", "deliveryCharge", "deliveryAddress", "distanceFromPOS")) if (t.has(k)) v.add(k, t.get(k));
                    if (t.has("storeId")) {
                        JsonObject s = MenuRoutes.store(t.get("storeId").getAsString());
                        v.add("store", Reply.obj("storeId", s.get("shopId"), "storeName", s.get("shopName"), "lattitude", s.get("lat"), "longitude", s.get("lng")));
                    }
                    return v;
                }
            }
        }
        throw Reply.Error.bad("Order not found");
    }

    /** The order with the status of now. */
    static JsonObject current(Tracked tracked) {
        JsonObject order = tracked.order().deepCopy();
        boolean delivery = order.has("orderType") && "DELIVERY".equals(order.get("orderType").getAsString());
        String status = REJECTED.contains(order.get("orderId").getAsString()) ? "CANCELLED" : statusAt(delivery, System.currentTimeMillis() - tracked.placedAt());
        order.addProperty("orderStatus", status);
        order.addProperty("state", status);
        if (order.has("orderType")) order.add("txnType", order.get("orderType"));
        order.addProperty("statusMessage", message(status));
        order.addProperty("orderTime", Instant.ofEpochMilli(tracked.placedAt()).toString());
        order.addProperty("serverTime", Instant.now().toString());
        if (!order.has("couponName")) order.addProperty("couponName", "");
        if (!order.has("description")) order.addProperty("description", ""); // the track screen reads it once the order is done
        JsonObject feedback = FEEDBACK.get(order.get("orderId").getAsString());
        if (feedback != null && feedback.has("rating")) {
            order.addProperty("feedbackSubmitted", true);
            order.add("feedbackRating", feedback.get("rating"));
            order.add("feedbackComment", feedback.get("comment"));
        }
        if (delivery && (status.equals("On the way") || status.equals("Arriving"))) order.addProperty("riderStatus", "Rider Assigned");
        return order;
    }

    static String message(String status) {
        switch (status) {
            case "ORDER PLACED": return "We have received your order";
            case "IN KITCHEN": return "Your order is being prepared";
            case "READY TO COLLECT": return "Your order is ready";
            case "On the way": return "Your order is on the way";
            case "Arriving": return "Your rider is arriving";
            case "CANCELLED": return "The store could not take your order";
            default: return "Enjoy your order";
        }
    }

    /** OrderFeedbackRequest {orderId, comment, rating}: rating 1 to 5 of a signed-in user's finished order. */
    static Reply orderFeedback(Req req) {
        Accounts.Account user = req.user();
        String orderId = req.str("orderId");
        int rating = Integer.parseInt(String.valueOf(req.str("rating")));
        if (rating < 1 || rating > 5) throw Reply.Error.bad("Rating must be between 1 and 5");
        Tracked tracked = ORDERS.get(orderId);
        if (tracked != null && tracked.owner() != user) throw Reply.Error.bad("Order not found");
        JsonObject feedback = FEEDBACK.computeIfAbsent(orderId, k -> new JsonObject());
        feedback.addProperty("rating", rating);
        feedback.addProperty("comment", req.str("comment"));
        return Reply.ok(List.of("Thank you for your feedback"));
    }

    /** OrderRatingRequest {orderId, productId, rating, lineItemId}. */
    static Reply itemFeedback(Req req) {
        req.user();
        int rating = Integer.parseInt(String.valueOf(req.str("rating")));
        if (rating < 1 || rating > 5) throw Reply.Error.bad("Rating must be between 1 and 5");
        FEEDBACK.computeIfAbsent(req.str("orderId"), k -> new JsonObject()).addProperty("item" + req.str("lineItemId"), rating);
        return Reply.ok(List.of("Thank you for your feedback"));
    }

    /**
     * Writes the order's two Firestore documents through the Firestore stand-in, as the real
     * service does on each change, and looks again every fifth of a step (at most a second) until
     * the order is done or refused:
     * OrderStatus/<orderId> with the status, TrackOrder/<orderId> (delivery orders) with the rider
     * moving from the store to the delivery address over the On the way and Arriving steps.
     */
    static void push(Tracked tracked, String last) {
        String orderId = tracked.order().get("orderId").getAsString();
        if (ORDERS.get(orderId) != tracked) return;
        JsonObject order = current(tracked);
        String status = order.get("orderStatus").getAsString();
        JsonObject statusDoc = Reply.obj("txnStatus", status, "TXN_ID", orderId, "statusMessage", message(status),
                "riderStatus", order.has("riderStatus") ? order.get("riderStatus").getAsString() : "", "riderStatusMessage", message(status));
        JsonObject trackDoc = rider(tracked, order);
        String now = statusDoc + " " + trackDoc;
        if (!now.equals(last)) {
            FirebaseFirestore.getInstance().collection("OrderStatus").document(orderId).set(new Gson().fromJson(statusDoc, Map.class));
            if (trackDoc != null) FirebaseFirestore.getInstance().collection("TrackOrder").document(orderId).set(new Gson().fromJson(trackDoc, Map.class));
            if (tracked.owner() != null) for (JsonElement e : ProfileRoutes.ordersOf(tracked.owner())) if (e.getAsJsonObject().get("txnId").getAsString().equals(orderId)) e.getAsJsonObject().addProperty("txnStatus", status);
        }
        boolean delivery = order.has("orderType") && "DELIVERY".equals(order.get("orderType").getAsString());
        if (!status.equals("CANCELLED") && !status.equals((delivery ? DELIVERY : PICKUP).get((delivery ? DELIVERY : PICKUP).size() - 1))) {
            PUSH.schedule(() -> push(tracked, now), Math.max(1, Math.min(STEP_MILLIS / 5, 1000)), TimeUnit.MILLISECONDS);
        }
    }

    static final ScheduledExecutorService PUSH = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "firestore-push");
        t.setDaemon(true);
        return t;
    });

    /** TrackOrder/<orderId>: dropETA and the rider's points so far, for a delivery order with an address; else null. */
    static JsonObject rider(Tracked tracked, JsonObject order) {
        JsonObject store = order.getAsJsonObject("store"), address = order.getAsJsonObject("deliveryAddress");
        if (store == null || address == null || !address.has("latitude")) return null;
        double[] from = {store.get("lattitude").getAsDouble(), store.get("longitude").getAsDouble()};
        double[] to = {address.get("latitude").getAsDouble(), address.get("longitude").getAsDouble()};
        long onTheWay = 3 * STEP_MILLIS, elapsed = System.currentTimeMillis() - tracked.placedAt() - onTheWay;
        JsonObject points = new JsonObject();
        for (int i = 0; elapsed >= 0 && i <= 10 && i * STEP_MILLIS / 5 <= elapsed; i++) {
            double f = Math.min(1.0, i / 10.0);
            points.add(String.valueOf(i), Reply.obj("latitude", from[0] + (to[0] - from[0]) * f, "longitude", from[1] + (to[1] - from[1]) * f));
        }
        long eta = Math.max(0, (2 * STEP_MILLIS - Math.max(0, elapsed)) / 60_000);
        return Reply.obj("dropETA", String.valueOf(eta), "trackingDetails", Reply.obj("riderCurrentLatLng", points));
    }
}

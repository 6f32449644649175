/*
 * Stand-in for the app's backend, written from the app's callers: checkout in MenuRemoteApi
 * (initiate the transaction, commit), answering in the shapes of
 * app.model2.InitiateTransactionResponseModel ({orderId}) and app.device.SuccessResponse. The order
 * id is a PaymentRoutes order, so the gateway session (PaymentRoutes) and its charged() report
 * place the order too; a commit by stored-value card ("MSR") pays from the card's balance
 * (CardRoutes). A placed order is added to the account's order history
 * (ProfileRoutes.ordersOf, which the order list and track-order screens read), its store to the
 * previous stores, and the basket is closed. Serveware chosen at initiate (dralaNix: comma-separated
 * serveware ids or names) is added to the amount.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OrderRoutes {

    /** Transactions by order id: {orderId, owner, basket (copy), view (totals), amount, status}. */
    static final Map<String, JsonObject> TRANSACTIONS = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("POST", "api/order/transaction/v4/initiate", OrderRoutes::initiate);
        s.route("POST", "api/unsec/order/v4/initiate", OrderRoutes::initiate);
        s.route("POST", "api/order/v2/commit", OrderRoutes::commit);
        s.route("POST", "api/unsec/order/v2/commit", OrderRoutes::commit);
        s.route("POST", "api/order/v1/reorder", OrderRoutes::reorder);
    }

    /** InitiateTrasactionRequestModel {basketId, ..., firstName/emailId/mobileNumber (encrypted; a guest must give them), dralaNix}. */
    static Reply initiate(Req req) {
        JsonObject b = CartRoutes.basket(req, req.str("basketId"));
        if (b.getAsJsonArray("items").isEmpty()) throw Reply.Error.bad("Your cart is empty");
        for (JsonElement l : b.getAsJsonArray("items")) {
            long productId = l.getAsJsonObject().get("productId").getAsLong();
            if (MenuRoutes.outOfStock(b.get("storeId").getAsString(), productId)) {
                throw Reply.Error.bad(MenuRoutes.seedProduct(productId).get("name").getAsString() + " is out of stock at this store");
            }
        }
        if (b.get("deliveryType").getAsString().equals("DELIVERY")) {
            if (!b.has("deliveryAddress")) throw Reply.Error.bad("Please choose a delivery address");
            CartRoutes.checkServiceable(b);
        }
        String name = req.plain("firstName"), email = req.plain("emailId"), mobile = req.plain("mobileNumber");
        if (b.get("owner").getAsString().startsWith("g:")) {
            if (name == null || name.isBlank()) throw Reply.Error.bad("Please enter your name");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reply.Error.bad("Please enter a valid e-mail address");
            if (mobile == null || !mobile.matches("\\d{10}")) throw Reply.Error.bad("Please enter a valid 10-digit mobile number");
        }
        JsonObject view = CartRoutes.view(b);
        double amount = view.getAsJsonObject("total").get("value").getAsDouble();
        JsonArray serveware = new JsonArray();
        String chosen = req.str("dralaNix");
        if (chosen != null && !chosen.isBlank()) {
            for (JsonElement s : CartRoutes.MENU.getAsJsonArray("serveware")) {
                for (String id : chosen.split(",")) {
                    if (id.trim().equals(s.getAsJsonObject().get("id").getAsString()) || id.trim().equals(s.getAsJsonObject().get("name").getAsString())) {
                        serveware.add(s);
                        amount += s.getAsJsonObject().get("price").getAsDouble();
                    }
                }
            }
        }
        Accounts.Account user = b.get("owner").getAsString().startsWith("u:") ? req.user() : null;
        double total = CartRoutes.round(amount);
        String[] id = new String[1];
        id[0] = PaymentRoutes.newOrder(user, "ORDER", total, () -> place(user, TRANSACTIONS.get(id[0]), "PG"));
        String orderId = id[0];
        TRANSACTIONS.put(orderId, Reply.obj("orderId", orderId, "owner", b.get("owner").getAsString(), "basket", b.deepCopy(), "view", view,
                "serveware", serveware, "amount", CartRoutes.round(amount), "status", "INITIATED",
                "instructions", req.str("orderInstructions") == null ? "" : req.str("orderInstructions")));
        return Reply.ok(Reply.obj("orderId", req.enc(orderId), "amount", CartRoutes.round(amount)));
    }

    /** CommitTransactionRequestModel {orderId (encrypted), paymentMethod, txnType, paymentStatus, cardNumber, cardName}: places the order. */
    static Reply commit(Req req) {
        JsonObject t = transaction(req, req.plain("orderId"));
        if (!"PaymentSuccess".equals(req.str("paymentStatus"))) throw Reply.Error.bad("Payment was not completed");
        if (t.get("status").getAsString().equals("PLACED")) return Reply.ok(java.util.List.of("Order placed")).with("orderId", t.get("orderId").getAsString());
        String method = req.str("paymentMethod") == null ? "" : req.str("paymentMethod");
        Accounts.Account user = t.get("owner").getAsString().startsWith("u:") ? req.user() : null;
        if (method.equals("MSR")) {
            if (user == null) throw Reply.Error.bad("Please log in to pay by card");
            String number = req.plain("cardNumber");
            JsonObject card = null;
            for (JsonElement c : CardRoutes.cardsOf(user)) if (c.getAsJsonObject().get("longCardNumber").getAsString().equals(number)) card = c.getAsJsonObject();
            if (card == null) throw Reply.Error.bad("Card not found");
            double amount = t.get("amount").getAsDouble();
            if (card.get("balance").getAsDouble() < amount) throw Reply.Error.bad("Insufficient balance on your card");
            CardRoutes.updated(card).addProperty("balance", CartRoutes.round(card.get("balance").getAsDouble() - amount));
            CardRoutes.record(user, card.get("cardOid").getAsString(), "OTHERS", amount, t.get("orderId").getAsString(), "Order paid");
        } else if (!"COMPLETED".equals(PaymentRoutes.status(t.get("orderId").getAsString()))) {
            throw Reply.Error.bad("Payment was not completed");
        }
        BackendServer.log(place(user, t, method));
        return Reply.ok(java.util.List.of("Order placed")).with("orderId", t.get("orderId").getAsString());
    }

    /** Closes the basket, records the order in the account's history and its store among the previous ones. */
    static synchronized String place(Accounts.Account user, JsonObject t, String method) {
        if (t.get("status").getAsString().equals("PLACED")) return "order already placed";
        t.addProperty("status", "PLACED");
        JsonObject basket = t.getAsJsonObject("basket");
        CartRoutes.BASKETS.remove(basket.get("id").getAsString());
        if (user != null) {
            JsonArray names = new JsonArray(), items = new JsonArray();
            for (JsonElement i : t.getAsJsonObject("view").getAsJsonArray("items")) {
                JsonObject item = i.getAsJsonObject();
                names.add(item.get("name").getAsString());
                items.add(Reply.obj("id", item.get("id").getAsLong(), "name", item.get("name").getAsString(), "price", item.get("price").getAsDouble() * item.get("quantity").getAsInt(),
                        "priceWithoutTax", item.get("price").getAsDouble() * item.get("quantity").getAsInt(), "imageUrl", ""));
            }
            JsonArray orders = ProfileRoutes.ordersOf(user);
            orders.add(Reply.obj("txnOid", orders.size() + 1, "txnDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")),
                    "totalOrderAmount", t.get("amount").getAsDouble(), "txnId", t.get("orderId").getAsString(),
                    "deliveryType", basket.get("deliveryType").getAsString().equals("DELIVERY") ? "Delivery" : "Store pickup", "subscription", false,
                    "packagingCharge", t.getAsJsonObject("view").get("packagingCharge"), "deliveryCharge", t.getAsJsonObject("view").get("deliveryCharge"),
                    "txnStatus", "PENDING", "productNames", names, "items", items, "feedBackGiven", false, "txnType", "ORDER", "favorite", false,
                    "nofLineItems", items.size(), "isRefunded", false, "paymentMethod", method,
                    "storeId", basket.get("storeId").getAsString()));
            if (basket.has("coupon") && RewardRoutes.reward(basket.get("coupon").getAsString()) != null) RewardRoutes.redeem(user, basket.get("coupon").getAsString());
            StoreRoutes.PREVIOUS.computeIfAbsent(t.get("owner").getAsString().substring(2), k -> ConcurrentHashMap.newKeySet()).add(basket.get("storeId").getAsString());
        }
        JsonObject store = MenuRoutes.store(basket.get("storeId").getAsString());
        JsonObject order = Reply.obj("orderId", t.get("orderId").getAsString(), "orderType", basket.get("deliveryType").getAsString(),
                "items", orderItems(t.getAsJsonObject("view").getAsJsonArray("items")), "totalOrderAmount", Reply.obj("name", "Total", "value", t.get("amount").getAsDouble()), "paymentMethod", method,
                "store", Reply.obj("storeId", basket.get("storeId").getAsString(), "storeName", store.get("shopName").getAsString(),
                        "lattitude", store.get("lat").getAsDouble(), "longitude", store.get("lng").getAsDouble()));
        if (basket.has("deliveryAddress")) order.add("deliveryAddress", basket.get("deliveryAddress"));
        for (String k : java.util.List.of("packagingCharge", "deliveryCharge")) order.add(k, t.getAsJsonObject("view").get(k)); // the bill's charges, as the cart computed them
        TrackRoutes.placed(order, user);
        return "order " + t.get("orderId").getAsString() + " placed, " + CartRoutes.fmt(t.get("amount").getAsDouble()) + " by " + method;
    }

    /** The basket's lines as the order view's items (OrderDetailItem): unit prices, line number, choices as options {id, name, items}. */
    static JsonArray orderItems(JsonArray lines) {
        JsonArray items = new JsonArray();
        for (JsonElement l : lines) {
            JsonObject line = l.getAsJsonObject(), p = MenuRoutes.seedProduct(line.get("id").getAsLong());
            JsonArray options = new JsonArray();
            for (JsonElement o : line.getAsJsonArray("options")) {
                JsonArray chosen = new JsonArray();
                for (JsonElement c : o.getAsJsonObject().getAsJsonArray("selections")) chosen.add(Reply.obj("id", c.getAsJsonObject().get("id"), "name", c.getAsJsonObject().get("name"),
                        "basePrice", c.getAsJsonObject().get("price"), "defaultPrice", c.getAsJsonObject().get("price"), "description", "", "imageUrl", "", "sku", "", "veg", true,
                        "options", new JsonArray(), "parameters", new JsonArray()));
                String group = MenuRoutes.groupOf(chosen.get(0).getAsJsonObject().get("id").getAsLong());
                options.add(Reply.obj("id", o.getAsJsonObject().get("id"), "name", CartRoutes.MENU.getAsJsonObject("modifierGroups").getAsJsonObject(group).get("name"), "items", chosen));
            }
            items.add(Reply.obj("id", line.get("id"), "name", line.get("name"), "quantity", line.get("quantity"), "lineItemId", Integer.parseInt(line.get("lineItemId").getAsString().replaceAll("\\D", "")),
                    "basePrice", line.get("price"), "defaultPrice", line.get("price"), "description", p.get("description"), "imageUrl", "", "sku", p.get("sku"),
                    "veg", p.get("veg"), "feedbackRating", 0, "couponName", "", "options", options, "parameters", new JsonArray()));
        }
        return items;
    }

    /**
     * OrderIdRequest {orderId}: the caller's basket is replaced by one at the order's store holding the
     * order's products and quantities (default choices); BasketResponse {basketId, txnType, deliveryAddressOid}.
     */
    static Reply reorder(Req req) {
        JsonObject order = TrackRoutes.order(req.str("orderId"), req.user());
        if (!order.has("store")) throw Reply.Error.bad("This order cannot be reordered");
        String type = order.has("orderType") ? order.get("orderType").getAsString() : "PICKUP", owner = CartRoutes.owner(req);
        JsonObject b = Reply.obj("id", java.util.UUID.randomUUID().toString(), "owner", owner, "channel", type, "deliveryType", type,
                "storeId", MenuRoutes.store(order.getAsJsonObject("store").get("storeId").getAsString()).get("shopId").getAsString(), "items", new JsonArray(), "nextLine", 1);
        for (JsonElement i : order.getAsJsonArray("items")) {
            long productId = i.getAsJsonObject().get("id").getAsLong();
            int quantity = i.getAsJsonObject().has("quantity") ? i.getAsJsonObject().get("quantity").getAsInt() : 1;
            b.getAsJsonArray("items").add(Reply.obj("lineItemId", "L" + b.get("nextLine").getAsInt(), "productId", productId, "quantity", quantity,
                    "modifiers", CartRoutes.modifiers(productId, java.util.List.of(), b.get("storeId").getAsString())));
            b.addProperty("nextLine", b.get("nextLine").getAsInt() + 1);
        }
        if (order.has("deliveryAddress")) b.add("deliveryAddress", order.get("deliveryAddress"));
        CartRoutes.BASKETS.values().removeIf(o -> o.get("owner").getAsString().equals(owner));
        CartRoutes.BASKETS.put(b.get("id").getAsString(), b);
        return Reply.ok(Reply.obj("basketId", b.get("id").getAsString(), "txnType", type, "deliveryAddressOid", ""));
    }

    static JsonObject transaction(Req req, String orderId) {
        String owner = CartRoutes.owner(req);
        JsonObject t = orderId == null ? null : TRANSACTIONS.get(orderId);
        if (t == null || !t.get("owner").getAsString().equals(owner)) throw Reply.Error.bad("Invalid order id");
        return t;
    }
}

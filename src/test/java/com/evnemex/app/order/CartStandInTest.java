package com.evnemex.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.PaymentRoutes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The cart and checkout rules of the backend stand-in: prices, modifiers, limits, coupons, taxes, stock, delivery, payment. */
public class CartStandInTest {

    private BackendServer server;
    private String token;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        token = call("POST", "api/unsec/user/v3/login", "{\"username\":\"9876543210\",\"password\":\"Demo@1234\"}")
                .getAsJsonObject("response").get("access_token").getAsString();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body) throws Exception {
        return call(method, path, body, token == null ? null : "Authorization", token == null ? null : "Bearer " + token);
    }

    private JsonObject call(String method, String path, String body, String header, String value) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/" + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (header != null) request.header(header, value);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
        json.addProperty("code", response.statusCode());
        return json;
    }

    private String basket(String storeId, String type) throws Exception {
        return call("POST", "api/order/cart/v2/create", "{\"channel\":\"" + type + "\",\"storeId\":\"" + storeId + "\",\"deliveryType\":\"" + type + "\"}")
                .getAsJsonObject("response").get("id").getAsString();
    }

    private JsonObject add(String basketId, long productId, int quantity, long... modifiers) throws Exception {
        StringBuilder sel = new StringBuilder();
        for (long m : modifiers) sel.append(sel.length() == 0 ? "" : ",").append("{\"id\":").append(m).append(",\"quantity\":1}");
        return call("POST", "api/order/cart/item/v1/add", "{\"basketId\":\"" + basketId + "\",\"id\":" + productId + ",\"quantity\":" + quantity
                + ",\"options\":[{\"id\":0,\"selections\":[" + sel + "]}]}");
    }

    private static double value(JsonObject reply, String field) {
        return reply.getAsJsonObject("response").getAsJsonObject(field).get("value").getAsDouble();
    }

    private static String error(JsonObject reply) {
        return reply.getAsJsonArray("response").get(0).getAsString();
    }

    @Test
    public void totalsCountModifiersQuantitiesCouponAndTax() throws Exception {
        String id = basket("1001", "PICKUP");
        add(id, 101, 2, 9012, 9023);            // latte 230 + grande 40 + oat milk 50 = 320, twice
        JsonObject cart = add(id, 201, 1);       // croissant 180
        assertEquals(820.0, value(cart, "subTotal"), 0.001);
        assertEquals(41.0, value(cart, "tax"), 0.001);
        assertEquals(861.0, value(cart, "total"), 0.001);
        assertEquals(0.0, value(cart, "packagingCharge"), 0.001);

        cart = call("POST", "api/order/cart/coupon/v3/apply", "{\"basketId\":\"" + id + "\",\"couponCode\":\"WELCOME20\"}");
        assertEquals(200, cart.get("code").getAsInt());
        assertEquals(150.0, value(cart, "discountAmount"), 0.001);   // 20% of 820 capped at 150
        assertEquals(33.5, value(cart, "tax"), 0.001);
        assertEquals(703.5, value(cart, "total"), 0.001);

        // Serveware: a tumbler (99) chosen at checkout is added to the amount.
        JsonObject initiated = call("POST", "api/order/transaction/v4/initiate", "{\"basketId\":\"" + id + "\",\"dralaNix\":\"1,3\"}");
        assertEquals(802.5, initiated.getAsJsonObject("response").get("amount").getAsDouble(), 0.001);
    }

    @Test
    public void quantityLimitsAndStrictModifiers() throws Exception {
        String id = basket("1001", "PICKUP");
        assertEquals("You can add up to 10 of an item", error(add(id, 102, 11)));
        JsonObject cart = add(id, 102, 10);
        String line = cart.getAsJsonObject("response").getAsJsonArray("items").get(0).getAsJsonObject().get("lineItemId").getAsString();
        assertEquals(400, add(id, 102, 1).get("code").getAsInt());  // same choices merge into the full line
        add(id, 103, 10);
        assertEquals("A cart holds up to 20 items", error(add(id, 201, 1)));
        assertEquals("Choose one size", error(add(id, 104, 1, 9011, 9012)));
        assertEquals(400, add(id, 201, 1, 9011).get("code").getAsInt());   // a size on a croissant

        cart = call("POST", "api/order/cart/item/v1/update", "{\"basketId\":\"" + id + "\",\"lineItemId\":\"" + line + "\",\"quantity\":0}");
        assertEquals(1, cart.getAsJsonObject("response").getAsJsonArray("items").size());
        assertEquals(1900.0, value(cart, "subTotal"), 0.001);  // 10 americanos, default tall
    }

    @Test
    public void couponRules() throws Exception {
        String id = basket("1001", "PICKUP");
        JsonObject cart = add(id, 202, 2);  // 320
        assertEquals("Add items worth 80.00 more to use this coupon",
                error(call("POST", "api/order/cart/coupon/v3/apply", "{\"basketId\":\"" + id + "\",\"couponCode\":\"FLAT50\"}")));
        assertEquals("This coupon has expired", error(call("POST", "api/order/cart/coupon/v3/apply", "{\"basketId\":\"" + id + "\",\"couponCode\":\"SUMMER10\"}")));
        assertEquals("Invalid coupon code", error(call("POST", "api/order/cart/coupon/v3/apply", "{\"basketId\":\"" + id + "\",\"couponCode\":\"NOPE\"}")));
        add(id, 201, 1);  // 500
        assertEquals("This coupon is not valid for pickup orders",
                error(call("POST", "api/order/cart/coupon/v3/apply", "{\"basketId\":\"" + id + "\",\"couponCode\":\"DELIVERY100\"}")));
        cart = call("POST", "api/order/cart/coupon/v3/apply", "{\"basketId\":\"" + id + "\",\"couponCode\":\"flat50\"}");
        assertEquals(50.0, value(cart, "discountAmount"), 0.001);

        JsonObject list = call("POST", "api/order/cart/coupon/v2/applicable/list", "{\"basketId\":\"" + id + "\"}");
        boolean applied = false;
        for (JsonElement c : list.getAsJsonObject("response").getAsJsonArray("applicableCoupons")) {
            if (c.getAsJsonObject().get("couponNo").getAsString().equals("FLAT50")) applied = c.getAsJsonObject().get("isOfferApplied").getAsBoolean();
        }
        assertTrue(applied);

        // Removing the croissant takes the order under the minimum: the coupon goes.
        String line = cart.getAsJsonObject("response").getAsJsonArray("items").get(1).getAsJsonObject().get("lineItemId").getAsString();
        call("DELETE", "api/order/cart/item/v1/delete?basketId=" + id + "&lineItemId=" + line, null);
        cart = call("GET", "api/order/cart/v3/get?basketId=" + id, null);
        assertEquals(0.0, value(cart, "discountAmount"), 0.001);
        assertEquals(0, cart.getAsJsonObject("response").getAsJsonArray("coupons").size());
    }

    @Test
    public void outOfStockAndNotServiceable() throws Exception {
        String id = basket("1002", "PICKUP");
        assertEquals("Java Chip Frappuccino is out of stock at this store", error(add(id, 105, 1)));
        JsonObject menu = call("GET", "api/menu/v2/get?storeId=1002&channel=PICKUP", null);
        assertEquals(200, menu.get("code").getAsInt());

        JsonObject far = call("POST", "api/store/v1/serviceability/check",
                "{\"drop_latitude\":19.2183,\"drop_longitude\":72.9781,\"order_value\":500,\"store_code\":\"MUM-COL\"}");
        assertEquals(400, far.get("code").getAsInt());
        JsonObject near = call("POST", "api/store/v1/serviceability/check",
                "{\"drop_latitude\":18.9100,\"drop_longitude\":72.8200,\"order_value\":500,\"store_code\":\"MUM-COL\"}");
        assertEquals(200, near.get("code").getAsInt());
        assertEquals(30, near.getAsJsonObject("response").get("delivery_cost").getAsInt());
    }

    @Test
    public void payByCardBalanceThenByGatewayAndSeeTheOrders() throws Exception {
        String id = basket("1001", "PICKUP");
        add(id, 101, 1);  // 230 + 5% = 241.5
        String orderId = call("POST", "api/order/transaction/v4/initiate", "{\"basketId\":\"" + id + "\"}")
                .getAsJsonObject("response").get("orderId").getAsString();
        JsonObject paid = call("POST", "api/order/v2/commit", "{\"orderId\":\"" + orderId
                + "\",\"paymentMethod\":\"MSR\",\"txnType\":\"Fnb\",\"paymentStatus\":\"PaymentSuccess\",\"cardNumber\":\"70001234564321\",\"cardName\":\"My Card\"}");
        assertEquals(200, paid.get("code").getAsInt());
        double balance = call("GET", "api/msrcard/v1/list", null).getAsJsonArray("response").get(0).getAsJsonObject().get("balance").getAsDouble();
        assertEquals(258.5, balance, 0.001);
        assertEquals(400, call("GET", "api/order/cart/v3/get?basketId=" + id, null).get("code").getAsInt());

        // The gateway: unpaid until the gateway reports the charge; then the order is placed.
        String second = basket("1003", "PICKUP");
        add(second, 106, 1);
        String pgOrder = call("POST", "api/order/transaction/v4/initiate", "{\"basketId\":\"" + second + "\"}")
                .getAsJsonObject("response").get("orderId").getAsString();
        assertEquals(200, call("POST", "api/payment/order/v2/create", "{\"order_id\":\"" + pgOrder + "\",\"amount\":\"220.5\"}").get("code").getAsInt());
        String commit = "{\"orderId\":\"" + pgOrder + "\",\"paymentMethod\":\"PG\",\"paymentStatus\":\"PaymentSuccess\"}";
        assertEquals(400, call("POST", "api/order/v2/commit", commit).get("code").getAsInt());
        PaymentRoutes.charged(pgOrder);
        assertEquals(200, call("POST", "api/order/v2/commit", commit).get("code").getAsInt());

        String history = call("GET", "api/order/transaction/v2/history?page=0&pageSize=50&type=all", null).toString();
        assertTrue(history.contains(orderId));
        assertTrue(history.contains(pgOrder));
        assertTrue(call("GET", "api/store/get/v1/previousStores", null).toString().contains("1003"));
    }

    @Test
    public void guestMustGiveContactDetailsAtCheckout() throws Exception {
        String guestToken = call("POST", "api/unsec/user/guest/v2/token", "{}", null, null).getAsJsonObject("response").get("guestToken").getAsString();
        String id = call("POST", "api/unsec/order/cart/v2/create", "{\"channel\":\"PICKUP\",\"storeId\":\"1001\",\"deliveryType\":\"PICKUP\"}", "GuestToken", guestToken)
                .getAsJsonObject("response").get("id").getAsString();
        call("POST", "api/unsec/order/cart/item/v1/add", "{\"basketId\":\"" + id + "\",\"id\":201,\"quantity\":1}", "GuestToken", guestToken);
        assertEquals("Invalid basket id", error(call("GET", "api/order/cart/v3/get?basketId=" + id, null)));
        assertEquals("Please enter your name",
                error(call("POST", "api/unsec/order/v4/initiate", "{\"basketId\":\"" + id + "\"}", "GuestToken", guestToken)));
        JsonObject ok = call("POST", "api/unsec/order/v4/initiate",
                "{\"basketId\":\"" + id + "\",\"firstName\":\"Asha\",\"emailId\":\"asha@example.com\",\"mobileNumber\":\"9123456780\"}", "GuestToken", guestToken);
        assertEquals(200, ok.get("code").getAsInt());
        assertFalse(ok.getAsJsonObject("response").get("orderId").getAsString().isEmpty());
    }
}

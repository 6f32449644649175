/*
 * Stand-in for the app's backend, written from the app's callers: the cart endpoints of
 * MenuRemoteApi (create, active, get, delete, line items, serveware, delivery address, coupons,
 * serviceability), answering in the shapes of app.model2.CreateBasketResponse,
 * ActiveBasketResponse, BasketItemResponseModel (BasketResponse with its totals),
 * DeleteLineItemResponse, ApplicableOfferResponse and ServiceAbilityResponseModel.
 * Totals: each line is (product price + chosen modifier prices) x quantity; a coupon is checked
 * against its rules on every change and dropped when it no longer holds; delivery adds packaging
 * per item and a distance charge (free above a threshold); tax is charged on the rest.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class CartRoutes {

    static final JsonObject MENU = MenuRoutes.MENU;
    /** Baskets by id; each holds its owner ("u:<account>" or "g:<guest token>", per server). */
    static final Map<String, JsonObject> BASKETS = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        for (String p : new String[] {"api/", "api/unsec/"}) {
            s.route("POST", p + "order/cart/v2/create", CartRoutes::create);
            s.route("GET", p + "order/cart/active/v1/get", CartRoutes::active);
            s.route("GET", p + "order/cart/v3/get", CartRoutes::get);
            s.route("DELETE", p + "order/cart/v1/delete", CartRoutes::delete);
            s.route("POST", p + "order/cart/item/v1/add", CartRoutes::addItem);
            s.route("POST", p + "order/cart/item/v1/update", CartRoutes::updateItem);
            s.route("DELETE", p + "order/cart/item/v1/delete", CartRoutes::deleteItem);
            s.route("GET", p + "order/cart/serve/ware/v1/list", CartRoutes::serveware);
            s.route("POST", p + "order/cart/delivery/address/v1/update", CartRoutes::deliveryAddress);
            s.route("POST", p + "order/cart/coupon/v3/apply", CartRoutes::applyCoupon);
            s.route("POST", p + "order/cart/coupon/v1/delete", CartRoutes::removeCoupon);
            s.route("POST", p + "store/v1/serviceability/check", CartRoutes::serviceability);
        }
        s.route("GET", "api/order/cart/active/v3/get", CartRoutes::active);
        s.route("GET", "api/unsec/order/cart/active/v2/get", CartRoutes::active);
        s.route("POST", "api/order/cart/coupon/v2/applicable/list", CartRoutes::applicableCoupons);
        s.route("POST", "api/unsec/order/cart/coupon/v2/list", CartRoutes::applicableCoupons);
    }

    /** The caller: a signed-in account (Authorization) or a guest (GuestToken); 401 otherwise. */
    static String owner(Req req) {
        if (req.bearer() != null) return "u:" + StoreRoutes.key(req, req.user());
        String guest = req.header("GuestToken");
        if (guest != null && req.server.accounts.isGuest(guest)) return "g:" + System.identityHashCode(req.server) + "/" + guest;
        throw new Reply.Error(401, "Unauthorized");
    }

    /** CreateBasketModel {channel, storeId, deliveryType, deliveryAddressOid?, deliveryAddress?}: replaces the caller's basket. */
    static Reply create(Req req) {
        String owner = owner(req);
        JsonObject store = MenuRoutes.store(req.str("storeId"));
        BASKETS.values().removeIf(b -> b.get("owner").getAsString().equals(owner));
        JsonObject b = Reply.obj("id", UUID.randomUUID().toString(), "owner", owner, "storeId", store.get("shopId").getAsString(),
                "channel", req.str("channel") == null ? "PICKUP" : req.str("channel"),
                "deliveryType", req.str("deliveryType") == null ? "PICKUP" : req.str("deliveryType"), "items", new JsonArray(), "nextLine", 1);
        if (req.body.has("deliveryAddress") && req.body.get("deliveryAddress").isJsonObject()) b.add("deliveryAddress", req.body.get("deliveryAddress"));
        if (req.str("deliveryAddressOid") != null) setAddressByOid(req, b, req.str("deliveryAddressOid"));
        BASKETS.put(b.get("id").getAsString(), b);
        return Reply.ok(Reply.obj("id", b.get("id").getAsString(), "storeId", b.get("storeId").getAsString(), "disposition", b.get("deliveryType").getAsString(),
                "catalogId", "MENU", "channel", b.get("channel").getAsString(), "device", "APP", "fulfillment", Reply.obj("asap", true)));
    }

    /** The caller's basket (BasketDataResponse), optionally only at ?storeId=; empty when none. */
    static Reply active(Req req) {
        String owner = owner(req);
        String storeId = req.query.get("storeId");
        for (JsonObject b : BASKETS.values()) {
            if (b.get("owner").getAsString().equals(owner)
                    && (storeId == null || b.get("storeId").getAsString().equals(MenuRoutes.store(storeId).get("shopId").getAsString()))) {
                return Reply.ok(Reply.obj("basketId", b.get("id").getAsString(), "storeId", b.get("storeId").getAsString(),
                        "storeChannel", b.get("channel").getAsString(), "deliveryType", b.get("deliveryType").getAsString()));
            }
        }
        return Reply.ok(new JsonObject());
    }

    static Reply get(Req req) {
        return Reply.ok(view(basket(req, req.query.get("basketId"))));
    }

    static Reply delete(Req req) {
        BASKETS.remove(basket(req, req.query.get("basketId")).get("id").getAsString());
        return Reply.ok(List.of("Cart deleted"));
    }

    /** AddItemToBasketRequest {basketId, id, quantity, options: [{id, selections: [{id, quantity}]}]}; same product and choices merge. */
    static Reply addItem(Req req) {
        JsonObject b = basket(req, req.str("basketId"));
        long productId = req.body.get("id").getAsLong();
        int quantity = req.body.has("quantity") ? req.body.get("quantity").getAsInt() : 1;
        List<Long> chosen = new ArrayList<>();
        if (req.body.has("options")) {
            for (JsonElement o : req.body.getAsJsonArray("options")) {
                for (JsonElement s : o.getAsJsonObject().getAsJsonArray("selections")) choose(chosen, s.getAsJsonObject());
            }
        }
        JsonArray modifiers = modifiers(productId, chosen, b.get("storeId").getAsString());
        JsonObject line = null;
        for (JsonElement l : b.getAsJsonArray("items")) {
            JsonObject o = l.getAsJsonObject();
            if (o.get("productId").getAsLong() == productId && o.get("modifiers").equals(modifiers)) line = o;
        }
        if (line == null) {
            line = Reply.obj("lineItemId", "L" + b.get("nextLine").getAsInt(), "productId", productId, "quantity", 0, "modifiers", modifiers);
            b.addProperty("nextLine", b.get("nextLine").getAsInt() + 1);
            checkQuantity(b, line, line.get("quantity").getAsInt() + quantity);
            b.getAsJsonArray("items").add(line);
        } else {
            checkQuantity(b, line, line.get("quantity").getAsInt() + quantity);
        }
        line.addProperty("quantity", line.get("quantity").getAsInt() + quantity);
        return Reply.ok(lineView(b, line));
    }

    /** CartLineItem {basketId, lineItemId, quantity, modifiers?: [{id, selections?: [{id, quantity}]}]}: quantity 0 removes the line. */
    static Reply updateItem(Req req) {
        JsonObject b = basket(req, req.str("basketId"));
        JsonObject line = line(b, req.str("lineItemId"));
        int quantity = req.body.get("quantity").getAsInt();
        if (quantity <= 0) {
            b.getAsJsonArray("items").remove(line);
            JsonObject v = view(b);
            v.addProperty("basketId", v.remove("id").getAsString());
            v.add("lineItems", v.get("items"));
            return Reply.ok(v);
        }
        if (req.body.has("modifiers") && req.body.get("modifiers").isJsonArray() && req.body.getAsJsonArray("modifiers").size() > 0) {
            List<Long> chosen = new ArrayList<>();
            for (JsonElement m : req.body.getAsJsonArray("modifiers")) {
                JsonObject o = m.getAsJsonObject();
                if (!o.has("selections")) chosen.add(o.get("id").getAsLong());
                else for (JsonElement s : o.getAsJsonArray("selections")) choose(chosen, s.getAsJsonObject());
            }
            line.add("modifiers", modifiers(line.get("productId").getAsLong(), chosen, b.get("storeId").getAsString()));
        }
        checkQuantity(b, line, quantity);
        line.addProperty("quantity", quantity);
        return Reply.ok(lineView(b, line));
    }

    /** ?basketId=&lineItemId=: LineItemTotals {totalCartAmt, totalOrderAmt} of what is left. */
    static Reply deleteItem(Req req) {
        JsonObject b = basket(req, req.query.get("basketId"));
        b.getAsJsonArray("items").remove(line(b, req.query.get("lineItemId")));
        JsonObject v = view(b);
        return Reply.ok(Reply.obj("totalCartAmt", v.getAsJsonObject("subTotal").get("value"), "totalOrderAmt", v.getAsJsonObject("total").get("value")));
    }

    static Reply serveware(Req req) {
        owner(req);
        JsonArray items = new JsonArray();
        for (JsonElement e : MENU.getAsJsonArray("serveware")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("displayName", item.get("name").getAsString());
            items.add(item);
        }
        return Reply.ok(Reply.obj("items", items));
    }

    /** UpdateCartDeliveryAddressRequest {basketId, deliveryAddressOid} or, for a guest, the address itself. */
    static Reply deliveryAddress(Req req) {
        JsonObject b = basket(req, req.str("basketId"));
        if (req.str("deliveryAddressOid") != null) {
            setAddressByOid(req, b, req.str("deliveryAddressOid"));
        } else {
            b.add("deliveryAddress", req.body.deepCopy());
        }
        b.addProperty("deliveryType", "DELIVERY");
        b.addProperty("channel", "mop-delivery");
        checkServiceable(b);
        return Reply.ok(view(b));
    }

    /** ApplicableOfferRequest {basketId}: every live coupon and reward the member holds, isOfferApplied for the basket's one. */
    static Reply applicableCoupons(Req req) {
        JsonObject b = basket(req, req.str("basketId"));
        JsonObject v = view(b);
        JsonArray list = new JsonArray(), coupons = MENU.getAsJsonArray("coupons").deepCopy();
        RewardRoutes.held(req.bearer() == null ? null : req.user(), b).forEach(coupons::add);
        for (JsonElement c : coupons) {
            JsonObject coupon = c.getAsJsonObject();
            if (!live(coupon)) continue;
            String why = whyNot(coupon, b);
            if (why != null) continue;
            list.add(Reply.obj("couponNo", coupon.get("couponCode").getAsString(), "uniqueIndex", coupon.get("couponCode").getAsString(),
                    "conditionLevel", "ORDER", "discountLevel", "ORDER", "promoCategory", "COUPON", "promoType", coupon.get("type").getAsString(),
                    "promotionName", coupon.get("promotionName").getAsString(), "promotionDescription", coupon.get("promotionDescription").getAsString(),
                    "title", coupon.get("promotionName").getAsString(), "content", why == null ? coupon.get("promotionDescription").getAsString() : why,
                    "endDate", coupon.get("validTo").getAsString(), "offerType", why == null ? "APPLICABLE" : "NOT_APPLICABLE",
                    "items", new JsonArray(), "isOfferApplied", coupon.get("couponCode").getAsString().equals(str(b, "coupon")),
                    "isProductOfferVisible", false, "isShimmerShow", false));
        }
        return Reply.ok(Reply.obj("totalCartAmt", v.getAsJsonObject("subTotal").get("value"), "totalOrderAmt", v.getAsJsonObject("total").get("value"),
                "applicableCoupons", list));
    }

    /** ApplyOfferRequest {basketId, couponCode}: 400 with the reason when a rule fails; one coupon a basket. */
    static Reply applyCoupon(Req req) {
        JsonObject b = basket(req, req.str("basketId"));
        String code = req.decrypt(req.str("couponCode"));
        JsonObject coupon = coupon(code, b);
        if (coupon == null || coupon.has("items") && !RewardRoutes.holds(req.bearer() == null ? null : req.user(), code)) throw Reply.Error.bad("Invalid coupon code");
        String why = live(coupon) ? whyNot(coupon, b) : "This coupon has expired";
        if (why != null) throw Reply.Error.bad(why);
        b.addProperty("coupon", coupon.get("couponCode").getAsString());
        return Reply.ok(view(b));
    }

    /** DeleteOfferRequest {basketId, couponCode}. */
    static Reply removeCoupon(Req req) {
        JsonObject b = basket(req, req.str("basketId"));
        b.remove("coupon");
        return Reply.ok(view(b));
    }

    /** ServiceAbilityRequestModel {drop_latitude, drop_longitude, order_value, store_code}: within the delivery radius or 400. */
    static Reply serviceability(Req req) {
        JsonObject store = MenuRoutes.store(req.str("store_code"));
        double km = StoreRoutes.distanceKm(store.get("lat").getAsDouble(), store.get("lng").getAsDouble(),
                req.body.get("drop_latitude").getAsDouble(), req.body.get("drop_longitude").getAsDouble());
        JsonObject d = MENU.getAsJsonObject("delivery");
        if (km > d.get("maxKm").getAsDouble()) throw Reply.Error.bad("Sorry, we do not deliver to this address from " + store.get("shopName").getAsString());
        double orderValue = req.body.has("order_value") ? req.body.get("order_value").getAsDouble() : 0;
        return Reply.ok(Reply.obj("available_rider_count", 3, "delivery_cost", (int) deliveryCharge(km, orderValue),
                "drop_rain_mode_flag", "false", "pickup_rain_mode_flag", "false", "rain_surge_amount", "0"));
    }

    // ---- rules and totals

    /** A selection {id, quantity?}: its id once for each of its quantity (once when none is sent). */
    static void choose(List<Long> chosen, JsonObject s) {
        for (int n = s.has("quantity") ? s.get("quantity").getAsInt() : 1; n > 0; n--) chosen.add(s.get("id").getAsLong());
    }

    /** The chosen modifier ids checked against the product: known groups, one choice in a strict group (default when none), an add-on repeated per its quantity. */
    static JsonArray modifiers(long productId, List<Long> chosen, String storeId) {
        JsonObject p = MenuRoutes.seedProduct(productId);
        if (MenuRoutes.outOfStock(storeId, productId)) throw Reply.Error.bad(p.get("name").getAsString() + " is out of stock at this store");
        List<String> groups = new ArrayList<>();
        for (String part : new String[] {"customization", "addons", "condiments"}) for (JsonElement g : p.getAsJsonArray(part)) groups.add(g.getAsString());
        for (long id : chosen) {
            if (!groups.contains(MenuRoutes.groupOf(id))) throw Reply.Error.bad("Invalid modifier id " + id + " for " + p.get("name").getAsString());
        }
        JsonArray out = new JsonArray();
        for (String g : groups) {
            JsonObject group = MENU.getAsJsonObject("modifierGroups").getAsJsonObject(g);
            List<Long> in = new ArrayList<>();
            boolean strict = group.get("strictSelection").getAsBoolean();
            for (long id : chosen) if (g.equals(MenuRoutes.groupOf(id)) && (!strict || !in.contains(id))) in.add(id);
            if (strict) {
                if (in.size() > 1) throw Reply.Error.bad("Choose one " + group.get("name").getAsString().toLowerCase());
                if (in.isEmpty()) for (JsonElement d : group.getAsJsonArray("defaultItemIds")) in.add(d.getAsLong());
            }
            in.forEach(out::add);
        }
        return out;
    }

    static void checkQuantity(JsonObject b, JsonObject line, int quantity) {
        int max = MENU.get("maxQuantityPerLine").getAsInt();
        if (quantity > max) throw Reply.Error.bad("You can add up to " + max + " of an item");
        int total = quantity;
        for (JsonElement l : b.getAsJsonArray("items")) if (l != line) total += l.getAsJsonObject().get("quantity").getAsInt();
        if (total > MENU.get("maxItemsPerCart").getAsInt()) throw Reply.Error.bad("A cart holds up to " + MENU.get("maxItemsPerCart").getAsInt() + " items");
    }

    static JsonObject coupon(String code, JsonObject b) {
        for (JsonElement c : MENU.getAsJsonArray("coupons")) {
            if (c.getAsJsonObject().get("couponCode").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) return c.getAsJsonObject();
        }
        return RewardRoutes.coupon(code, b);
    }

    static boolean live(JsonObject coupon) {
        LocalDate today = LocalDate.now();
        return !today.isBefore(LocalDate.parse(coupon.get("validFrom").getAsString())) && !today.isAfter(LocalDate.parse(coupon.get("validTo").getAsString()));
    }

    /** Why the coupon does not apply to the basket now (channel, minimum order), or null when it does. */
    static String whyNot(JsonObject coupon, JsonObject b) {
        if (!coupon.getAsJsonArray("channels").contains(new JsonPrimitive(b.get("deliveryType").getAsString()))) {
            return "This coupon is not valid for " + b.get("deliveryType").getAsString().toLowerCase() + " orders";
        }
        if (coupon.has("items") && coupon.get("value").getAsDouble() == 0) return "Add a " + coupon.get("rewardName").getAsString().toLowerCase() + " to use this reward";
        double min = coupon.get("minOrder").getAsDouble();
        if (subtotal(b) < min) return "Add items worth " + fmt(min - subtotal(b)) + " more to use this coupon";
        return null;
    }

    static double discount(JsonObject coupon, double subtotal) {
        double value = coupon.get("value").getAsDouble();
        if (coupon.get("type").getAsString().equals("PERCENT")) {
            double d = subtotal * value / 100;
            return coupon.has("maxDiscount") ? Math.min(d, coupon.get("maxDiscount").getAsDouble()) : d;
        }
        return Math.min(value, subtotal);
    }

    static double unitPrice(JsonObject line) {
        double price = MenuRoutes.seedProduct(line.get("productId").getAsLong()).get("basePrice").getAsDouble();
        for (JsonElement m : line.getAsJsonArray("modifiers")) price += MenuRoutes.modifierPrice(m.getAsLong());
        return price;
    }

    static double subtotal(JsonObject b) {
        double sum = 0;
        for (JsonElement l : b.getAsJsonArray("items")) sum += unitPrice(l.getAsJsonObject()) * l.getAsJsonObject().get("quantity").getAsInt();
        return round(sum);
    }

    static double deliveryCharge(double km, double orderValue) {
        JsonObject d = MENU.getAsJsonObject("delivery");
        if (orderValue >= d.get("freeAbove").getAsDouble()) return 0;
        return d.get("baseCharge").getAsDouble() + d.get("perKmAfter2").getAsDouble() * Math.ceil(Math.max(0, km - 2));
    }

    /** Distance from the basket's store to its delivery address, or null without one. */
    static Double distance(JsonObject b) {
        JsonObject a = b.has("deliveryAddress") ? b.getAsJsonObject("deliveryAddress") : null;
        if (a == null) return null;
        JsonElement lat = a.has("latitude") ? a.get("latitude") : a.get("lat");
        JsonElement lng = a.has("longitude") ? a.get("longitude") : a.get("long");
        if (lat == null || lng == null || lat.isJsonNull() || lng.isJsonNull()) return null;
        JsonObject store = MenuRoutes.store(b.get("storeId").getAsString());
        return StoreRoutes.distanceKm(store.get("lat").getAsDouble(), store.get("lng").getAsDouble(), lat.getAsDouble(), lng.getAsDouble());
    }

    static void checkServiceable(JsonObject b) {
        Double km = distance(b);
        if (km != null && km > MENU.getAsJsonObject("delivery").get("maxKm").getAsDouble()) {
            b.remove("deliveryAddress");
            throw Reply.Error.bad("Sorry, we do not deliver to this address from " + MenuRoutes.store(b.get("storeId").getAsString()).get("shopName").getAsString());
        }
    }

    /** The basket as BasketResponse: lines, coupon, and the totals (the coupon is dropped if it no longer applies). */
    static JsonObject view(JsonObject b) {
        JsonObject store = MenuRoutes.store(b.get("storeId").getAsString());
        JsonArray items = new JsonArray();
        int count = 0;
        for (JsonElement l : b.getAsJsonArray("items")) {
            JsonObject line = l.getAsJsonObject();
            JsonObject p = MenuRoutes.seedProduct(line.get("productId").getAsLong());
            JsonArray options = new JsonArray();
            List<JsonElement> mods = line.getAsJsonArray("modifiers").asList();
            for (JsonElement m : new LinkedHashSet<>(mods)) {
                JsonObject mod = MenuRoutes.modifier(m.getAsLong());
                JsonArray sel = new JsonArray();
                sel.add(Reply.obj("id", m.getAsLong(), "name", mod.get("name").getAsString(), "quantity", Collections.frequency(mods, m), "price", mod.get("basePrice").getAsDouble(),
                        "priceWithoutTax", mod.get("basePrice").getAsDouble(), "inStock", true));
                options.add(Reply.obj("id", MENU.getAsJsonObject("modifierGroups").getAsJsonObject(MenuRoutes.groupOf(m.getAsLong())).get("id").getAsLong(), "selections", sel));
            }
            double unit = unitPrice(line);
            count += line.get("quantity").getAsInt();
            items.add(Reply.obj("id", line.get("productId").getAsLong(), "lineItemId", line.get("lineItemId").getAsString(), "quantity", line.get("quantity").getAsInt(),
                    "price", unit, "priceWithoutTax", unit, "name", p.get("name").getAsString(), "discountAmount", 0.0, "coupon", new JsonArray(),
                    "options", options, "isProductPresentAtServer", true, "inStock", !MenuRoutes.outOfStock(b.get("storeId").getAsString(), line.get("productId").getAsLong())));
        }
        double subtotal = subtotal(b);
        JsonObject coupon = coupon(str(b, "coupon"), b);
        if (coupon != null && (!live(coupon) || whyNot(coupon, b) != null)) {
            b.remove("coupon");
            coupon = null;
        }
        double discount = coupon == null ? 0 : round(discount(coupon, subtotal));
        boolean delivery = b.get("deliveryType").getAsString().equals("DELIVERY");
        double packaging = delivery ? MENU.get("packagingPerItem").getAsDouble() * count : 0;
        Double km = distance(b);
        double deliveryCharge = delivery && km != null && count > 0 ? deliveryCharge(km, subtotal - discount) : 0;
        double tax = round(MENU.get("taxRate").getAsDouble() * (subtotal - discount + packaging));
        double total = round(subtotal - discount + packaging + deliveryCharge + tax);
        JsonArray coupons = new JsonArray();
        if (coupon != null) {
            coupons.add(Reply.obj("couponCode", coupon.get("couponCode").getAsString(), "conditionLevel", "ORDER", "discountLevel", "ORDER",
                    "promoType", coupon.get("type").getAsString(), "promoCategory", "COUPON", "promotionName", coupon.get("promotionName").getAsString(),
                    "promotionDescription", coupon.get("promotionDescription").getAsString(), "uniqueIndex", coupon.get("couponCode").getAsString(),
                    "discountAmount", discount, "itemsIds", new JsonArray(), "itemIdDetails", new JsonArray()));
        }
        JsonObject v = Reply.obj("id", b.get("id").getAsString(), "storeId", b.get("storeId").getAsString(), "storeCode", store.get("storeCode").getAsString(),
                "channel", b.get("channel").getAsString(), "device", "APP", "disposition", b.get("deliveryType").getAsString(),
                "fulfillment", Reply.obj("asap", true), "items", items, "coupons", coupons, "deliveryType", delivery ? "mop-delivery" : b.get("deliveryType").getAsString(),
                "subTotal", Reply.obj("name", "Subtotal", "value", subtotal), "discountAmount", Reply.obj("name", "Discount", "value", discount),
                "packagingCharge", Reply.obj("name", "Packaging charge", "value", packaging), "deliveryCharge", Reply.obj("name", "Delivery charge", "value", deliveryCharge),
                "tax", Reply.obj("name", "Taxes", "value", tax), "total", Reply.obj("name", "Total", "value", total),
                "totalTax", fmt(tax), "taxes", fmt(tax), "totalBasePrice", fmt(subtotal), "orderNetAmount", fmt(subtotal - discount), "totalOrderAmount", fmt(total),
                "freeDeliveryAmount", MENU.getAsJsonObject("delivery").get("freeAbove").getAsDouble(), "isFreeDeliveryEnabled", true);
        // The store the cart shows and the payment modes its pay-with screen offers (card balance and gateway).
        v.add("store", Reply.obj("storeId", b.get("storeId").getAsString(), "storeName", store.get("shopName").getAsString(),
                "lattitude", store.get("lat").getAsString(), "longitude", store.get("lng").getAsString(), "storePhoneNumber", store.get("storeContactPhone1").getAsString()));
        v.add("pickupPaymentModes", Reply.obj("pgEnabled", true, "msrEnabled", true));
        v.add("deliveryPaymentModes", Reply.obj("pgEnabled", true, "msrEnabled", true));
        if (km != null) v.addProperty("distanceFromPOS", round(km));
        if (b.has("deliveryAddress")) v.add("deliveryAddress", b.get("deliveryAddress"));
        return v;
    }

    /** Add/update reply (app.model2.AddToBasketResponse): the line written (id = product id, lineItemId, quantity),
     *  lineItems, totalCartAmt/totalOrderAmt, plus the whole basket view under its usual keys (basketId for its id). */
    static JsonObject lineView(JsonObject b, JsonObject line) {
        JsonObject v = view(b);
        v.addProperty("basketId", v.get("id").getAsString());
        v.addProperty("id", line.get("productId").getAsLong());
        v.addProperty("lineItemId", line.get("lineItemId").getAsString());
        v.addProperty("quantity", line.get("quantity").getAsInt());
        v.add("lineItems", v.get("items"));
        v.addProperty("totalCartAmt", v.getAsJsonObject("subTotal").get("value").getAsDouble());
        v.addProperty("totalOrderAmt", v.getAsJsonObject("total").get("value").getAsDouble());
        return v;
    }

    // ---- helpers

    /** The caller's basket by id; 400 "Invalid basket id" when unknown or someone else's. */
    static JsonObject basket(Req req, String id) {
        String owner = owner(req);
        JsonObject b = id == null ? null : BASKETS.get(id);
        if (b == null || !b.get("owner").getAsString().equals(owner)) throw Reply.Error.bad("Invalid basket id");
        return b;
    }

    static JsonObject line(JsonObject b, String lineItemId) {
        for (JsonElement l : b.getAsJsonArray("items")) if (l.getAsJsonObject().get("lineItemId").getAsString().equals(lineItemId)) return l.getAsJsonObject();
        throw Reply.Error.bad("Invalid line item");
    }

    static void setAddressByOid(Req req, JsonObject b, String oid) {
        for (JsonObject a : ProfileRoutes.addressesOf(req.user())) {
            if (a.get("deliveryAddressOid").getAsString().equals(oid)) {
                b.add("deliveryAddress", a.deepCopy());
                b.addProperty("deliveryAddressOid", oid);
                return;
            }
        }
        throw Reply.Error.bad("Address not found");
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String fmt(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", round(v));
    }
}

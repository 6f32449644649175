/*
 * Stand-in for the app's backend, written from the app's callers: the home dashboard endpoints of
 * HomeRemoteApi and NewsRemoteApi (cohort banners and content, coupons, promotions, FAQs, dashboard
 * videos, the dashboard sequence, news) and the WhatsApp PIN reset, answering in the shapes of
 * app.model.CohortBannerResponseModel, CohortResponseModel, CouponsListResponseModel,
 * PromotionDetailsResponseModel, app.reward.RewardsResponseModel, DashboardVideoResponse, SequenceModel,
 * NewsResponse2, WhatsAppResetPinResModel, MerchandiseStoreListResModel (the stores selling merchandise) and
 * HomeRcntOrderResponseModel (the member's orders under way). Content comes from resources/backend/home.json,
 * promotions.json and news.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class HomeRoutes {

    static final JsonObject HOME = load("home.json").getAsJsonObject();
    static final JsonArray PROMOTIONS = load("promotions.json").getAsJsonArray();
    static final JsonElement NEWS = load("news.json");

    static void register(BackendServer s) {
        s.route("GET", "api/cms/cohortcontent/v1/get/banners", r -> signedIn(r, "banners"));
        s.route("GET", "api/unsec/cms/cohortcontent/v1/get/banners", r -> content("banners"));
        s.route("GET", "api/cms/cohort/content/v3/get", r -> signedIn(r, "cohort"));
        s.route("GET", "api/unsec/cms/cohort/content/v2/get", r -> content("cohort"));
        s.route("GET", "api/cms/cohort/content/v1/coupons", HomeRoutes::coupons);
        s.route("GET", "api/unsec/cms/cohort/content/v1/coupons", r -> content("coupons"));
        s.route("GET", "api/unsec/cms/dashboard/video/v1/get/all", r -> content("videos"));
        s.route("GET", "ap/unsec/cms/sequence/v1/list", r -> content("sequence"));
        s.route("GET", "app/unsec/faqs/v1", r -> content("faqs"));
        s.route("GET", "api/unsec/cms/promotions/v2/get", HomeRoutes::promotion);
        s.route("GET", "app/news/getAllNews/v1", r -> Reply.ok(NEWS));
        s.route("GET", "api/unsec/merchandise/store/v1/get", r -> content("merchandiseStores"));
        s.route("POST", "api/order/cart/subscription/item/v1/add", HomeRoutes::subscriptionBasket);
        s.route("POST", "api/unsec/user/pin/v1/reset", HomeRoutes::resetPin);
        s.route("GET", "api/order/v1/recent/orders", HomeRoutes::recentOrders);
        s.route("GET", "api/unsec/order/v1/recent", r -> Reply.ok(Reply.obj("orderList", new JsonArray())));
    }

    /** The logged-in variant of a content call: same seed, 401 without a valid access token. */
    static Reply signedIn(Req req, String name) {
        req.user();
        return content(name);
    }

    /** The member's coupons: of the rewards among them (the reward routes' offer codes), those of the tiers the member has reached. */
    static Reply coupons(Req req) {
        Accounts.Account a = req.user();
        JsonArray list = new JsonArray();
        for (JsonElement c : HOME.getAsJsonArray("coupons")) {
            JsonObject reward = RewardRoutes.reward(c.getAsJsonObject().get("couponCode").getAsString());
            if (reward == null || RewardRoutes.reached(a, reward)) list.add(c);
        }
        return Reply.ok(list);
    }

    static Reply content(String name) {
        return Reply.ok(HOME.get(name));
    }

    /** ?promotionId=: {attributes: the promotion}; 400 when there is none of that id. */
    /** SubscriptionRequestBody {id, quantity, storeId (store code), promotionId}: replaces the caller's basket with one holding that product at that store. */
    static Reply subscriptionBasket(Req req) {
        String owner = CartRoutes.owner(req);
        JsonObject store = MenuRoutes.store(req.str("storeId"));
        long productId = req.body.get("id").getAsLong();
        String shopId = store.get("shopId").getAsString();
        CartRoutes.BASKETS.values().removeIf(b -> b.get("owner").getAsString().equals(owner));
        JsonArray items = new JsonArray();
        items.add(Reply.obj("lineItemId", "L1", "productId", productId, "quantity", 1, "modifiers", CartRoutes.modifiers(productId, java.util.List.of(), shopId)));
        String id = java.util.UUID.randomUUID().toString();
        CartRoutes.BASKETS.put(id, Reply.obj("id", id, "owner", owner, "storeId", shopId, "channel", "PICKUP", "deliveryType", "PICKUP", "items", items, "nextLine", 2));
        return Reply.ok(Reply.obj("basketId", id, "storeId", req.str("storeId")));
    }

    static Reply promotion(Req req) {
        String id = req.query.getOrDefault("promotionId", "");
        for (JsonElement p : PROMOTIONS) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) return Reply.ok(Reply.obj("attributes", p));
        }
        throw Reply.Error.bad("Promotion not found");
    }

    /** WhatsAppResetPinReqModel {mobileNumber, newPin, confirmPin}: a new 4-digit PIN for that mobile. */
    static Reply resetPin(Req req) {
        Accounts.Account account = req.server.accounts.find(req.plain("mobileNumber"));
        String pin = req.plain("newPin");
        if (account == null) throw Reply.Error.bad("No account for this mobile number");
        if (pin == null || !pin.matches("\\d{4}")) throw Reply.Error.bad("PIN must have 4 digits");
        if (!pin.equals(req.plain("confirmPin"))) throw Reply.Error.bad("PINs do not match");
        req.server.accounts.setPin(account, pin);
        return Reply.ok(Reply.obj("message", "PIN reset successfully"));
    }

    /** {orderList}: the caller's orders not yet done, latest first; a placed order with the status it has now. */
    static Reply recentOrders(Req req) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : ProfileRoutes.ordersOf(req.user())) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            TrackRoutes.Tracked tracked = TrackRoutes.ORDERS.get(o.get("txnId").getAsString());
            if (tracked != null) o.add("txnStatus", TrackRoutes.current(tracked).get("orderStatus"));
            if (!java.util.List.of("COMPLETED", "CANCELLED", "COLLECTED", "Delivered").contains(o.get("txnStatus").getAsString())) list.add(0, o);
        }
        return Reply.ok(Reply.obj("orderList", list));
    }

    static JsonElement load(String file) {
        try (InputStream in = HomeRoutes.class.getResourceAsStream("/backend/" + file)) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

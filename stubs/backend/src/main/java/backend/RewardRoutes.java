/*
 * Stand-in for the app's backend, written from the app's callers: the rewards endpoints of
 * RewardRemoteApi (reward summary refresh, rewards list, tier details), answering in the shapes of
 * app.profile.model.ViewProfileModel (summary), app.reward.RewardApiResponse (rewards list) and
 * app.reward.TierBenefitResponseModel (tier details). Seed: rewards.json (tiers with star
 * thresholds, rewards, tier content). Stars come from the user's completed orders (one star per
 * "starsPerAmount" spent); the tier is the highest one whose threshold the lifetime stars reach.
 * A reward is redeemed once (redeem); its stars are taken from the balance.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardRoutes {

    static final JsonObject SEED = HomeRoutes.load("rewards.json").getAsJsonObject();

    /** Per account: offer code -> redemption date of the rewards it has used. */
    private static final Map<Accounts.Account, Map<String, String>> REDEEMED = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("GET", "api/user/reward/summary/v2/refresh", RewardRoutes::summary);
        s.route("POST", "api/user/rewards/v1/list", RewardRoutes::list);
        s.route("GET", "api/cms/tier/v1/view", r -> tier(r, r.user()));
        s.route("GET", "api/unsec/cms/tier/v1/view", r -> tier(r, null));
    }

    /** Lifetime stars: one star per starsPerAmount of each order's total once completed (collected or delivered); sent e-gifts (MSR) earn none. */
    static int lifetimeStars(Accounts.Account a) {
        int per = SEED.get("starsPerAmount").getAsInt(), stars = 0;
        for (JsonElement e : ProfileRoutes.ordersOf(a)) {
            JsonObject o = e.getAsJsonObject();
            if (!"MSR".equals(o.get("txnType").getAsString()) && List.of("COMPLETED", "COLLECTED", "Delivered").contains(o.get("txnStatus").getAsString())) stars += (int) (o.get("totalOrderAmount").getAsDouble() / per);
        }
        return stars;
    }

    /** Stars left to spend: lifetime stars less those of the rewards redeemed. */
    static int starBalance(Accounts.Account a) {
        int spent = 0;
        for (String code : redeemed(a).keySet()) spent += reward(code).get("starValue").getAsInt();
        return lifetimeStars(a) - spent;
    }

    /** The highest tier whose threshold the stars reach. */
    static JsonObject tierFor(int stars) {
        JsonObject tier = null;
        for (JsonElement t : SEED.getAsJsonArray("tiers")) {
            if (t.getAsJsonObject().get("threshold").getAsInt() <= stars) tier = t.getAsJsonObject();
        }
        return tier;
    }

    /** The code of the tier the account's lifetime stars reach: the tier every answer names. */
    static String tierCode(Accounts.Account a) {
        return tierFor(lifetimeStars(a)).get("code").getAsString();
    }

    /** The threshold of the tier after the one these stars reach, or -1 at the top tier. */
    static int nextThreshold(int stars) {
        for (JsonElement t : SEED.getAsJsonArray("tiers")) {
            int threshold = t.getAsJsonObject().get("threshold").getAsInt();
            if (threshold > stars) return threshold;
        }
        return -1;
    }

    /** Uses a reward once: it must be of a tier reached, not used before, and the balance must cover it. */
    public static void redeem(Accounts.Account a, String offerCode) {
        JsonObject reward = reward(offerCode);
        if (reward == null) throw Reply.Error.bad("Reward not found");
        if (!reached(a, reward)) throw Reply.Error.bad("This reward is not available in your tier");
        synchronized (redeemed(a)) {
            if (redeemed(a).containsKey(offerCode)) throw Reply.Error.bad("This reward has already been redeemed");
            if (starBalance(a) < reward.get("starValue").getAsInt()) throw Reply.Error.bad("Not enough stars for this reward");
            redeemed(a).put(offerCode, LocalDate.now().toString());
        }
    }

    /** Whether the member (null: a guest) holds the reward: of a tier reached, not used, and the balance covers it. */
    static boolean holds(Accounts.Account a, String offerCode) {
        JsonObject reward = reward(offerCode);
        return a != null && reward != null && reached(a, reward) && !redeemed(a).containsKey(offerCode) && starBalance(a) >= reward.get("starValue").getAsInt();
    }

    /** The rewards the member (null: a guest) holds, as coupons for basket b. */
    static List<JsonObject> held(Accounts.Account a, JsonObject b) {
        List<JsonObject> held = new ArrayList<>();
        for (JsonElement r : SEED.getAsJsonArray("rewards")) if (holds(a, code(r))) held.add(coupon(code(r), b));
        return held;
    }

    /** The reward as a cart coupon: its items' one unit free (the priciest such unit in basket b), or null for no reward. */
    static JsonObject coupon(String offerCode, JsonObject b) {
        JsonObject reward = reward(offerCode);
        if (reward == null) return null;
        double value = 0;
        for (JsonElement l : b.getAsJsonArray("items")) {
            if (reward.getAsJsonArray("items").contains(l.getAsJsonObject().get("productId"))) value = Math.max(value, CartRoutes.unitPrice(l.getAsJsonObject()));
        }
        return Reply.obj("couponCode", offerCode, "promotionName", reward.get("title").getAsString(), "promotionDescription", reward.get("subTitle").getAsString(),
                "type", "FLAT", "value", value, "minOrder", 0, "channels", List.of("PICKUP", "DELIVERY"), "items", reward.get("items"),
                "rewardName", reward.get("rewardName").getAsString(), "validFrom", reward.get("rewardStartdate").getAsString(), "validTo", reward.get("expiryDate").getAsString());
    }

    /** ViewProfileModel: the profile with the star counts and tier (counts encrypted as the app decrypts them). */
    static Reply summary(Req req) {
        Accounts.Account a = req.user();
        int lifetime = lifetimeStars(a), next = nextThreshold(lifetime);
        String tier = tierFor(lifetime).get("code").getAsString();
        int available = 0;
        for (JsonElement r : SEED.getAsJsonArray("rewards")) {
            if (reached(a, r.getAsJsonObject()) && !redeemed(a).containsKey(code(r))) available++;
        }
        JsonObject profile = AuthRoutes.profile(req, a);
        profile.addProperty("tier", tier);
        profile.addProperty("tierLevel", req.enc(tier));
        profile.addProperty("lifetimeStars", req.enc(lifetime));
        profile.addProperty("currentStarBalance", req.enc(starBalance(a)));
        profile.addProperty("tierUpperLimit", req.enc(next < 0 ? lifetime : next));
        profile.addProperty("starsRemaining", req.enc(next < 0 ? 0 : next - lifetime));
        profile.addProperty("rewardCount", req.enc(available));
        return Reply.ok(profile);
    }

    /** RewardPageRequest {page, pageSize} (pages from 0): the rewards of the tiers reached, used ones marked. */
    static Reply list(Req req) {
        Accounts.Account a = req.user();
        int page = req.body.has("page") ? req.body.get("page").getAsInt() : 0;
        int size = req.body.has("pageSize") ? req.body.get("pageSize").getAsInt() : 10;
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonElement e : SEED.getAsJsonArray("rewards")) {
            if (!reached(a, e.getAsJsonObject())) continue;
            JsonObject r = e.getAsJsonObject().deepCopy();
            String date = redeemed(a).get(code(e));
            r.addProperty("isRewardRedeemed", date != null);
            r.addProperty("redemptionDate", date == null ? "" : date);
            r.addProperty("isRewardExpired", false);
            rewards.add(r);
        }
        List<JsonObject> items = rewards.subList(Math.min(page * size, rewards.size()), Math.min((page + 1) * size, rewards.size()));
        return Reply.ok(Reply.obj("page", String.valueOf(page), "pageSize", String.valueOf(size), "rewardAvailableList", items));
    }

    /** ?tier= (&stars=): the tier content ({attributes}); rewardsContent names the tier asked for. */
    static Reply tier(Req req, Accounts.Account a) {
        JsonObject attributes = SEED.getAsJsonObject("tierAttributes").deepCopy();
        String tier = a != null ? tierFor(lifetimeStars(a)).get("code").getAsString()
                : req.query.getOrDefault("tier", "").toUpperCase(Locale.ROOT);
        attributes.getAsJsonObject("rewardsContent").addProperty("tier", tier);
        return Reply.ok(Reply.obj("attributes", attributes));
    }

    static boolean reached(Accounts.Account a, JsonObject reward) {
        String tier = reward.get("tier").getAsString();
        for (JsonElement t : SEED.getAsJsonArray("tiers")) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("code").getAsString().equals(tier)) return o.get("threshold").getAsInt() <= lifetimeStars(a);
        }
        return false;
    }

    static JsonObject reward(String offerCode) {
        for (JsonElement r : SEED.getAsJsonArray("rewards")) {
            if (code(r).equals(offerCode)) return r.getAsJsonObject();
        }
        return null;
    }

    private static String code(JsonElement reward) {
        return reward.getAsJsonObject().get("offerCode").getAsString();
    }

    private static Map<String, String> redeemed(Accounts.Account a) {
        return REDEEMED.computeIfAbsent(a, k -> new ConcurrentHashMap<>());
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: the store endpoints of
 * StoreRemoteApi (nearby stores v4, paged search v5, favourites, previous stores, share link),
 * answering in the shapes of store.GetStoreResponseModel ({storeRadius, storesList}),
 * store.FavouriteStoreResponse, app.device.SuccessResponse and app.model2.DynamicLinkResponse.
 * Stores come from resources/backend/stores.json; nearest first by great-circle distance, open or
 * closed from the weekly hours (day 0 = Sunday, slots "HH:mm", a slot may run past midnight). An active store
 * delivers (channelDetails' mop-delivery active) to a caller's position within the delivery radius (menu.json's maxKm).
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
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StoreRoutes {

    /** Radius (km) the app is told about; every seeded store is listed whatever its distance. */
    static final long STORE_RADIUS = 50;
    static final int PAGE_SIZE = 10;
    /** City driving speed (km/h) for a store's driveTime from the caller, and minutes to prepare an order. */
    static final double DRIVE_KMH = 25;
    static final int PREPARATION_MINUTES = 15;

    static final List<JsonObject> STORES = load();
    /** Favourite shop ids per server and account id. */
    static final Map<String, Set<String>> FAVOURITES = new ConcurrentHashMap<>();
    /** Shop ids an account ordered from, per server and account id (for the order endpoints to fill). */
    static final Map<String, Set<String>> PREVIOUS = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("POST", "api/store/v4/get", StoreRoutes::nearby);
        s.route("POST", "api/unsec/store/v4/get", StoreRoutes::nearby);
        s.route("POST", "api/store/v5/get", StoreRoutes::search);
        s.route("POST", "api/unsec/store/v5/get", StoreRoutes::search);
        s.route("POST", "api/store/favorite/v3/list", StoreRoutes::favourites);
        s.route("POST", "api/store/favorite/v1/add", StoreRoutes::setFavourite);
        s.route("GET", "api/store/get/v1/previousStores", StoreRoutes::previous);
        s.route("GET", "api/dynamic/link/v1/share", StoreRoutes::shareLink);
        s.route("GET", "api/unsec/dynamic/link/v1/share", StoreRoutes::shareLink);
    }

    /** StoreRequest {lat, lng}: every store, nearest first. */
    static Reply nearby(Req req) {
        return Reply.ok(Reply.obj("storeRadius", STORE_RADIUS, "storesList", listed(req, STORES)));
    }

    /** GetStoreV3Request {latitude, longitude, query, page}: text search, amenities filter, paged. */
    static Reply search(Req req) {
        String query = first(req, "query", "searchText");
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        Set<String> amenities = new LinkedHashSet<>();
        if (req.body.has("amenities")) {
            for (JsonElement a : req.body.getAsJsonArray("amenities")) amenities.add(a.getAsString());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject store : STORES) {
            String text = (store.get("shopName").getAsString() + " " + store.get("shopAddress").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(q) && amenityTitles(store).containsAll(amenities)) found.add(store);
        }
        JsonArray sorted = listed(req, found);
        int page = Math.max(1, number(req, "page", 1).intValue());
        int size = number(req, "pageSize", PAGE_SIZE).intValue();
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(sorted.size(), page * size); i++) pageItems.add(sorted.get(i));
        return Reply.ok(Reply.obj("storeRadius", STORE_RADIUS, "storesList", pageItems));
    }

    /** StoreRequest {lat, lng}: the user's favourite stores, nearest first. */
    static Reply favourites(Req req) {
        Set<String> ids = FAVOURITES.getOrDefault(key(req, req.user()), Set.of());
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : STORES) if (ids.contains(id(store))) stores.add(store);
        return Reply.ok(Reply.obj("storeRadius", STORE_RADIUS, "storesList", listed(req, stores)));
    }

    /** AddRemoveFavouriteRequest {storeId, isFavourite}. */
    static Reply setFavourite(Req req) {
        Accounts.Account user = req.user();
        String storeId = first(req, "storeId", "shopId");
        if (storeId == null || STORES.stream().noneMatch(s -> id(s).equals(storeId))) throw Reply.Error.bad("Store not found");
        Set<String> ids = FAVOURITES.computeIfAbsent(key(req, user), k -> ConcurrentHashMap.newKeySet());
        JsonElement fav = req.body.has("isFavourite") ? req.body.get("isFavourite") : req.body.get("isFavorite");
        if (fav != null && fav.getAsBoolean()) ids.add(storeId); else ids.remove(storeId);
        return Reply.ok(List.of(fav != null && fav.getAsBoolean() ? "Store added to favourites" : "Store removed from favourites"));
    }

    /** FavouriteStoreResponse: response is the list of stores the user ordered from. */
    static Reply previous(Req req) {
        Set<String> ids = PREVIOUS.getOrDefault(key(req, req.user()), Set.of());
        List<JsonObject> stores = new ArrayList<>();
        for (JsonObject store : STORES) if (ids.contains(id(store))) stores.add(store);
        return Reply.ok(listed(req, stores));
    }

    /** DynamicLinkResponse: {dynamicLink} for ?type=&value=. */
    static Reply shareLink(Req req) {
        return Reply.ok(Reply.obj("dynamicLink", "https://link.example/share?type=" + req.query.getOrDefault("type", "")
                + "&value=" + req.query.getOrDefault("value", "")));
    }

    /**
     * The stores as the app parses them (GetStoreResponse), with the caller's distance and drive time, today's
     * open/closed state and the favourite flag, nearest first (stores without a position last).
     */
    static JsonArray listed(Req req, List<JsonObject> stores) {
        Number lat = number(req, "lat", null) != null ? number(req, "lat", null) : number(req, "latitude", null);
        Number lng = number(req, "lng", null) != null ? number(req, "lng", null) : number(req, "longitude", null);
        Accounts.Account user = req.bearer() == null ? null : req.server.accounts.byAccessToken(req.bearer());
        Set<String> favourites = user == null ? Set.of() : FAVOURITES.getOrDefault(key(req, user), Set.of());
        LocalDateTime at = LocalDateTime.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject seed : stores) {
            JsonObject store = seed.deepCopy();
            JsonElement hours = store.remove("hours");
            JsonArray week = week(hours.getAsJsonObject());
            store.add("workingHours", Reply.obj("mop-pickup", week, "mop-delivery", week));
            if (!store.has("active")) store.addProperty("active", true);
            if (!store.has("shopImages")) store.add("shopImages", new JsonArray());
            if (!store.has("estimatedDeliveryTime")) store.addProperty("estimatedDeliveryTime", PREPARATION_MINUTES);
            boolean active = store.get("active").getAsBoolean();
            boolean open = active && isOpen(week, at);
            store.addProperty("storeStatusForDisplay", open ? "Open" : "Closed");
            store.addProperty("isFavorite", favourites.contains(id(store)));
            if (lat != null && lng != null) {
                double km = distanceKm(lat.doubleValue(), lng.doubleValue(), store.get("lat").getAsDouble(), store.get("lng").getAsDouble());
                store.addProperty("distanceFromPos", Math.round(km * 100) / 100.0);
                store.addProperty("distanceFromStore", Math.round(km * 1000)); // metres, as the nearby-stores sheet reads it
                store.addProperty("driveTime", String.valueOf(Math.max(1, Math.round(km / DRIVE_KMH * 60))));
            }
            boolean delivers = active && store.has("distanceFromPos")
                    && store.get("distanceFromPos").getAsDouble() <= MenuRoutes.MENU.getAsJsonObject("delivery").get("maxKm").getAsDouble();
            store.add("channelDetails", Reply.obj("mop-pickup", Reply.obj("active", active), "mop-delivery", Reply.obj("active", delivers)));
            out.add(store);
        }
        out.sort(Comparator.comparingDouble(s -> s.has("distanceFromPos") ? s.get("distanceFromPos").getAsDouble() : Double.MAX_VALUE));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    /** Great-circle distance (haversine, mean earth radius 6371 km). */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Seven ChannelWorkingHours {day, slots:[{from, to}]} from {"default": [[from, to]...], "<day>": [...]}. */
    static JsonArray week(JsonObject hours) {
        JsonArray week = new JsonArray();
        for (int day = 0; day < 7; day++) {
            JsonArray slots = new JsonArray();
            JsonElement given = hours.has(String.valueOf(day)) ? hours.get(String.valueOf(day)) : hours.get("default");
            for (JsonElement slot : given.getAsJsonArray()) {
                slots.add(Reply.obj("from", slot.getAsJsonArray().get(0).getAsString(), "to", slot.getAsJsonArray().get(1).getAsString()));
            }
            week.add(Reply.obj("day", day, "active", true, "slots", slots));
        }
        return week;
    }

    /** Open at the given time: a slot of today holds it, or yesterday's slot past midnight still runs. */
    public static boolean isOpen(JsonArray week, LocalDateTime at) {
        int today = at.getDayOfWeek().getValue() % 7;
        LocalTime time = at.toLocalTime();
        for (JsonElement d : week) {
            int day = d.getAsJsonObject().get("day").getAsInt();
            for (JsonElement s : d.getAsJsonObject().getAsJsonArray("slots")) {
                LocalTime from = LocalTime.parse(s.getAsJsonObject().get("from").getAsString());
                LocalTime to = LocalTime.parse(s.getAsJsonObject().get("to").getAsString());
                boolean overnight = to.isBefore(from);
                if (day == today && !time.isBefore(from) && (overnight || !time.isAfter(to))) return true;
                if (overnight && day == (today + 6) % 7 && !time.isAfter(to)) return true;
            }
        }
        return false;
    }

    static Set<String> amenityTitles(JsonObject store) {
        Set<String> titles = new LinkedHashSet<>();
        for (JsonElement a : store.getAsJsonArray("amenities")) titles.add(a.getAsJsonObject().get("title").getAsString());
        return titles;
    }

    /** Per-user state belongs to one server instance (tests start several). */
    static String key(Req req, Accounts.Account user) {
        return System.identityHashCode(req.server) + "/" + user.id;
    }

    static String id(JsonObject store) {
        return store.get("shopId").getAsString();
    }

    static String first(Req req, String... fields) {
        for (String f : fields) if (req.str(f) != null) return req.str(f);
        return null;
    }

    static Number number(Req req, String field, Number fallback) {
        JsonElement e = req.body.get(field);
        return e == null || e.isJsonNull() ? fallback : e.getAsNumber();
    }

    private static List<JsonObject> load() {
        try (InputStream in = StoreRoutes.class.getResourceAsStream("/backend/stores.json")) {
            List<JsonObject> stores = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray()) {
                stores.add(e.getAsJsonObject());
            }
            return stores;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: the global search endpoints of
 * GlobalSearchRemoteApi, answering in the shapes of app.catalog.GlobalSearchResponse
 * ({searchKey, resultCount, searchResult: [SearchResult {id, type, title, description, imagePath,
 * details}]}), AutoSuggestionResponse and RecentSearchesResponse (string lists)
 * (top categories are MenuRoutes'). Result types are those the app's
 * GlobalSearchUseCase shows ("Product", "CoffeeBlog", "event", "GiftCard") plus "Store".
 * Searched: menu.json, stores.json, events.json and blogs.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class SearchRoutes {

    /** Recent search keys per server and account id, latest first. */
    static final Map<String, Deque<String>> RECENT = new ConcurrentHashMap<>();
    static final int RECENT_MAX = 5, SUGGESTIONS_MAX = 10;
    static final JsonObject MENU = HomeRoutes.load("menu.json").getAsJsonObject();
    static final JsonElement EVENTS = HomeRoutes.load("events.json");

    static void register(BackendServer s) {
        s.route("GET", "api/es/v1/search", SearchRoutes::search);
        s.route("GET", "api/unsec/es/v1/search", SearchRoutes::search);
        s.route("GET", "api/es/v1/suggestion", r -> Reply.ok(suggest(r.query.getOrDefault("searchKey", ""), items())));
        s.route("GET", "api/unsec/es/v1/suggestion", r -> Reply.ok(suggest(r.query.getOrDefault("searchKey", ""), items())));
        s.route("POST", "api/user/global/search/key/v1/list", r -> Reply.ok(RECENT.getOrDefault(StoreRoutes.key(r, r.user()), new ConcurrentLinkedDeque<>())));
    }

    static Reply search(Req req) {
        String key = req.query.getOrDefault("searchKey", "").trim();
        if (key.isEmpty()) throw Reply.Error.bad("Search key is required");
        if (req.path.startsWith("api/es/")) {
            Deque<String> recent = RECENT.computeIfAbsent(StoreRoutes.key(req, req.user()), k -> new ConcurrentLinkedDeque<>());
            recent.removeIf(key::equalsIgnoreCase);
            recent.addFirst(key);
            while (recent.size() > RECENT_MAX) recent.removeLast();
        }
        List<JsonObject> results = rank(key, items());
        return Reply.ok(Reply.obj("searchKey", key, "resultCount", results.size(), "searchResult", results));
    }

    /**
     * Ranking rule: a whole-title match (ignoring case) first, then titles starting with the key,
     * then titles with a word starting with it, then titles or descriptions containing it; items
     * matching none are left out. Ties go alphabetically by title.
     */
    static List<JsonObject> rank(String key, List<JsonObject> items) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : items) if (score(k, item) > 0) hits.add(item);
        hits.sort(Comparator.comparingInt((JsonObject o) -> -score(k, o)).thenComparing(o -> o.get("title").getAsString().toLowerCase(Locale.ROOT)));
        return hits;
    }

    static int score(String k, JsonObject item) {
        String title = item.get("title").getAsString().toLowerCase(Locale.ROOT);
        if (title.equals(k)) return 4;
        if (title.startsWith(k)) return 3;
        for (String word : title.split("[^\\p{L}\\p{N}]+")) if (word.startsWith(k)) return 2;
        return title.contains(k) || item.get("description").getAsString().toLowerCase(Locale.ROOT).contains(k) ? 1 : 0;
    }

    /** Suggestions: distinct titles with the key as a prefix of the title or of one of its words, best first. */
    static List<String> suggest(String key, List<JsonObject> items) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        LinkedHashSet<String> titles = new LinkedHashSet<>();
        if (k.isEmpty()) return List.of();
        for (JsonObject item : rank(k, items)) {
            if (score(k, item) >= 2) titles.add(item.get("title").getAsString());
            if (titles.size() == SUGGESTIONS_MAX) break;
        }
        return new ArrayList<>(titles);
    }

    /** Everything searchable, as SearchResult objects. */
    static List<JsonObject> items() {
        List<JsonObject> items = new ArrayList<>();
        Map<Long, JsonObject> products = new HashMap<>();
        for (JsonElement e : MENU.getAsJsonArray("products")) products.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement c : MENU.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject();
            for (JsonElement sub : category.getAsJsonArray("subCategories")) {
                for (JsonElement id : sub.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject p = products.get(id.getAsLong());
                    items.add(result(id.getAsLong(), "Product", text(p, "name"), text(p, "description"), text(p, "imageUrl"),
                            category.get("id").getAsInt(), sub.getAsJsonObject().get("id").getAsInt(), text(category, "name")));
                }
            }
        }
        for (JsonObject store : StoreRoutes.STORES) {
            items.add(result(Long.parseLong(StoreRoutes.id(store).replaceAll("\\D", "")), "Store", text(store, "shopName"), text(store, "shopAddress"), "", 0, 0, "Stores"));
        }
        for (JsonObject event : objectsWith(EVENTS, "eventId")) {
            items.add(result(event.get("eventId").getAsLong(), "event", text(event, "eventName"), text(event, "eventDescription"), text(event, "backgroundImageUrl"), 0, 0, "Events"));
        }
        for (JsonElement category : BlogRoutes.BLOGS.getAsJsonObject().getAsJsonArray("data")) {
            JsonObject attributes = category.getAsJsonObject().getAsJsonObject("attributes");
            for (JsonElement e : attributes.getAsJsonArray("blogContent")) {
                JsonObject blog = e.getAsJsonObject();
                items.add(result(blog.get("id").getAsLong(), "CoffeeBlog", text(blog, "title"), text(blog, "shortDescription"),
                        text(blog, "appBlogImageUrl"), 0, 0, text(attributes, "categoryName")));
            }
        }
        return items;
    }

    private static JsonObject result(long id, String type, String title, String description, String image, int categoryId, int subCategoryId, String categoryName) {
        return Reply.obj("id", id, "type", type, "title", title, "description", description, "imagePath", image,
                "details", Reply.obj("categoryId", categoryId, "subCategoryId", subCategoryId, "cardKey", "", "categoryName", categoryName));
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The objects anywhere in the tree that have the field. */
    static List<JsonObject> objectsWith(JsonElement tree, String field) {
        List<JsonObject> found = new ArrayList<>();
        if (tree.isJsonArray()) for (JsonElement e : tree.getAsJsonArray()) found.addAll(objectsWith(e, field));
        if (tree.isJsonObject()) {
            if (tree.getAsJsonObject().has(field)) found.add(tree.getAsJsonObject());
            else for (Map.Entry<String, JsonElement> e : tree.getAsJsonObject().entrySet()) found.addAll(objectsWith(e.getValue(), field));
        }
        return found;
    }
}

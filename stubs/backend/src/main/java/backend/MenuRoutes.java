/*
 * Stand-in for the app's backend, written from the app's callers: the menu endpoints of
 * MenuRemoteApi (menu by store and channel, top categories, favourite products, cross-sell),
 * answering in the shapes of app.model2.ProductListModel ({storeID, channel, response: categories
 * -> subCategories -> items}), app.catalog.GetTopCategoryResponse, app.model2.FavouriteMenuModel
 * and app.model2.CrossSellResponseModel. Menu, modifier groups, prices, stock and coupons come
 * from resources/backend/menu.json.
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MenuRoutes {

    static final JsonObject MENU = load();
    /** Favourite products (productId -> FavouriteResponse) per server and account id. */
    static final Map<String, Map<Long, JsonObject>> FAVOURITES = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("GET", "api/menu/v2/get", MenuRoutes::menu);
        s.route("GET", "api/unsec/menu/v2/get", MenuRoutes::menu);
        s.route("GET", "api/unsec/dummy/menu/v1/get", MenuRoutes::dummyMenu);
        s.route("GET", "api/menu/top/category/v1/list", MenuRoutes::topCategories);
        s.route("GET", "api/unsec/menu/top/category/v1/list", MenuRoutes::topCategories);
        s.route("GET", "api/menu/favorite/products/v1/list", MenuRoutes::favourites);
        s.route("POST", "api/menu/favorite/products/v1/add", MenuRoutes::setFavourite);
        s.route("POST", "api/unsec/cms/crossAndUpSell/v1/products", MenuRoutes::crossSell);
    }

    /** ?storeId=&channel=: the store's menu; products out of stock there carry inStock false; a sub category's filtersData holds its products' tags. */
    static Reply menu(Req req) {
        CartRoutes.owner(req);
        return menuOf(req);
    }

    static Reply menuOf(Req req) {
        String storeId = store(req.query.get("storeId")).get("shopId").getAsString();
        JsonArray categories = new JsonArray();
        for (JsonElement c : MENU.getAsJsonArray("categories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            category.add("images", images(category.get("name").getAsString()));
            category.addProperty("hideForCustomer", false);
            for (JsonElement sc : category.getAsJsonArray("subCategories")) {
                JsonObject sub = sc.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement id : sub.getAsJsonArray("items")) {
                    JsonObject p = product(id.getAsLong(), storeId);
                    p.addProperty("categoryId", category.get("id").getAsLong());
                    p.addProperty("subCategoryId", sub.get("id").getAsLong());
                    p.addProperty("subCategoryName", sub.get("name").getAsString());
                    items.add(p);
                }
                sub.add("items", items);
                sub.addProperty("categoryId", category.get("id").getAsLong());
                sub.add("images", images(sub.get("name").getAsString()));
                JsonArray tags = new JsonArray();
                for (JsonElement i : items) {
                    if (!i.getAsJsonObject().has("filtersData")) continue;
                    for (String t : i.getAsJsonObject().get("filtersData").getAsString().split(",")) {
                        JsonObject tag = Reply.obj("tag", t, "isSelected", false);
                        if (!tags.contains(tag)) tags.add(tag);
                    }
                }
                sub.add("filtersData", tags);
                sub.add("searchData", new JsonArray());
                sub.addProperty("hideForCustomer", false);
            }
            categories.add(category);
        }
        return Reply.ok(categories).with("storeID", Integer.parseInt(storeId.replaceAll("\\D", "")))
                .with("channel", req.query.getOrDefault("channel", "PICKUP"));
    }

    /** The no-store menu (HomeRemoteApi.getDummyMenu, no query, open to any caller): the menu as the first store keeps it. */
    static Reply dummyMenu(Req req) {
        req.query.putIfAbsent("storeId", StoreRoutes.STORES.get(0).get("shopId").getAsString());
        return menuOf(req);
    }

    /** ?count=: the most ordered products (CategoryRes {categoryId, productId: [...]}); the unsec twin serves any caller. */
    static Reply topCategories(Req req) {
        if (!req.path.startsWith("api/unsec/")) CartRoutes.owner(req);
        int count = Integer.parseInt(req.query.getOrDefault("count", "4"));
        Map<Long, JsonArray> byCategory = new LinkedHashMap<>();
        int n = 0;
        for (JsonElement id : MENU.getAsJsonArray("topCategories")) {
            if (n++ >= count) break;
            byCategory.computeIfAbsent(categoryOf(id.getAsLong()), k -> new JsonArray()).add(id.getAsLong());
        }
        JsonArray out = new JsonArray();
        byCategory.forEach((c, ids) -> out.add(Reply.obj("categoryId", c, "productId", ids)));
        return Reply.ok(out);
    }

    static Reply favourites(Req req) {
        Accounts.Account user = req.user();
        return Reply.ok(FAVOURITES.getOrDefault(StoreRoutes.key(req, user), Map.of()).values());
    }

    /** SaveFavoriteMenuRequest {productId, quantity, modifiers, isFavorite}. */
    static Reply setFavourite(Req req) {
        Accounts.Account user = req.user();
        long productId = req.body.get("productId").getAsLong();
        JsonObject product = product(productId, null);
        Map<Long, JsonObject> favs = FAVOURITES.computeIfAbsent(StoreRoutes.key(req, user), k -> new ConcurrentHashMap<>());
        boolean on = !req.body.has("isFavorite") || req.body.get("isFavorite").getAsBoolean();
        if (on) {
            favs.put(productId, Reply.obj("productId", productId, "quantity", req.body.has("quantity") ? req.body.get("quantity").getAsInt() : 1,
                    "productDetails", product, "modifiers", req.body.has("modifiers") ? req.body.get("modifiers") : new JsonArray(), "favourite", true));
        } else {
            favs.remove(productId);
        }
        return Reply.ok(java.util.List.of(on ? "Added to favourites" : "Removed from favourites"));
    }

    /** FetchCrossSellRequestModel {pageName, productIdList}: CrossSellResponse {data: {productIds, relatedProducts}}. */
    static Reply crossSell(Req req) {
        JsonArray ids = new JsonArray(), related = new JsonArray();
        JsonObject table = MENU.getAsJsonObject("crossSell");
        if (req.body.has("productIdList")) {
            for (JsonElement id : req.body.getAsJsonArray("productIdList")) {
                ids.add(id.getAsString());
                if (table.has(id.getAsString())) {
                    for (JsonElement r : table.getAsJsonArray(id.getAsString())) if (!related.contains(new com.google.gson.JsonPrimitive(r.getAsString()))) related.add(r.getAsString());
                }
            }
        }
        return Reply.ok(Reply.obj("data", Reply.obj("productIds", ids, "relatedProducts", related)));
    }

    /** One product as ProductItems, with its modifier groups expanded and default selections priced in. */
    static JsonObject product(long id, String storeId) {
        JsonObject seed = seedProduct(id);
        JsonObject p = new JsonObject();
        for (String f : new String[] {"id", "sku", "name", "description", "basePrice", "veg"}) p.add(f, seed.get(f));
        if (seed.has("filtersData")) p.add("filtersData", seed.get("filtersData"));
        p.add("images", images(seed.get("name").getAsString()));
        p.addProperty("imageUrl", "");
        p.add("parameters", new JsonArray());
        p.addProperty("inStock", storeId == null || !outOfStock(storeId, id));
        p.addProperty("quantity", 0);
        p.addProperty("isStoreSelected", storeId != null);
        JsonObject options = new JsonObject();
        double defaultPrice = seed.get("basePrice").getAsDouble();
        for (String part : new String[] {"customization", "addons", "condiments"}) {
            JsonArray groups = new JsonArray();
            for (JsonElement g : seed.getAsJsonArray(part)) {
                JsonObject group = group(g.getAsString());
                groups.add(group);
                for (JsonElement d : group.getAsJsonArray("defaultItemIds")) defaultPrice += modifierPrice(d.getAsLong());
            }
            String title = part.equals("customization") ? "Customise" : part.equals("addons") ? "Add-ons" : "Condiments";
            options.add(part, Reply.obj("title", title, "description", "", "modifiersItems", groups, "isDefaultItemIdPresent", groups.size() > 0));
        }
        p.add("options", options);
        p.addProperty("defaultPrice", defaultPrice);
        return p;
    }

    /** A modifier group as ModifiersItems, its items as ProductCustomizationItems. */
    static JsonObject group(String name) {
        JsonObject group = MENU.getAsJsonObject("modifierGroups").getAsJsonObject(name).deepCopy();
        JsonArray defaults = group.getAsJsonArray("defaultItemIds");
        for (JsonElement i : group.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            boolean isDefault = defaults.contains(item.get("id"));
            item.add("defaultPrice", item.get("basePrice"));
            item.addProperty("isDefault", isDefault);
            item.addProperty("isSelected", isDefault);
            item.addProperty("inStock", true);
            item.addProperty("quantity", isDefault ? 1 : 0);
            item.add("parameters", new JsonArray());
        }
        group.addProperty("disableSelector", false);
        group.addProperty("pricingCriteria", "ADD");
        if (!group.has("allowMultipleQuantity")) group.addProperty("allowMultipleQuantity", false);
        if (!group.has("isDrinkSize")) group.addProperty("isDrinkSize", false);
        return group;
    }

    static JsonObject seedProduct(long id) {
        for (JsonElement p : MENU.getAsJsonArray("products")) if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject();
        throw Reply.Error.bad("Invalid product id " + id);
    }

    /** The modifier group (its seed name) an item id belongs to, or null. */
    static String groupOf(long itemId) {
        for (Map.Entry<String, JsonElement> g : MENU.getAsJsonObject("modifierGroups").entrySet()) {
            for (JsonElement i : g.getValue().getAsJsonObject().getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("id").getAsLong() == itemId) return g.getKey();
            }
        }
        return null;
    }

    static JsonObject modifier(long itemId) {
        String g = groupOf(itemId);
        if (g == null) throw Reply.Error.bad("Invalid modifier id " + itemId);
        for (JsonElement i : MENU.getAsJsonObject("modifierGroups").getAsJsonObject(g).getAsJsonArray("items")) {
            if (i.getAsJsonObject().get("id").getAsLong() == itemId) return i.getAsJsonObject();
        }
        throw new IllegalStateException();
    }

    static double modifierPrice(long itemId) {
        return modifier(itemId).get("basePrice").getAsDouble();
    }

    static boolean outOfStock(String storeId, long productId) {
        JsonObject oos = MENU.getAsJsonObject("outOfStock");
        return oos.has(storeId) && oos.getAsJsonArray(storeId).contains(new com.google.gson.JsonPrimitive(productId));
    }

    static long categoryOf(long productId) {
        for (JsonElement c : MENU.getAsJsonArray("categories")) {
            for (JsonElement sc : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                if (sc.getAsJsonObject().getAsJsonArray("items").contains(new com.google.gson.JsonPrimitive(productId))) return c.getAsJsonObject().get("id").getAsLong();
            }
        }
        return 0;
    }

    /** A store by shop id, store code or the number in its id (the app sends each); 400 when unknown. */
    static JsonObject store(String idOrCode) {
        if (idOrCode != null) {
            for (JsonObject s : StoreRoutes.STORES) {
                String id = s.get("shopId").getAsString();
                if (id.equals(idOrCode) || s.get("storeCode").getAsString().equals(idOrCode) || id.replaceAll("\\D", "").replaceFirst("^0+", "").equals(idOrCode.replaceFirst("^0+", ""))) return s;
            }
        }
        throw Reply.Error.bad("Store not found");
    }

    static JsonObject images(String name) {
        JsonArray small = new JsonArray();
        small.add(Reply.obj("name", name, "order", "1", "url", ""));
        return Reply.obj("small", small, "medium", new JsonArray(), "large", new JsonArray());
    }

    private static JsonObject load() {
        try (InputStream in = MenuRoutes.class.getResourceAsStream("/backend/menu.json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: the coffee blog endpoints of
 * BlogRemoteApi (the public blog list, the user's saved list, save / remove / view actions),
 * answering in the shapes of app.blog.CoffeeBlogResponseModel, SavedCoffeeBlogResponseModel
 * ({userId, blogsList}) and app.device.SuccessResponse. Blogs come from resources/backend/blogs.json.
 */
package backend;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class BlogRoutes {

    static final JsonElement BLOGS = HomeRoutes.load("blogs.json");
    /** Saved blog ids per server and account id. */
    static final Map<String, Set<Integer>> SAVED = new ConcurrentHashMap<>();
    /** Views per blog id. */
    static final Map<Integer, Integer> VIEWS = new ConcurrentHashMap<>();

    static void register(BackendServer s) {
        s.route("GET", "api/unsec/cms/blogs/v1/list", r -> Reply.ok(BLOGS));
        s.route("GET", "api/cms/blogs/customer/v1/list", BlogRoutes::saved);
        s.route("POST", "api/cms/blogs/v1/action", BlogRoutes::action);
    }

    static Reply saved(Req req) {
        Accounts.Account user = req.user();
        List<Integer> ids = new ArrayList<>(SAVED.getOrDefault(StoreRoutes.key(req, user), Set.of()));
        return Reply.ok(Reply.obj("userId", user.id, "blogsList", ids));
    }

    /** BlogActionPayload {blogId, action}: action SAVE, REMOVE or VIEW of a listed blog. */
    static Reply action(Req req) {
        Accounts.Account user = req.user();
        int id = exists(req.str("blogId"));
        Set<Integer> saved = SAVED.computeIfAbsent(StoreRoutes.key(req, user), k -> ConcurrentHashMap.newKeySet());
        switch (String.valueOf(req.str("action"))) {
            case "SAVE": saved.add(id); return Reply.ok(List.of("Blog saved"));
            case "REMOVE": saved.remove(id); return Reply.ok(List.of("Blog removed"));
            case "VIEW": VIEWS.merge(id, 1, Integer::sum); return Reply.ok(List.of("Blog viewed"));
            default: throw Reply.Error.bad("Unknown action");
        }
    }

    static int exists(String blogId) {
        for (JsonElement category : BLOGS.getAsJsonObject().getAsJsonArray("data")) {
            for (JsonElement blog : category.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("blogContent")) {
                if (blog.getAsJsonObject().get("id").getAsString().equals(blogId)) return Integer.parseInt(blogId);
            }
        }
        throw Reply.Error.bad("Blog not found");
    }
}

package com.evnemex.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import backend.StoreRoutes;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The store rules of the backend stand-in: distance order, open / closed, amenity filter, favourites. */
public class StoreStandInTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + "/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
        JsonObject json = JsonParser.parseString(response.body()).getAsJsonObject();
        json.addProperty("code", response.statusCode());
        return json;
    }

    private static List<String> ids(JsonObject reply) {
        List<String> ids = new ArrayList<>();
        for (JsonElement s : reply.getAsJsonObject("response").getAsJsonArray("storesList")) {
            ids.add(s.getAsJsonObject().get("shopId").getAsString());
        }
        return ids;
    }

    @Test
    public void nearestStoreComesFirstAndDistancesGrow() throws Exception {
        JsonObject reply = post("api/unsec/store/v4/get", "{\"lat\":19.1197,\"lng\":72.8468}", null);
        assertEquals("1004", ids(reply).get(0));
        double last = -1;
        for (JsonElement s : reply.getAsJsonObject("response").getAsJsonArray("storesList")) {
            double km = s.getAsJsonObject().get("distanceFromPos").getAsDouble();
            assertTrue(km >= last);
            last = km;
        }
        // Colaba -> Connaught Place is about 1150 km.
        assertEquals(1150, StoreRoutes.distanceKm(18.9067, 72.8147, 28.6315, 77.2167), 25);
    }

    @Test
    public void amenityFilterAndTextSearchNarrowTheList() throws Exception {
        String at = "\"latitude\":18.93,\"longitude\":72.83,\"page\":1";
        assertEquals(7, ids(post("api/unsec/store/v5/get", "{" + at + ",\"query\":\"\"}", null)).size());
        assertEquals(List.of("1001", "1004"), ids(post("api/unsec/store/v5/get", "{" + at + ",\"query\":\"\",\"amenities\":[\"DRIVE THRU\"]}", null)));
        assertEquals(List.of("1006"), ids(post("api/unsec/store/v5/get", "{" + at + ",\"query\":\"bengaluru\"}", null)));
        assertTrue(ids(post("api/unsec/store/v5/get", "{\"latitude\":18.93,\"longitude\":72.83,\"page\":2,\"query\":\"\"}", null)).isEmpty());
    }

    @Test
    public void openOrClosedFollowsTheWeeklyHours() {
        JsonArray overnight = JsonParser.parseString("[{\"day\":1,\"slots\":[{\"from\":\"18:00\",\"to\":\"02:00\"}]}]").getAsJsonArray();
        LocalDateTime monday = LocalDateTime.of(2024, 1, 1, 19, 0);
        assertTrue(StoreRoutes.isOpen(overnight, monday));
        assertTrue(StoreRoutes.isOpen(overnight, monday.plusHours(6)));
        assertFalse(StoreRoutes.isOpen(overnight, monday.plusHours(8)));
        assertFalse(StoreRoutes.isOpen(overnight, monday.minusHours(2)));
        JsonArray sundayOff = JsonParser.parseString("[{\"day\":0,\"slots\":[]},{\"day\":1,\"slots\":[{\"from\":\"08:00\",\"to\":\"12:00\"}]}]").getAsJsonArray();
        assertFalse(StoreRoutes.isOpen(sundayOff, monday.minusDays(1).withHour(10)));
        assertTrue(StoreRoutes.isOpen(sundayOff, monday.withHour(10)));
    }

    @Test
    public void favouritesArePerUser() throws Exception {
        String token = server.accounts.login(server.accounts.find("9876543210")).accessToken;
        assertEquals(401, post("api/store/favorite/v1/add", "{\"storeId\":\"1003\",\"isFavourite\":true}", null).get("code").getAsInt());
        assertEquals(200, post("api/store/favorite/v1/add", "{\"storeId\":\"1003\",\"isFavourite\":true}", token).get("code").getAsInt());
        assertEquals(List.of("1003"), ids(post("api/store/favorite/v3/list", "{\"lat\":19.0,\"lng\":72.8}", token)));
        post("api/store/favorite/v1/add", "{\"storeId\":\"1003\",\"isFavourite\":false}", token);
        assertTrue(ids(post("api/store/favorite/v3/list", "{\"lat\":19.0,\"lng\":72.8}", token)).isEmpty());
    }
}

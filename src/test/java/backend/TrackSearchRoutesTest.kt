package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Order tracking (status over time, feedback) and global search (ranking, prefix suggestions, recent searches) of the stand-in. */
class TrackSearchRoutesTest {

    private val server = BackendServer.start(0)
    private val client = HttpClient.newHttpClient()
    private val step = TrackRoutes.STEP_MILLIS

    @After
    fun stop() {
        TrackRoutes.STEP_MILLIS = step
        server.stop()
    }

    private fun call(method: String, path: String, token: String? = null, body: String = ""): Pair<Int, JsonObject> {
        val builder = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${server.port()}/$path"))
            .header("Content-Type", "application/json")
        if (token != null) builder.header("Authorization", "Bearer $token")
        builder.method(method, if (method == "GET") HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
        val response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to JsonParser.parseString(response.body()).asJsonObject
    }

    private fun token() = call("POST", "api/unsec/user/v3/login", body = """{"username":"9876543210","password":"Demo@1234"}""")
        .second.getAsJsonObject("response").get("access_token").asString

    private fun item(title: String, description: String = "") = Reply.obj("title", title, "description", description)

    @Test
    fun rankingPutsWholeThenPrefixThenWordThenContainedMatches() {
        val items = listOf(item("Iced Latte"), item("Mocha", "with latte foam"), item("Latte"), item("Caffe Latte"),
            item("Latte Macchiato"), item("Americano"), item("Flatte Bread"))
        val titles = SearchRoutes.rank("LATTE", items).map { it.get("title").asString }
        assertEquals(listOf("Latte", "Latte Macchiato", "Caffe Latte", "Iced Latte", "Flatte Bread", "Mocha"), titles)
        assertEquals(listOf("Latte", "Latte Macchiato", "Caffe Latte", "Iced Latte"), SearchRoutes.suggest("lat", items))
        assertEquals(emptyList<String>(), SearchRoutes.suggest(" ", items))
    }

    @Test
    fun searchSuggestsByPrefixAndKeepsRecentKeysPerUser() {
        val blog = call("GET", "api/unsec/es/v1/search?searchKey=brewing").second.getAsJsonObject("response")
        assertTrue(blog.get("resultCount").asInt > 0)
        assertEquals("CoffeeBlog", blog.getAsJsonArray("searchResult")[0].asJsonObject.get("type").asString)
        val suggestions = call("GET", "api/unsec/es/v1/suggestion?searchKey=pour").second.getAsJsonArray("response")
        assertTrue(suggestions.all { it.asString.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).any { w -> w.startsWith("pour") } })
        val token = token()
        assertEquals(401, call("POST", "api/user/global/search/key/v1/list").first)
        for (key in listOf("latte", "mocha", "Latte")) call("GET", "api/es/v1/search?searchKey=$key", token)
        val recent = call("POST", "api/user/global/search/key/v1/list", token).second.getAsJsonArray("response").map { it.asString }
        assertEquals(listOf("Latte", "mocha"), recent)
    }

    @Test
    fun aDeliveryOrderMovesStepByStepToDelivered() {
        TrackRoutes.STEP_MILLIS = 150
        val token = token()
        val order = JsonParser.parseString("""{"orderId": 9001, "orderType": "DELIVERY", "items": [],
            "store": {"storeId": "1001", "lattitude": 18.90, "longitude": 72.81},
            "deliveryAddress": {"latitude": 18.95, "longitude": 72.83}}""").asJsonObject
        TrackRoutes.placed(order, server.accounts.find("9876543210"))
        val seen = LinkedHashSet<String>()
        val until = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < until && "Delivered" !in seen) {
            seen += call("GET", "api/order/transaction/v2/view?orderId=9001", token).second.getAsJsonObject("response").get("orderStatus").asString
            Thread.sleep(20)
        }
        assertEquals(TrackRoutes.DELIVERY, seen.toList())
        assertEquals(400, call("GET", "api/unsec/order/v2/view?orderId=9001").first)
        val track = call("GET", "firestore/v1/document?path=TrackOrder/9001").second.getAsJsonObject("response")
        assertTrue(track.getAsJsonObject("trackingDetails").getAsJsonObject("riderCurrentLatLng").size() > 1)
        assertEquals(400, call("POST", "api/order/transaction/feedback/v1/update", token, """{"orderId":"9001","rating":6,"comment":""}""").first)
        assertEquals(200, call("POST", "api/order/transaction/feedback/v1/update", token, """{"orderId":"9001","rating":5,"comment":"Great"}""").first)
        val rated = call("GET", "api/order/transaction/v2/view?orderId=9001", token).second.getAsJsonObject("response")
        assertEquals(5, rated.get("feedbackRating").asInt)
    }

    @Test
    fun aPickupOrderEndsCollected() {
        assertEquals("ORDER PLACED", TrackRoutes.statusAt(false, 0))
        assertEquals("READY TO COLLECT", TrackRoutes.statusAt(false, 2 * TrackRoutes.STEP_MILLIS))
        assertEquals("COLLECTED", TrackRoutes.statusAt(false, 99 * TrackRoutes.STEP_MILLIS))
        assertEquals("Delivered", TrackRoutes.statusAt(true, 99 * TrackRoutes.STEP_MILLIS))
    }
}

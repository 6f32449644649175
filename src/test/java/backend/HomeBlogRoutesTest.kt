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

/** The home and blog endpoints of the stand-in: guest vs logged-in content, save / unsave of a blog. */
class HomeBlogRoutesTest {

    private val server = BackendServer.start(0)
    private val client = HttpClient.newHttpClient()

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, token: String? = null, body: String = ""): Pair<Int, JsonObject> {
        val builder = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${server.port()}/$path"))
            .header("Content-Type", "application/json")
        if (token != null) builder.header("Authorization", "Bearer $token")
        builder.method(method, if (method == "GET") HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
        val response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to JsonParser.parseString(response.body()).asJsonObject
    }

    private fun login(): String = call("POST", "api/unsec/user/v3/login", body = """{"username":"9876543210","password":"Demo@1234"}""")
        .second.getAsJsonObject("response").get("access_token").asString

    @Test
    fun guestGetsPublicContentAndLoggedInContentNeedsAToken() {
        val (guest, banners) = call("GET", "api/unsec/cms/cohortcontent/v1/get/banners")
        assertEquals(200, guest)
        assertTrue(banners.getAsJsonObject("response").getAsJsonArray("banners").size() > 0)
        assertEquals(401, call("GET", "api/cms/cohortcontent/v1/get/banners").first)
        assertEquals(200, call("GET", "api/cms/cohortcontent/v1/get/banners", login()).first)
    }

    @Test
    fun promotionByIdAndUnknownPromotion() {
        val (code, promotion) = call("GET", "api/unsec/cms/promotions/v2/get?promotionId=101")
        assertEquals(200, code)
        assertEquals("Monsoon Specials", promotion.getAsJsonObject("response").getAsJsonObject("attributes").get("title").asString)
        assertEquals(400, call("GET", "api/unsec/cms/promotions/v2/get?promotionId=999").first)
    }

    @Test
    fun saveAndUnsaveABlog() {
        val token = login()
        fun saved() = call("GET", "api/cms/blogs/customer/v1/list", token).second
            .getAsJsonObject("response").getAsJsonArray("blogsList").map { it.asInt }
        assertEquals(200, call("POST", "api/cms/blogs/v1/action", token, """{"blogId":"3","action":"SAVE"}""").first)
        assertEquals(listOf(3), saved())
        assertEquals(200, call("POST", "api/cms/blogs/v1/action", token, """{"blogId":"3","action":"REMOVE"}""").first)
        assertEquals(emptyList<Int>(), saved())
        assertEquals(400, call("POST", "api/cms/blogs/v1/action", token, """{"blogId":"99","action":"SAVE"}""").first)
        assertEquals(401, call("POST", "api/cms/blogs/v1/action", body = """{"blogId":"3","action":"SAVE"}""").first)
    }
}

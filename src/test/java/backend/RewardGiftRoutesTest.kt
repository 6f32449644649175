package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rewards and e-gift endpoints of the stand-in: tier thresholds, stars from orders, one-time rewards, e-gift limits. */
class RewardGiftRoutesTest {

    private val server = BackendServer.start(0)
    private val client = HttpClient.newHttpClient()

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, token: String? = null, body: String = "", headers: Map<String, String> = emptyMap()): Pair<Int, JsonObject> {
        val builder = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${server.port()}/$path"))
            .header("Content-Type", "application/json")
        if (token != null) builder.header("Authorization", "Bearer $token")
        headers.forEach { (k, v) -> builder.header(k, v) }
        builder.method(method, if (method == "GET") HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
        val response = client.send(builder.build(), HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to JsonParser.parseString(response.body()).asJsonObject
    }

    private fun token() = call("POST", "api/unsec/user/v3/login", body = """{"username":"9876543210","password":"Demo@1234"}""")
        .second.getAsJsonObject("response").get("access_token").asString

    private fun order(amount: Double) = ProfileRoutes.ordersOf(server.accounts.find("9876543210"))
        .add(JsonParser.parseString("""{"txnId":"T$amount","txnStatus":"COMPLETED","totalOrderAmount":$amount,"favorite":false}"""))

    @Test
    fun tierFollowsTheThresholds() {
        assertEquals("WELCOME", RewardRoutes.tierFor(0).get("code").asString)
        assertEquals("WELCOME", RewardRoutes.tierFor(99).get("code").asString)
        assertEquals("GREEN", RewardRoutes.tierFor(100).get("code").asString)
        assertEquals("GREEN", RewardRoutes.tierFor(299).get("code").asString)
        assertEquals("GOLD", RewardRoutes.tierFor(300).get("code").asString)
        val token = token()
        // The demo account's one completed order (525) earns 10 stars.
        var summary = call("GET", "api/user/reward/summary/v2/refresh", token).second.getAsJsonObject("response")
        assertEquals("10", summary.get("lifetimeStars").asString)
        assertEquals("WELCOME", summary.get("tier").asString)
        assertEquals("90", summary.get("starsRemaining").asString)
        order(4500.0)
        summary = call("GET", "api/user/reward/summary/v2/refresh", token).second.getAsJsonObject("response")
        assertEquals("100", summary.get("lifetimeStars").asString)
        assertEquals("GREEN", summary.get("tier").asString)
        assertEquals("300", summary.get("tierUpperLimit").asString)
    }

    @Test
    fun aRewardIsRedeemedOnlyOnce() {
        val account = server.accounts.find("9876543210")
        assertEquals("Not enough stars for this reward", runCatching { RewardRoutes.redeem(account, "RWD-BREW") }.exceptionOrNull()?.message)
        order(2500.0)
        RewardRoutes.redeem(account, "RWD-BREW")
        assertEquals("This reward has already been redeemed", runCatching { RewardRoutes.redeem(account, "RWD-BREW") }.exceptionOrNull()?.message)
        val list = call("POST", "api/user/rewards/v1/list", token(), """{"page":0,"pageSize":10}""")
            .second.getAsJsonObject("response").getAsJsonArray("rewardAvailableList")
        assertTrue(list.single().asJsonObject.get("isRewardRedeemed").asBoolean)
        assertEquals("10", call("GET", "api/user/reward/summary/v2/refresh", token()).second
            .getAsJsonObject("response").get("currentStarBalance").asString)
    }

    @Test
    fun eGiftNeedsAmountWithinLimitsAndRecipientAndStaysUnpaid() {
        val token = token()
        val catalogue = call("GET", "api/unsec/cms/giftCard/v2/get", headers = mapOf("cardType" to "E_GIFT_CARD"))
        assertEquals(3, catalogue.second.getAsJsonArray("response").size())
        val good = """"giftCardName":"Thank You","recipientName":"Asha","recipientEmail":"asha@example.com","recipientMobileNumber":"9876500000","senderName":"Ravi","senderMobileNumber":"9876500001""""
        assertEquals(400, call("POST", "api/user/msrcard/egift/v2/initiate", token, """{$good,"giftCardAmount":"499"}""").first)
        assertEquals(400, call("POST", "api/user/msrcard/egift/v2/initiate", token, """{$good,"giftCardAmount":"5001"}""").first)
        assertEquals(400, call("POST", "api/user/msrcard/egift/v2/initiate", token,
            """{$good,"giftCardAmount":"500","recipientEmail":"asha.example.com"}""").first)
        assertEquals(400, call("POST", "api/user/msrcard/egift/v2/initiate", token,
            """{$good,"giftCardAmount":"500","recipientMobileNumber":"0098765432"}""").first)
        assertEquals(401, call("POST", "api/unsec/user/msrcard/egift/v2/initiate", body = """{$good,"giftCardAmount":"500"}""").first)
        val made = call("POST", "api/user/msrcard/egift/v2/initiate", token, """{$good,"giftCardAmount":"5000"}""")
        assertEquals(200, made.first)
        val id = made.second.getAsJsonObject("response").get("id").asString
        assertEquals("PAYMENT_PENDING", GiftRoutes.status(id))
        assertFalse("SENT" == GiftRoutes.status(id))
    }
}

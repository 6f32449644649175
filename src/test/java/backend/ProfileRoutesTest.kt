package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile endpoints of the stand-in: password change rules, address field rules, contact change, deletion. */
class ProfileRoutesTest {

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

    private fun login(password: String = "Demo@1234"): Pair<Int, JsonObject> =
        call("POST", "api/unsec/user/v3/login", body = """{"username":"9876543210","password":"$password"}""")

    private fun token() = login().second.getAsJsonObject("response").get("access_token").asString

    private fun message(reply: Pair<Int, JsonObject>) = reply.second.getAsJsonArray("response")[0].asString

    @Test
    fun wrongCurrentPasswordFailsAndTheRulesHold() {
        val token = token()
        val wrong = call("POST", "api/user/password/v2/change", token, """{"oldPassword":"Nope@1234","newPassword":"Fresh@1234"}""")
        assertEquals(400, wrong.first)
        assertEquals("The current password is incorrect", message(wrong))
        for (weak in listOf("Fresh@1", "fresh@1234", "Fresh@abcd", "Fresh12345")) {
            assertEquals(weak, 400, call("POST", "api/user/password/v2/change", token, """{"oldPassword":"Demo@1234","newPassword":"$weak"}""").first)
        }
        assertEquals(200, call("POST", "api/user/password/v2/change", token, """{"oldPassword":"Demo@1234","newPassword":"Fresh@1234"}""").first)
        assertEquals(400, login().first)
        assertEquals(200, login("Fresh@1234").first)
    }

    @Test
    fun addressFieldRules() {
        val token = token()
        val good = """"houseNo":"12","address":"MG Road","latitude":12.97,"longitude":77.59,"pincode":"560001""""
        assertEquals(400, call("POST", "api/customer/delivery/address/v1/save", token, """{$good,"receiverName":"Asha"}""").first)
        assertEquals(400, call("POST", "api/customer/delivery/address/v1/save", token, """{$good,"receiverName":"Asha","receiverPhoneNumber":"98765"}""").first)
        assertEquals(400, call("POST", "api/customer/delivery/address/v1/save", token, """{$good,"receiverPhoneNumber":"9876500000"}""").first)
        assertEquals(400, call("POST", "api/customer/delivery/address/v1/save", token,
            """{"address":"MG Road","latitude":1,"longitude":2,"receiverName":"Asha","receiverPhoneNumber":"9876500000"}""").first)
        val saved = call("POST", "api/customer/delivery/address/v1/save", token, """{$good,"receiverName":"Asha","receiverPhoneNumber":"9876500000"}""")
        assertEquals(200, saved.first)
        val oid = saved.second.getAsJsonObject("response").get("deliveryAddressOid").asString
        assertEquals(200, call("POST", "api/customer/delivery/address/v1/update", token,
            """{$good,"deliveryAddressOid":"$oid","receiverName":"Ravi","receiverPhoneNumber":"9876500001"}""").first)
        val list = call("GET", "api/customer/delivery/address/v1/list", token).second.getAsJsonObject("response").getAsJsonArray("addresses")
        assertEquals("Ravi", list.single().asJsonObject.get("receiverName").asString)
        assertEquals(200, call("POST", "api/customer/delivery/address/v1/delete", token, """{"deliveryAddressOid":"$oid"}""").first)
        assertEquals(0, call("GET", "api/customer/delivery/address/v1/list", token).second.getAsJsonObject("response").getAsJsonArray("addresses").size())
    }

    @Test
    fun contactChangeNeedsAFreeNumberAndDeletionEndsTheAccount() {
        val token = token()
        assertEquals(400, call("POST", "api/sec/v2/send/otp", token, """{"emailId":"demo@example.com"}""").first)
        assertEquals(200, call("POST", "api/sec/v2/send/otp", token, """{"mobileNumber":"9123456780"}""").first)
        val otp = server.lastOtp("9123456780")
        assertEquals(200, call("POST", "api/user/otp/v2/verify", token, """{"id":"9123456780","otp":"$otp","otpChannelType":"SMS"}""").first)
        assertEquals(200, call("POST", "api/user/profile/v2/update", token, """{"mobileNumber":"9123456780"}""").first)
        assertEquals("9123456780", call("GET", "api/user/profile/v2/view", token).second.getAsJsonObject("response").get("mobileNumber").asString)
        assertEquals(200, call("GET", "api/user/account/v1/delete", token).first)
        assertEquals(401, call("GET", "api/user/profile/v2/view", token).first)
    }
}

package com.evnemex.app.payment

import android.os.Looper
import backend.BackendServer
import backend.PaymentRoutes
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import `in`.juspay.hypersdk.core.HyperPaymentsCallbackAdapter
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.services.HyperServices
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Card balance rules of the backend stand-in, and the gateway stand-in's answers against payment orders. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentStandInTest {

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer.start(0)
    }

    @After
    fun stop() = server.stop()

    private fun call(method: String, path: String, token: String?, body: String = ""): Pair<Int, JsonObject> {
        val builder = HttpRequest.newBuilder(URI.create("http://127.0.0.1:${server.port()}/$path"))
            .method(method, if (method == "GET") HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body))
            .header("Content-Type", "application/json")
        if (token != null) builder.header("Authorization", "Bearer $token")
        val response = HttpClient.newHttpClient().send(builder.build(), HttpResponse.BodyHandlers.ofString())
        return response.statusCode() to JsonParser.parseString(response.body()).asJsonObject
    }

    private fun token() = call("POST", "api/unsec/user/v3/login", null, """{"username":"9876543210","password":"Demo@1234"}""")
        .second.getAsJsonObject("response").get("access_token").asString

    private fun balance(token: String, oid: String): Double =
        call("GET", "api/msrcard/v1/list", token).second.getAsJsonArray("response")
            .map { it.asJsonObject }.first { it.get("cardOid").asString == oid }.get("balance").asDouble

    /** Runs one gateway payment through the stand-in and returns its process_result event. */
    private fun pay(): JSONObject {
        var result: JSONObject? = null
        val hyper = HyperServices(null)
        hyper.initiate(JSONObject(), object : HyperPaymentsCallbackAdapter() {
            override fun onEvent(data: JSONObject, handler: JuspayResponseHandler?) {
                result = data
            }
        })
        hyper.process(JSONObject())
        shadowOf(Looper.getMainLooper()).idle()
        return result!!
    }

    @Test
    fun transferAndReloadFollowTheBalanceRules() {
        val token = token()
        assertEquals(200, call("POST", "api/msrcard/v2/add/physical/card", token,
            """{"cardNumber":"70009999990001","cardPin":"1234","cardPersonalizedName":"Second"}""").first)
        val second = call("GET", "api/msrcard/v1/list", token).second.getAsJsonArray("response")[1].asJsonObject.get("cardOid").asString
        // More than the balance (500) fails and moves nothing.
        assertEquals(400, call("POST", "api/user/msrcard/balance/v1/transfer", token,
            """{"fromCardOid":"1001","toCardOid":"$second","transferAmount":"600"}""").first)
        assertEquals(500.0, balance(token, "1001"), 0.0)
        assertEquals(200, call("POST", "api/user/msrcard/balance/v1/transfer", token,
            """{"fromCardOid":"1001","toCardOid":"$second","transferAmount":"200"}""").first)
        assertEquals(300.0, balance(token, "1001"), 0.0)
        assertEquals(200.0, balance(token, second), 0.0)
        // A card with a balance cannot be removed; reloads below 200 or past 20000 fail.
        assertEquals(400, call("POST", "api/user/msrcard/v2/remove", token, """{"cardOid":$second,"cardNumber":"0001"}""").first)
        assertEquals(400, call("POST", "api/user/msrcard/reload/v2/initiate", token, """{"loadAmount":"100","cardOid":"1001"}""").first)
        assertEquals(400, call("POST", "api/user/msrcard/reload/v2/initiate", token, """{"loadAmount":"19800","cardOid":"1001"}""").first)
    }

    @Test
    fun unpaidGatewayAnswerLeavesTheReloadUnpaid() {
        val token = token()
        val order = call("POST", "api/user/msrcard/reload/v2/initiate", token, """{"loadAmount":"1000","cardOid":"1001"}""")
            .second.getAsJsonArray("response")[0].asJsonObject.get("OrderId").asString
        assertEquals(200, call("POST", "api/payment/order/v2/create", token, """{"order_id":"$order","amount":"1000"}""").first)

        val aborted = pay()
        assertEquals(true, aborted.getBoolean("error"))
        assertEquals("user_aborted", aborted.getJSONObject("payload").getString("status"))
        val status = call("GET", "api/order/sec/msr/transaction/v1/status/get?orderId=$order", token).second
        assertEquals("PENDING", status.getAsJsonObject("response").get("orderStatus").asString)
        assertEquals(500.0, balance(token, "1001"), 0.0)

        HyperServices.setNextStatus("charged")
        assertEquals("charged", pay().getJSONObject("payload").getString("status"))
        PaymentRoutes.charged(order)
        assertEquals("COMPLETED", call("GET", "api/order/transaction/v1/status/get?orderId=$order", token).second
            .getAsJsonObject("response").get("orderStatus").asString)
        assertEquals(1500.0, balance(token, "1001"), 0.0)
        val txns = call("POST", "api/user/transaction/v1/list", token, """{"cardOid":"1001","page":"0","pageSize":"10"}""")
            .second.getAsJsonObject("response").getAsJsonArray("pastTransactionList")
        assertEquals(order, txns[0].asJsonObject.get("orderId").asString)
    }
}

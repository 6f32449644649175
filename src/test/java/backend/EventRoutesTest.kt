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

/** The events endpoints of the stand-in: seat and date rules, paid registration, cancellation, ticket, feedback. */
class EventRoutesTest {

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

    private fun demoToken() = call("POST", "api/unsec/user/v3/login", body = """{"username":"9876543210","password":"Demo@1234"}""")
        .second.getAsJsonObject("response").get("access_token").asString

    private fun otherToken(): String {
        val other = server.accounts.create("other@example.com", "9000000001", "Other@1234")
        other.verified = true
        return server.accounts.login(other).accessToken
    }

    private fun message(reply: Pair<Int, JsonObject>) = reply.second.getAsJsonArray("response")[0].asString

    private fun initiate(token: String, eventId: Int) = call("POST", "api/events/register/v1/initiate", token, """{"eventId":"$eventId"}""")

    private fun event(token: String?, eventId: Int): JsonObject =
        call("GET", if (token == null) "api/unsec/cms/events/v1/list" else "api/cms/events/v1/list", token).second
            .getAsJsonObject("response").getAsJsonArray("attributes")
            .flatMap { it.asJsonObject.getAsJsonArray("eventContent") }.map { it.asJsonObject }
            .first { it.get("eventId").asInt == eventId }

    @Test
    fun seatsAreLimitedAndACancelFreesTheSeat() {
        val demo = demoToken()
        val other = otherToken()
        val first = initiate(demo, 201)
        assertEquals(200, first.first)
        assertTrue(first.second.getAsJsonObject("response").get("freeEvent").asBoolean)
        assertEquals("You have already registered for this event", message(initiate(demo, 201)))
        assertEquals("This event is full", message(initiate(other, 201)))
        assertTrue(event(demo, 201).get("isTxnRegistered").asBoolean)

        val txnId = call("GET", "api/events/transaction/v1/list", demo).second.getAsJsonArray("response")[0].asJsonObject.get("txnId").asString
        assertEquals(400, call("POST", "api/events/register/v1/cancel", demo, """{"cancelReason":"","orderId":"$txnId"}""").first)
        assertEquals(200, call("POST", "api/events/register/v1/cancel", demo, """{"cancelReason":"Other","orderId":"$txnId"}""").first)
        val listed = call("GET", "api/events/transaction/v1/list", demo).second.getAsJsonArray("response")[0].asJsonObject
        assertTrue(listed.get("cancelled").asBoolean)
        assertFalse(event(demo, 201).get("isTxnRegistered").asBoolean)
        assertEquals(200, initiate(other, 201).first)
    }

    @Test
    fun registrationClosesAtTheStartUnlessThereIsARecording() {
        val demo = demoToken()
        val event = EventRoutes.event(101)
        assertTrue(EventRoutes.open(event, EventRoutes.start(event).minusMinutes(1)))
        assertFalse(EventRoutes.open(event, EventRoutes.start(event)))
        val recorded = EventRoutes.event(202)
        assertTrue(EventRoutes.open(recorded, EventRoutes.end(recorded).plusDays(30)))
        assertEquals(200, initiate(demo, 202).first)
        val past = event(demo, 202)
        assertTrue(past.get("isPastEvent").asBoolean)
        assertTrue(past.getAsJsonObject("eventMedia").getAsJsonArray("mediaVideos")[0].asString.endsWith("/media/event-recording.wav"))
        val media = client.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:${server.port()}/media/event-recording.wav")).build(),
            HttpResponse.BodyHandlers.ofByteArray())
        assertEquals("RIFF", String(media.body().copyOf(4)))
        val txnId = call("GET", "api/events/transaction/v1/list", demo).second.getAsJsonArray("response")[0].asJsonObject.get("txnId").asString
        assertEquals("The event has already started", message(call("POST", "api/events/register/v1/cancel", demo, """{"cancelReason":"Other","orderId":"$txnId"}""")))
    }

    @Test
    fun paidEventIsRegisteredOnlyAfterAPaymentThenTicketAndFeedback() {
        val demo = demoToken()
        val started = initiate(demo, 102).second.getAsJsonObject("response")
        assertFalse(started.get("freeEvent").asBoolean)
        // 500 less 50 discount, plus 18 % tax
        assertEquals("531.00", started.get("payableAmount").asString)
        assertFalse(event(demo, 102).get("isTxnRegistered").asBoolean)
        val txnId = started.get("txnId").asString
        assertEquals(400, call("POST", "api/events/register/v1/commit", demo,
            """{"orderId":"$txnId","paymentMethod":"CARD","paymentStatus":"PaymentFailed","eventId":"102"}""").first)
        assertEquals(200, call("POST", "api/events/register/v1/commit", demo,
            """{"orderId":"$txnId","paymentMethod":"CARD","paymentStatus":"PaymentSuccess","eventId":"102"}""").first)
        assertTrue(event(demo, 102).get("isTxnRegistered").asBoolean)
        val view = call("POST", "api/events/transaction/v1/view", demo, """{"transactionId":"$txnId"}""").second.getAsJsonObject("response")
        assertEquals("REGISTERED", view.get("txnStatus").asString)
        assertEquals(531.0, view.get("paidAmount").asDouble, 0.001)
        assertEquals("Ticket sent to demo@example.com", message(call("POST", "api/events/transaction/v1/send/email", demo, """{"transactionId":"$txnId"}""")))
        assertEquals(400, call("POST", "api/events/order/v1/feedback", demo, """{"orderId":"$txnId","comment":"x","rating":6}""").first)
        assertEquals(200, call("POST", "api/events/order/v1/feedback", demo, """{"orderId":"$txnId","comment":"Lovely","rating":5}""").first)
        val reasons = call("GET", "api/unsec/cms/events/cancellation/reason/v1/list").second
            .getAsJsonObject("response").getAsJsonObject("data").getAsJsonArray("reasonsList")
        assertTrue(reasons.size() > 0)
        assertEquals(401, initiate("nope", 101).first)
    }
}

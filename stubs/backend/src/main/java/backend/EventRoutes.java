/*
 * Stand-in for the app's backend, written from the app's callers: the events endpoints of
 * EventRemoteApi (list, register initiate / commit, my registrations and their detail, cancel
 * reasons, cancel, ticket e-mail, feedback), answering in the shapes of app.model3
 * (EventListResponseModel, InitiateRegisterResponseModel, RegisteredEventListResponseModel,
 * RegisterEventDetailResponse, CancelEventReasonResponse ...) and SuccessResponse.
 * Events come from resources/backend/events.json; dates are days from today, times "HH:mm"; a
 * recording ends (and is live) "availableDays" after its start.
 * Rules: registration closes when the event starts (an event with a recording stays open); an
 * event takes as many registrations as it has seats (a cancelled one frees its seat); one
 * registration per account and event; the price is the account tier's, else the "ALL" one, less
 * the discount, plus tax (%). A free event is registered at once; a paid one on a successful
 * payment commit. Ticket e-mails are logged, never sent. The recorded video is a small file served
 * at GET media/<name>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventRoutes {

    static final JsonObject SEED = HomeRoutes.load("events.json").getAsJsonObject();
    static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter TXN_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** One registration: INITIATED (paid, waiting for payment), REGISTERED or CANCELLED. */
    static final class Txn {
        String id, userId, status = "INITIATED", paymentStatus = "PENDING", paymentMethod, cancelReason, comment, txnDate;
        int eventId, rating;
        double amount;
    }

    /** Registrations per server instance (tests start several), by transaction id. */
    static final Map<Integer, Map<String, Txn>> TXNS = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_TXN = new AtomicInteger(5001);

    static void register(BackendServer s) {
        s.route("GET", "api/unsec/cms/events/v1/list", EventRoutes::list);
        s.route("GET", "api/cms/events/v1/list", EventRoutes::list);
        s.route("POST", "api/events/register/v1/initiate", EventRoutes::initiate);
        s.route("POST", "api/events/register/v1/commit", EventRoutes::commit);
        s.route("GET", "api/events/transaction/v1/list", EventRoutes::registrations);
        s.route("POST", "api/events/transaction/v1/view", EventRoutes::view);
        s.route("GET", "api/unsec/cms/events/cancellation/reason/v1/list", EventRoutes::cancelReasons);
        s.route("POST", "api/events/register/v1/cancel", EventRoutes::cancel);
        s.route("POST", "api/events/transaction/v1/send/email", EventRoutes::email);
        s.route("POST", "api/events/order/v1/feedback", EventRoutes::feedback);
        s.route("GET", "media/event-recording.wav", EventRoutes::media);
    }

    /** EventListResponseModel: {attributes: [{categoryName, eventContent: [EventContent]}]}. */
    static Reply list(Req req) {
        Accounts.Account user = req.bearer() == null ? null : req.server.accounts.byAccessToken(req.bearer());
        JsonArray categories = new JsonArray();
        for (JsonElement c : SEED.getAsJsonArray("categories")) {
            JsonArray contents = new JsonArray();
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("events")) contents.add(content(req, e.getAsJsonObject(), user));
            categories.add(Reply.obj("categoryName", c.getAsJsonObject().get("categoryName").getAsString(), "eventContent", contents));
        }
        return Reply.ok(Reply.obj("attributes", categories));
    }

    /** EventRegisterRequest {eventId}: the rules above; InitiateRegisterResponseModel. */
    static Reply initiate(Req req) {
        Accounts.Account user = req.user();
        JsonObject event = event(parseId(req.plain("eventId")));
        LocalDateTime now = LocalDateTime.now();
        synchronized (EventRoutes.class) {
            // A paid registration left unpaid is dropped when the account starts again.
            txns(req).values().removeIf(t -> t.userId.equals(user.id) && t.eventId == event.get("eventId").getAsInt() && t.status.equals("INITIATED"));
            if (active(req, user, event) != null) throw Reply.Error.bad("You have already registered for this event");
            if (!open(event, now)) throw Reply.Error.bad("Registration for this event has closed");
            if (seatsLeft(req, event) <= 0) throw Reply.Error.bad("This event is full");
            Txn txn = new Txn();
            txn.id = "EVT" + NEXT_TXN.getAndIncrement();
            txn.userId = user.id;
            txn.eventId = event.get("eventId").getAsInt();
            txn.amount = amount(event, user);
            txn.txnDate = now.format(TXN_DATE);
            boolean free = txn.amount <= 0;
            if (free) confirm(req, user, event, txn, "FREE");
            txns(req).put(txn.id, txn);
            return Reply.ok(Reply.obj("txnId", req.enc(txn.id), "freeEvent", free,
                    "payableAmount", req.enc(String.format(Locale.ROOT, "%.2f", txn.amount)), "eventId", String.valueOf(txn.eventId)));
        }
    }

    /** PaymentRequest {orderId, paymentMethod, paymentStatus, cardNumber, eventId}: completes a paid registration. */
    static Reply commit(Req req) {
        Accounts.Account user = req.user();
        Txn txn = own(req, user, req.plain("orderId"));
        synchronized (EventRoutes.class) {
            if (!txn.status.equals("INITIATED")) throw Reply.Error.bad("This registration is already " + txn.status.toLowerCase(Locale.ROOT));
            if (!"PaymentSuccess".equalsIgnoreCase(req.str("paymentStatus"))) {
                txn.paymentStatus = "FAILED";
                throw Reply.Error.bad("Payment failed; you have not been registered");
            }
            JsonObject event = event(txn.eventId);
            if (seatsLeft(req, event) <= 0) throw Reply.Error.bad("This event is full");
            confirm(req, user, event, txn, req.str("paymentMethod"));
        }
        return Reply.ok(List.of("Registration successful"));
    }

    /** RegisteredEventListResponseModel: the account's registrations (confirmed or cancelled), newest first. */
    static Reply registrations(Req req) {
        Accounts.Account user = req.user();
        List<JsonObject> list = new ArrayList<>();
        for (Txn txn : txns(req).values()) {
            if (!txn.userId.equals(user.id) || txn.status.equals("INITIATED")) continue;
            JsonObject event = event(txn.eventId);
            LocalDateTime start = start(event);
            list.add(Reply.obj("eventName", str(event, "eventName"), "eventId", String.valueOf(txn.eventId), "txnId", txn.id,
                    "eventDate", start.toLocalDate().toString(), "eventStartTime", str(event, "eventStartTime"),
                    "txnStatus", txn.status, "paidAmount", txn.amount, "paymentStatus", txn.paymentStatus,
                    "pastTranscation", end(event).isBefore(LocalDateTime.now()), "description", str(event, "eventDescription"),
                    "txnDate", txn.txnDate, "backgroundImageUrl", str(event, "backgroundImageUrl"),
                    "countDownTimer", (int) Math.max(0, java.time.Duration.between(LocalDateTime.now(), start).getSeconds()),
                    "isLive", live(event), "cancelled", txn.status.equals("CANCELLED"), "tags", event.get("tagsList")));
        }
        list.sort((a, b) -> b.get("txnDate").getAsString().compareTo(a.get("txnDate").getAsString()));
        return Reply.ok(list);
    }

    /** TransactionRequest {transactionId}: RegisterEventDetail, with the video address for a registered account. */
    static Reply view(Req req) {
        Accounts.Account user = req.user();
        Txn txn = own(req, user, req.plain("transactionId"));
        JsonObject event = event(txn.eventId);
        boolean registered = txn.status.equals("REGISTERED");
        JsonArray refunds = new JsonArray();
        if (txn.status.equals("CANCELLED") && txn.amount > 0) {
            refunds.add(Reply.obj("refundStatus", "Refund initiated", "refundText", String.format(Locale.ROOT, "Rs %.2f will be refunded", txn.amount),
                    "refundUpdateTime", txn.txnDate, "refundMessage", "The amount reaches your account in 5-7 working days.", "currentStatus", true));
        }
        return Reply.ok(Reply.obj("eventId", req.enc(txn.eventId), "eventDate", start(event).toLocalDate().toString(),
                "eventName", str(event, "eventName"), "attendOnline", event.get("attendOnline").getAsBoolean(), "duration", str(event, "duration"),
                "eventType", str(event, "eventType"), "eventPrice", price(event, user), "eventDescription", str(event, "eventDescription"),
                "tax", event.get("tax").getAsInt(), "discount", event.get("discount").getAsInt(), "eventStartTime", str(event, "eventStartTime"),
                "txnId", txn.id, "txnDate", txn.txnDate, "txnStatus", txn.status, "userId", user.id, "paidAmount", txn.amount,
                "feedbackRating", txn.rating, "tags", event.get("tagsList"),
                "videoUrl", req.enc(registered && event.has("recording") ? mediaUrl(req, str(event, "recording")) : ""),
                "streamId", req.enc(registered && event.has("streamId") ? str(event, "streamId") : ""),
                "feedbackSubmitted", txn.rating > 0, "feedbackComment", txn.comment == null ? "" : txn.comment, "isLive", live(event),
                "pastTranscation", end(event).isBefore(LocalDateTime.now()), "refundDetails", refunds,
                "eventEndDate", end(event).toLocalDate().toString(), "eventEndTime", str(event, "eventEndTime"),
                "serverTime", LocalDateTime.now().format(SERVER_TIME)));
    }

    /** CancelEventReasonResponse: {data: {reasonsList}}. */
    static Reply cancelReasons(Req req) {
        return Reply.ok(Reply.obj("data", Reply.obj("reasonsList", SEED.get("cancelReasons"))));
    }

    /** CancelRegisteredEventRequest {cancelReason, orderId}: a reason is needed, and the event must not have started. */
    static Reply cancel(Req req) {
        Accounts.Account user = req.user();
        String reason = req.str("cancelReason");
        if (reason == null || reason.isBlank()) throw Reply.Error.bad("Please choose a reason for cancelling");
        Txn txn = own(req, user, req.plain("orderId"));
        synchronized (EventRoutes.class) {
            if (!txn.status.equals("REGISTERED")) throw Reply.Error.bad("This registration cannot be cancelled");
            if (!start(event(txn.eventId)).isAfter(LocalDateTime.now())) throw Reply.Error.bad("The event has already started");
            txn.status = "CANCELLED";
            txn.cancelReason = reason;
            if (txn.amount > 0) txn.paymentStatus = "REFUND_INITIATED";
        }
        BackendServer.log("EVENT CANCELLED " + txn.id + " by " + user.id + ": " + reason);
        return Reply.ok(List.of("Your registration has been cancelled"));
    }

    /** SendEmailRegisteredEventRequest {transactionId}: the ticket e-mail, logged. */
    static Reply email(Req req) {
        Accounts.Account user = req.user();
        Txn txn = own(req, user, req.plain("transactionId"));
        if (!txn.status.equals("REGISTERED")) throw Reply.Error.bad("There is no ticket for this registration");
        logTicket(user, event(txn.eventId), txn);
        return Reply.ok(List.of("Ticket sent to " + user.email));
    }

    /** OrderFeedbackRequest {orderId, comment, rating}: rating 1 to 5, for a confirmed registration. */
    static Reply feedback(Req req) {
        Accounts.Account user = req.user();
        Txn txn = own(req, user, req.plain("orderId"));
        JsonElement rating = req.body.get("rating");
        int stars = rating == null || rating.isJsonNull() ? 0 : rating.getAsInt();
        if (stars < 1 || stars > 5) throw Reply.Error.bad("Please rate the event from 1 to 5");
        if (!txn.status.equals("REGISTERED")) throw Reply.Error.bad("Only attended events can be rated");
        txn.rating = stars;
        txn.comment = req.str("comment");
        return Reply.ok(List.of("Thank you for your feedback"));
    }

    /** The recorded video (a small audio file; the player shows its controls). */
    static Reply media(Req req) {
        try (InputStream in = EventRoutes.class.getResourceAsStream("/backend/media/event-recording.wav")) {
            return Reply.file(in.readAllBytes(), "audio/wav");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One EventContent as the list shows it, with the account's registration when logged in. */
    static JsonObject content(Req req, JsonObject seed, Accounts.Account user) {
        JsonObject e = seed.deepCopy();
        LocalDateTime start = start(seed), now = LocalDateTime.now();
        for (String internal : new String[] {"daysFromNow", "availableDays", "seats", "recording", "streamId"}) e.remove(internal);
        e.addProperty("eventDate", start.toLocalDate().toString());
        e.addProperty("eventEndDate", end(seed).toLocalDate().toString());
        e.addProperty("eventPrice", price(seed, user));
        e.addProperty("isLive", live(seed));
        e.addProperty("isPastEvent", end(seed).isBefore(now));
        e.addProperty("isAdminCancelled", false);
        e.addProperty("serverTime", now.format(SERVER_TIME));
        JsonArray videos = new JsonArray();
        for (JsonElement v : seed.getAsJsonObject("eventMedia").getAsJsonArray("mediaVideos")) videos.add(mediaUrl(req, v.getAsString()));
        e.getAsJsonObject("eventMedia").add("mediaVideos", videos);
        JsonArray related = new JsonArray();
        for (JsonElement c : SEED.getAsJsonArray("categories")) {
            for (JsonElement other : c.getAsJsonObject().getAsJsonArray("events")) {
                int id = other.getAsJsonObject().get("eventId").getAsInt();
                if (id != seed.get("eventId").getAsInt()) related.add(Reply.obj("id", id, "eventName", str(other.getAsJsonObject(), "eventName")));
            }
        }
        e.add("relatedEvents", related);
        Txn txn = user == null ? null : active(req, user, seed);
        e.addProperty("isTxnRegistered", txn != null);
        if (txn != null) {
            e.addProperty("eventTxnId", txn.id);
            e.addProperty("isTxnCancelled", false);
            e.addProperty("txnStatus", txn.status);
            e.addProperty("paidAmount", txn.amount);
        }
        return e;
    }

    static void confirm(Req req, Accounts.Account user, JsonObject event, Txn txn, String method) {
        txn.status = "REGISTERED";
        txn.paymentStatus = txn.amount > 0 ? "PaymentSuccess" : "FREE";
        txn.paymentMethod = method;
        logTicket(user, event, txn);
    }

    static void logTicket(Accounts.Account user, JsonObject event, Txn txn) {
        BackendServer.log("EMAIL to " + user.email + ": ticket " + txn.id + " for \"" + str(event, "eventName") + "\" on "
                + start(event).toLocalDate() + " " + str(event, "eventStartTime"));
    }

    /** Registration is open until the start, or always for an event with a recording. */
    public static boolean open(JsonObject event, LocalDateTime now) {
        return event.has("recording") || now.isBefore(start(event));
    }

    /** Seats less the confirmed registrations and the paid ones still waiting for payment. */
    static int seatsLeft(Req req, JsonObject event) {
        int taken = 0;
        for (Txn t : txns(req).values()) if (t.eventId == event.get("eventId").getAsInt() && !t.status.equals("CANCELLED")) taken++;
        return event.get("seats").getAsInt() - taken;
    }

    /** The tier's price (or the "ALL" one) less the discount, plus tax in per cent of that. */
    public static double amount(JsonObject event, Accounts.Account user) {
        double price = price(event, user);
        if (price <= 0) return 0;
        double net = price - event.get("discount").getAsDouble();
        return Math.round(net * (100 + event.get("tax").getAsDouble())) / 100.0;
    }

    static double price(JsonObject event, Accounts.Account user) {
        Double all = null;
        for (JsonElement p : event.getAsJsonArray("eventPricing")) {
            String tier = p.getAsJsonObject().get("tierName").getAsString();
            double value = p.getAsJsonObject().get("eventPrice").getAsDouble();
            if (user != null && tier.equalsIgnoreCase(RewardRoutes.tierCode(user))) return value;
            if (tier.equalsIgnoreCase("ALL")) all = value;
        }
        return all == null ? 0 : all;
    }

    static LocalDateTime start(JsonObject event) {
        return LocalDate.now().plusDays(event.get("daysFromNow").getAsLong()).atTime(LocalTime.parse(str(event, "eventStartTime")));
    }

    /** The end of the session, or for a recording the end of the days it stays available ("availableDays" after the start). */
    static LocalDateTime end(JsonObject event) {
        long days = event.get("daysFromNow").getAsLong() + (event.has("availableDays") ? event.get("availableDays").getAsLong() : 0);
        return LocalDate.now().plusDays(days).atTime(LocalTime.parse(str(event, "eventEndTime")));
    }

    /** A live-streamed event is live between its start and end, a recording while it stays available. */
    static boolean live(JsonObject event) {
        LocalDateTime now = LocalDateTime.now();
        return (event.has("streamId") || event.has("recording")) && !now.isBefore(start(event)) && now.isBefore(end(event));
    }

    static String mediaUrl(Req req, String path) {
        return "http://" + req.header("Host") + "/" + path;
    }

    static Map<String, Txn> txns(Req req) {
        return TXNS.computeIfAbsent(System.identityHashCode(req.server), k -> new ConcurrentHashMap<>());
    }

    /** The account's confirmed registration for the event, or null. */
    static Txn active(Req req, Accounts.Account user, JsonObject event) {
        for (Txn t : txns(req).values()) {
            if (t.userId.equals(user.id) && t.eventId == event.get("eventId").getAsInt() && t.status.equals("REGISTERED")) return t;
        }
        return null;
    }

    static Txn own(Req req, Accounts.Account user, String txnId) {
        Txn txn = txnId == null ? null : txns(req).get(txnId);
        if (txn == null || !txn.userId.equals(user.id)) throw Reply.Error.bad("Registration not found");
        return txn;
    }

    static JsonObject event(int id) {
        for (JsonElement c : SEED.getAsJsonArray("categories")) {
            for (JsonElement e : c.getAsJsonObject().getAsJsonArray("events")) {
                if (e.getAsJsonObject().get("eventId").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        throw Reply.Error.bad("Event not found");
    }

    static int parseId(String id) {
        try {
            return Integer.parseInt(id == null ? "" : id.trim());
        } catch (NumberFormatException e) {
            throw Reply.Error.bad("Event not found");
        }
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers (its Retrofit interfaces, the
 * models it parses and its use cases), not from the real service. A small HTTP server on loopback
 * with in-memory state seeded from the data files in src/main/resources/backend/.
 *
 * Parts add endpoints with one line each: server.route("POST", "api/...", SomeRoutes::handler),
 * from a register(BackendServer) method called in registerAll below.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class BackendServer {

    /** One endpoint: returns the body to send, or throws Reply.Error for a 400 / 401 answer. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    static final Path LOG = Path.of("target", "backend.log");

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public final Accounts accounts = new Accounts();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        registerAll();
        http.start();
    }

    /** Every part's endpoints; a part adds its register line here. */
    private void registerAll() {
        AuthRoutes.register(this);
        StoreRoutes.register(this);
        HomeRoutes.register(this);
        BlogRoutes.register(this);
        ProfileRoutes.register(this);
        MenuRoutes.register(this);
        CartRoutes.register(this);
        OrderRoutes.register(this);
        RewardRoutes.register(this);
        GiftRoutes.register(this);
        CardRoutes.register(this);
        PaymentRoutes.register(this);
        TrackRoutes.register(this);
        SearchRoutes.register(this);
        EventRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one (see port()). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        TrackRoutes.ORDERS.clear(); // their Firestore documents stop moving
    }

    /** The last OTP generated for a mobile number, e-mail or account id (null if none). */
    public String lastOtp(String mobileOrEmail) {
        return accounts.lastOtp(mobileOrEmail);
    }

    /** Adds an endpoint; path as in the Retrofit annotation, without a leading slash or query. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    static synchronized void log(String line) {
        System.out.println(line);
        try {
            Files.createDirectories(LOG.getParent());
            try (PrintWriter out = new PrintWriter(new FileWriter(LOG.toFile(), true))) {
                out.println(line);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
        Reply reply;
        try {
            if (handler == null) throw new Reply.Error(404, "No such endpoint: " + path);
            reply = handler.handle(new Req(this, exchange, path, query(exchange), body(exchange)));
        } catch (Reply.Error e) {
            reply = e.reply();
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply.Error(500, String.valueOf(e)).reply();
        }
        byte[] bytes = reply.raw != null ? reply.raw : reply.json().toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.raw != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code(), bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        log(exchange.getRequestMethod() + " /" + path + " -> " + reply.code());
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // A multipart upload (the profile photo) has no JSON fields.
            return text.isBlank() || !text.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** Args: optional port (0 or none = a free one). Prints BACKEND_PORT=<port>. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        log("BACKEND_PORT=" + server.port());
        log("log file: " + LOG.toAbsolutePath());
    }
}

/*
 * Stand-in for the app's backend, written from the app's callers: the JSON envelope the app's
 * response models share ({timeStamp, status, message, response}) and the error bodies its use
 * cases read on 400 (ErrorResponse: the message is response[0]) and 401.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Instant;

public final class Reply {

    static final Gson GSON = new Gson();

    private final int code;
    private final JsonObject json;
    /** A file's bytes sent as they are instead of the envelope (see file()); null for JSON. */
    byte[] raw;
    String contentType;

    private Reply(int code, String message, Object response) {
        this.code = code;
        json = new JsonObject();
        json.addProperty("timeStamp", Instant.now().toString());
        json.addProperty("status", code);
        json.addProperty("message", message);
        json.add("response", GSON.toJsonTree(response));
    }

    /** 200 with the given "response" value (a JsonObject, a map, a list, a model object ...). */
    public static Reply ok(Object response) {
        return new Reply(200, "Success", response);
    }

    /** 200 with a file's bytes (e.g. a media file the app plays) instead of JSON. */
    public static Reply file(byte[] bytes, String contentType) {
        Reply reply = new Reply(200, "Success", null);
        reply.raw = bytes;
        reply.contentType = contentType;
        return reply;
    }

    /** Adds a top-level field beside "response" (e.g. isLogin of the login answer). */
    public Reply with(String name, Object value) {
        json.add(name, GSON.toJsonTree(value));
        return this;
    }

    /** A JSON object from name/value pairs: obj("id", 1, "name", "x"). */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return o;
    }

    int code() {
        return code;
    }

    JsonObject json() {
        return json;
    }

    /** Thrown by a handler to answer with an error status; the message goes in response[0]. */
    public static final class Error extends RuntimeException {
        final int code;

        public Error(int code, String message) {
            super(message);
            this.code = code;
        }

        /** 400 with a message the app shows. */
        public static Error bad(String message) {
            return new Error(400, message);
        }

        Reply reply() {
            JsonArray errors = new JsonArray();
            errors.add(getMessage());
            return new Reply(code, code == 400 ? "Bad Request" : code == 401 ? "Unauthorized" : "Error", errors);
        }
    }
}

package in.juspay.services;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

import in.juspay.hypersdk.core.HyperPaymentsCallbackAdapter;

/**
 * Stand-in for the Juspay HyperSDK payment gateway (not served by any registry), written from the
 * app's calls: only the members the app uses. No payment page is shown. Each process() answers, on
 * the main thread, with a "process_result" event whose status is "user_aborted" (the order stays
 * unpaid), unless a test has called setNextStatus("charged") first. A charged payment is also
 * reported to the merchant's server, as the gateway's webhook does: the webhook the server set
 * (setWebhook) gets the order id of the payload before the app gets its result.
 */
public class HyperServices {
    private static String nextStatus = "user_aborted";

    private static Consumer<String> webhook = orderId -> { };

    private HyperPaymentsCallbackAdapter callback;

    public HyperServices(FragmentActivity activity) {
    }

    /** Test hook: the status of the next process() result ("charged" or "user_aborted"); used once. */
    public static void setNextStatus(String status) {
        nextStatus = status;
    }

    /** The merchant server's webhook for charged payments (the backend stand-in sets it). */
    public static void setWebhook(Consumer<String> hook) {
        webhook = hook;
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
    }

    public boolean isInitialised() {
        return callback != null;
    }

    public void process(JSONObject payload) {
        final String status = nextStatus;
        nextStatus = "user_aborted";
        if ("charged".equals(status)) {
            JSONObject order = payload.optJSONObject("payload");
            webhook.accept(order == null ? "" : order.optString("orderId"));
        }
        final JSONObject event = new JSONObject();
        try {
            event.put("event", "process_result");
            event.put("error", !"charged".equals(status));
            event.put("errorMessage", "charged".equals(status) ? "" : "User aborted");
            event.put("payload", new JSONObject().put("status", status));
        } catch (JSONException ignored) {
        }
        final HyperPaymentsCallbackAdapter target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onEvent(event, null));
        }
    }

    public void terminate() {
        callback = null;
    }
}

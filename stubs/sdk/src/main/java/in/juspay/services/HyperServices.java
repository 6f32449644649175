package in.juspay.services;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import in.juspay.hypersdk.core.HyperPaymentsCallbackAdapter;

/**
 * Stand-in for the Juspay HyperSDK payment gateway (not served by any registry), written from the
 * app's calls: only the members the app uses. No payment page is shown. Each process() answers, on
 * the main thread, with a "process_result" event whose status is "user_aborted" (the order stays
 * unpaid), unless a test has called setNextStatus("charged") first.
 */
public class HyperServices {
    private static String nextStatus = "user_aborted";

    private HyperPaymentsCallbackAdapter callback;

    public HyperServices(FragmentActivity activity) {
    }

    /** Test hook: the status of the next process() result ("charged" or "user_aborted"); used once. */
    public static void setNextStatus(String status) {
        nextStatus = status;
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

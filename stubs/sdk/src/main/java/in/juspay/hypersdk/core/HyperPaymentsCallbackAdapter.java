package in.juspay.hypersdk.core;

import org.json.JSONObject;

import in.juspay.hypersdk.data.JuspayResponseHandler;

/** Stand-in for the Juspay HyperSDK callback (not served by any registry): gateway events. */
public abstract class HyperPaymentsCallbackAdapter {
    public abstract void onEvent(JSONObject data, JuspayResponseHandler handler);
}

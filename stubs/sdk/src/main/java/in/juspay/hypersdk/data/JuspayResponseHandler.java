package in.juspay.hypersdk.data;

/** Stand-in for the Juspay HyperSDK response handler (not served by any registry); the app never answers through it. */
public interface JuspayResponseHandler {
}

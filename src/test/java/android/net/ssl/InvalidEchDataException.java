package android.net.ssl;

/**
 * Stand-in for the API 37 class OkHttp 5's Android17SocketAdapter names in a catch clause. Robolectric's
 * SDK 35 lacks it, so the verifier failed on the first OkHttpClient.Builder; the adapter stays unused below API 37.
 */
public class InvalidEchDataException extends java.io.IOException {
}

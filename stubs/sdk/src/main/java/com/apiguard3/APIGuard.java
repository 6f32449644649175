package com.apiguard3;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the APIGuard SDK (not served by any registry): only the members the app calls.
 * It adds no headers.
 */
public final class APIGuard {
    private static final APIGuard INSTANCE = new APIGuard();

    public static APIGuard getSharedInstance() {
        return INSTANCE;
    }

    /** Extra headers the SDK would add to a request; none here. */
    public Map<String, String> generateHeaders(String url, String method, Map<String, List<String>> headers, byte[] body) {
        return Collections.emptyMap();
    }
}

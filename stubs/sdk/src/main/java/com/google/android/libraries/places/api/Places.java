package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Stand-in for the Google Places SDK (its service cannot be reached here), written from the app's calls: the
 * client it creates answers from the small set of places it ships (KnownPlaces), near the backend stand-in's
 * stores. The key is not checked.
 */
public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    /** As the SDK does, refuses a client before initialisation. */
    public static synchronized PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new KnownPlaces();
    }
}

package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Cloud Firestore (the service is not reachable here), written from the app's calls:
 * documents are kept in memory for the process and snapshot listeners are called on the main
 * thread, once when they are added and after each write to their document.
 */
public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new HashMap<>();
    final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized void notifyListeners(String path) {
        List<EventListener<DocumentSnapshot>> current = listeners.get(path);
        if (current == null) return;
        for (EventListener<DocumentSnapshot> listener : new ArrayList<>(current)) {
            deliver(path, listener);
        }
    }

    void deliver(String path, EventListener<DocumentSnapshot> listener) {
        mainHandler.post(() -> {
            List<EventListener<DocumentSnapshot>> current;
            Map<String, Object> data;
            synchronized (this) {
                current = listeners.get(path);
                data = documents.get(path);
            }
            // A listener removed before this runs gets nothing.
            if (current != null && current.contains(listener)) {
                listener.onEvent(new DocumentSnapshot(data == null ? null : new HashMap<>(data)), null);
            }
        });
    }
}

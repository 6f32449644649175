package com.google.firebase.firestore;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for a Firestore document reference (see FirebaseFirestore): set() replaces the
 * in-memory document and calls its listeners; addSnapshotListener() registers a listener.
 */
public final class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Stores the object's fields as the document's data, as Firestore maps a plain object. */
    @SuppressWarnings("unchecked")
    public void set(Object data) {
        Gson gson = new Gson();
        Map<String, Object> fields = gson.fromJson(gson.toJson(data), Map.class);
        synchronized (firestore) {
            firestore.documents.put(path, fields);
        }
        firestore.notifyListeners(path);
    }

    /** The activity is not watched here: the listener stays until remove() is called. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        synchronized (firestore) {
            firestore.listeners.computeIfAbsent(path, key -> new ArrayList<>()).add(listener);
        }
        firestore.deliver(path, listener);
        return () -> {
            synchronized (firestore) {
                firestore.listeners.get(path).remove(listener);
            }
        };
    }
}

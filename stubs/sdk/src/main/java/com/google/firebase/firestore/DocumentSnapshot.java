package com.google.firebase.firestore;

import java.util.Map;

/** Stand-in for a Firestore document snapshot (see FirebaseFirestore). */
public final class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return data;
    }
}

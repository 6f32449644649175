package com.google.firebase.firestore;

/** Stand-in for the Firestore snapshot listener interface (see FirebaseFirestore). */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

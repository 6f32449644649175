package com.google.firebase.firestore;

/** Stand-in for a Firestore listener registration (see FirebaseFirestore). */
public interface ListenerRegistration {
    void remove();
}

package com.google.firebase.firestore;

/** Stand-in for the Firestore error type (see FirebaseFirestore); the stand-in never raises it. */
public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}

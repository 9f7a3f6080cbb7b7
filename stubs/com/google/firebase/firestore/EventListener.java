// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.EventListener, the callback
// of a snapshot listener of the stand-in Firestore.
package com.google.firebase.firestore;

public interface EventListener<T> {

    void onEvent(T value, FirebaseFirestoreException error);
}

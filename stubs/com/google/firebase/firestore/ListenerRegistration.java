// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.ListenerRegistration, the
// handle of a snapshot listener of the stand-in Firestore.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    /** Stops the listener: no more events are delivered to it. */
    void remove();
}

// Stand-in, not the Firebase SDK: replaces com.google.firebase.FirebaseException, the base of the
// stand-in Firebase exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}

// Stand-in, not the Firebase SDK: replaces com.google.firebase.auth.FirebaseAuthException, the
// failure of a sign-in with the stand-in FirebaseAuth.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
    }
}

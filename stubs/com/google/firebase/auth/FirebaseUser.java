// Stand-in, not the Firebase SDK: replaces com.google.firebase.auth.FirebaseUser, the user signed in
// with the stand-in FirebaseAuth.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    /** The e-mail of the account; null for an anonymous user. */
    public String getEmail() {
        return email;
    }
}

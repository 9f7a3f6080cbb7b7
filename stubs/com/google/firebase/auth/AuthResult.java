// Stand-in, not the Firebase SDK: replaces com.google.firebase.auth.AuthResult, the result of a
// sign-in with the stand-in FirebaseAuth.
package com.google.firebase.auth;

public interface AuthResult {
}

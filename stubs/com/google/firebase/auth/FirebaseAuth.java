// Stand-in, not the Firebase SDK: replaces com.google.firebase.auth.FirebaseAuth (Firebase is not
// served to this build). An in-process sign-in service: accounts are e-mail/password pairs added with
// addAccount; results come back as real Google Play services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** e-mail -> {password, uid} */
    private final Map<String, String[]> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: registers (or replaces the password of) an e-mail/password account. */
    public static void addAccount(String email, String password) {
        synchronized (INSTANCE) {
            String[] old = INSTANCE.accounts.get(email);
            INSTANCE.accounts.put(email, new String[]{password, old != null ? old[1] : newUid()});
        }
    }

    /** Stand-in only: forgets every account and signs out. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.accounts.clear();
            INSTANCE.currentUser = null;
        }
    }

    /** Signs in as an anonymous user; an anonymous user already signed in is kept. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || currentUser.getEmail() != null) {
            currentUser = new FirebaseUser(newUid(), null);
        }
        return Tasks.forResult(result());
    }

    /** Succeeds for a registered pair; otherwise the task fails with a FirebaseAuthException. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String[] account = accounts.get(email);
        if (account == null) {
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!account[0].equals(password)) {
            return Tasks.forException(new FirebaseAuthException("ERROR_WRONG_PASSWORD",
                    "The password is invalid."));
        }
        currentUser = new FirebaseUser(account[1], email);
        return Tasks.forResult(result());
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    private static AuthResult result() {
        return new AuthResult() {
        };
    }

    private static String newUid() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return uid.toString();
    }
}

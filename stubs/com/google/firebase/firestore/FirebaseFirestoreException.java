// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.FirebaseFirestoreException
// (the stand-in Firestore never fails, so it never passes one).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {

    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}

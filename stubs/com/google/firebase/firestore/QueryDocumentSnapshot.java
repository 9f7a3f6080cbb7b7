// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.QueryDocumentSnapshot, a
// document of a query result of the stand-in Firestore.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}

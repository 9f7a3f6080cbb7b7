// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.CollectionReference, one
// collection of the stand-in Firestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, new ArrayList<Object[]>(), -1);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, collectionPath, documentPath);
    }

    /** Stores a Map as a new document with an automatic id. */
    public Task<DocumentReference> add(Object data) {
        synchronized (firestore) {
            String id = FirebaseFirestore.autoId();
            firestore.documents(collectionPath).put(id, Values.toFields(data));
            firestore.changed(collectionPath);
            return Tasks.forResult(new DocumentReference(firestore, collectionPath, id));
        }
    }
}

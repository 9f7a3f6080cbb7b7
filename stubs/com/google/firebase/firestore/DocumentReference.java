// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.DocumentReference, one
// document of the stand-in Firestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {

    final FirebaseFirestore firestore;
    final String collectionPath;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collectionPath, String id) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Removes the document (a missing document is no error). */
    public Task<Void> delete() {
        synchronized (firestore) {
            if (firestore.documents(collectionPath).remove(id) != null) {
                firestore.changed(collectionPath);
            }
            return Tasks.forResult(null);
        }
    }

    @Override
    public String toString() {
        return collectionPath + "/" + id;
    }
}

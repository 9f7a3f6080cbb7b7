// Stand-in, not the Firebase SDK: replaces com.google.firebase.firestore.Query, a query over one
// collection of the stand-in Firestore (equality filters and a limit, documents in insertion order).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String collectionPath;
    /** pairs of field name and normalised value */
    final List<Object[]> filters;
    final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, List<Object[]> filters, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, Values.normalize(value)});
        return new Query(firestore, collectionPath, more, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, filters, limit);
    }

    public Task<QuerySnapshot> get() {
        synchronized (firestore) {
            return Tasks.forResult(run());
        }
    }

    /** Delivers the current result at once (posted to the main looper), then each changed result. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        synchronized (firestore) {
            return firestore.listen(this, listener);
        }
    }

    /** Runs the query on the store; called with the store locked. */
    QuerySnapshot run() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : firestore.documents(collectionPath).entrySet()) {
            if (limit >= 0 && found.size() >= limit) {
                break;
            }
            boolean matches = true;
            for (Object[] filter : filters) {
                Object actual = doc.getValue().get((String) filter[0]);
                if (actual == null || !actual.equals(filter[1])) {
                    matches = false;
                    break;
                }
            }
            if (matches) {
                found.add(new QueryDocumentSnapshot(
                        new DocumentReference(firestore, collectionPath, doc.getKey()),
                        Values.copy(doc.getValue())));
            }
        }
        return new QuerySnapshot(found);
    }
}
